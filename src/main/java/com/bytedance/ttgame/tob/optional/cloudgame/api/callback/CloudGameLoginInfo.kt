package com.bytedance.ttgame.tob.optional.cloudgame.api.callback

/** The game account to sign in and its token. */
data class CloudGameLoginInfo(val account: String, val token: String)

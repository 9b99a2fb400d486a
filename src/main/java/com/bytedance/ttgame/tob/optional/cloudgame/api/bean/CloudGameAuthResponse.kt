package com.bytedance.ttgame.tob.optional.cloudgame.api.bean

/** The result of an authorisation: its code and the scope granted. */
data class CloudGameAuthResponse(val authCode: String, val grantedScope: String)

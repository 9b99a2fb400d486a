/*
 * Account name and token that are handed to the game account login methods.
 */
package com.bytedance.ttgame.tob.optional.cloudgame.api.callback

data class CloudGameLoginInfo(val account: String, val token: String)

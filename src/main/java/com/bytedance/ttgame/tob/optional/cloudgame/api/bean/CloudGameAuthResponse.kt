/*
 * Result of a successful cloud authorisation: an auth code plus the granted scope.
 */
package com.bytedance.ttgame.tob.optional.cloudgame.api.bean

data class CloudGameAuthResponse(val authCode: String, val grantedScope: String)

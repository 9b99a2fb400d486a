/*
 * Receives the GP token that is later passed to loginByGameAccountGPTokenAfter.
 */
package com.bytedance.ttgame.tob.optional.cloudgame.api.callback

interface CloudGameGetGPTokenCallback {
    fun onSuccess(gpToken: String)
    fun onFailed(code: Int, message: String)
}

/*
 * Callback without a result, shared by platform login, both kinds of account login and logout.
 */
package com.bytedance.ttgame.tob.optional.cloudgame.api.callback

interface CloudGameLoginCallback {
    fun onSuccess()
    fun onFailed(code: Int, message: String)
}

/*
 * Outcome of sendMessage: an integer code on success, a code and a message on failure.
 */
package com.bytedance.ttgame.tob.optional.cloudgame.api.callback

interface MessageCallback {
    fun onSuccess(code: Int)
    fun onFailed(code: Int, message: String)
}

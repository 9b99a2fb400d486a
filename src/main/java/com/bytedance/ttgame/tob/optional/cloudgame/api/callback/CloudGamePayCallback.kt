/*
 * Outcome of a pay request: success carries nothing, failure carries a code and a message.
 */
package com.bytedance.ttgame.tob.optional.cloudgame.api.callback

interface CloudGamePayCallback {
    fun onSuccess()
    fun onFailed(code: Int, message: String)
}

/*
 * Generic outcome callback that gives a typed result on success, or a code and a message.
 */
package com.bytedance.ttgame.tob.optional.cloudgame.api.callback

interface CloudGameCallback<T> {
    fun onSuccess(result: T)
    fun onFailed(code: Int, message: String)
}

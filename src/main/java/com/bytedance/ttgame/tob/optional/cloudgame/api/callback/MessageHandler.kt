/*
 * Listener that is registered through ICloudGameService to receive custom messages via onMessage.
 */
package com.bytedance.ttgame.tob.optional.cloudgame.api.callback

interface MessageHandler {
    fun onMessage(message: GameCustomMessage)
}

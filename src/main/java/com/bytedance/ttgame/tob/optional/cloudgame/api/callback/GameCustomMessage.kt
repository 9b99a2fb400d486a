/*
 * Custom message passed to sendMessage and given to MessageHandler.onMessage: a type plus a body.
 */
package com.bytedance.ttgame.tob.optional.cloudgame.api.callback

data class GameCustomMessage(val type: String, val body: String)

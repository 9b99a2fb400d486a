package com.bytedance.ttgame.tob.optional.cloudgame.api.callback

/** A custom message between the game and the cloud: its type and body. */
data class GameCustomMessage(val type: String, val body: String)

package com.bytedance.ttgame.tob.optional.cloudgame.api.bean

/** What is to be paid for. */
data class CloudGamePayInfo(val productId: String, val productName: String)

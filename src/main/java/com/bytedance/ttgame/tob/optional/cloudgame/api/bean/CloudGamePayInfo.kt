/*
 * Names the product a pay request is for, by ID and display name.
 */
package com.bytedance.ttgame.tob.optional.cloudgame.api.bean

data class CloudGamePayInfo(val productId: String, val productName: String)

/*
 * Declares the cloud game operations that are reached through ServiceManager: lifecycle, platform
 * and account login, payment, cloud runtime queries, custom messages, device information and
 * authorisation. Operations that finish asynchronously report through callback interfaces rather
 * than return values, and each interface splits into success and a failure with a code and
 * message.
 */
package com.bytedance.ttgame.tob.optional.cloudgame.api.service

import android.content.Context
import com.bytedance.ttgame.tob.optional.cloudgame.api.bean.*
import com.bytedance.ttgame.tob.optional.cloudgame.api.callback.*

import org.json.JSONObject

interface ICloudGameService {
    fun onLifecycle(context: Context?, lifecycle: String?)
    fun login(callback: CloudGameLoginCallback)
    fun isLogin(): Boolean
    fun getAgeType(): Int
    fun getAccessToken(): String
    fun pay(info: CloudGamePayInfo, callback: CloudGamePayCallback)
    fun isRunningCloud(): Boolean
    fun exitCloud()
    fun getCpExtra(): String
    fun getRiskControlInfo(): String
    fun getCloudGameLaunchScene(): String
    fun sendMessage(message: GameCustomMessage?, callback: MessageCallback?)
    fun registerMessageHandler(handler: MessageHandler?)
    fun unregisterMessageHandler(handler: MessageHandler?)
    fun getDeviceInfo(): String
    fun getEncryptDeviceInfo(callback: CloudGameCallback<String>)
    fun loginByGameAccount(gameLoginInfo: CloudGameLoginInfo, callback: CloudGameLoginCallback)
    /**
     * In the example, the token that reaches this callback is passed back as
     * CloudGameLoginInfo.token to loginByGameAccountGPTokenAfter.
     */
    fun loginByGameAccountGPTokenBefore(callback: CloudGameGetGPTokenCallback)
    fun loginByGameAccountGPTokenAfter(gameLoginInfo: CloudGameLoginInfo, callback: CloudGameLoginCallback)
    fun logoutByGameAccount(callback: CloudGameLoginCallback)
    /**
     * clientKey and extraInfo are nullable, and both the example and the tests pass null for them.
     */
    fun cloudAuthorize(scope: String, callback: CloudGameCallback<CloudGameAuthResponse>, clientKey: String?, extraInfo: JSONObject?)
}

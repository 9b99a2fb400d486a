/*
 * Exposes the cloud game service interface through one stateless Kotlin object that forwards each
 * call to whatever ICloudGameService ServiceManager returns at that moment. Every method looks the
 * service up again instead of caching it, so a call reaches the implementation registered when it
 * runs. Arguments, nulls and callbacks are passed through untouched, and return values come back
 * as they are. Any rule about call order, such as logging in before paying, is left to the
 * implementation that is resolved.
 */
package com.bytedance.ttgame.tob.optional.devtools.impl.capacity.function.proxy.wrapper

import android.content.Context

import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import com.bytedance.ttgame.tob.optional.cloudgame.api.bean.CloudGameAuthResponse
import com.bytedance.ttgame.tob.optional.cloudgame.api.bean.CloudGamePayInfo
import com.bytedance.ttgame.tob.optional.cloudgame.api.callback.CloudGameCallback
import com.bytedance.ttgame.tob.optional.cloudgame.api.callback.CloudGameGetGPTokenCallback
import com.bytedance.ttgame.tob.optional.cloudgame.api.callback.CloudGameLoginCallback
import com.bytedance.ttgame.tob.optional.cloudgame.api.callback.CloudGameLoginInfo
import com.bytedance.ttgame.tob.optional.cloudgame.api.callback.CloudGamePayCallback
import com.bytedance.ttgame.tob.optional.cloudgame.api.callback.GameCustomMessage
import com.bytedance.ttgame.tob.optional.cloudgame.api.callback.MessageCallback
import com.bytedance.ttgame.tob.optional.cloudgame.api.callback.MessageHandler
import com.bytedance.ttgame.tob.optional.cloudgame.api.service.ICloudGameService

import org.json.JSONObject

/**
 * As an object, this is a single shared instance that can be handed to any code expecting an
 * ICloudGameService.
 */
object WrapperICloudGameService : ICloudGameService {
    /**
     * Context and lifecycle may be null and are forwarded as given, with no check at this layer.
     */
    override fun onLifecycle(context: Context?, lifecycle: String?) {
        ServiceManager.getService(ICloudGameService::class.java).onLifecycle(context, lifecycle)
    }

    override fun login(callback: CloudGameLoginCallback) {
        ServiceManager.getService(ICloudGameService::class.java).login(callback)
    }

    override fun isLogin(): Boolean {
        return ServiceManager.getService(ICloudGameService::class.java).isLogin()
    }

    override fun getAgeType(): Int {
        return ServiceManager.getService(ICloudGameService::class.java).getAgeType()
    }

    override fun getAccessToken(): String {
        return ServiceManager.getService(ICloudGameService::class.java).getAccessToken()
    }

    override fun pay(info: CloudGamePayInfo, callback: CloudGamePayCallback) {
        ServiceManager.getService(ICloudGameService::class.java).pay(info, callback)
    }

    override fun isRunningCloud(): Boolean {
        return ServiceManager.getService(ICloudGameService::class.java).isRunningCloud()
    }

    override fun exitCloud() {
        ServiceManager.getService(ICloudGameService::class.java).exitCloud()
    }

    override fun getCpExtra(): String {
        return ServiceManager.getService(ICloudGameService::class.java).getCpExtra()
    }

    override fun getRiskControlInfo(): String {
        return ServiceManager.getService(ICloudGameService::class.java).getRiskControlInfo()
    }

    override fun getCloudGameLaunchScene(): String {
        return ServiceManager.getService(ICloudGameService::class.java).getCloudGameLaunchScene()
    }

    /**
     * Message and callback are nullable in the interface and passed on unchanged, so the resolved
     * service decides what null means.
     */
    override fun sendMessage(message: GameCustomMessage?, callback: MessageCallback?) {
        ServiceManager.getService(ICloudGameService::class.java).sendMessage(message, callback)
    }

    /**
     * Registration and unregistration each resolve the service separately, so if the resolved
     * instance changed in between, the handler would be removed from a different instance than the
     * one it was added to.
     */
    override fun registerMessageHandler(handler: MessageHandler?) {
        ServiceManager.getService(ICloudGameService::class.java).registerMessageHandler(handler)
    }

    override fun unregisterMessageHandler(handler: MessageHandler?) {
        ServiceManager.getService(ICloudGameService::class.java).unregisterMessageHandler(handler)
    }

    override fun getDeviceInfo(): String {
        return ServiceManager.getService(ICloudGameService::class.java).getDeviceInfo()
    }

    override fun getEncryptDeviceInfo(callback: CloudGameCallback<String>) {
        ServiceManager.getService(ICloudGameService::class.java).getEncryptDeviceInfo(callback)
    }

    override fun loginByGameAccount(gameLoginInfo: CloudGameLoginInfo, callback: CloudGameLoginCallback) {
        ServiceManager.getService(ICloudGameService::class.java).loginByGameAccount(gameLoginInfo, callback)
    }

    /**
     * The GP-token login is split into a Before step and an After step, which are forwarded
     * independently. Nothing is stored between them here, so any value the first step yields must
     * reach the second through the caller.
     */
    override fun loginByGameAccountGPTokenBefore(callback: CloudGameGetGPTokenCallback) {
        ServiceManager.getService(ICloudGameService::class.java).loginByGameAccountGPTokenBefore(callback)
    }

    override fun loginByGameAccountGPTokenAfter(gameLoginInfo: CloudGameLoginInfo, callback: CloudGameLoginCallback) {
        ServiceManager.getService(ICloudGameService::class.java).loginByGameAccountGPTokenAfter(gameLoginInfo, callback)
    }

    override fun logoutByGameAccount(callback: CloudGameLoginCallback) {
        ServiceManager.getService(ICloudGameService::class.java).logoutByGameAccount(callback)
    }

    /**
     * clientKey and extraInfo may be null and are forwarded unchanged, in the same order as the
     * interface: scope first, then the callback.
     */
    override fun cloudAuthorize(scope: String, callback: CloudGameCallback<CloudGameAuthResponse>, clientKey: String?, extraInfo: JSONObject?) {
        ServiceManager.getService(ICloudGameService::class.java).cloudAuthorize(scope, callback, clientKey, extraInfo)
    }
}

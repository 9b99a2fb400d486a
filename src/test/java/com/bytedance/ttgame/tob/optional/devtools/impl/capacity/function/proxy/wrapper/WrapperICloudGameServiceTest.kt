package com.bytedance.ttgame.tob.optional.devtools.impl.capacity.function.proxy.wrapper

import android.content.Context
import android.content.ContextWrapper
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import com.bytedance.ttgame.tob.optional.cloudgame.api.bean.CloudGameAuthResponse
import com.bytedance.ttgame.tob.optional.cloudgame.api.bean.CloudGamePayInfo
import com.bytedance.ttgame.tob.optional.cloudgame.api.callback.*
import com.bytedance.ttgame.tob.optional.cloudgame.api.service.ICloudGameService
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import java.lang.reflect.Proxy

class WrapperICloudGameServiceTest {
    /** Calls that reached the recording implementation, as method name and arguments. */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val results = mutableMapOf<String, Any>()

    private fun recording(tag: String): ICloudGameService =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICloudGameService::class.java)) { _, method, args ->
            calls += method.name to listOf(tag, *(args ?: emptyArray()))
            results[method.name]
        } as ICloudGameService

    private val service = WrapperICloudGameService
    private val login = object : CloudGameLoginCallback {
        override fun onSuccess() {}
        override fun onFailed(code: Int, message: String) {}
    }

    @Before
    fun registerRecording() {
        ServiceManager.registerService(ICloudGameService::class.java, recording("first"))
    }

    private fun assertCalls(vararg expected: Pair<String, List<Any?>>) = assertEquals(expected.toList(), calls)

    @Test
    fun resolvesTheServiceRegisteredAtEachCall() {
        results["getAccessToken"] = "t1"
        assertEquals("t1", service.getAccessToken())
        ServiceManager.registerService(ICloudGameService::class.java, recording("second"))
        service.exitCloud()
        assertCalls("getAccessToken" to listOf("first"), "exitCloud" to listOf("second"))

        val field = ServiceManager::class.java.getDeclaredField("services").apply { isAccessible = true }
        (field.get(null) as MutableMap<*, *>).clear()
        val error = assertThrows(IllegalStateException::class.java) { service.isLogin() }
        assertTrue(error.message!!.contains(ICloudGameService::class.java.name))
    }

    @Test
    fun forwardsLifecycleWithContextAndNulls() {
        val context: Context = ContextWrapper(null)
        service.onLifecycle(context, "onResume")
        service.onLifecycle(null, null)
        assertCalls("onLifecycle" to listOf("first", context, "onResume"), "onLifecycle" to listOf("first", null, null))
    }

    @Test
    fun forwardsPlatformLoginAndAccountState() {
        results += mapOf("isLogin" to true, "getAgeType" to 18, "getAccessToken" to "token")
        service.login(login)
        assertTrue(service.isLogin())
        assertEquals(18, service.getAgeType())
        assertEquals("token", service.getAccessToken())
        assertCalls("login" to listOf("first", login), "isLogin" to listOf("first"),
            "getAgeType" to listOf("first"), "getAccessToken" to listOf("first"))
    }

    @Test
    fun forwardsPayment() {
        val info = CloudGamePayInfo("gem.100", "100 gems")
        val callback = object : CloudGamePayCallback {
            override fun onSuccess() {}
            override fun onFailed(code: Int, message: String) {}
        }
        service.pay(info, callback)
        assertCalls("pay" to listOf("first", info, callback))
    }

    @Test
    fun forwardsCloudRuntimeQueriesAndExit() {
        results += mapOf("isRunningCloud" to true, "getCpExtra" to "extra",
            "getRiskControlInfo" to "{\"risk\":0}", "getCloudGameLaunchScene" to "scene")
        assertTrue(service.isRunningCloud())
        service.exitCloud()
        assertEquals("extra", service.getCpExtra())
        assertEquals("{\"risk\":0}", service.getRiskControlInfo())
        assertEquals("scene", service.getCloudGameLaunchScene())
        assertEquals(listOf("isRunningCloud", "exitCloud", "getCpExtra", "getRiskControlInfo", "getCloudGameLaunchScene"),
            calls.map { it.first })
    }

    @Test
    fun forwardsCustomMessagesAndHandlers() {
        val message = GameCustomMessage("chat", "hello")
        val callback = object : MessageCallback {
            override fun onSuccess(code: Int) {}
            override fun onFailed(code: Int, message: String) {}
        }
        val handler = object : MessageHandler {
            override fun onMessage(message: GameCustomMessage) {}
        }
        service.registerMessageHandler(handler)
        service.sendMessage(message, callback)
        service.sendMessage(null, null)
        service.unregisterMessageHandler(handler)
        assertCalls("registerMessageHandler" to listOf("first", handler), "sendMessage" to listOf("first", message, callback),
            "sendMessage" to listOf("first", null, null), "unregisterMessageHandler" to listOf("first", handler))
    }

    @Test
    fun forwardsDeviceInfo() {
        results["getDeviceInfo"] = "{\"os\":\"Linux\"}"
        val callback = object : CloudGameCallback<String> {
            override fun onSuccess(result: String) {}
            override fun onFailed(code: Int, message: String) {}
        }
        assertEquals("{\"os\":\"Linux\"}", service.getDeviceInfo())
        service.getEncryptDeviceInfo(callback)
        assertCalls("getDeviceInfo" to listOf("first"), "getEncryptDeviceInfo" to listOf("first", callback))
    }

    @Test
    fun forwardsGameAccountLogin() {
        val info = CloudGameLoginInfo("player1", "gp")
        val gpToken = object : CloudGameGetGPTokenCallback {
            override fun onSuccess(gpToken: String) {}
            override fun onFailed(code: Int, message: String) {}
        }
        service.loginByGameAccount(info, login)
        service.loginByGameAccountGPTokenBefore(gpToken)
        service.loginByGameAccountGPTokenAfter(info, login)
        service.logoutByGameAccount(login)
        assertCalls("loginByGameAccount" to listOf("first", info, login),
            "loginByGameAccountGPTokenBefore" to listOf("first", gpToken),
            "loginByGameAccountGPTokenAfter" to listOf("first", info, login), "logoutByGameAccount" to listOf("first", login))
    }

    @Test
    fun forwardsAuthorisationWithAndWithoutOptionalArguments() {
        val callback = object : CloudGameCallback<CloudGameAuthResponse> {
            override fun onSuccess(result: CloudGameAuthResponse) {}
            override fun onFailed(code: Int, message: String) {}
        }
        val extra = JSONObject().put("channel", "test")
        service.cloudAuthorize("user_info", callback, "key", extra)
        service.cloudAuthorize("user_info", callback, null, null)
        assertCalls("cloudAuthorize" to listOf("first", "user_info", callback, "key", extra),
            "cloudAuthorize" to listOf("first", "user_info", callback, null, null))
    }
}

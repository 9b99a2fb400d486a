/*
 * These tests check that WrapperICloudGameService forwards each ICloudGameService call to the
 * implementation ServiceManager holds at the moment of the call. The wrapper must pass the
 * arguments through unchanged and return that implementation's result. The registered
 * implementation is a dynamic proxy that appends one record per call to calls: the tag, method
 * name, arguments and answer. forwards invokes the wrapper by reflection and compares the newest
 * record with what it expected. @Before registers a fresh "first" recorder, so each test starts
 * from a known registration.
 */
package com.bytedance.ttgame.tob.optional.devtools.impl.capacity.function.proxy.wrapper

import android.content.Context
import android.content.ContextWrapper
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import com.bytedance.ttgame.tob.optional.cloudgame.api.callback.*
import com.bytedance.ttgame.tob.optional.cloudgame.api.service.ICloudGameService
import org.json.JSONObject
import org.junit.*
import org.junit.Assert.*
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class WrapperICloudGameServiceTest {
    private val calls = mutableListOf<List<Any?>>()

    /**
     * The answer is chosen by return type. Boolean gives true. Int gives the tag length, for
     * example 5 for "first", so different recorders return different values. String gives the tag
     * and method name, for example "first getAccessToken". Unit methods give null.
     */
    private fun recording(tag: String) = proxy(ICloudGameService::class.java) { m, args ->
        when (m.returnType) {
            Boolean::class.javaPrimitiveType -> true
            Int::class.javaPrimitiveType -> tag.length
            String::class.java -> "$tag ${m.name}"
            else -> null
        }.also { calls += listOf(tag, m.name, args.toList(), it) }
    }

    /**
     * equals and hashCode are answered here, by identity and as 0. Only other methods reach
     * answer. A call with no arguments arrives with a null array and is turned into an empty one,
     * so args.toList() works.
     */
    private fun <T> proxy(type: Class<T>, answer: (Method, Array<Any?>) -> Any? = { _, _ -> null }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { p, m, a ->
            if (m.name == "equals") p === a[0] else if (m.name == "hashCode") 0 else answer(m, a ?: arrayOf())
        })

    /**
     * The fallback calls the first constructor with two strings. This fits the two-String data
     * classes CloudGamePayInfo and CloudGameLoginInfo. Interfaces become proxies that do nothing.
     */
    private fun sample(type: Class<*>): Any = when (type) {
        String::class.java -> "user_info"
        Context::class.java -> ContextWrapper(null)
        JSONObject::class.java -> JSONObject().put("channel", "test")
        else -> if (type.isInterface) proxy(type) else type.constructors[0].newInstance("a", "b")
    }

    /** The implementation must get the arguments and its result come back. */
    private fun forwards(name: String, vararg given: Any?, tag: String = "first") {
        // single throws if a name is missing or overloaded, so every ICloudGameService method name
        // must stay unique for these tests.
        val method = ICloudGameService::class.java.methods.single { it.name == name }
        val args = if (given.isEmpty()) method.parameterTypes.map(::sample) else given.toList()
        // The wrapper object is the receiver, so Method.invoke requires it to implement
        // ICloudGameService. A Unit method yields null here, which matches the recorder's null.
        val result = method.invoke(WrapperICloudGameService, *args.toTypedArray())
        assertEquals(listOf(tag, name, args, result), calls.removeLast())
    }

    @Before
    fun register() = ServiceManager.registerService(ICloudGameService::class.java, recording("first"))

    @Test
    fun resolvesTheServiceRegisteredAtEachCall() {
        forwards("getAccessToken")
        // Re-registering the same type replaces the entry. The matching "second" record shows the
        // wrapper looks the service up on each call instead of keeping the first one.
        ServiceManager.registerService(ICloudGameService::class.java, recording("second"))
        forwards("getAccessToken", tag = "second")
        // ServiceManager has no way to unregister, so its private map is cleared by reflection to
        // reach the missing-service error.
        val services = ServiceManager::class.java.getDeclaredField("services").apply { isAccessible = true }
        (services.get(null) as MutableMap<*, *>).clear()
        val error = assertThrows(IllegalStateException::class.java) { WrapperICloudGameService.isLogin() }
        assertEquals("No service registered for ${ICloudGameService::class.java.name}", error.message)
    }

    @Test
    fun lifecycle() {
        forwards("onLifecycle")
        // Explicit nulls for both nullable parameters must arrive unchanged.
        forwards("onLifecycle", null, null)
    }

    @Test
    fun platformLoginAndAccountState() = listOf("login", "isLogin", "getAgeType", "getAccessToken").forEach { forwards(it) }

    @Test
    fun payment() = forwards("pay")

    @Test
    fun cloudRuntime() =
        listOf("isRunningCloud", "exitCloud", "getCpExtra", "getRiskControlInfo", "getCloudGameLaunchScene").forEach { forwards(it) }

    @Test
    fun customMessages() {
        listOf("registerMessageHandler", "sendMessage", "unregisterMessageHandler").forEach { forwards(it) }
        // A null message and a null callback must also be forwarded as they are.
        forwards("sendMessage", null, null)
    }

    @Test
    fun deviceInfo() = listOf("getDeviceInfo", "getEncryptDeviceInfo").forEach { forwards(it) }

    @Test
    fun gameAccountLogin() = listOf("loginByGameAccount", "loginByGameAccountGPTokenBefore",
        "loginByGameAccountGPTokenAfter", "logoutByGameAccount").forEach { forwards(it) }

    @Test
    fun authorisation() {
        forwards("cloudAuthorize")
        // The explicit nulls for clientKey and extraInfo check that the optional arguments are not
        // replaced on the way.
        forwards("cloudAuthorize", "user_info", sample(CloudGameCallback::class.java), null, null)
    }
}

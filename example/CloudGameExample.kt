// Registers the stand-in from stubs/, then runs every job through the wrapper.
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import com.bytedance.ttgame.tob.optional.cloudgame.api.bean.CloudGamePayInfo
import com.bytedance.ttgame.tob.optional.cloudgame.api.callback.*
import com.bytedance.ttgame.tob.optional.cloudgame.api.service.*
import com.bytedance.ttgame.tob.optional.devtools.impl.capacity.function.proxy.wrapper.WrapperICloudGameService

/**
 * Print implements every callback interface so a single object can be passed to any service call;
 * it prints each outcome prefixed with job. The onSuccess overloads are told apart by parameter
 * type: none, T, String or Int.
 */
class Print<T>(val job: String) : CloudGameCallback<T>, CloudGameLoginCallback, CloudGamePayCallback,
    CloudGameGetGPTokenCallback, MessageCallback, MessageHandler {
    var token = ""
    override fun onSuccess() = println("$job: ok")
    override fun onSuccess(result: T) = println("$job: $result")
    override fun onSuccess(gpToken: String) = println("$job: $gpToken").also { token = gpToken }
    override fun onSuccess(code: Int) = println("$job: code $code")
    override fun onFailed(code: Int, message: String) = println("$job: failed $code, $message")
    override fun onMessage(message: GameCustomMessage) = println("$job: $message")
}

fun main() {
    val stub = StubCloudGameService("cp=level1", "launcher")
    // The registration must come before the first wrapper call, because ServiceManager.getService
    // throws IllegalStateException when no service is registered for the type.
    ServiceManager.registerService(ICloudGameService::class.java, stub)
    // Every call in this block goes through the wrapper object, not straight to the stub.
    with(WrapperICloudGameService) {
        onLifecycle(null, "onResume"); println("lifecycle: ${stub.lifecycle}")
        login(Print<Unit>("guest login"))
        println("login ${isLogin()}, age ${getAgeType()}, token ${getAccessToken()}")
        // This stub always rejects payment, so this prints "pay: failed 402, unpaid: 100 gems".
        pay(CloudGamePayInfo("gem.100", "100 gems"), Print<Unit>("pay"))
        println("cloud ${isRunningCloud()}, ${getCpExtra()}, ${getCloudGameLaunchScene()}, ${getRiskControlInfo()}")
        // exitCloud clears the stub's running flag, so this line prints false.
        exitCloud(); println("after exit: ${isRunningCloud()}")
        val handler = Print<Unit>("handler")
        registerMessageHandler(handler)
        sendMessage(GameCustomMessage("chat", "hello"), Print<Unit>("message"))
        unregisterMessageHandler(handler)
        sendMessage(GameCustomMessage("chat", "hi"), Print<Unit>("after unregistering"))
        println("device: ${getDeviceInfo()}")
        getEncryptDeviceInfo(Print("encrypted"))
        // The account " " is blank, so the stub fails with 401 before it signs in.
        loginByGameAccount(CloudGameLoginInfo(" ", ""), Print<Unit>("blank account"))
        loginByGameAccount(CloudGameLoginInfo("player1", ""), Print<Unit>("account login"))
        val gp = Print<Unit>("GP token").also { loginByGameAccountGPTokenBefore(it) }
        // The token does not match the issued one, so this fails with 401. The stub keeps the
        // issued token, so the next line can still use it.
        loginByGameAccountGPTokenAfter(CloudGameLoginInfo("player1", "wrong"), Print<Unit>("wrong GP token"))
        // The tokens match, so the stub clears its GP token and signs in. Passing the same token
        // again would then fail.
        loginByGameAccountGPTokenAfter(CloudGameLoginInfo("player1", gp.token), Print<Unit>("issued GP token"))
        cloudAuthorize("user_info", Print("authorise"), null, null)
        logoutByGameAccount(Print<Unit>("logout"))
    }
}

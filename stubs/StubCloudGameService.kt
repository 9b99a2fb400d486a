// A plain stand-in for the cloud game platform, not the platform.
import android.content.Context
import com.bytedance.ttgame.tob.optional.cloudgame.api.bean.*
import com.bytedance.ttgame.tob.optional.cloudgame.api.callback.*
import com.bytedance.ttgame.tob.optional.cloudgame.api.service.*
import org.json.JSONObject
import java.util.*
import javax.crypto.*

class StubCloudGameService(val cp: String, val scene: String) : ICloudGameService {
    var lifecycle: String? = null
    var token = ""
    var gpToken: String? = null
    var running = true
    val handlers = LinkedHashSet<MessageHandler>()
    val key = KeyGenerator.getInstance("AES").generateKey()

    fun fresh() = UUID.randomUUID().toString()
    fun signIn(c: CloudGameLoginCallback) { token = fresh(); c.onSuccess() }
    override fun onLifecycle(context: Context?, lifecycle: String?) { this.lifecycle = lifecycle }
    override fun login(callback: CloudGameLoginCallback) = signIn(callback)
    override fun isLogin() = token != ""
    override fun getAgeType() = if (isLogin()) 1 else 0
    override fun getAccessToken() = token
    override fun pay(info: CloudGamePayInfo, callback: CloudGamePayCallback) = callback.onFailed(402, "unpaid: ${info.productName}")
    override fun isRunningCloud() = running
    override fun exitCloud() { running = false }
    override fun getCpExtra() = cp
    override fun getRiskControlInfo() = device().put("login", isLogin()).toString()
    override fun getCloudGameLaunchScene() = scene
    override fun sendMessage(message: GameCustomMessage?, callback: MessageCallback?) {
        if (message == null) callback?.onFailed(400, "no message")
        else { handlers.forEach { it.onMessage(message) }; callback?.onSuccess(0) }
    }
    override fun registerMessageHandler(handler: MessageHandler?) { handler?.let(handlers::add) }
    override fun unregisterMessageHandler(handler: MessageHandler?) { handlers.remove(handler) }
    fun device() = JSONObject(listOf("os.name", "os.version", "os.arch").associateWith(System::getProperty))
    override fun getDeviceInfo() = device().toString()
    override fun getEncryptDeviceInfo(callback: CloudGameCallback<String>) = callback.onSuccess(Base64.getEncoder().encodeToString(
        Cipher.getInstance("AES").apply { init(Cipher.ENCRYPT_MODE, key) }.doFinal(getDeviceInfo().toByteArray())))
    override fun loginByGameAccount(gameLoginInfo: CloudGameLoginInfo, callback: CloudGameLoginCallback) =
        if (gameLoginInfo.account.isBlank()) callback.onFailed(401, "blank account") else signIn(callback)
    override fun loginByGameAccountGPTokenBefore(callback: CloudGameGetGPTokenCallback) = callback.onSuccess(fresh().also { gpToken = it })
    override fun loginByGameAccountGPTokenAfter(gameLoginInfo: CloudGameLoginInfo, callback: CloudGameLoginCallback) =
        if (gameLoginInfo.token != gpToken) callback.onFailed(401, "wrong GP token") else { gpToken = null; signIn(callback) }
    override fun logoutByGameAccount(callback: CloudGameLoginCallback) { token = ""; callback.onSuccess() }
    override fun cloudAuthorize(scope: String, callback: CloudGameCallback<CloudGameAuthResponse>, clientKey: String?, extraInfo: JSONObject?) =
        if (scope.isBlank() || !isLogin()) callback.onFailed(403, "blank scope or signed out") else callback.onSuccess(CloudGameAuthResponse(fresh(), scope))
}

// Part of the stand-in for the app's servers (see StubServer.kt).
package stubs.server

import com.google.gson.JsonObject
import java.security.MessageDigest
import java.time.OffsetDateTime
import kotlin.random.Random

private class SmsCode(val code: String, val sentAt: Long)

private class Account(val phone: String, val deviceId: String, var vipDays: Int = 0, var vipExpire: String? = null) {
    fun toJson() = mapOf("device_id" to deviceId, "vip_days" to vipDays, "vip_expire" to vipExpire)
}

private class Order(val deviceId: String, val planId: Int)

private val codes = mutableMapOf<String, SmsCode>()
private val accounts = mutableMapOf<String, Account>()
private val orders = mutableMapOf<String, Order>()
private val forgetters = mutableListOf<(String) -> Unit>()

/**
 * For other areas that keep records per device id: [forget] runs with the device id of a user
 * that `users/destroy` deletes.
 */
fun StubServer.onUserDeleted(forget: (deviceId: String) -> Unit) {
    forgetters += forget
}

/** Endpoints of the account: SMS code, login, user, member plans, orders, account deletion. */
fun StubServer.accountRoutes() {
    // A 6-digit code per phone, "delivered" by writing it to the server log; one per minute.
    on("POST", "go/api/v1/sms") { call ->
        val phone = call.param("phone").orEmpty()
        val last = codes[phone]
        if (last != null && System.currentTimeMillis() - last.sentAt < 60_000) return@on fail("验证码发送过于频繁，请稍后再试")
        val code = "%06d".format(Random.nextInt(1_000_000))
        codes[phone] = SmsCode(code, System.currentTimeMillis())
        println("SMS to $phone: 验证码 $code")
        ok("验证码已发送")
    }

    // Only the code last sent to the phone logs in (once); the first login creates the user.
    on("POST", "go/api/v1/auth") { call ->
        val phone = call.param("phone").orEmpty()
        if (codes[phone]?.code != call.param("code")) return@on fail("验证码错误")
        codes.remove(phone)
        val account = accounts.values.firstOrNull { it.phone == phone } ?: run {
            val sent = call.param("device_id").orEmpty()
            val did = if (sent.isNotEmpty() && sent !in accounts) sent else "$sent-$phone"
            Account(phone, did).also { accounts[did] = it }
        }
        ok(mapOf("device_id" to account.deviceId))
    }

    on("GET", "czsq/my") { call ->
        accounts[call.deviceId]?.let { ok(it.toJson()) } ?: fail("用户不存在")
    }

    // Sets the VIP days; the expiry is that many days from now (none for 0).
    on("PUT", "czsq/my") { call ->
        val account = accounts[call.deviceId] ?: return@on fail("用户不存在")
        account.vipDays = call.param("vip_days")?.toIntOrNull() ?: return@on fail("vip_days 无效")
        account.vipExpire = if (account.vipDays > 0) OffsetDateTime.now().plusDays(account.vipDays.toLong()).withNano(0).toString() else null
        ok(account.toJson())
    }

    on("GET", "go/api/v1/member_plan") { ok(data("account-member-plans.json")) }

    // An order for the plan, answered with the fields WeChat's PayReq takes.
    on("GET", "go/api/v1/buy_member") { call ->
        val account = accounts[call.deviceId] ?: return@on fail("请先登录")
        val planId = call.param("plan_id")?.toIntOrNull()
        data("account-member-plans.json").asJsonArray.map { it.asJsonObject }
            .firstOrNull { it.get("id").asInt == planId } ?: return@on fail("会员套餐不存在")
        val prepayId = "wx" + System.nanoTime()
        orders[prepayId] = Order(account.deviceId, planId!!)
        val pay = JsonObject().apply {
            addProperty("appid", "YOUR_WX_APP_ID")
            addProperty("partnerId", "1900000109")
            addProperty("prepayId", prepayId)
            addProperty("package", "Sign=WXPay")
            addProperty("nonceStr", "%016x".format(Random.nextLong()))
            addProperty("timeStamp", (System.currentTimeMillis() / 1000).toString())
        }
        val signed = pay.keySet().sorted().joinToString("&") { "${it.lowercase()}=${pay.get(it).asString}" }
        pay.addProperty("sign", MessageDigest.getInstance("MD5").digest(signed.toByteArray())
            .joinToString("") { "%02X".format(it) })
        ok(pay)
    }

    // Deletes the user behind the token with its orders and the records other areas keep.
    on("DELETE", "users/destroy") { call ->
        val account = accounts.remove(call.deviceId)
            ?: return@on fail("用户不存在").setStatus("HTTP/1.1 404 用户不存在")
        orders.values.removeAll { it.deviceId == account.deviceId }
        forgetters.forEach { it(account.deviceId) }
        ok(null)
    }
}

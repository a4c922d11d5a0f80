/*
 * Exercises the app's HTTP client, ServiceCreators.service with its encryption handling, against
 * one StubServer shared by the tests in the class. Helpers build encrypted bodies through
 * BaseViewModel.encodeData, run suspend API calls with runBlocking, and switch the signed-in user
 * by writing TOKEN into Prefs, which the client's requests carry. account() registers and logs in
 * a fresh user, funded() adds a pay password and a paid recharge, and the tests then check codes,
 * balances and bills for register, login, red packets, transfers and recharge.
 */
package com.lorrevel.common_base.net

import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.common_base.util.AESEncrypt
import com.lorrevel.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** The app's HTTP layer (ServiceCreators.service, its interceptors, AESEncrypt) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendContractTest {
    companion object {
        private var server: StubServer? = null

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.stop()
            server = null
        }
    }

    private val vm = BaseViewModel<Any>()
    /**
     * Throws if read before startServer has run.
     */
    private val s get() = server!!
    /**
     * Plain OkHttp client with no interceptors, for raw requests whose answers are read unchanged.
     */
    private val plainClient = OkHttpClient()

    @Before
    fun startServer() {
        if (server == null) server = StubServer().start()
        // Each test starts signed out.
        Prefs.putString("TOKEN", "")
    }

    private fun body(vararg kv: Pair<String, Any>): RequestBody = vm.encodeData(JSONObject(mapOf(*kv)))

    private fun <T> call(block: suspend HttpApiService.() -> HttpResult<T>): HttpResult<T> =
        runBlocking { ServiceCreators.service.block() }

    /** SplashViewModel's login body; the SMS code goes in "captcha" on the retry after VerifyCodeDialog. */
    private fun login(tel: String, pass: String, device: String, code: String? = null) = call {
        login(vm.encodeData(JSONObject(mapOf("account" to tel, "pass" to pass, "automaticLogon" to 1, "deviceId" to device))
            .apply { code?.let { put("captcha", it) } }))
    }

    /** Registers as RegisterActivity does (picture captcha, SMS code) and logs in; the token is set as the app sets it. */
    private fun account(tel: String, device: String = "device-$tel"): String {
        // Fetching the picture captcha first makes the server record one for this device, which
        // the register body reads back through lastCaptcha; the response is closed to free the
        // connection.
        plainClient.newCall(Request.Builder().url("${s.baseUrl()}user/captcha?deviceId=$device&index=1").build()).execute().close()
        assertEquals(200, call { sendSms(body("tel" to tel, "type" to 2)) }.code)
        val reg = call {
            register(body("tel" to tel, "captcha" to s.lastCaptcha(device), "smsCode" to s.lastSmsCode(tel)!!,
                "pass" to "abc12345", "deviceId" to device))
        }
        assertEquals(200, reg.code)
        assertNotNull(reg.data)
        // Logging in from the registering device needs no SMS code and returns the token, which
        // use() stores and returns.
        return use(login(tel, "abc12345", device).data!!)
    }

    private fun use(token: String) = token.also { Prefs.putString("TOKEN", it) }

    /** Sets the pay password "123456" (SMS type 4) and pays in 100 yuan by a recharge the test marks paid. */
    private fun funded(tel: String): String = account(tel).also {
        call { sendSms(body("tel" to tel, "type" to "4")) }
        assertEquals(200, call { findPw(body("type" to "1", "tel" to tel, "newPass" to "123456", "code" to s.lastSmsCode(tel)!!)) }.code)
        // The amount is a 12-digit string in hundredths: 000000010000 is 10000, that is 100.00.
        assertEquals(200, call { recharge(body("money" to "000000010000")) }.code)
        // The recharge credits the balance only once the server marks the last order paid.
        s.markPaid(s.lastOrderId())
    }

    /**
     * setScale(2) gives the scale BigDecimal.equals needs to match values like 90.00; it throws if
     * the balance had more than two decimals.
     */
    private fun money() = BigDecimal.valueOf(call { getUserInfo(body()) }.data!!.money).setScale(2)

    private fun bills(vararg types: Int) =
        call { billList(body("page" to 1, "pageSize" to 20, "types" to JSONArray(types.toList()))) }.data!!.records

    @Test
    fun smsRegisterLoginNewDeviceAndCurrentUser() {
        val first = account("13800000001", "device-1")
        val user = call { getUserInfo(body()) }.data!!
        assertEquals("13800000001", user.tel)
        // The IM name equals the uid, authState reads nothing and a user signature is issued.
        assertEquals(user.uid, user.imNam)
        assertEquals("nothing", user.authState)
        assertTrue(user.userSig.isNotEmpty())

        val asked = login("13800000001", "abc12345", "device-2")
        // A new device ID gets 40046 and no token; the retry with an SMS code of type 1 succeeds
        // and issues a different token.
        assertEquals(40046, asked.code)
        assertNull(asked.data)
        assertEquals(200, call { sendSms(body("tel" to "13800000001", "type" to 1)) }.code)
        val second = login("13800000001", "abc12345", "device-2", s.lastSmsCode("13800000001"))
        assertEquals(200, second.code)
        assertNotEquals(first, second.data)
        assertEquals(10004, call { getUserInfo(body()) }.code) // the first device's token is superseded
        use(second.data!!)
        assertEquals("device-2", call { getUserInfo(body()) }.data!!.deviceId)
    }

    @Test
    fun wrongPasswordAndMissingTokenGiveTheCodesTheAppHandles() {
        account("13800000002")
        val wrong = login("13800000002", "wrong-pass", "device-13800000002")
        assertEquals(500, wrong.code) // toast msg, error callback
        assertNull(wrong.data)
        Prefs.putString("TOKEN", "")
        // With TOKEN empty, both an endpoint with a body and one without answer 10002.
        assertEquals(10002, call { getUserInfo(body()) }.code)
        assertEquals(10002, call { hasPayPass() }.code)
    }

    @Test
    fun whitelistedAnswerComesPlainOthersEncrypted() {
        fun raw(path: String, body: RequestBody) = plainClient.newCall(
            Request.Builder().url(s.baseUrl() + path).post(body).build()).execute().use { it.body!!.string() }

        // registerSwitch is posted unencrypted and answered in plain JSON, while app/version/find
        // answers with cipher text that AESEncrypt decrypts; the app client decodes both forms
        // through call.
        val plain = raw("config/registerSwitch", vm.unEncodeData())
        assertEquals(200, JSONObject(plain).getInt("code"))
        assertEquals(1, call { registerSwitch(vm.unEncodeData()) }.data)

        val cipher = raw("app/version/find", body())
        assertFalse(cipher.trimStart().startsWith("{"))
        assertEquals(200, JSONObject(AESEncrypt.decrypt(cipher)).getInt("code"))
        val version = call { updateVersion(body()) }
        assertEquals(200, version.code)
        assertNotNull(version.data!!["appVersion"]!!.toLong())
    }

    @Test
    fun redPacketGrabbedUntilEmptyPartsSumToTotal() {
        val sender = funded("13800000003")
        val grabbers = listOf(account("13800000004"), account("13800000005"))
        use(sender)
        // A type 2 packet of 10.00 split into 2 parts for a group; pushData must be non-empty.
        val sent = call {
            sendRed(body("money" to "10.00", "payPass" to "123456", "redDescribe" to "恭喜发财，大吉大利！", "type" to 2,
                "num" to "2", "appointId" to "", "toGroupId" to "group-1", "deviceType" to "1"))
        }
        assertEquals(200, sent.code)
        val rid = sent.data!!["rid"]!!
        assertTrue(sent.data!!["pushData"]!!.isNotEmpty())
        var sum = BigDecimal.ZERO
        for (token in grabbers) {
            use(token)
            // Status is 0 before each grab, and each grabber's share appears as their only type-3
            // bill.
            assertEquals(0, call { redPackageStatus(body("rid" to rid)) }.data)
            val got = call { robRedPackage(body("rid" to rid, "deviceType" to "1")) }
            assertEquals(200, got.code)
            sum += BigDecimal(got.data!!["money"])
            assertEquals(got.data!!["money"], bills(3).single().money)
        }
        assertEquals(BigDecimal("10.00"), sum)
        use(sender)
        assertEquals(3, call { redPackageStatus(body("rid" to rid)) }.data) // all grabbed
        // A further grab on the emptied packet is refused.
        assertFalse(call { robRedPackage(body("rid" to rid, "deviceType" to "1")) }.code == 200)
        val detail = call { getRedPackageDetail(body("rid" to rid)) }.data!!
        assertEquals(0, detail.nowNum)
        assertEquals(sum, detail.redRecordVo.map { BigDecimal(it.money) }.reduce(BigDecimal::add))
        assertEquals("10.00", bills(4).single().money)
        // The sender's balance drops from the funded 100.00 by the 10.00 sent, with one type-4
        // bill of 10.00.
        assertEquals(BigDecimal("90.00"), money())
    }

    @Test
    fun transferAcceptedLeavesBillsOnBothSides() {
        val payer = funded("13800000006")
        val payee = account("13800000007")
        // Read while the payee's token is active, since account() stores it.
        val payeeId = call { getUserInfo(body()) }.data!!.imNam
        use(payer)
        val tpid = call {
            transfer(body("money" to "5.00", "toUid" to payeeId, "remarks" to "5.00", "payPass" to "123456", "deviceType" to "1"))
        }.data!!
        use(payee)
        // Status goes from 0 to 1 when the payee accepts; the payee then holds 5.00 with a type-8
        // bill and the payer 95.00 with a type-7 bill for the same tpid.
        assertEquals(0, call { getTransferDetail(body("tpid" to tpid)) }.data!!.status)
        assertEquals(200, call { getTransfer(body("tpid" to tpid, "deviceType" to "1")) }.code)
        assertEquals(1, call { getTransferDetail(body("tpid" to tpid)) }.data!!.status)
        assertEquals(BigDecimal("5.00"), money())
        assertEquals(tpid, bills(8).single().tpid)
        use(payer)
        assertEquals(BigDecimal("95.00"), money())
        assertEquals(tpid, bills(7).single().tpid)
    }

    @Test
    fun rechargeStaysUnpaidUntilMarkedPaid() {
        account("13800000008")
        val pay = call { recharge(body("money" to "000000002000")) }
        assertEquals(200, pay.code)
        val orderId = s.lastOrderId()
        assertTrue(pay.data!!.contains(orderId))
        // Before markPaid the recharge leaves 0.00 and no type-1 bill; afterwards 000000002000
        // shows up as 20.00 in both.
        assertEquals(BigDecimal("0.00"), money())
        assertTrue(bills(1).isEmpty())
        s.markPaid(orderId)
        assertEquals(BigDecimal("20.00"), money())
        assertEquals("20.00", bills(1).single().money)
    }
}

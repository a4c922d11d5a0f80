package com.tencent.qcloud.tuikit.tuichat

import com.google.gson.Gson
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.common_base.net.HttpApiService
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.stubserver.StubServer
import com.tencent.imsdk.v2.ImStore
import com.tencent.qcloud.tuicore.TUIConstants
import com.tencent.qcloud.tuikit.tuichat.bean.PokeMessage
import com.tencent.qcloud.tuikit.tuichat.bean.RedPacketMessage
import com.tencent.qcloud.tuikit.tuichat.bean.TransferMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.BusinessCardMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.GroupApplySysMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.GroupCustomMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.GroupSysMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.PaySysMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.PokeMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketTipMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.SystemNoticeMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextCustomMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TransferMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The project's custom message beans, built by the chat's parser (ChatMessageParser, TUIChatService's registry) from
 * messages as the IM store delivers them: from the backend stand-in's server-side IM steps, or sent as InputView sends.
 */
@RunWith(RobolectricTestRunner::class)
class CustomMessageBeansTest {
    companion object {
        private var server: StubServer? = null

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.stop()
            server = null
        }
    }

    /**
     * Used only for encodeData, so request bodies are encoded as the app encodes them.
     */
    private val vm = BaseViewModel<Any>()
    private val s get() = server!!
    /**
     * IM id to login token, filled by account and read by act; act on an id never logged in throws
     * NoSuchElementException.
     */
    private val tokens = HashMap<String, String>()

    @Before
    fun start() {
        if (server == null) server = StubServer().start()
        ImStore.reset()
    }

    private fun body(vararg kv: Pair<String, Any>) = vm.encodeData(JSONObject(mapOf(*kv)))

    /**
     * Runs the suspend call blocking and fails with the server's msg unless the code is 200.
     */
    private fun <T> call(block: suspend HttpApiService.() -> HttpResult<T>): HttpResult<T> =
        runBlocking { ServiceCreators.service.block() }.also { assertEquals(it.msg, 200, it.code) }

    /** Registers (captcha, SMS code) and logs in as the app does; returns the account's IM id. */
    private fun account(tel: String): String {
        // Fetching the captcha for device d+tel is what makes lastCaptcha("d$tel") have a value
        // below; the response is closed unread.
        OkHttpClient().newCall(Request.Builder().url("${s.baseUrl()}user/captcha?deviceId=d$tel&index=1").build())
            .execute().close()
        // Cleared so registration is not sent with the previous account's token.
        Prefs.putString("TOKEN", "")
        call { sendSms(body("tel" to tel, "type" to 2)) }
        call {
            register(body("tel" to tel, "captcha" to s.lastCaptcha("d$tel")!!, "smsCode" to s.lastSmsCode(tel)!!,
                "pass" to "abc12345", "deviceId" to "d$tel"))
        }
        val im = s.user(tel).im()
        tokens[im] = call { login(body("account" to tel, "pass" to "abc12345", "deviceId" to "d$tel")) }.data!!
        // The account created last stays the acting one, e.g. sender in the red packet test and
        // owner in the notice test.
        return act(im)
    }

    /** The app and the IM are logged in as this account. */
    private fun act(im: String) = im.also {
        Prefs.putString("TOKEN", tokens.getValue(it))
        ImStore.login(it)
    }

    /** The newest message of the login user's chat, as the chat builds it. */
    private fun last(chatId: String, group: Boolean = false): TUIMessageBean =
        ChatMessageParser.parseMessage(ImStore.getHistory(ImStore.getLoginUser(), chatId, group).last())

    @Test
    fun redPacketFromSendRedAndTheServersGrabTipParseIntoTheirBeans() {
        val grabber = account("13900000002")
        val sender = account("13900000001")
        call { sendSms(body("tel" to "13900000001", "type" to "4")) }
        // The new password equals the payPass that sendRed uses below.
        call { findPw(body("type" to "1", "tel" to "13900000001", "newPass" to "123456", "code" to s.lastSmsCode("13900000001")!!)) }
        // By the next test's pay notice, where 000000002000 comes back as 20.00, this is 100.00,
        // enough for the 9.00 packet.
        call { recharge(body("money" to "000000010000")) }
        // Completing the recharge order is what credits the balance.
        s.markPaid(s.lastOrderId())
        val gid = call { createGroup(body("imNames" to JSONArray(listOf(grabber)))) }.data!!["gid"]!!
        // The creator comes first, then the listed members.
        assertEquals(listOf(sender, grabber), ImStore.getMembers(gid).map { it.userID })

        // RedPacketViewModel's body, then InputView's RedPacketMessage from the answer, sent into the group
        val sent = call {
            sendRed(body("money" to "9.00", "payPass" to "123456", "redDescribe" to "大吉大利", "type" to 2, "num" to "3",
                "appointId" to "", "toGroupId" to gid, "deviceType" to "1"))
        }.data!!
        // Only faceUrl, nickName and pushData are set here, so rid, money, count and description
        // checked below reach the bean through pushData.
        val message = RedPacketMessage().apply {
            faceUrl = sent["faceUrl"]; nickName = sent["nickName"]; pushData = sent["pushData"]
        }
        // 0 means the send succeeded; a null receiver with a group id sends into the group.
        assertEquals(0, ImStore.send(ImStore.createCustomMessage(Gson().toJson(message)), null, gid))

        // The packet is read as the grabber sees it in the group.
        act(grabber)
        val red = (last(gid, true) as RedPacketMessageBean).redPacketBean
        assertEquals(listOf("9.00", 3, sent["rid"], "大吉大利", 2, sender, sent["nickName"], "2"),
            listOf(red.packetMoney, red.packetNum, red.rid, red.redDescribe, red.type, red.uid, red.sendName,
                red.conversationType))

        // Grabbing makes the server post the tip into the group, read again on the grabber's side.
        call { robRedPackage(body("rid" to sent["rid"]!!)) }
        val tip = last(gid, true) as RedPacketTipMessageBean
        assertEquals(listOf(sent["rid"], grabber, sender, gid, 2, false),
            listOf(tip.rid, tip.nickUid, tip.sendUid, tip.toId, tip.conversationType, tip.redEnd))
    }

    @Test
    fun serverNoticesReachTheImStoreAsTheirBeansAndGroupStepsChangeTheImGroup() {
        val applicant = account("13900000013")
        val invitee = account("13900000012")
        // The owner is created last, so the owner acts next; the expected nickname matches the
        // last four digits of the phone.
        val owner = account("13900000011")
        assertEquals("用户0011", ImStore.getUser(owner).nickName)

        call { recharge(body("money" to "000000002000")) }
        s.markPaid(s.lastOrderId())
        val pay = last(TUIConstants.PAY_INFO) as PaySysMessageBean
        assertEquals(listOf("充值成功", "20.00", 17, s.lastOrderId()), listOf(pay.title, pay.amount, pay.type, pay.orderNo))

        val gid = call { createGroup(body("groupName" to "家人群")) }.data!!["gid"]!!
        // Invitation type "1" marks an invite; the application below uses "2".
        call { invitationNotice(body("gid" to gid, "uid" to JSONArray(listOf(invitee)), "invitationType" to "1")) }
        act(invitee)
        val invite = last(TUIConstants.GROUP_INFO) as GroupSysMessageBean
        assertEquals(listOf("邀请入群", 15, gid, owner, invitee, "1"),
            listOf(invite.title, invite.type, invite.gid, invite.invitationUserImId, invite.userImId, invite.invitationType))
        call { // TUIBaseChatFragment.clickGroupApply's body, from the bean
            // The body takes its values from the parsed bean, so a wrongly parsed gid or type
            // shows up as the invitee not joining.
            userAgreeOrNotEnterGroup(body("agreeStatus" to 1, "gid" to invite.gid, "invitationType" to invite.invitationType,
                "invitationUid" to invite.userImId))
        }
        assertTrue(ImStore.getGroup(gid).isMember(invitee))

        act(applicant)
        call {
            applyGroup(body("gid" to gid, "groupName" to "家人群", "uidList" to JSONArray(listOf(applicant)),
                "invitationType" to "2", "invitationReason" to "你好"))
        }
        // The apply notice goes to the owner's GROUP_INFO chat, so the owner must be logged in to
        // read it.
        act(owner)
        val apply = last(TUIConstants.GROUP_INFO) as GroupApplySysMessageBean
        assertEquals(listOf("申请加群", 14, gid, "家人群"), listOf(apply.title, apply.type, apply.gid, apply.groupName))

        // Type "1" makes the invitee an admin; the transfer then swaps owner and member roles.
        call { groupLeaderSetMember(body("gid" to gid, "type" to "1", "uidList" to JSONArray(listOf(invitee)))) }
        assertEquals(ImStore.ROLE_ADMIN, ImStore.getRole(gid, invitee))
        call { groupTransfer(body("gid" to gid, "transferUserId" to invitee)) }
        assertEquals(listOf(ImStore.ROLE_OWNER, ImStore.ROLE_MEMBER), listOf(ImStore.getRole(gid, invitee), ImStore.getRole(gid, owner)))

        s.im().systemNotice(owner, "维护通知", "<p>今晚维护</p>")
        val notice = last(TUIConstants.SYSTEM_INFO) as SystemNoticeMessageBean
        assertEquals(listOf("维护通知", "<p>今晚维护</p>"), listOf(notice.title, notice.content))

        val answer = call { robotReply(body("problem_key" to "1", "problem_type" to "2")) }.data!!["answer"]
        // The robot answer arrives as a plain text element, so it is compared as text and not
        // parsed into a bean.
        assertEquals(answer, ImStore.getHistory(owner, TUIConstants.CUSTOM_SERVER_INFO, false).last().textElem.text)
    }

    @Test
    fun customMessagesSentFromTheChatParseIntoTheirBeans() {
        // Built in ImStore alone, without the server: u1 owns g1 and u2 is a member.
        ImStore.createGroup("g1", "Public", "群", "u1", listOf("u2"))
        // Sends as u1 and reads as u2; from u2's side the one-to-one chat id is "u1".
        fun deliver(json: String, group: Boolean): TUIMessageBean {
            ImStore.login("u1")
            assertEquals(0, ImStore.send(ImStore.createCustomMessage(json), if (group) null else "u2", if (group) "g1" else null))
            ImStore.login("u2")
            return last(if (group) "g1" else "u1", group)
        }

        val transfer = deliver(Gson().toJson(TransferMessage().apply {
            money = "5.20"; toUid = "u2"; sendUid = "u1"; tpid = "7001"; remark = "午饭"
        }), false) as TransferMessageBean
        assertEquals(listOf(0, "5.20", "u2", "u1", "7001", "午饭"),
            listOf(transfer.status, transfer.money, transfer.toUid, transfer.sendUid, transfer.tpid, transfer.remark))
        assertFalse(transfer.extra == "[已收款]")

        val poke = deliver(Gson().toJson(PokeMessage()), true) as PokeMessageBean
        assertEquals("快来一起聊聊吧！", poke.content)

        // The businessID "RealNamePush" is what selects BusinessCardMessageBean.
        val card = deliver("""{"businessID":"RealNamePush","faceUrl":"http://f/1","nickName":"小明","imId":"u3"}""", false)
            as BusinessCardMessageBean
        assertEquals(listOf("http://f/1", "小明", "u3"), listOf(card.faceUrl, card.nickName, card.imId))

        // groupCustom nests JSON as strings twice: content sits as a string in data, and data sits
        // as a string in the message.
        val content = JSONObject(mapOf("msgContext" to "群公告", "gid" to "g1")).toString()
        val data = JSONObject(mapOf("title" to "群消息", "type" to 1, "content" to content)).toString()
        val groupCustom = deliver(JSONObject(mapOf("businessID" to "groupCustom", "data" to data)).toString(), true)
            as GroupCustomMessageBean
        assertEquals(listOf("群消息", 1, "群公告", "g1"),
            listOf(groupCustom.title, groupCustom.type, groupCustom.msgContext, groupCustom.gid))

        val text = deliver("""{"businessID":"textCustom","text":"你好"}""", false) as TextCustomMessageBean
        assertEquals("你好", text.text)
    }
}

/*
 * Runs red-packet and transfer flows in one-to-one and group chats under Robolectric, checking
 * cards, toasts and server balances. `funded` prepares a sender through direct API calls, `open`
 * starts a chat page by class name through TUICore, and `more` picks an action from the input
 * panel. `payAndReturn` confirms a send page, types the pay password and hands the page's result
 * back to the chat, which then sends the card. Tests then log in as the receiver, reopen the chat,
 * and grab or receive the money. The balance checks count from the amount `funded` leaves.
 */
package com.lorrevel.module_message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.common_base.util.AppUtil
import com.lorrevel.module_message.ui.activity.chat.C2CChatActivity
import com.lorrevel.module_message.ui.activity.chat.GroupChatActivity
import com.lorrevel.module_message.ui.activity.redpacket.*
import com.lorrevel.module_message.widget.dialog.RedDialog
import com.lorrevel.taoyi.AppTest
import com.tencent.imsdk.v2.ImStore
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TransferMessageBean
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Red packets (C2C; group lucky, normal, exclusive) and transfers, with two or three accounts. */
class RedPacketJobsTest : AppTest() {
    /** an account with pay password 123456 and 100 yuan, paid in by a recharge the test marks paid */
    private fun funded(tel: String): String = account(tel).also {
        // The token from a direct login is stored so that the calls that follow run as this
        // account.
        Prefs.putString("TOKEN", call {
            login(body("account" to tel, "pass" to "abc12345", "automaticLogon" to 1, "deviceId" to AppUtil.getDeviceSerial()))
        }.data!!)
        call { sendSms(body("tel" to tel, "type" to "4")) }
        // The SMS code is read back from the test server, so no real message is needed to set the
        // pay password.
        call { findPw(body("type" to "1", "tel" to tel, "newPass" to "123456", "code" to server.lastSmsCode(tel)!!)) }
        call { recharge(body("money" to "000000010000")) }
        // The recharge counts only once the server marks its order paid.
        server.markPaid(server.lastOrderId())
    }

    /**
     * Starts the page through TUICore under the class's simple name; `chatType` is 2 for a group
     * and 1 otherwise.
     */
    private fun <A : FragmentActivity> open(type: Class<A>, id: String, group: Boolean = false): A {
        TUICore.startActivity(type.simpleName, Bundle().apply {
            putInt("chatType", if (group) 2 else 1)
            putString("chatId", id)
        })
        // Returns only once `InputView.isShowC2cRed` is set, because the tests open the "more"
        // panel straight away.
        return next(type).also { waitFor("the wallet switches") { InputView.isShowC2cRed } }
    }

    /** the input's "more" panel action with this title */
    private fun more(chat: FragmentActivity, title: String) {
        click(chatView(chat).inputLayout.findViewById(R.id.chat_more_btn))
        val panel = chatView(chat).inputLayout.findViewById<ViewGroup>(R.id.chat_more_panel)
        // Every child of the panel is taken as a `TextView`; `first` throws if no action has this
        // title.
        click((0 until panel.childCount).map { panel.getChildAt(it) as TextView }.first { it.text == title })
    }

    private fun pay(password: String = "123456") {
        // The password is written straight into the latest dialog's field, and `settle` lets the
        // payment run.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.pet_pwd).text = password
        settle()
    }

    /** pays on the page the chat opened, then hands its result back to the chat, which sends the card */
    private fun payAndReturn(chat: FragmentActivity, page: Activity) {
        click(page.findViewById(R.id.tv_confirm))
        pay()
        waitFor("the page to close") { page.isFinishing }
        // As with any page here, Robolectric does not deliver the result itself, so the chat
        // receives the page's result as `RESULT_OK` by hand.
        shadowOf(chat).receiveResult(page.intent, Activity.RESULT_OK, shadowOf(page).resultIntent)
        settle()
    }

    /** data index of the red packet of this type (2 lucky, 3 normal, 4 exclusive) */
    private fun packet(chat: FragmentActivity, type: Int) =
        chatView(chat).mAdapter.dataSource.indexOfFirst { it is RedPacketMessageBean && it.redPacketBean.type == type }

    private fun grab(chat: FragmentActivity, index: Int) {
        click(bubble(chat, index))
        // The grab dialog must be the latest dialog and showing before its open button is pressed.
        waitFor("the red packet dialog") { ShadowDialog.getLatestDialog() is RedDialog && ShadowDialog.getLatestDialog().isShowing }
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_open))
        // Waits until the detail page has been started before the caller asks for it with `next`.
        waitFor("the detail page") { shadowOf(app).peekNextStartedActivity()?.component?.className == RedPackageDetailActivity::class.java.name }
    }

    /**
     * a sends b a 5 yuan packet with a greeting; b grabs it, sees the detail, the grab tip and the
     * received count on the record page.
     */
    @Test
    fun c2cRedPacketSentGrabbedWithDetailTipAndRecords() {
        val a = funded("13910000001")
        val b = account("13910000002")
        ImStore.makeFriends(a, b)
        login("13910000001")
        val chat = open(C2CChatActivity::class.java, b)
        more(chat, "红包")
        val send = next(SendRedPackActivity::class.java)
        type(send.binding.etSingle, "5")
        type(send.binding.etWord, "新年快乐")
        payAndReturn(chat, send)
        assertTrue(shown(chat).contains("新年快乐"))
        // 100 − 5 leaves 95.00.
        assertEquals("95.00", server.balance("13910000001"))
        chat.finish()

        login("13910000002")
        val chatB = open(C2CChatActivity::class.java, a)
        // In a one-to-one chat the packet is found by type 1.
        grab(chatB, packet(chatB, 1))
        val detail = next(RedPackageDetailActivity::class.java)
        // `settle` runs inside the wait because the detail page loads the taken amount
        // asynchronously.
        waitFor("the amount taken") { settle(); texts(detail.binding.root).contains("5.00") }
        assertEquals("5.00", server.balance("13910000002"))
        waitFor("the grab tip") { shown(chatB).contains("你领取了") }
        click(bubble(chatB, packet(chatB, 1))) // once taken, the card opens the detail at once
        next(RedPackageDetailActivity::class.java)
        // The record page is opened by its ARouter path rather than from a screen.
        ARouter.getInstance().build("/module_message/red_package_record").navigation()
        val records = next(RedPackageRecordActivity::class.java)
        click(records.binding.tvReceived)
        waitFor("the received count") { records.binding.tvNum.text == "收到红包1个" }
    }

    /**
     * a sends a lucky, a normal and an exclusive packet in a three-member group and bans c from
     * grabbing; b takes the lucky and the exclusive one, while c is refused both times.
     */
    @Test
    fun groupLuckyNormalAndExclusivePacketsAndTheBanList() {
        val a = funded("13910000011")
        val b = account("13910000012")
        val c = account("13910000013")
        login("13910000011")
        val gid = call { createGroup(body("groupName" to "红包群", "imNames" to JSONArray(listOf(b, c)))) }.data!!["gid"]!!
        ImStore.sendTextAs(b, null, gid, "发个红包吧")
        val chat = open(GroupChatActivity::class.java, gid, true)
        more(chat, "红包")
        val lucky = next(SendRedPackActivity::class.java)
        // The owner plus b and c make three members.
        waitFor("the member count") { lucky.binding.tvGroupMemberNum.text == "本群共有3人" }
        type(lucky.binding.etTotal, "10")
        type(lucky.binding.etRedNum, "2")
        payAndReturn(chat, lucky)

        more(chat, "红包")
        val normal = next(SendRedPackActivity::class.java)
        click(normal.binding.tvRedType)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_common))
        type(normal.binding.etSingle, "1")
        type(normal.binding.etRedNum, "2")
        // A normal packet's total is the single amount times the count: 1 × 2 = 2.00.
        assertEquals("2.00", normal.binding.tvTotalMoney.text.toString())
        payAndReturn(chat, normal)

        val asked = chatView(chat).mAdapter.dataSource.indexOfFirst { it is TextMessageBean }
        // A long press on the avatar of b's message opens a menu that offers an exclusive packet
        // for b.
        message(chat, asked).findViewById<View>(R.id.chat_left_user_icon).performLongClick() // B's message: @ or exclusive packet
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_red))
        val exclusive = next(SendRedPackActivity::class.java)
        assertEquals(b, exclusive.intent.getStringExtra("account_id"))
        type(exclusive.binding.etExclusive, "3")
        payAndReturn(chat, exclusive)
        // 100 − 10 (lucky) − 2 (normal) − 3 (exclusive) = 85.00.
        assertEquals("85.00", server.balance("13910000011"))

        // The ban page is built directly with the group id and a filter that leaves out a; its
        // picker is answered by hand with c.
        val bans = org.robolectric.Robolectric.buildActivity(RedPacketListManagerActivity::class.java,
            Intent(app, RedPacketListManagerActivity::class.java).putExtra("group_id", gid)
                .putStringArrayListExtra("itemFilter", arrayListOf(a))).setup().get()
        click(bans.binding.llAdd)
        val pick = shadowOf(app).nextStartedActivity
        shadowOf(bans).receiveResult(pick, Activity.RESULT_OK, Intent().putStringArrayListExtra("list", arrayListOf(c)))
        waitFor("the ban") { settle(); texts(bans.binding.rvRed).contains("用户0013") }
        chat.finish()

        login("13910000012")
        val chatB = open(GroupChatActivity::class.java, gid, true)
        // b grabs the lucky packet (type 2), then the exclusive one (type 4).
        grab(chatB, packet(chatB, 2))
        next(RedPackageDetailActivity::class.java)
        grab(chatB, packet(chatB, 4))
        next(RedPackageDetailActivity::class.java)
        chatB.finish()
        login("13910000013")
        val chatC = open(GroupChatActivity::class.java, gid, true)
        click(bubble(chatC, packet(chatC, 4)))
        waitFor("the exclusive refusal") { toast() == "该红包为专属红包，仅指定成员可领取" }
        // The normal packet (type 3) is refused to c because of the ban, not because it is spent.
        click(bubble(chatC, packet(chatC, 3)))
        waitFor("the ban refusal") { toast() == "您已被禁止领取红包" }
        assertEquals("0.00", server.balance("13910000013"))
        // b's balance minus the 3 yuan exclusive packet is b's lucky share, which must lie
        // strictly between 0 and the lucky total of 10.
        val taken = server.balance("13910000012").toBigDecimal() - java.math.BigDecimal("3.00") // lucky share + exclusive 3
        assertTrue(taken > java.math.BigDecimal.ZERO && taken < java.math.BigDecimal.TEN)
    }

    /**
     * Each wrong entry on the send page must give its own toast before anything is paid; a wrong
     * password must leave the balance as it was, and the transfer page checks an empty amount and
     * too little money.
     */
    @Test
    fun sendRulesStopBadPacketsAndTransfers() {
        val a = funded("13910000021")
        val b = account("13910000022")
        ImStore.makeFriends(a, b)
        login("13910000021")
        val gid = call { createGroup(body("groupName" to "规则群", "imNames" to JSONArray(listOf(b)))) }.data!!["gid"]!!
        val chat = open(GroupChatActivity::class.java, gid, true)
        more(chat, "红包")
        val page = next(SendRedPackActivity::class.java)
        // The owner plus b make two members, which the count rules below depend on.
        waitFor("the member count") { page.binding.tvGroupMemberNum.text == "本群共有2人" }
        fun confirm(expected: String) {
            click(page.binding.tvConfirm)
            assertEquals(expected, toast())
        }
        confirm("请输入金额")
        type(page.binding.etTotal, "10")
        type(page.binding.etRedNum, "1")
        // A lucky packet needs at least two shares, so 1 is refused.
        confirm("拼手气红包最少2个")
        type(page.binding.etRedNum, "3")
        // Three shares exceed the two members.
        confirm("红包个数不可大于总人数")
        type(page.binding.etTotal, "200")
        type(page.binding.etRedNum, "2")
        // 200 yuan exceeds the 100 yuan balance.
        confirm("零钱不足，请先充值!")
        click(page.binding.tvRedType)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_exclusive))
        type(page.binding.etExclusive, "1")
        // An exclusive packet without a chosen recipient is refused.
        confirm("请选择红包领取人")
        type(page.binding.etTotal, "1")
        click(page.binding.tvRedType)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_spell_luck))
        click(page.binding.tvConfirm)
        // Back to lucky with 1 yuan in two shares, which passes the checks, but the password is
        // wrong.
        pay("654321")
        // Waits for whatever toast replaces the earlier one, then relies on the balance to prove
        // nothing was paid.
        waitFor("the wrong password answer") { toast() != "请选择红包领取人" }
        assertEquals("100.00", server.balance("13910000021"))

        val c2c = open(C2CChatActivity::class.java, b)
        more(c2c, "转账")
        val transfer = next(TransferAccountActivity::class.java)
        click(transfer.binding.tvConfirm)
        assertEquals("请输入金额", toast())
        // 100.01 is one cent over the balance.
        type(transfer.binding.etMoney, "100.01")
        click(transfer.binding.tvConfirm)
        assertEquals("零钱不足，请先充值!", toast())
    }

    /**
     * a sends b two transfers; b receives the first, and the second expires after the server clock
     * moves on, which returns its money to a.
     */
    @Test
    fun transferSentReceivedAndExpired() {
        val a = funded("13910000031")
        val b = account("13910000032")
        ImStore.makeFriends(a, b)
        login("13910000031")
        val chat = open(C2CChatActivity::class.java, b)
        more(chat, "转账")
        val page = next(TransferAccountActivity::class.java)
        type(page.binding.etMoney, "12.5")
        payAndReturn(chat, page)
        more(chat, "转账")
        val second = next(TransferAccountActivity::class.java)
        type(second.binding.etMoney, "1")
        payAndReturn(chat, second)
        assertTrue(shown(chat).contains("¥12.5"))
        // 100 − 12.5 − 1 = 86.50.
        assertEquals("86.50", server.balance("13910000031"))
        chat.finish()

        login("13910000032")
        val chatB = open(C2CChatActivity::class.java, a)
        // The data indices of the two transfer cards, in chat order: the 12.5 transfer first, then
        // the 1 yuan transfer.
        val transfers = chatView(chatB).mAdapter.dataSource.withIndex().filter { it.value is TransferMessageBean }.map { it.index }
        click(bubble(chatB, transfers[0]))
        waitFor("the transfer detail") { shadowOf(app).peekNextStartedActivity() != null }
        val detail = next(TransferAccountDetailActivity::class.java)
        assertEquals("待你收款", detail.binding.tvStatus.text.toString())
        click(detail.binding.tvGet)
        waitFor("the receipt") { detail.binding.tvStatus.text == "你已收款" }
        assertEquals("12.50", server.balance("13910000032"))
        assertTrue(shown(chatB).contains("已被接收"))

        // Moves the server clock on by 25 hours, so the second, unreceived transfer has expired by
        // the time it is clicked.
        server.advanceClock(25 * 3600 * 1000L)
        click(bubble(chatB, transfers[1]))
        waitFor("the expiry") { toast() == "转账超时" }
        assertTrue(shown(chatB).contains("已过期"))
        // The expired 1 yuan goes back to a: 86.50 + 1 = 87.50.
        assertEquals("87.50", server.balance("13910000031"))
    }
}

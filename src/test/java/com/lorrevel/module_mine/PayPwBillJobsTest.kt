/*
 * Tests the pay password flows and the bill list. Password tests reach PayPwActivity through the
 * Me tab and the wallet, or open SetPayPwActivity by ARouter path, and confirm each step with an
 * SMS code the stub server records and smsDialog() types in. The bill test builds its history
 * through direct API calls before opening the UI: it logs in over the API, recharges twice, sends
 * a red packet, then moves one bill to yesterday. It then checks today's count, search, the type
 * filter popup, the date picker and the bill detail's link to the red packet.
 */
package com.lorrevel.module_mine

import android.app.Dialog
import android.view.View
import android.view.View.MeasureSpec
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.common_base.pickers.util.DateDeal
import com.lorrevel.common_base.util.AppUtil
import com.lorrevel.module_message.ui.activity.redpacket.RedPackageDetailActivity
import com.lorrevel.module_mine.adapter.BillItemAdapter
import com.lorrevel.module_mine.ui.activity.bill.BillDetailActivity
import com.lorrevel.module_mine.ui.activity.bill.BillListActivity
import com.lorrevel.module_mine.ui.activity.wallet.AuthNameActivity
import com.lorrevel.module_mine.ui.activity.wallet.PayPwActivity
import com.lorrevel.module_mine.ui.activity.wallet.SetPayPwActivity
import com.lorrevel.module_mine.ui.activity.wallet.WalletActivity
import com.lorrevel.module_mine.ui.fragment.MineFragment
import com.lorrevel.taoyi.AppTest
import com.lorrevel.taoyi.main.MainActivity
import com.lorrevel.stubserver.Store
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Pay password, bills. */
class PayPwBillJobsTest : AppTest() {
    /**
     * Clicking the Me tab attaches MineFragment; its view is where the entries are found.
     */
    private fun mineTab(main: MainActivity): View {
        click(main.binding.tvMine)
        return main.supportFragmentManager.fragments.first { it is MineFragment }.requireView()
    }

    /** Me tab → wallet → 支付密码. */
    private fun payPw(main: MainActivity): PayPwActivity {
        click(mineTab(main).findViewById(R.id.rl_money))
        click(next(WalletActivity::class.java).binding.llPayPw)
        return next(PayPwActivity::class.java)
    }

    /** Asks the SMS code in the code dialog and types what the server "sent". */
    private fun smsDialog(tel: String): Dialog {
        // The code dialog is the latest dialog shown; the code field and button are looked up
        // inside it.
        val dialog = ShadowDialog.getLatestDialog()
        click(dialog.findViewById(R.id.tv_code))
        // The server records the code it sends, so the test types exactly that code.
        waitFor("the SMS code") { server.lastSmsCode(tel) != null }
        type(dialog.findViewById(R.id.et_code), server.lastSmsCode(tel)!!)
        return dialog
    }

    @Test
    fun payPasswordStatusSetWithSmsCodeAndReset() {
        val tel = "13900002001"
        account(tel)
        // Marked verified before login, so setting the password does not detour to real-name
        // verification.
        server.user(tel).authState = "realAuth"
        val main = login(tel)
        var hub = payPw(main)
        click(hub.binding.llSetPw)
        val set = next(SetPayPwActivity::class.java)
        type(set.binding.passwordInputView, "123456")
        click(set.binding.layoutTop.tvRight)
        // The dialog's positive button sends the password with the typed code.
        click(smsDialog(tel).findViewById(R.id.positive))
        waitFor("the password set") { set.isFinishing }
        assertEquals("设置支付密码成功", toast())
        assertEquals("123456", server.user(tel).payPass)

        hub = payPw(main)
        // A newly opened hub reloads the status, which now reads "已设置".
        waitFor("status 已设置") { hub.binding.tvStatus.text.toString() == "已设置" }
        click(hub.binding.tvResetPayPw)
        val reset = next(SetPayPwActivity::class.java)
        // In reset mode the old-password-free form with SMS code and two password fields is shown.
        assertEquals(View.VISIBLE, reset.binding.llResetPw.visibility)
        click(reset.binding.tvSms)
        waitFor("the SMS code") { server.lastSmsCode(tel) != null }
        type(reset.binding.etPw, "654321")
        type(reset.binding.etConfirmPw, "654321")
        type(reset.binding.etSms, server.lastSmsCode(tel)!!)
        click(reset.binding.btnSubmit)
        waitFor("the password reset") { reset.isFinishing }
        assertEquals("654321", server.user(tel).payPass)
    }

    @Test
    fun payPasswordRules() {
        val tel = "13900002002"
        account(tel)
        val hub = payPw(login(tel))
        click(hub.binding.tvResetPayPw)
        // Reset is refused with a toast while no password is set.
        assertEquals("请先设置支付密码", toast())
        click(hub.binding.llSetPw) // not real-named: the dialog leads to the real-name screen
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive))
        next(AuthNameActivity::class.java)

        // Opened by path so the password rules can be checked without the verification gate.
        ARouter.getInstance().build("/module_mine/set_pay_pw").navigation()
        val set = next(SetPayPwActivity::class.java)
        click(set.binding.layoutTop.tvRight)
        // Confirming with no digits entered is refused before any code dialog.
        assertEquals("请输入正确的密码", toast())
        type(set.binding.passwordInputView, "123456")
        click(set.binding.layoutTop.tvRight)
        val dialog = ShadowDialog.getLatestDialog()
        // "000000" is not the code the server sent, so the server refuses it.
        type(dialog.findViewById(R.id.et_code), "000000")
        click(dialog.findViewById(R.id.positive))
        waitFor("the server's answer") { toast() == "验证码错误" }
        assertFalse(set.isFinishing)
        // A refused code leaves no pay password stored.
        assertNull(server.user(tel).payPass)

        // The is_reset extra opens the same activity in reset mode.
        ARouter.getInstance().build("/module_mine/set_pay_pw").withBoolean("is_reset", true).navigation()
        val reset = next(SetPayPwActivity::class.java)
        type(reset.binding.etPw, "123456")
        type(reset.binding.etConfirmPw, "123457")
        click(reset.binding.btnSubmit)
        // The two password fields must match.
        assertEquals("请保证密码输入一致", toast())
        type(reset.binding.etConfirmPw, "123456")
        click(reset.binding.btnSubmit)
        // With matching passwords, a missing SMS code is the next rule checked.
        assertEquals("请输入短信验证码", toast())
    }

    /**
     * Maps bill rows to their type numbers; 1 is expected for recharges and 4 for red packets.
     */
    private fun List<*>.types() = map { (it as com.lorrevel.common_base.bean.BillItem).type }

    @Test
    fun billsFilterSearchDateAndRedPacketLink() {
        val tel = "13900002101"
        account(tel)
        val other = account("13900002102")
        // Logs in over the API and stores the token in Prefs under "TOKEN", so the following calls
        // run as this user without the UI.
        Prefs.putString("TOKEN", call {
            login(body("account" to tel, "pass" to "abc12345", "automaticLogon" to 1, "deviceId" to AppUtil.getDeviceSerial()))
        }.data!!)
        call { recharge(body("money" to "000000010000")) }
        // Marking the last order paid completes the recharge and adds its bill.
        server.markPaid(server.lastOrderId())
        server.user(tel).payPass = "123456"
        // The red packet goes to the other account; its rid is kept to check the bill detail's
        // link.
        val rid = call { sendRed(body("type" to 1, "money" to "5.00", "appointId" to other, "payPass" to "123456")) }.data!!["rid"]
        call { recharge(body("money" to "000000002000")) }
        server.markPaid(server.lastOrderId())
        // Moving the last bill back a day leaves two bills for today: the first recharge and the
        // red packet.
        server.store().bills.last().time -= Store.DAY // yesterday's recharge: not in today's list

        click(mineTab(login(tel)).findViewById(R.id.iv_bill))
        val bills = next(BillListActivity::class.java)
        val data = (bills.binding.rv.adapter as BillItemAdapter).data
        waitFor("today's bills") { data.size == 2 }
        val today = DateDeal.formatDate(DateDeal.YYYY_MM_dd)
        // The header joins today's date, two spaces and the count.
        assertEquals("$today  共有2条数据", bills.binding.tvNum.text.toString())
        type(bills.binding.etSearch, "充值")
        click(bills.binding.tvSearch)
        // Searching "充值" leaves only the recharge bill, type 1.
        assertEquals(listOf(1), data.types())
        // the searched list asks for its next page: its answer, coming after the filter's, would replace that
        val more = (bills.binding.rv.adapter as BillItemAdapter).loadMoreModule
        waitFor("the next page after the search") { more.loadMoreStatus != LoadMoreStatus.Loading }

        click(bills.binding.layoutTop.tvRight)
        // The filter popup is held in a private field, read here by reflection to reach its list.
        val popup = BillListActivity::class.java.getDeclaredField("mFilterPopupWindow").apply { isAccessible = true }.get(bills) as PopupWindow
        val filters = popup.contentView.findViewById<RecyclerView>(R.id.recyclerView)
        // The popup's list is measured and laid out so its rows exist as children to click.
        filters.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY))
        filters.layout(0, 0, 600, 2000)
        click(filters.getChildAt(4)) // 红包
        // The filter reloads from the server, so the wait ends when only type 4 is left.
        waitFor("the red-packet bills") { data.types() == listOf(4) }
        assertEquals("红包", bills.binding.layoutTop.tvRight.text.toString())

        click(bills.binding.tvNum) // date picker: today, the filter kept
        click(dialogText("确定"))
        // The date picker reloads the list for today with the red-packet filter kept, giving one
        // bill.
        waitFor("the reloaded list") { bills.binding.tvNum.text.toString() == "$today  共有1条数据" }
        assertEquals(listOf(4), data.types())

        val rv = bills.binding.rv
        // The bill list is laid out so its first row exists as a child view.
        rv.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 600, 2000)
        click(rv.getChildAt(0))
        val detail = next(BillDetailActivity::class.java)
        waitFor("the bill detail") { detail.binding.tvType.text.toString() == "发出红包" }
        assertEquals("-5.00", detail.binding.tvMoney.text.toString())
        // The balance after the packet is shown: 5.00 less, ¥95.00.
        assertEquals("¥95.00", detail.binding.tvAfterMoney.text.toString())
        assertEquals("查看红包", detail.binding.tvLook.text.toString())
        click(detail.binding.tvLook)
        val link = shadowOf(app).nextStartedActivity
        assertEquals(RedPackageDetailActivity::class.java.name, link.component?.className)
        // The detail's link opens the red packet with the rid returned when it was sent.
        assertEquals(rid, link.getStringExtra("rid"))
    }

    /**
     * Finds the latest dialog's view whose text equals this text; !! fails the test when there is
     * none.
     */
    private fun dialogText(text: String, view: View = ShadowDialog.getLatestDialog().window!!.decorView): View =
        find(view) { it is TextView && it.text.toString() == text }!!

    /**
     * Depth-first search in pre-order that returns the first view matching the predicate, or null.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}

/*
 * Checks the wallet screens: the balance shown, the coin-lock switch guarded by an SMS code,
 * recharge through a payment web page, and withdrawal to a bank card with the pay password. Tests
 * reach the wallet and answer its dialogs through MineTest's helpers, then check the server's
 * stored balance and flags. Amounts set on the server are in cents: a balance of 5000 shows as
 * 50.0 on screen, while server.balance reports yuan with two decimals.
 */
package com.lorrevel.module_mine

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrevel.common_base.R as BaseR
import com.lorrevel.module_message.ui.activity.WebActivity
import com.lorrevel.module_mine.ui.activity.wallet.RechargeActivity
import com.lorrevel.module_mine.ui.activity.wallet.WithdrawalActivity
import com.lorrevel.module_mine.viewmodel.wallet.RechargeViewModel
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Wallet and coin lock, recharge, withdrawal. */
class WalletJobsTest : MineTest() {
    @Test
    fun walletShowsBalanceAndLocksCoinsWithSmsCode() {
        val tel = "13900002001"
        account(tel)
        val main = login(tel)
        // The balance is set on the server after login and before the wallet opens, so the screen
        // reads 5000 as 50.0.
        server.user(tel).balance = 5000
        val w = wallet(main, tel)
        assertEquals("50.0", w.binding.tvMoney.text.toString())
        tap(w.binding.swSafe)
        smsCode(tel, dialogView(BaseR.id.tv_code), dialogView(BaseR.id.et_code) as TextView)
        click(dialogView(BaseR.id.positive))
        // The lock request is asynchronous, so the server flag is polled before the switch is
        // checked.
        waitFor("the coin lock") { server.user(tel).coinLock == 1 }
        assertTrue(w.binding.swSafe.isChecked)
    }

    @Test
    fun coinLockRevertsOnWrongCodeOrCancel() {
        val tel = "13900002002"
        account(tel)
        val w = wallet(login(tel), tel)
        tap(w.binding.swSafe)
        type(dialogView(BaseR.id.et_code) as TextView, "000000")
        click(dialogView(BaseR.id.positive))
        // A refused code must also flip the switch back off, so both conditions are polled
        // together.
        waitFor("the refused code") { toast() == "验证码错误" && !w.binding.swSafe.isChecked }
        tap(w.binding.swSafe)
        // Cancelling reverts the switch too, and the server's coinLock stays 0.
        click(dialogView(BaseR.id.negative))
        assertTrue(!w.binding.swSafe.isChecked)
        assertEquals(0, server.user(tel).coinLock)
    }

    @Test
    fun rechargeOpensThePaymentPageAndCreditsOnlyWhenPaid() {
        val tel = "13900002003"
        account(tel)
        val w = wallet(login(tel), tel)
        click(w.binding.llRecharge)
        val r = next(RechargeActivity::class.java)
        type(r.binding.etMoney, "19.99")
        click(r.binding.cbAgree)
        click(r.binding.btnConfirm)
        // The payment page opens only after the order request returns, so the test peeks until a
        // start is recorded.
        waitFor("the payment page") { shadowOf(app).peekNextStartedActivity() != null }
        val web = next(WebActivity::class.java)
        val url = web.intent.getStringExtra("url")!!
        assertEquals("充值", web.intent.getStringExtra("title"))
        // Fetches the payment page over HTTP on each call, so the second call sees the state after
        // markPaid.
        val page = { OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string() }
        assertTrue(page().contains("待支付"))
        // Nothing is credited while the order is unpaid.
        assertEquals("0.00", server.balance(tel))

        // Marking the last order paid credits the full 19.99.
        server.markPaid(server.lastOrderId())
        assertEquals("19.99", server.balance(tel))
        val paid = page()
        // Pulls the script redirect target out of the paid page.
        val back = Regex("location.href='([^']+)'").find(paid)!!.groupValues[1]
        // The screen's web view holds a platform WebView as its first child, whose shadow keeps
        // the clients the screen installed.
        val engine = shadowOf(web.binding.webView.getChildAt(0) as android.webkit.WebView)
        // The page title goes to the chrome client first; the redirect URL handed to
        // shouldInterceptRequest then makes WebActivity finish.
        engine.webChromeClient.onReceivedTitle(null, Regex("<title>(.*)</title>").find(paid)!!.groupValues[1])
        engine.webViewClient.shouldInterceptRequest(null, back)
        assertTrue(web.isFinishing)
        // WebActivity's result code is delivered back to RechargeActivity, which then finishes as
        // well.
        shadowOf(r).receiveResult(web.intent, shadowOf(web).resultCode, null)
        assertTrue(r.isFinishing)
    }

    @Test
    fun rechargeRules() {
        // Built with no login and no intent; each rule is checked locally, and none of them starts
        // an activity.
        val r = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        r.binding.etMoney.setText("100")
        click(r.binding.btnConfirm)
        assertEquals("请先同意充值须知", toast())
        click(r.binding.cbAgree)
        type(r.binding.etMoney, "")
        click(r.binding.btnConfirm)
        assertEquals("请输入充值金额", toast())
        // 9.99 is just under the minimum the toast names.
        type(r.binding.etMoney, "9.99")
        click(r.binding.btnConfirm)
        assertEquals("最少充值10元", toast())
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun withdrawalToChosenCardWithPayPassword() {
        val tel = "13900002005"
        account(tel)
        val main = login(tel)
        // The 20000 given here shows as 200.0 on the withdrawal page.
        richUser(tel, 20000)
        val w = wallet(main, tel)
        click(w.binding.tvWithdrawal)
        val wd = next(WithdrawalActivity::class.java)
        assertEquals("200.0", wd.binding.tvYue.text.toString())
        // The card list loads asynchronously into the RechargeViewModel; the picker is opened only
        // once it has entries.
        waitFor("the card list") { wd.vm<RechargeViewModel>().bankList.isNotEmpty() }
        click(wd.binding.llWithdrawalType)
        // Row 1 of the picker is chosen and confirmed, and its bank name then shows on the page.
        click(row(dialogView(R.id.rv) as RecyclerView, 1))
        click(dialogView(R.id.tv_confirm))
        assertEquals("中国农业银行", wd.binding.tvType.text.toString())
        type(wd.binding.etMoney, "50")
        click(wd.binding.cbAgree)
        click(wd.binding.btnConfirm)
        // Typing six digits into the pay password field submits on its own; no button is clicked.
        type(dialogView(BaseR.id.pet_pwd) as TextView, "123456")
        waitFor("the withdrawal") { wd.isFinishing }
        assertEquals("提现成功", toast())
        // 200.00 minus the 50 withdrawn leaves 150.00 on the server.
        assertEquals("150.00", server.balance(tel))
    }

    @Test
    fun withdrawalRules() {
        val tel = "13900002006"
        account(tel)
        val main = login(tel)
        richUser(tel, 20000)
        val wd = wallet(main, tel).let { click(it.binding.tvWithdrawal); next(WithdrawalActivity::class.java) }
        type(wd.binding.etMoney, "50")
        // With no card chosen the request is refused locally, before the card list is even
        // awaited.
        click(wd.binding.btnConfirm)
        assertEquals("请选择银行卡", toast())
        waitFor("the card list") { wd.vm<RechargeViewModel>().bankList.isNotEmpty() }
        click(wd.binding.llWithdrawalType)
        click(row(dialogView(R.id.rv) as RecyclerView, 1))
        click(dialogView(R.id.tv_confirm))
        type(wd.binding.etMoney, "5")
        click(wd.binding.btnConfirm)
        assertEquals("最少提现10元", toast())
        // tvWithdrawal on this page fills the amount with the whole balance, 200.0.
        click(wd.binding.tvWithdrawal)
        assertEquals("200.0", wd.binding.etMoney.text.toString())
        click(wd.binding.btnConfirm)
        assertEquals("请先同意提现须知", toast())
        click(wd.binding.cbAgree)
        click(wd.binding.btnConfirm)
        type(dialogView(BaseR.id.pet_pwd) as TextView, "654321")
        // A wrong pay password is refused by the server, and the balance stays 200.00.
        waitFor("the refused password") { toast() == "支付密码错误" }
        assertEquals("200.00", server.balance(tel))
    }
}

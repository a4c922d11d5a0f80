/*
 * Drives real screens against StubServer to check how session and payment result codes turn into
 * screen starts, toasts and dialogs. Each step acts on a screen, then polls with waitFor until the
 * expected start or dialog appears, while server state is read and changed directly to create each
 * case.
 */
package com.lorrevel.common_base

import android.content.Intent
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.dialog.AccountCancellationDialog
import com.lorrevel.module_message.ui.activity.LoginActivity
import com.lorrevel.module_message.ui.activity.redpacket.TransferAccountActivity
import com.lorrevel.module_mine.ui.activity.wallet.PayPwActivity
import com.lorrevel.taoyi.AppTest
import com.lorrevel.taoyi.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The result codes every call handles (BaseViewModel.apiCall and BaseActivity), met through real screens. */
class ResultCodesTest : AppTest() {
    /**
     * Peeks at the next started activity without consuming its intent, so it can be polled
     * repeatedly.
     */
    private fun started(type: Class<*>) = shadowOf(app).peekNextStartedActivity()?.component?.className == type.name

    @Test
    fun sessionCodesLeadToLoginAndCancelledAccountDialog() {
        val tel = "13700000701"
        account(tel)
        val main = login(tel)
        call { login(body("username" to tel, "password" to "abc12345")) } // the account logs in elsewhere
        click(main.binding.tvMine)
        // Logging in again through call replaces this screen's token, so the Mine tab's request
        // gets 10004: the app opens the login screen and shows the toast checked below.
        waitFor("the login screen (10004)") { started(LoginActivity::class.java) }
        assertEquals("账号已在其他设备登录", toast())
        next(LoginActivity::class.java)
        // Once the account is marked cancelled, the Mine tab yields 10002 and the login screen,
        // and a password login yields 40126 with the cancellation dialog.
        server.user(tel).cancelled = true
        ARouter.getInstance().build("/main/main").navigation()
        click(next(MainActivity::class.java).binding.tvMine)
        waitFor("the login screen (10002)") { started(LoginActivity::class.java) }
        val login = next(LoginActivity::class.java)
        type(login.binding.etPhone, tel)
        type(login.binding.etPw, "abc12345")
        click(login.binding.ivAgree)
        click(login.binding.btnLogin)
        waitFor("the cancellation dialog (40126)") { shown(AccountCancellationDialog::class.java) != null }
        val dialog = shown(AccountCancellationDialog::class.java)!!
        assertEquals(listOf("该账号已注销，无法登录。如需继续使用请重新注册", "确定"),
            listOf(R.id.message, R.id.btn_confirm).map { dialog.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun paymentCodesOpenPayPasswordPageAndRestrictionDialog() {
        val tel = "13700000702"
        account(tel)
        val other = account("13700000703")
        server.user(tel).balance = 10000
        login(tel)
        val transfer = loaded(Robolectric.buildActivity(TransferAccountActivity::class.java,
            Intent(app, TransferAccountActivity::class.java).putExtra("to_user_id", other)).setup().get())
        fun pay() {
            type(transfer.binding.etMoney, "5")
            click(transfer.binding.tvConfirm)
            type(ShadowDialog.getLatestDialog().findViewById(R.id.pet_pwd), "123456")
        }
        pay()
        waitFor("the pay-password page (40052)") { started(PayPwActivity::class.java) }
        // Consumes the pay-password start so the later check for MainActivity does not see this
        // intent.
        shadowOf(app).nextStartedActivity
        server.user(tel).payPass = "123456"
        // With new-user days at 15 the fresh account is restricted and gets 44444; the finally
        // block puts 0 back so later tests are not restricted.
        server.setNewUserDays(15)
        try {
            pay()
            waitFor("the restriction dialog (44444)") { shown(AccountCancellationDialog::class.java) != null }
        } finally {
            server.setNewUserDays(0)
        }
        click(shown(AccountCancellationDialog::class.java)!!.findViewById(R.id.btn_confirm))
        waitFor("the shop (main screen)") { started(MainActivity::class.java) }
        // Neither payment attempt moved money: the balance is still the 10000 set above.
        assertEquals("10000", server.user(tel).balance.toString())
    }
}

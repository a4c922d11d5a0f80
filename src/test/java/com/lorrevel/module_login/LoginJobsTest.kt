/*
 * Walks the login-side screens end to end against StubServer: auto-login from the splash screen,
 * including the SMS step on a new device, the login screen's checks, registration with picture and
 * SMS codes, password reset and the appeal of a banned account. Screens are opened through ARouter
 * paths or Robolectric, filled through their bindings and followed by polling waitFor on toasts,
 * dialogs and started activities. Server state is changed directly to create each case, and shared
 * server config is restored in finally blocks.
 */
package com.lorrevel.module_login

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.dialog.CommonDialog
import com.lorrevel.common_base.dialog.VerifyCodeDialog
import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.common_base.util.AppUtil
import com.lorrevel.module_login.ui.AccountAppealActivity
import com.lorrevel.module_login.ui.ForgetPasswordActivity
import com.lorrevel.module_login.ui.RegisterActivity
import com.lorrevel.module_login.viewmodel.AccountAppealViewModel
import com.lorrevel.module_message.ui.activity.LoginActivity
import com.lorrevel.taoyi.AppTest
import com.lorrevel.taoyi.SplashActivity
import com.lorrevel.taoyi.main.MainActivity
import com.tencent.imsdk.v2.ImStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Auto-login at start, login screen, register, forgotten password, account appeal. */
class LoginJobsTest : AppTest() {
    /**
     * Peeks rather than takes the next started intent, so polling leaves it in place.
     */
    private fun started(type: Class<*>) = shadowOf(app).peekNextStartedActivity()?.component?.className == type.name

    private fun openLogin(): LoginActivity {
        ARouter.getInstance().build("/module_message/login").navigation()
        return next(LoginActivity::class.java)
    }

    private fun submitLogin(login: LoginActivity, tel: String, pass: String) {
        type(login.binding.etPhone, tel)
        type(login.binding.etPw, pass)
        // The agree icon toggles on click, so it is clicked only when not yet selected; a second
        // click would untick it.
        if (!login.binding.ivAgree.isSelected) click(login.binding.ivAgree)
        click(login.binding.btnLogin)
    }

    private fun toasted(text: String) = waitFor("toast $text") { toast() == text }

    /** Clicks the SMS button, waits for the countdown it starts and types the code the stand-in sent. */
    private fun smsCode(tel: String, button: TextView, field: TextView) {
        click(button)
        // Typing waits for the countdown text, which shows the send went through and the server
        // now holds the code.
        waitFor("the SMS countdown") { button.text.startsWith("剩余") }
        type(field, server.lastSmsCode(tel)!!)
    }

    private fun splashToMain() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor("the main screen") { started(MainActivity::class.java) }
        next(MainActivity::class.java)
    }

    @Test
    fun autoLoginAtStartAndSmsCodeOnNewDevice() {
        val tel = "13700000201"
        // The device ID the app sends follows ANDROID_ID, so changing it later makes the same
        // account look like a new device.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "phone-a")
        val im = account(tel)
        login(tel) // stores the account for the next start
        Prefs.putBoolean("is_agree_protocol", true)
        // Clearing the IM login and the in-memory login bean makes the splash screen restore both
        // from the stored account rather than from the login above.
        ImStore.logout()
        Constants.sLoginbean = null
        splashToMain()
        assertEquals(server.user(tel).token, Prefs.getString("TOKEN"))
        assertEquals(im, Constants.sLoginbean!!.imNam)
        // The stored password comes back as userIgnore, and the shop home address is taken from
        // the server config.
        assertEquals("abc12345", Constants.sLoginbean!!.userIgnore)
        assertEquals(server.config["shopHome"], Constants.BASE_SHOP_HOME)
        assertEquals(im, ImStore.getLoginUser())

        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "phone-b")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The new device brings up the SMS code dialog; once the code is entered, the server
        // records phone-b and issues a token the app stores.
        waitFor("the SMS code dialog") { shown(VerifyCodeDialog::class.java) != null }
        val dialog = shown(VerifyCodeDialog::class.java)!!
        smsCode(tel, dialog.findViewById(R.id.tv_code), dialog.findViewById(R.id.et_code))
        click(dialog.findViewById(R.id.positive))
        waitFor("the main screen") { started(MainActivity::class.java) }
        assertEquals("phone-b", server.user(tel).deviceId)
        assertEquals(server.user(tel).token, Prefs.getString("TOKEN"))
    }

    @Test
    fun autoLoginWithChangedPasswordForgetsStoredAccount() {
        val tel = "13700000202"
        account(tel)
        login(tel)
        // Changing the password on the server makes the stored credentials fail at start, and the
        // app then blanks both stored entries.
        server.user(tel).pass = "changed99"
        Prefs.putBoolean("is_agree_protocol", true)
        splashToMain()
        assertEquals("", Prefs.getString("login_phone"))
        assertEquals("", Prefs.getString("login_ignore"))
    }

    @Test
    fun loginScreenPasswordLoginAndRegisterEntry() {
        val tel = "13700000301"
        val im = account(tel)
        val login = openLogin()
        waitFor("the register entry") { login.binding.layoutTop.tvRight.text.toString() == "注册" }
        // The register start is checked through next, then the login proceeds on the login screen
        // opened above.
        click(login.binding.layoutTop.tvRight)
        next(RegisterActivity::class.java)
        submitLogin(login, tel, "abc12345")
        waitFor("the main screen") { started(MainActivity::class.java) }
        assertEquals(server.user(tel).token, Prefs.getString("TOKEN"))
        assertEquals(tel, Prefs.getString("login_phone"))
        // A successful login stores the phone, turns on auto-login and signs in to IM with the
        // account's IM name.
        assertTrue(Prefs.getBoolean("is_auto_login"))
        assertEquals(im, ImStore.getLoginUser())
    }

    @Test
    fun loginScreenRulesAndFailures() {
        val tel = "13700000302"
        account(tel)
        server.config["registerSwitch"] = 0
        try {
            val login = openLogin()
            val b = login.binding
            // Checks run in the order phone, password, agreement, each stopping at the first
            // missing item with its own toast.
            click(b.btnLogin)
            assertEquals("请输入手机号", toast())
            type(b.etPhone, tel)
            click(b.btnLogin)
            assertEquals("请输入密码", toast())
            type(b.etPw, "abc12345")
            click(b.btnLogin)
            assertEquals("请勾选同意协议", toast())
            submitLogin(login, tel, "wrong999")
            toasted("账号或密码错误")
            assertFalse(started(MainActivity::class.java))
            // A rejected login stores no token and never reaches the main screen.
            assertEquals("", Prefs.getString("TOKEN"))
            assertEquals("", b.layoutTop.tvRight.text.toString()) // no register entry while the switch is off
        } finally {
            server.config["registerSwitch"] = 1
        }
    }

    @Test
    fun registerWithCaptchaAndSmsCode() {
        val tel = "13700000401"
        // The register screen fetches its captcha with this device serial, so the server's captcha
        // is looked up by the same value.
        val device = AppUtil.getDeviceSerial()
        ARouter.getInstance().build("/module_login/register").navigation()
        val reg = next(RegisterActivity::class.java)
        waitFor("the captcha image") { server.lastCaptcha(device) != null }
        val b = reg.binding
        type(b.etPhone, tel)
        type(b.etCode, server.lastCaptcha(device)!!)
        smsCode(tel, b.tvSmsCode, b.etSmsCode)
        type(b.etPw, "abc12345")
        type(b.etConfirmPw, "abc12345")
        click(b.ivAgree)
        click(b.btnRegister)
        waitFor("registered") { reg.isFinishing }
        assertEquals("注册成功", toast())
        assertEquals("abc12345", server.user(tel).pass)
    }

    @Test
    fun registerFieldChecks() {
        ARouter.getInstance().build("/module_login/register").navigation()
        val reg = next(RegisterActivity::class.java)
        val b = reg.binding
        fun register(expected: String) {
            click(b.btnRegister)
            assertEquals(expected, toast())
        }
        register("请输入手机号")
        type(b.etPhone, "1370000")
        // Each press shows the first failed check, in the order phone, phone format, picture code,
        // SMS code, password, length, match and agreement; the SMS button also refuses to send
        // without the picture code.
        register("请输入正确的手机号")
        type(b.etPhone, "13700000402")
        click(b.tvSmsCode)
        assertEquals("请输入图形验证码", toast())
        register("请输入图形验证码")
        type(b.etCode, "zzzz")
        register("请输入短信验证码")
        type(b.etSmsCode, "123456")
        register("请输入密码")
        type(b.etPw, "abc1")
        register("请确保密码长度在6-15位")
        type(b.etPw, "abc12345")
        type(b.etConfirmPw, "abc12346")
        register("请保证密码输入一致")
        type(b.etConfirmPw, "abc12345")
        register("请勾选同意协议")
        click(b.ivAgree)
        click(b.btnRegister)
        // Every local check passes, but the server rejects the picture code zzzz, so the screen
        // stays open and no user is created.
        toasted("图形验证码错误")
        assertFalse(reg.isFinishing)
        assertNull(server.user("13700000402"))
    }

    @Test
    fun forgotPasswordThenLoginWithTheNewOne() {
        val tel = "13700000501"
        account(tel)
        click(openLogin().binding.tvForget)
        val forget = next(ForgetPasswordActivity::class.java)
        val b = forget.binding
        type(b.etPhone, tel)
        type(b.etSmsCode, "000000")
        type(b.etPw, "newpass88")
        type(b.etConfirmPw, "newpass88")
        click(b.btnFind)
        toasted("验证码错误") // a wrong code changes nothing
        assertFalse(forget.isFinishing)
        // With the real code the reset succeeds, closes the screen, and the new password logs in.
        smsCode(tel, b.tvSmsCode, b.etSmsCode)
        click(b.btnFind)
        waitFor("the reset") { forget.isFinishing }
        assertEquals("重置密码成功", toast())
        login(tel, "newpass88")
    }

    @Test
    fun bannedAccountAppealsWithPhoto() {
        val tel = "13700000601"
        account(tel)
        // A banned account's login brings up a CommonDialog whose positive button opens the appeal
        // screen.
        server.setBanned(tel, true)
        submitLogin(openLogin(), tel, "abc12345")
        waitFor("the appeal dialog") { shown(CommonDialog::class.java) != null }
        click(shown(CommonDialog::class.java)!!.findViewById(R.id.positive))
        val appeal = next(AccountAppealActivity::class.java)
        val b = appeal.binding
        click(b.btn)
        assertEquals("请上传照片", toast())
        click(b.ivAdd)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pic))
        // Choosing a picture starts an activity for result; the test answers it with a 3-byte file
        // whose path goes in the result list extra.
        val pick = shadowOf(appeal).nextStartedActivityForResult
        val photo = File(app.cacheDir, "card.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(appeal).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("result", arrayListOf(photo.path)))
        val vm = appeal.vm<AccountAppealViewModel>()
        // The photo uploads before submitting, and imgUrl holds the returned address.
        waitFor("the photo upload") { vm.imgUrl.isNotEmpty() }
        click(b.rbFriend10)
        click(b.rbMoney0)
        click(b.rbYes)
        // The ID number with the wrong last character is refused, while the uppercase X form
        // passes.
        type(b.etCard, "110105194912310021")
        click(b.btn)
        assertEquals("请输入正确的身份证号码", toast())
        type(b.etCard, "11010519491231002X")
        type(b.etMail, "a@b.cn")
        type(b.etContent, "本人账号被误封")
        click(b.btn)
        waitFor("submitted") { appeal.isFinishing }
        assertEquals("提交成功", toast())
        val sent = server.store().appeals.last()
        assertEquals(tel, sent["account"])
        // The 1-10 friends option is sent as numberFriends 1-10, and cardUrl is the uploaded
        // photo's address on the server.
        assertEquals("1-10", sent["numberFriends"])
        assertEquals(vm.imgUrl, sent["cardUrl"])
        assertTrue(vm.imgUrl.startsWith(server.baseUrl()))
    }
}

/*
 * Drives the settings, about, feedback and help screens reached from the mine tab end to end. Each
 * test registers accounts on the shared server and logs in through the UI. It then clicks, types
 * and confirms dialogs, and checks the screen together with what the server, the IM store or the
 * preferences now hold. mineTab and setting are the entry points, confirm presses the positive
 * button of the dialog shown last, and started pops the next recorded activity start. next and
 * started both consume the recorded start queue, so each navigation must be read in the order it
 * happens, or a later check sees the wrong intent.
 */
package com.lorrevel.module_mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.RatingBar
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.module_message.ui.activity.LoginActivity
import com.lorrevel.module_message.ui.activity.WebActivity
import com.lorrevel.module_mine.adapter.ChangeAccountAdapter
import com.lorrevel.module_mine.adapter.NodeTreeAdapter
import com.lorrevel.module_mine.bean.FirstNode
import com.lorrevel.module_mine.bean.SecondNode
import com.lorrevel.module_mine.ui.activity.HelpCenterActivity
import com.lorrevel.module_mine.ui.activity.OrderCenterActivity
import com.lorrevel.module_mine.ui.activity.setting.AboutUsActivity
import com.lorrevel.module_mine.ui.activity.setting.ChangeAccountActivity
import com.lorrevel.module_mine.ui.activity.setting.ChangePwActivity
import com.lorrevel.module_mine.ui.activity.setting.FeedbackActivity
import com.lorrevel.module_mine.ui.activity.setting.SafeSettingActivity
import com.lorrevel.module_mine.ui.activity.setting.SettingActivity
import com.lorrevel.module_mine.ui.activity.setting.StatementCenterActivity
import com.lorrevel.module_mine.ui.activity.wallet.ResetPayPwActivity
import com.lorrevel.module_mine.ui.activity.wallet.WalletRecordActivity
import com.lorrevel.module_mine.ui.fragment.MineFragment
import com.lorrevel.module_mine.viewmodel.FeedbackViewModel
import com.lorrevel.taoyi.AppTest
import com.lorrevel.taoyi.main.MainActivity
import com.tencent.imsdk.v2.ImStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Settings, login password and privacy, switch account, about us, feedback, help centre. */
class SettingJobsTest : AppTest() {
    /**
     * Clicks the mine tab, then picks the MineFragment among the main screen's fragments; first
     * throws if the click added none, and requireView fails if its view is not created yet.
     */
    private fun mineTab(main: MainActivity): View {
        click(main.binding.tvMine)
        return main.supportFragmentManager.fragments.first { it is MineFragment }.requireView()
    }

    /**
     * next takes the oldest recorded start, so no other start may be pending when the settings row
     * is clicked.
     */
    private fun setting(main: MainActivity): SettingActivity {
        click(mineTab(main).findViewById(R.id.ll_mine_setting))
        return next(SettingActivity::class.java)
    }

    /** The confirm button of the latest dialog (CommonDialog: positive, the others: btn_confirm). */
    private fun confirm() = ShadowDialog.getLatestDialog().let { click(it.findViewById(R.id.positive) ?: it.findViewById(R.id.btn_confirm)) }

    /**
     * Pops rather than peeks, so each call returns a different intent, and null once the queue is
     * empty.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun settingsClearCacheAndChatsSwitchesAndLogout() {
        val tel = "13900003001"
        val im = account(tel)
        val other = account("13900003002")
        val main = login(tel)
        // A message from the second account gives the first one a conversation, so the clear-chats
        // step below has something to remove and its isEmpty wait means something.
        ImStore.sendTextAs(other, im, null, "你好")
        val set = setting(main)
        // Clearing the cache asks for confirmation first; the toast and the size label are only
        // read after the dialog is confirmed.
        click(set.binding.rlClear).also { confirm() }
        assertEquals(listOf("清理成功", "0MB"), listOf(toast(), set.binding.tvCacheSize.text.toString()))
        click(set.binding.tvClearRecord).also { confirm() }
        // Clearing chats completes asynchronously, so the IM store is polled instead of checked at
        // once.
        waitFor("the chats cleared") { ImStore.getConversations(im).isEmpty() }
        click(set.binding.swMessage)
        // The do-not-disturb switch is kept in the APP_SETTING preferences file and also pushed to
        // the IM profile as msgAlert, which the next wait reads back as text.
        assertTrue(app.getSharedPreferences("APP_SETTING", Context.MODE_PRIVATE).getBoolean("message_no_disturbing", false))
        waitFor("msgAlert in the IM profile") { ImStore.getUser(im).customInfo["msgAlert"]?.let { String(it) } == "0" }
        click(set.binding.swEncrypt)
        assertTrue(Prefs.getBoolean("message_encrypt"))
        click(set.binding.tvLogout).also { confirm() }
        next(LoginActivity::class.java)
        assertTrue(Prefs.getBoolean("session_hint"))
    }

    @Test
    fun accountCancellationWithSmsCode() {
        val tel = "13900003011".also { account(it) }
        val set = setting(login(tel))
        // Cancellation first asks for confirmation, then shows a second dialog with the code
        // field; that second dialog is the one captured on the next line.
        click(set.binding.tvAccountCancellation).also { confirm() }
        val dialog = ShadowDialog.getLatestDialog()
        click(dialog.findViewById(R.id.tv_code))
        // Requesting the code is asynchronous; the server keeps the last code per number, and the
        // test types that code back in.
        waitFor("the SMS code") { server.lastSmsCode(tel) != null }
        type(dialog.findViewById(R.id.et_code), server.lastSmsCode(tel)!!)
        click(dialog.findViewById(R.id.positive))
        // peek leaves the intent queued, so polling does not consume the login start.
        waitFor("the login screen") { shadowOf(app).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        // A cancelled account no longer exists on the server, and the saved login info is emptied.
        assertEquals(null, server.user(tel))
        assertEquals("", Prefs.getString("login_info"))
    }

    @Test
    fun changeLoginPasswordSafetySwitchesAndBlacklist() {
        val tel = "13900003021"
        val im = account(tel)
        val set = setting(login(tel))
        click(set.binding.tvChangePw)
        val pw = next(ChangePwActivity::class.java)
        // abc12345 is the default password account() registers with, so it is the correct old
        // password here.
        type(pw.binding.etSourcePw, "abc12345"); type(pw.binding.etNewPw, "newpass88"); type(pw.binding.etConfirmPw, "newpass88")
        click(pw.binding.tvSubmit)
        // Success finishes ChangePwActivity; the new password then shows up both on the server and
        // under login_ignore in Prefs.
        waitFor("the password changed") { pw.isFinishing }
        assertEquals("newpass88", server.user(tel).pass)
        assertEquals("newpass88", Prefs.getString("login_ignore"))

        // set is still the live settings screen underneath, so its views can be clicked after the
        // password screen has finished.
        click(set.binding.tvSafe)
        val safe = next(SafeSettingActivity::class.java)
        assertTrue(safe.binding.swPhone.isChecked)
        listOf(safe.binding.swPhone, safe.binding.swId, safe.binding.swAddGroup).forEach { click(it) }
        val user = server.user(tel)
        // Each of the three switches is clicked once, and all three server flags are expected at 1
        // afterwards, whatever each switch showed before.
        waitFor("the privacy flags") { user.agreeMobileSearch == 1 && user.agreeUidSearch == 1 && user.agreeDirectGroup == 1 }
        // The auth switch's starting state is not fixed, so the expected IM allowType is derived
        // from it: unchecked before the click expects 1, checked expects 0.
        val asked = !safe.binding.swAuth.isChecked
        click(safe.binding.swAuth)
        waitFor("the add-friend check") { ImStore.getUser(im).allowType == if (asked) 1 else 0 }
        click(safe.binding.tvBlackList)
        // The blacklist screen belongs to the IM UI kit, so it is checked by class name rather
        // than built with next.
        assertEquals("com.tencent.qcloud.tuikit.tuicontact.ui.pages.BlackListActivity", started().component?.className)
    }

    @Test
    fun loginPasswordAndCancellationRules() {
        val tel = "13900003031".also { account(it) }
        val set = setting(login(tel))
        click(set.binding.tvChangePw)
        val pw = next(ChangePwActivity::class.java)
        // Fills all three fields, submits and returns the latest toast; the first four cases are
        // refused on the device, so their toast is already there without waiting.
        fun submit(old: String, new: String, again: String): String? {
            type(pw.binding.etSourcePw, old); type(pw.binding.etNewPw, new); type(pw.binding.etConfirmPw, again)
            click(pw.binding.tvSubmit)
            return toast()
        }
        assertEquals("请输入原始密码", submit("", "newpass88", "newpass88"))
        assertEquals("请输入新密码", submit("abc12345", "", ""))
        assertEquals("请确保密码长度在6-15位", submit("abc12345", "123", "123"))
        assertEquals("请保证密码输入一致", submit("abc12345", "newpass88", "newpass89"))
        // A wrong old password passes the local checks, so the refusal comes from the server and
        // must be waited for.
        submit("wrong999", "newpass88", "newpass88")
        waitFor("the server's answer") { toast() == "原密码错误" }
        assertFalse(pw.isFinishing)
        // The screen stays open and the stored password is unchanged.
        assertEquals("abc12345", server.user(tel).pass)

        click(set.binding.tvAccountCancellation).also { confirm() }
        val dialog = ShadowDialog.getLatestDialog()
        // No code was requested for this number, and the server refuses the typed code.
        type(dialog.findViewById(R.id.et_code), "000000")
        click(dialog.findViewById(R.id.positive))
        waitFor("the server's answer") { toast() == "验证码错误" }
        // The account is kept on the server.
        assertFalse(server.user(tel).cancelled)
    }

    @Test
    fun switchAccountToASavedOneOrAnother() {
        val a = "13900003041"
        val imA = account(a)
        account("13900003042")
        // Logging in as a and then as the second number saves both on this device; the switch page
        // lists the current account first, then a.
        login(a)
        val set = setting(login("13900003042"))
        click(set.binding.tvAccountSwitch)
        val page = next(ChangeAccountActivity::class.java)
        val adapter = page.binding.rv.adapter as ChangeAccountAdapter
        assertEquals(listOf("13900003042", a), adapter.data.map { it.tel })
        // The item listener is invoked directly with position 1, which is a's entry in the list
        // checked above.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, page.binding.rv, 1)
        waitFor("logged in as the saved account") { ImStore.getLoginUser() == imA }
        // Switching also replaces the global login bean with the saved account's.
        assertEquals(a, Constants.sLoginbean!!.tel)
        // The other button opens the login screen with isFromChangeAccount set, instead of
        // switching in place.
        click(page.binding.tvChangeAccount)
        val other = started()
        assertEquals(LoginActivity::class.java.name, other.component?.className)
        assertTrue(other.getBooleanExtra("isFromChangeAccount", false))
    }

    @Test
    fun aboutUsVersionAgreementsAndRating() {
        val tel = "13900003051".also { account(it) }
        click(mineTab(login(tel)).findViewById(R.id.ll_about_us))
        val about = next(AboutUsActivity::class.java)
        click(about.binding.llUpdate)
        waitFor("the version answer") { toast() == "当前已是最新版本" }
        // With the server's default config the button reports the app is current; raising
        // appVersion to 2 on the server makes the same button show the UpdateFragment instead.
        server.config["appVersion"] = "2"
        click(about.binding.llUpdate)
        waitFor("the update dialog") { about.supportFragmentManager.findFragmentByTag("UpdateFragment") != null }
        click(about.binding.llFw)
        // The terms row passes its URL from resources as the url extra; the privacy row is also
        // checked to target WebActivity.
        assertEquals(app.getString(R.string.agreement_url), started().getStringExtra("url"))
        click(about.binding.tvYs)
        val privacy = started()
        assertEquals(WebActivity::class.java.name, privacy.component?.className)
        assertEquals(app.getString(R.string.privacy_url), privacy.getStringExtra("url"))
        click(about.binding.llPj)
        // The rating dialog is captured before confirm: confirming with no stars only gives a
        // toast and leaves the dialog open.
        val rating = ShadowDialog.getLatestDialog()
        confirm()
        assertEquals("请给出你的评分", toast())
        rating.findViewById<RatingBar>(R.id.rating).rating = 4f
        confirm()
        // With a rating of 4, confirm thanks the user and dismisses the dialog.
        assertEquals(listOf("感谢评分", false), listOf(toast(), rating.isShowing))
    }

    @Test
    fun feedbackWithPictureAndShopFeedbackWithOrderCode() {
        val tel = "13900003061"
        val im = account(tel)
        val tab = mineTab(login(tel))
        click(tab.findViewById(R.id.ll_feed_back))
        val fb = next(FeedbackActivity::class.java)
        click(fb.binding.iv1)
        // tv_pic in the chooser dialog starts a picker for a result.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pic))
        val pick = shadowOf(fb).nextStartedActivityForResult
        val file = File(app.cacheDir, "feedback.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The picker's answer is simulated with the file path under the result key; the three
        // bytes only need to exist as a file for the upload.
        shadowOf(fb).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("result", arrayListOf(file.path)))
        // Filling the first slot reveals the second image slot.
        assertEquals(View.VISIBLE, fb.binding.iv2.visibility)
        // images is private to FeedbackViewModel and getViewModel is reached by reflection; the
        // array is read once, so the wait below sees the upload only when its element is written
        // in place.
        val images = FeedbackViewModel::class.java.getDeclaredField("images").apply { isAccessible = true }
            .get(fb.javaClass.getMethod("getViewModel").invoke(fb)) as Array<*>
        // An empty string marks a slot not uploaded yet.
        waitFor("the picture uploaded") { images[0] != "" }
        type(fb.binding.etContent, "闪退了")
        // The counter counts characters, so three characters give 3 of 800.
        assertEquals("3/800字", fb.binding.tvNum.text.toString())
        click(fb.binding.tvSubmit)
        waitFor("the feedback sent") { fb.isFinishing }
        val sent = server.store().feedback.last()
        // Regular feedback goes out with type 1, the uploaded image URL and the sender's IM id as
        // byUid.
        assertEquals(listOf("1", "闪退了", images[0], im), listOf(sent["type"], sent["content"], sent["images"], sent["byUid"]))

        // The tab view is still attached to the main screen, so its shop feedback row can be
        // clicked after the first form has finished.
        click(tab.findViewById(R.id.ll_shop_feed_back))
        val shop = next(FeedbackActivity::class.java)
        assertEquals("商城反馈", shop.binding.layoutTop.tvTitle.text.toString())
        type(shop.binding.etContent, "少发一瓶").also { type(shop.binding.etOrderCode, "S100200") }
        click(shop.binding.tvSubmit)
        waitFor("the shop feedback sent") { shop.isFinishing }
        val shopSent = server.store().feedback.last()
        // Shop feedback reuses FeedbackActivity with type 2 and adds the order code.
        assertEquals(listOf("2", "少发一瓶", "S100200"), listOf(shopSent["type"], shopSent["content"], shopSent["orderCode"]))
    }

    @Test
    fun helpCentreListsQuestionsAndOpensAnswers() {
        val tel = "13900003071".also { account(it) }
        click(mineTab(login(tel)).findViewById(R.id.ll_help_center))
        val help = next(HelpCenterActivity::class.java)
        val adapter = help.binding.rv.adapter as NodeTreeAdapter
        // The questions arrive from the server, so the list is polled before it is read.
        waitFor("the questions") { adapter.data.isNotEmpty() }
        val count = adapter.data.size
        assertEquals("如何充值？", (adapter.data[0] as FirstNode).title)
        // Nothing is laid out by itself here; measuring and laying out the list at 600 by 2000
        // creates the row views, so the first row can be clicked.
        help.binding.rv.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY))
        help.binding.rv.layout(0, 0, 600, 2000)
        click(help.binding.rv.getChildAt(0))
        // Expanding the first question inserts its one answer node right after it, so the data
        // grows by one and index 1 holds the answer.
        assertEquals(count + 1, adapter.data.size)
        assertTrue((adapter.data[1] as SecondNode).title!!.startsWith("进入“我的-钱包-充值”"))
    }

    @Test
    fun screensNothingOpensBuildAndOpenByTheirClass() {
        account("13900003081").also { login("13900003081") }
        // These screens are built straight from their class with no intent extras, after one
        // login; each must still be open once posted work has run.
        for (type in listOf(OrderCenterActivity::class.java, WalletRecordActivity::class.java,
                StatementCenterActivity::class.java, ResetPayPwActivity::class.java)) {
            val screen = Robolectric.buildActivity(type).setup().get()
            // Idle runs work already posted to the main looper, so a screen that finishes itself
            // during that work is caught by the check.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertFalse(type.simpleName, screen.isFinishing)
        }
    }
}

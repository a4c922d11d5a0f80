/*
 * Tests the Me tab and the screens reached from it: fresh user info, each entry's target screen,
 * personal info editing and real-name verification. open() clicks an entry and checks the class of
 * the intent just started, returning that intent so extras can be asserted. Screens that must
 * return a result are built with Robolectric from the recorded intent, and their result is handed
 * back to the caller by hand with receiveResult. Server state is changed directly through the
 * stub's user records, and the tests assert both what the UI shows and what the server stored.
 */
package com.lorrevel.module_mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.alibaba.security.realidentity.RPResult
import com.alibaba.security.realidentity.RPVerify
import com.lorrevel.common_base.R as BaseR
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.module_message.ui.activity.QRcodeActivity
import com.lorrevel.module_message.ui.activity.WebActivity
import com.lorrevel.module_mine.ui.activity.AddBankCardActivity
import com.lorrevel.module_mine.ui.activity.BankCardActivity
import com.lorrevel.module_mine.ui.activity.ChangeNameActivity
import com.lorrevel.module_mine.ui.activity.HelpCenterActivity
import com.lorrevel.module_mine.ui.activity.PersonalInfoActivity
import com.lorrevel.module_mine.ui.activity.bill.BillListActivity
import com.lorrevel.module_mine.ui.activity.setting.AboutUsActivity
import com.lorrevel.module_mine.ui.activity.setting.FeedbackActivity
import com.lorrevel.module_mine.ui.activity.setting.SettingActivity
import com.lorrevel.module_mine.ui.activity.wallet.AuthNameActivity
import com.lorrevel.module_mine.ui.activity.wallet.PayPwActivity
import com.lorrevel.module_mine.ui.activity.wallet.SetPayPwActivity
import com.lorrevel.module_mine.ui.activity.wallet.WalletActivity
import com.lorrevel.module_mine.viewmodel.PersonalInfoViewModel
import com.tencent.imsdk.v2.ImStore
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Me tab, personal info, real-name verification. */
class MineTabJobsTest : MineTest() {
    /** Clicks the view on the Me tab and returns the intent of the screen it started. */
    private fun open(tab: View, id: Int, type: Class<*>): Intent {
        // The activity class is not started here; only the intent it records is inspected.
        click(tab.findViewById(id))
        // nextStartedActivity removes the intent it returns, so each call sees only what this
        // click started, and null means the click started nothing.
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing started for ${app.resources.getResourceEntryName(id)}")
        // The resource entry name of the clicked id is the failure message, naming the entry that
        // went to the wrong screen.
        assertEquals(app.resources.getResourceEntryName(id), type.name, intent.component?.className)
        return intent
    }

    @Test
    fun meTabShowsFreshUserInfoAndOpensEveryEntry() {
        val tel = "13900001001"
        val im = account(tel)
        val main = login(tel)
        // Changed on the server after login, so the tab must reload the user to show them.
        server.user(tel).nam = "新昵称"
        server.user(tel).balance = 12345
        val tab = mineTab(main)
        waitFor("the refreshed user info") { tab.text(R.id.tv_name) == "新昵称" }
        assertEquals("ID: $im", tab.text(R.id.tv_id))
        assertEquals("未实名", tab.text(R.id.tv_auth))
        // The balance is kept in hundredths: 12345 is shown as ¥123.45.
        assertEquals("¥123.45", tab.text(R.id.tv_money))

        open(tab, R.id.iv_avatar, PersonalInfoActivity::class.java)
        // The auth label on a user not yet verified leads to the verification screen.
        open(tab, R.id.tv_auth, AuthNameActivity::class.java)
        assertEquals(im, open(tab, R.id.iv_code, QRcodeActivity::class.java).getStringExtra("im_id"))
        open(tab, R.id.rl_money, WalletActivity::class.java)
        open(tab, R.id.rl_card, BankCardActivity::class.java)
        open(tab, R.id.iv_bill, BillListActivity::class.java)
        open(tab, R.id.ll_auth_name, AuthNameActivity::class.java)
        open(tab, R.id.ll_about_us, AboutUsActivity::class.java)
        open(tab, R.id.ll_help_center, HelpCenterActivity::class.java)
        open(tab, R.id.ll_mine_setting, SettingActivity::class.java)
        assertEquals(0, open(tab, R.id.ll_feed_back, FeedbackActivity::class.java).getIntExtra("type", 0))
        assertEquals(2, open(tab, R.id.ll_shop_feed_back, FeedbackActivity::class.java).getIntExtra("type", 0))
        // The online service entry opens a chat whose name extra is "在线客服号".
        val chat = open(tab, R.id.ll_online_customer, com.lorrevel.module_message.ui.activity.chat.C2CChatActivity::class.java)
        assertEquals("在线客服号", chat.getStringExtra("chatName"))
        // Each order-state tab opens the order center with its own state: all is 0, then 1, 2 and
        // 4; no tab here uses 3.
        for ((id, state) in listOf(R.id.ll_all to 0, R.id.ll_dfk to 1, R.id.ll_dsh to 2, R.id.ll_ywc to 4)) {
            val web = open(tab, id, WebActivity::class.java)
            assertEquals("订单中心", web.getStringExtra("title"))
            assertEquals("${Constants.SHOP_ORDER_CENTER}?userId=$im&orderState=$state", web.getStringExtra("url"))
        }
        // The shop URLs point at a local address during tests.
        assertTrue(Constants.SHOP_ORDER_CENTER.startsWith("http://127.0.0.1"))
        assertEquals("${Constants.BASE_SHOP_URL}#/consignee?userId=$im",
            open(tab, R.id.ll_address, WebActivity::class.java).getStringExtra("url"))
        assertEquals("${Constants.SHOP_SHOP_CART}?userId=$im",
            open(tab, R.id.ll_mine_shopping, WebActivity::class.java).getStringExtra("url"))
    }

    @Test
    fun personalInfoUploadsAvatarAndSavesEveryField() {
        val tel = "13900001002"
        val im = account(tel)
        val main = login(tel)
        val tab = mineTab(main)
        click(tab.findViewById(R.id.iv_avatar))
        val request = shadowOf(app).nextStartedActivity
        // Built with the recorded intent so the screen's result can later be handed back to the
        // main activity.
        val info = Robolectric.buildActivity(PersonalInfoActivity::class.java, request).setup().get()
        val b = info.binding

        click(b.llAvatar)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pic))
        val picker = shadowOf(info).nextStartedActivityForResult
        // A small file in the cache dir is passed as the chosen picture.
        val photo = File(app.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("result", arrayListOf(photo.path)))
        // The view model's filePath becomes non-empty once the upload has answered.
        waitFor("the avatar upload") { info.vm<PersonalInfoViewModel>().filePath.isNotEmpty() }

        click(b.llNick)
        val nameRequest = shadowOf(info).nextStartedActivityForResult
        // The nickname screen is built from the intent it was asked for with, so its result
        // matches that request.
        val change = Robolectric.buildActivity(ChangeNameActivity::class.java, nameRequest.intent).setup().get()
        type(change.binding.etName, "小明")
        click(change.binding.layoutTop.tvRight)
        // Results do not flow between activities here, so the nickname screen's result code and
        // data are passed back by hand.
        shadowOf(info).receiveResult(nameRequest.intent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        assertEquals("小明", b.tvNick.text.toString())

        click(b.llBirth)
        // Confirming the date picker without scrolling keeps its initial date, 1990-01-01.
        click(dialogButton("确定")!!)
        assertEquals("1990-01-01", b.tvBirth.text.toString())
        click(b.llSex)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_woman))
        assertEquals("女", b.tvSex.text.toString())
        click(b.llArea)
        // The region data loads before the picker shows, so the wait checks for both the confirm
        // button and a showing dialog.
        waitFor("the region picker") { dialogButton("确定") != null && ShadowDialog.getLatestDialog().isShowing }
        click(dialogButton("确定")!!)
        val region = b.tvArea.text.toString()
        // The picker's first region is kept, which starts with "北京"; the exact text is kept to
        // compare with what the server stored.
        assertTrue(region, region.startsWith("北京"))

        click(b.tvSave)
        waitFor("the saved info") { info.isFinishing }
        assertEquals("保存成功", toast())
        val user = server.user(tel)
        // Choosing "女" is stored on the server as sex 2.
        assertEquals(listOf("小明", 2, "1990-01-01", region), listOf(user.nam, user.sex, user.birthday, user.region))
        assertEquals(info.vm<PersonalInfoViewModel>().filePath, user.headUrl)
        // The nickname is also saved to the chat SDK's user profile.
        assertEquals("小明", ImStore.getUser(im).nickName)
        // The returned result lets the Me tab reload the user and show the new name.
        shadowOf(main).receiveResult(request, shadowOf(info).resultCode, null)
        assertEquals("小明", tab.text(R.id.tv_name))
    }

    @Test
    fun nicknameMustNotBeEmpty() {
        // Opened with no login; the empty-name check runs before any request.
        val change = Robolectric.buildActivity(ChangeNameActivity::class.java).setup().get()
        // A name of spaces only counts as empty.
        type(change.binding.etName, "  ")
        click(change.binding.layoutTop.tvRight)
        assertEquals("请输入昵称", toast())
        assertTrue(!change.isFinishing)
    }

    @Test
    fun realNameVerificationOpensCardsAndPayPassword() {
        val tel = "13900001003"
        account(tel)
        val main = login(tel)
        val tab = mineTab(main)
        click(tab.findViewById(R.id.rl_card))
        val cards = next(BankCardActivity::class.java)
        click(cards.binding.layoutTop.ivRight)
        // Adding a card before verification shows a dialog asking for real-name verification
        // first.
        assertEquals("请先实名认证", (ShadowDialog.getLatestDialog().findViewById<TextView>(BaseR.id.message)).text.toString())

        click(tab.findViewById(R.id.tv_auth))
        val request = shadowOf(app).nextStartedActivity
        val auth = Robolectric.buildActivity(AuthNameActivity::class.java, request).setup().get()
        type(auth.binding.etName, "张三")
        type(auth.binding.etCart, "11010519491231002X")
        // The face check's next result is fixed to a pass.
        RPVerify.setNextResult(RPResult.AUDIT_PASS)
        click(auth.binding.tvSubmit)
        waitFor("the verification") { auth.isFinishing }
        // A passed check stores authState "realAuth" and the real name on the server.
        assertEquals("realAuth", server.user(tel).authState)
        assertEquals("张三", server.user(tel).realName)
        shadowOf(main).receiveResult(request, shadowOf(auth).resultCode, null)
        assertEquals("已实名", tab.text(R.id.tv_auth))

        click(tab.findViewById(R.id.ll_auth_name))
        val again = next(AuthNameActivity::class.java)
        // The stored ID number comes back masked: its first three and last three characters stay
        // visible.
        waitFor("the stored identity") { again.binding.etCart.text.toString() == "110************02X" }
        assertEquals("张三", again.binding.etName.text.toString())
        // Once verified, the name field can no longer be edited.
        assertTrue(!again.binding.etName.isEnabled)

        // The same card list screen now opens the add-card screen directly.
        click(cards.binding.layoutTop.ivRight)
        next(AddBankCardActivity::class.java)
        val payPw = Robolectric.buildActivity(PayPwActivity::class.java).setup().get()
        click(payPw.binding.llSetPw)
        // A verified user's set-password entry opens the set-password screen without the
        // verification detour.
        next(SetPayPwActivity::class.java)
    }

    @Test
    fun realNameRules() {
        val tel = "13900001004"
        account(tel)
        login(tel)
        val auth = Robolectric.buildActivity(AuthNameActivity::class.java).setup().get()
        val b = auth.binding
        // A name of one space is refused as a wrong user name.
        type(b.etName, " ")
        type(b.etCart, "11010519491231002X")
        click(b.tvSubmit)
        assertEquals("请输入正确的用户名", toast())
        type(b.etName, "张三")
        // This ID number differs from the accepted one only in its final character and is refused.
        type(b.etCart, "110105194912310021")
        click(b.tvSubmit)
        assertEquals("请输入正确的身份证号码", toast())
        type(b.etCart, "11010519491231002X")
        RPVerify.setNextResult(RPResult.AUDIT_FAIL)
        click(b.tvSubmit)
        waitFor("the failed face check") { toast() == "认证失败" }
        // A failed face check leaves authState at "nothing" and the screen open.
        assertEquals("nothing", server.user(tel).authState)
        assertTrue(!auth.isFinishing)
    }
}

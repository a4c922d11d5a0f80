/*
 * Drives the app under Robolectric through user flows: finding another user by phone and reporting
 * him, opening the in-app web page and firing the calls its script makes, and opening the location
 * detail screen. Each test creates accounts on the stub server, logs in through the UI, clicks
 * views and then takes the next started activity; profile() chains these steps from the contacts
 * tab to a FriendProfileActivity. Results are checked in three places: toasts, the views of the
 * screen reached, and what the server stored (reports, uploads). js() calls the page's JavaScript
 * interface directly and then drains the main looper, so the assertions see the work it posts.
 */
package com.lorrevel.module_message

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.pickers.widget.WheelView
import com.lorrevel.module_message.ui.activity.AddNewFriendActivity
import com.lorrevel.module_message.ui.activity.AddressDetailActivity
import com.lorrevel.module_message.ui.activity.BigImageActivity
import com.lorrevel.module_message.ui.activity.LoginActivity
import com.lorrevel.module_message.ui.activity.ReportActivity
import com.lorrevel.module_message.ui.activity.SearchFriendActivity
import com.lorrevel.module_message.ui.activity.WebActivity
import com.lorrevel.module_message.ui.activity.chat.C2CChatActivity
import com.lorrevel.module_message.ui.activity.chat.FriendProfileActivity
import com.lorrevel.module_message.ui.fragment.AddressBookFragment
import com.lorrevel.module_mine.ui.activity.setting.FeedbackActivity
import com.lorrevel.taoyi.AppTest
import com.tencent.qcloud.tuicore.TUIConstants
import com.tencent.qcloud.tuicore.TUICore
import com.yuyh.library.imgsel.ui.ImgSelActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Reporting a user (a group's report entry is in GroupJobsTest); web page, JS actions, big avatar, location. */
class ReportWebJobsTest : AppTest() {

    /** Contacts tab → "+" → search by phone → the user's card → his profile. */
    private fun profile(me: String, tel: String): FriendProfileActivity {
        // Logging in as the reporter comes first; the searched phone must belong to an account
        // already created with account().
        val main = login(me)
        click(main.binding.tvContacts)
        val contacts = main.supportFragmentManager.fragments.first { it is AddressBookFragment }
        click(contacts.requireView().findViewById(R.id.iv_right))
        click(next(AddNewFriendActivity::class.java).binding.llSearch)
        val search = next(SearchFriendActivity::class.java)
        search.binding.etContent.setText(tel)
        search.binding.etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The search answer comes back asynchronously, so the card is clicked only once it has
        // turned visible.
        waitFor("the user's card") { search.binding.rlUser.visibility == View.VISIBLE }
        click(search.binding.rlUser)
        return next(FriendProfileActivity::class.java)
    }

    /**
     * Depth-first search in pre-order that returns the first view matching the predicate, or null
     * when none does; it is used to reach views in dialogs that have no known ids.
     */
    private fun find(root: View, match: (View) -> Boolean): View? = when {
        match(root) -> root
        // firstNotNullOfOrNull stops at the first child subtree that yields a match, so siblings
        // after it are never searched.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), match) }
        else -> null
    }

    @Test
    fun reportUserWithTypeAndPicture() {
        // The first account is the reporter; the second account's return value is kept to check
        // the report's target id.
        account("13820000001")
        val b = account("13820000002")
        val profile = profile("13820000001", "13820000002")
        click(profile.binding.friendIcon)
        val big = next(BigImageActivity::class.java)
        // The enlarged avatar's height equals the screen width, so the image is shown as a square
        // across the full width.
        assertEquals(big.resources.displayMetrics.widthPixels, big.binding.iv.layoutParams.height)

        click(profile.binding.tvReport)
        val report = next(ReportActivity::class.java)
        // Submitting an empty form shows the first rule that fails: a report type must be chosen
        // before anything else is checked.
        click(report.binding.tvSubmit)
        assertEquals("请选择举报类型", toast())
        // The click is repeated inside the wait until the type picker dialog is actually showing,
        // since the types load before the picker can open.
        waitFor("the report types") { click(report.binding.llType); ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        (find(picker) { it is WheelView } as WheelView).setSelectedIndex(4) // scrolled to the last type
        // The picker's confirm button is matched by its text "确定" because it is searched for by
        // text rather than by id.
        click(find(picker) { it is TextView && it.text.toString() == "确定" }!!)
        // Index 4 maps to the type shown as "其他", which later becomes the prefix of the stored
        // content.
        assertEquals("其他", report.binding.tvType.text.toString())
        click(report.binding.tvSubmit)
        assertEquals("请填写具体描述", toast())
        type(report.binding.etContent, "冒充客服骗钱")
        click(report.binding.tvSubmit)
        // After the type and the description, the agreement is the last rule checked before
        // sending.
        assertEquals("请先同意协议", toast())

        click(report.binding.iv1)
        // The image-source dialog's tv_pic entry launches the image selector for a result.
        click(ShadowDialog.getLatestDialog().findViewById(com.lorrevel.common_base.R.id.tv_pic))
        val pick = shadowOf(report).nextStartedActivityForResult
        assertEquals(ImgSelActivity::class.java.name, pick.intent.component!!.className)
        val picture = File.createTempFile("proof", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val uploads = server.store().uploads.size
        // The selector's reply is fed back by hand with the file path under the "result" key,
        // which starts the upload.
        shadowOf(report).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("result", arrayListOf(picture.path)))
        // The upload count is taken before the result is delivered, so only a new upload ends this
        // wait.
        waitFor("picture uploaded") { server.store().uploads.size > uploads }
        Thread.sleep(200) // the answer on its way back to the app
        click(report.binding.tvAgree)
        click(report.binding.tvSubmit)
        waitFor("report sent") { toast() == "举报成功" }
        // The stored report names the second account as its target and joins type and description
        // with a dash: "其他" + "冒充客服骗钱" gives "其他-冒充客服骗钱".
        val sent = server.store().reports.last()
        assertEquals(b, sent["toObjectId"])
        assertEquals("其他-冒充客服骗钱", sent["content"])
        assertTrue(sent["reportUrl"]!!.isNotEmpty())
        // A successful report closes the screen.
        assertTrue(report.isFinishing)
    }

    private fun web(title: String, url: String): WebActivity {
        // The page is opened by ARouter path with title and url extras, the way the app's own
        // links open it.
        ARouter.getInstance().build("/module_message/web").withString("title", title).withString("url", url).navigation()
        return next(WebActivity::class.java)
    }

    /**
     * The activity's webView binding is a container whose first child is the platform WebView; its
     * shadow records loaded URLs and registered interfaces.
     */
    private fun WebActivity.inner() = shadowOf(binding.webView.getChildAt(0) as android.webkit.WebView)

    /** What the page's script calls: window.android.webCallback(url, params, action). */
    private fun js(page: WebActivity, url: String, params: String, action: String) {
        (page.inner().getJavascriptInterface("android") as WebActivity).webCallback(url, params, action)
        // The callback posts its work to the main thread; idling the looper runs that work before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun webPageAndItsScriptActions() {
        // No one is logged in yet, so asking for customer service sends the user to LoginActivity.
        var page = web("用户服务协议", "http://127.0.0.1:7777")
        assertEquals("http://127.0.0.1:7777", page.inner().lastLoadedUrl)
        js(page, "", "", "customerService")
        next(LoginActivity::class.java)

        account("13820000011")
        login("13820000011")
        // The page URL already carries a query (?id=7), which shapes how chooseAddress appends its
        // parameter.
        page = web("商城", "http://127.0.0.1:8000/shop/order_details?id=7")
        assertEquals("商城", page.binding.layoutTop.tvTitle.text.toString())
        js(page, "", "", "customerService")
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(C2CChatActivity::class.java.name, chat.component!!.className)
        // When logged in, customer service opens a one-to-one chat with the fixed service id from
        // TUIConstants.
        assertEquals(TUIConstants.CUSTOM_SERVER_INFO, chat.getStringExtra("chatId"))
        js(page, "", "", "navigation_feedback")
        // The feedback entry from the shop page opens FeedbackActivity with type 2.
        assertEquals(2, next(FeedbackActivity::class.java).intent.getIntExtra("type", 0))
        js(page, "", "{\"addressId\":\"5\"}", "chooseAddress")
        // chooseAddress reloads the current page with the address id appended after "&", because
        // the URL already has a "?".
        assertEquals("http://127.0.0.1:8000/shop/order_details?id=7&addressId=5", page.inner().lastLoadedUrl)
        js(page, "http://127.0.0.1:8000/shop/goods", "{\"id\":\"3\"}", "goods")
        // For "goods" the page URL given in the call is loaded with userId as the first parameter,
        // and the params' id (3) also appears in the query.
        assertTrue(page.inner().lastLoadedUrl, page.inner().lastLoadedUrl.startsWith("http://127.0.0.1:8000/shop/goods?userId="))
        assertTrue(page.inner().lastLoadedUrl.contains("id=3"))
        js(page, "", "{}", "navigation_settlement")
        // Settlement without orderTotalPrice in its params fails with the toast telling the user
        // to contact customer service.
        assertEquals("支付失败，请联系客服！", toast())
        js(page, "", "{\"orderTotalPrice\":\"10.00\"}", "navigation_settlement")
        // With a total of 10.00 the settlement instead reports that the wallet balance is too low.
        assertEquals("零钱不足，请先充值!", toast())
    }

    @Test
    fun locationDetail() {
        // Permission and a last known GPS fix are provided so the screen can read a location
        // without a permission prompt or an error.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.27; longitude = 120.15 }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        // as a location message's click does (TUIBaseChatFragment.clickLocation)
        TUICore.startActivity("AddressDetailActivity", Bundle().apply {
            // The extras carry the location message's address and coordinates, which differ from
            // the device's own position.
            putString("address", "西湖断桥"); putDouble("longitude", 120.14); putDouble("latitude", 30.26)
        })
        val detail = next(AddressDetailActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("西湖断桥", detail.binding.tvAddress.text.toString())
        // No toast means the screen raised no location or permission error.
        assertNull(toast())
    }
}

/*
 * Exercises the shop web pages through the JavaScript bridge the app registers as android. Tests
 * call its webCallback with a URL, a JSON payload and an action name, as the page's scripts would,
 * then check which screen opened or which URL the WebView loaded. funded prepares a paying account
 * through direct HTTP calls instead of screens. openOrder turns a product's buy action into the
 * order page, and pay sends the settlement action that leads to the pay password dialog. The
 * helpers find the platform WebView by walking the view tree, so they work for the shop fragment
 * and for WebActivity alike.
 */
package com.lorrevel.module_shop

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.dialog.PwdDialog
import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.common_base.util.AppUtil
import com.lorrevel.module_message.ui.activity.LoginActivity
import com.lorrevel.module_message.ui.activity.WebActivity
import com.lorrevel.module_message.ui.activity.chat.C2CChatActivity
import com.lorrevel.module_mine.ui.activity.setting.FeedbackActivity
import com.lorrevel.module_mine.ui.fragment.MineFragment
import com.lorrevel.module_shop.ui.fragment.ShopCartFragment
import com.lorrevel.module_shop.ui.fragment.ShopFragment
import com.lorrevel.taoyi.AppTest
import com.lorrevel.taoyi.SplashActivity
import com.lorrevel.taoyi.main.MainActivity
import com.lorrevel.common_base.R as CR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The shop tab, the cart page and paying a shop order from the web page. */
class ShopJobsTest : AppTest() {
    /**
     * A getter, so the address is built from server.baseUrl() each time it is read.
     */
    private val order get() = "${server.baseUrl()}shop/order"

    /** What the order page's "提交订单" button passes to android.webCallback. */
    private fun settlement(total: String) = """{"list":[{"goodsId":"1","goodsName":"精选红酒","price":"$total","num":1}],""" +
        """"orderTotalPrice":"$total","receivingInfo":"默认收货地址"}"""

    /** A registered account with the pay password 123456 and 100 yuan, set up through the app's HTTP layer. */
    private fun funded(tel: String) {
        account(tel)
        // Logs in over HTTP and stores the returned token under TOKEN, so the calls that follow
        // are made as this user.
        val token = call {
            login(body("account" to tel, "pass" to "abc12345", "automaticLogon" to 1, "deviceId" to AppUtil.getDeviceSerial()))
        }.data!!
        Prefs.putString("TOKEN", token)
        // Sends an SMS code, and findPw then sets 123456 with that code; both calls must succeed
        // before the recharge.
        call { sendSms(body("tel" to tel, "type" to "4")) }
        assertEquals(200, call { findPw(body("type" to "1", "tel" to tel, "newPass" to "123456", "code" to server.lastSmsCode(tel)!!)) }.code)
        // The amount goes as a zero-padded string; the credit only lands once markPaid settles the
        // order, giving the 100 yuan the payment tests spend.
        assertEquals(200, call { recharge(body("money" to "000000010000")) }.code)
        server.markPaid(server.lastOrderId())
    }

    /** The platform WebView in a screen (WebActivity's X5 stand-in holds one). */
    private fun web(root: View): WebView = find(root)!!

    /**
     * Depth-first search: returns the view itself if it is a WebView, else the first match among
     * its children in order, or null for a leaf that is not one.
     */
    private fun find(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    private fun shopTab(main: MainActivity): ShopFragment {
        click(main.binding.tvShop)
        return main.supportFragmentManager.fragments.first { it is ShopFragment } as ShopFragment
    }

    /** The JS object the page calls as `android`. */
    private fun <T> bridge(web: WebView) = shadowOf(web).getJavascriptInterface("android") as T

    /** The product page's "购买" opens the order page in WebActivity. */
    private fun openOrder(shop: ShopFragment): WebActivity {
        // The settle action on the home page opens the order page in a new WebActivity.
        bridge<ShopFragment>(web(shop.requireView())).webCallback(order, """{"goodsId":"1","num":1}""", "settle")
        return next(WebActivity::class.java)
    }

    private fun pay(page: WebActivity, total: String) {
        // Settlement runs on the order page's bridge; idle lets the balance check and any dialog
        // it leads to appear before the caller looks.
        bridge<WebActivity>(web(page.binding.root)).webCallback(order, settlement(total), "navigation_settlement")
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun shopTabLoadsHomeRefreshesAndAnswersThePage() {
        account("13900000001")
        val main = login("13900000001")
        val shop = shopTab(main)
        val web = web(shop.requireView())
        assertEquals("${server.baseUrl()}shop/#/home", shadowOf(web).lastLoadedUrl)

        // The refresh listener is private to SwipeRefreshLayout, so it is read by reflection and
        // invoked directly, which reloads the WebView once.
        val refresh = shop.requireView().findViewById<SwipeRefreshLayout>(R.id.sw_refresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(1, shadowOf(web).reloadInvocations)

        val page = bridge<ShopFragment>(web)
        page.webCallback("", "", "customerService")
        // customerService opens a chat with a fixed chatId, and navigation_feedback opens
        // FeedbackActivity with type 2.
        assertEquals("99999999", next(C2CChatActivity::class.java).intent.getStringExtra("chatId"))
        page.webCallback("", "", "navigation_feedback")
        assertEquals(2, next(FeedbackActivity::class.java).intent.getIntExtra("type", 0))
        // goBack only acts when the WebView has history, so two entries are pushed first and
        // exactly one goBack is expected.
        listOf("shop/#/home", "shop/cart").forEach { shadowOf(web).pushEntryToHistory(server.baseUrl() + it) } // the page moved on
        page.webCallback("", "", "goBack")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shadowOf(web).goBackInvocations)

        val orderPage = openOrder(shop)
        val uid = Constants.sLoginbean!!.uid
        // The order page's URL carries the logged-in uid and the payload's fields as query
        // parameters.
        assertEquals("$order?userId=$uid&goodsId=1&num=1", shadowOf(web(orderPage.binding.root)).lastLoadedUrl)
    }

    @Test
    fun cartPageFromMineAndTheCartFragments() {
        account("13900000002")
        val main = login("13900000002")
        val uid = Constants.sLoginbean!!.uid
        click(main.binding.tvMine)
        val mine = main.supportFragmentManager.fragments.first { it is MineFragment }
        // The mine tab's shopping row opens the cart in WebActivity with the uid in the query.
        click(mine.requireView().findViewById(R.id.ll_mine_shopping))
        val cart = next(WebActivity::class.java)
        val cartWeb = web(cart.binding.root)
        assertEquals("${server.baseUrl()}shop/cart?userId=$uid", shadowOf(cartWeb).lastLoadedUrl)
        // On the cart page, settle loads the order URL in the same WebView instead of starting a
        // new screen.
        bridge<WebActivity>(cartWeb).webCallback(order, """{"goodsId":"2","num":1}""", "settle")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("$order?userId=$uid&goodsId=2&num=1", shadowOf(cartWeb).lastLoadedUrl)

        // No screen shows either ShopCartFragment; they still open in the main screen.
        val shopCart = ShopCartFragment()
        val findCart = com.lorrevel.module_find.ui.fragment.ShopCartFragment()
        // Both cart fragments are added to the main screen's container and committed at once, so
        // their views exist for the checks.
        main.supportFragmentManager.beginTransaction().add(R.id.fl_content, shopCart).add(R.id.fl_content, findCart).commitNow()
        assertEquals("${server.baseUrl()}shop/cart?userId=$uid", shadowOf(web(shopCart.requireView())).lastLoadedUrl)
        // The find module's cart is only checked to reach the resumed state.
        assertTrue(findCart.isResumed)
    }

    @Test
    fun payShopOrderFromTheWebPage() {
        funded("13900000003")
        val main = login("13900000003")
        val page = openOrder(shopTab(main))
        pay(page, "99.00")
        // With a balance covering the total, settlement leads straight to the PwdDialog, and
        // typing six digits submits it.
        val dialog = ShadowDialog.getLatestDialog() as PwdDialog
        type(dialog.findViewById(CR.id.pet_pwd), "123456")
        waitFor("payment") { page.isFinishing }
        assertEquals("支付成功", toast())
        val paid = server.store().orders[server.lastOrderId()]!!
        // 99.00 is stored as 9900 fen, and 100 minus 99 leaves 1.00 on the balance.
        assertEquals(listOf("shop", 9900L, true, "1.00", 12), listOf(paid.kind, paid.fen, paid.paid,
            server.balance("13900000003"), server.store().bills.last().type))
    }

    @Test
    fun paymentRulesAndGuestLogin() {
        // Only protocol consent is stored, with no login, so the splash screen goes on to the main
        // screen as a guest.
        Prefs.putBoolean("is_agree_protocol", true) // a guest: the shop's actions open the login screen
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor("main") { shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        val guestShop = web(shopTab(next(MainActivity::class.java)).requireView())
        assertEquals("${server.baseUrl()}shop/#/home", shadowOf(guestShop).lastLoadedUrl)
        // As a guest, settle opens the login screen whatever its payload.
        bridge<ShopFragment>(guestShop).webCallback(order, "{}", "settle")
        next(LoginActivity::class.java)

        funded("13900000004")
        val page = openOrder(shopTab(login("13900000004")))
        // An empty total fails on the device; 100.01 is over the funded 100.00 and is refused
        // before any password dialog; only 99.00 reaches the password.
        pay(page, "")
        assertEquals("支付失败，请联系客服！", toast())
        pay(page, "100.01")
        assertEquals("零钱不足，请先充值!", toast())
        // A refusal for too small a balance must not leave a PwdDialog behind.
        assertFalse(ShadowDialog.getLatestDialog() is PwdDialog)
        pay(page, "99.00")
        type((ShadowDialog.getLatestDialog() as PwdDialog).findViewById(CR.id.pet_pwd), "654321")
        waitFor("the wrong password") { toast() == "支付密码错误" }
        assertFalse(page.isFinishing)
    }
}

package com.lorrevel.taoyi

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.net.HttpApiService
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.util.AppUtil
import com.lorrevel.module_message.ui.activity.LoginActivity
import com.lorrevel.stubserver.StubServer
import com.lorrevel.taoyi.main.MainActivity
import com.tencent.imsdk.v2.ImStore
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Runs the app under Robolectric against the backend and IM stand-ins, driven through its screens as a user would. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        lateinit var server: StubServer

        /** The shop addresses of a new process, before any login's config. */
        private val shopDefaults by lazy { Constants.BASE_SHOP_HOME to Constants.BASE_SHOP_URL }

        @JvmStatic
        @BeforeClass
        fun startServers() {
            server = StubServer().start()
        }

        @JvmStatic
        @AfterClass
        fun stopServers() {
            server.stop()
        }
    }

    private val vm = BaseViewModel<Any>()
    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshState() {
        Thread.setDefaultUncaughtExceptionHandler(null) // CrashHandler would end the test JVM
        ARouter.openDebug() // a test class that does not destroy it leaves ARouter bound to its own application
        ARouter.getInstance().destroy()
        ARouter.init(app)
        // These statics outlive a single test, so each is set back to its state in a new process
        // before every test.
        ImStore.reset()
        Constants.sLoginbean = null
        Constants.BASE_SHOP_HOME = shopDefaults.first
        Constants.BASE_SHOP_URL = shopDefaults.second
        ContactListView.SNewFriendCount = 0
        ContactListView.SApplyGroupCount = 0
    }

    @After
    fun destroyRouter() {
        // ARouter's destroy only acts in debug mode, so debug is switched on first. Destroying
        // after the test keeps the next test class from finding ARouter bound to this application.
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    /** Runs the main looper until [done] holds (background HTTP calls post back to it), or fails naming [what]. */
    fun waitFor(what: String, done: () -> Boolean) {
        // The limit is 2000 rounds of at least 10 ms, about 20 s, before the test fails.
        repeat(2000) {
            // idle runs only what is already posted to the main looper. Background HTTP threads
            // need real time, hence the sleep.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what (last toast: ${toast()})")
    }

    /**
     * The code is not checked here, so a failing answer comes back to the caller.
     */
    fun <T> call(block: suspend HttpApiService.() -> HttpResult<T>): HttpResult<T> =
        runBlocking { ServiceCreators.service.block() }

    /**
     * The body is encoded by the view model's encodeData, in the same form the screens send.
     */
    fun body(vararg kv: Pair<String, Any>) = vm.encodeData(JSONObject(mapOf(*kv)))

    /** Registers an account from this device through the app's HTTP layer, as RegisterActivity does; leaves it logged out. */
    fun account(tel: String, pass: String = "abc12345"): String {
        val device = AppUtil.getDeviceSerial()
        OkHttpClient().newCall(Request.Builder().url("${server.baseUrl()}user/captcha?deviceId=$device&index=1").build())
            .execute().close()
        call { sendSms(body("tel" to tel, "type" to 2)) }
        val result = call {
            register(body("tel" to tel, "captcha" to server.lastCaptcha(device), "smsCode" to server.lastSmsCode(tel)!!,
                "pass" to pass, "deviceId" to device))
        }
        // The server's msg is the assertion message, so a failure shows its reason.
        assertEquals(result.msg, 200, result.code)
        return server.user(tel).im()
    }

    /** The next activity the app started, created, shown and loaded. */
    fun <A : Activity> next(type: Class<A>): A {
        // nextStartedActivity removes the intent it returns, so each started activity is checked
        // once.
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no activity started, expected ${type.simpleName}")
        assertEquals(type.name, intent.component?.className)
        return loaded(Robolectric.buildActivity(type, intent).setup().get())
    }

    /**
     * Waits, as a user does, until the screen's opening calls are answered (its loading is over). All calls of a screen
     * post to one LiveData, so an answer arriving with the next call's failure would replace it before it is shown.
     */
    fun <A : Activity> loaded(screen: A): A = screen.also {
        // a screen without a view model makes no calls of its own
        val model = runCatching { it.vm<BaseViewModel<*>>() }.getOrNull() ?: return it
        waitFor("${it.javaClass.simpleName} loaded") { model.loading.value != LoadingStatue.LOADING }
    }

    /** The screen's view model (a protected member of BaseActivity). */
    @Suppress("UNCHECKED_CAST")
    fun <T> Activity.vm(): T = BaseActivity::class.java.getDeclaredMethod("getViewModel").apply { isAccessible = true }.invoke(this) as T

    /** Opens the login screen by its route and logs in by typing and clicking, as a user does; returns the main screen. */
    fun login(tel: String, pass: String = "abc12345"): MainActivity {
        ARouter.getInstance().build("/module_message/login").navigation()
        val login = next(LoginActivity::class.java)
        val binding = login.binding
        binding.etPhone.setText(tel)
        binding.etPw.setText(pass)
        click(binding.ivAgree)
        click(binding.btnLogin)
        // peek leaves the intent in place, so next() below can take it and check its class.
        waitFor("the main screen") { shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        return next(MainActivity::class.java)
    }

    fun click(view: View) {
        view.performClick()
        // Idling runs the work the click handler posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun type(view: TextView, text: String) {
        view.text = text
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The showing dialog of [type] (a loading dialog may have been shown after it). */
    fun <D : Dialog> shown(type: Class<D>): D? = type.cast(ShadowDialog.getShownDialogs().lastOrNull { type.isInstance(it) && it.isShowing })
}

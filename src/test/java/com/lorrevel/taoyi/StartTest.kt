package com.lorrevel.taoyi

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.lorrevel.common_base.R
import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.module_message.ui.fragment.MessageFragment
import com.lorrevel.module_mine.ui.fragment.MineFragment
import com.lorrevel.taoyi.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.security.Permission

/** The app from its launcher: privacy consent, version check, update dialog, main screen with its tabs. */
class StartTest : AppTest() {
    /**
     * Runs after every test and restores version "1" with no forced update, so a raised version
     * cannot leak into the next test; updateLogContent is left as set.
     */
    @After
    fun currentVersion() {
        server.config["appVersion"] = "1"
        server.config["wasForceUpdate"] = "0"
    }

    /**
     * Peeks without consuming, so waitFor can poll it and next can still take the same activity
     * afterwards.
     */
    private fun mainStarted() = shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name

    @Test
    fun firstRunAgreeStoresConsentAndReachesMainWithTabs() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // With no consent stored yet, the newest dialog is the privacy dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm))
        assertTrue(Prefs.getBoolean("is_agree_protocol"))
        waitFor("the main screen") { mainStarted() }
        val main = next(MainActivity::class.java)
        // single fails if no fragment or more than one fragment is visible, so this also checks
        // that the other tabs are hidden.
        assertTrue(main.supportFragmentManager.fragments.single { !it.isHidden } is MessageFragment)
        click(main.binding.tvMine)
        assertTrue(main.supportFragmentManager.fragments.single { !it.isHidden } is MineFragment)
        assertTrue(main.binding.tvMine.isSelected)
    }

    @Test
    fun newerVersionShowsUpdateDialogBeforeMain() {
        Prefs.putBoolean("is_agree_protocol", true)
        // Served version "2" is above the "1" restored after each test, which brings up
        // UpdateFragment.
        server.config["appVersion"] = "2"
        server.config["updateLogContent"] = "修复若干问题"
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("the update dialog") { splash.supportFragmentManager.findFragmentByTag("UpdateFragment") != null }
        val dialog = (splash.supportFragmentManager.findFragmentByTag("UpdateFragment") as DialogFragment).dialog as AlertDialog
        // Identity check: the update dialog must be the one currently on top.
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
        assertFalse(mainStarted())
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
        waitFor("the main screen") { mainStarted() }
    }

    @Test
    fun forcedUpdateCannotBeSkipped() {
        Prefs.putBoolean("is_agree_protocol", true)
        server.config["appVersion"] = "2"
        server.config["wasForceUpdate"] = "1"
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("the update dialog") { splash.supportFragmentManager.findFragmentByTag("UpdateFragment") != null }
        val update = splash.supportFragmentManager.findFragmentByTag("UpdateFragment") as DialogFragment
        assertFalse(update.isCancelable)
        // Passes whether the negative button is absent or merely not VISIBLE (0).
        assertNull((update.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE)?.takeIf { it.visibility == 0 })
        assertFalse(mainStarted())
    }

    @Test
    fun disagreeEndsTheApp() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var status: Int? = null
        // The SecurityManager catches System.exit, records the status and throws so the test JVM
        // survives. The empty checkPermission allows every other check, including removing this
        // manager in finally.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(code: Int) {
                status = code
                throw SecurityException("exit $code")
            }
        })
        try {
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel))
        } catch (e: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(0, status)
        assertFalse(Prefs.getBoolean("is_agree_protocol"))
        assertNull(shadowOf(app).peekNextStartedActivity())
    }
}

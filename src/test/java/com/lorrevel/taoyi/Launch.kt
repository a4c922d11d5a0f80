package com.lorrevel.taoyi

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorrevel.common_base.R
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * README's start command (`mvn -B test -Dtest=Launch`): starts the backend and IM stand-ins and the app from the
 * manifest's launcher, and prints each screen it reaches (the first start's privacy dialog is agreed to).
 */
class Launch : AppTest() {

    @Test
    fun start() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class comes from the manifest's launcher intent, so the test follows whichever
        // activity is declared there.
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<out Activity>, launcher).setup().get()
        print(splash)
        // A privacy dialog appears only on a first start; takeIf skips a dialog that is no longer
        // showing.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("dialog: " + texts(dialog.window!!.decorView))
            click(dialog.findViewById(R.id.btn_confirm))
        }
        waitFor("the next screen") { shadowOf(app).peekNextStartedActivity() != null }
        // peek reads the class, then nextStartedActivity takes the same intent, with its extras,
        // to build the screen.
        print(Robolectric.buildActivity(Class.forName(shadowOf(app).peekNextStartedActivity().component!!.className) as Class<out Activity>,
            shadowOf(app).nextStartedActivity).setup().get())
    }

    private fun print(activity: Activity) = println("screen: ${activity.javaClass.name} " + texts(activity.window.decorView))

    /**
     * Only visible views count, and an invisible group hides its whole subtree. Blank texts are
     * dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

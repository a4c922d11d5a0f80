package com.lorrevel.module_mine

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrevel.module_mine.ui.activity.wallet.WalletActivity
import com.lorrevel.module_mine.ui.fragment.MineFragment
import com.lorrevel.stubserver.Store
import com.lorrevel.taoyi.AppTest
import com.lorrevel.taoyi.main.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the Me-tab and wallet job tests share: the way in from the main screen and the dialogs on the way. */
abstract class MineTest : AppTest() {
    fun mineTab(main: MainActivity): View {
        click(main.binding.tvMine)
        // The Me tab is found by fragment type, not by tag or index.
        return main.supportFragmentManager.fragments.first { it is MineFragment }.requireView()
    }

    /** Opens the wallet from the Me tab; waits for the balance it reloads. */
    fun wallet(main: MainActivity, tel: String): WalletActivity {
        click(mineTab(main).findViewById(R.id.rl_money))
        val w = next(WalletActivity::class.java)
        // The balance text is fen / 100.0 as a Double string: 12345 gives "123.45", 0 gives "0.0".
        waitFor("the balance") { w.binding.tvMoney.text.toString() == (server.user(tel).balance / 100.0).toString() }
        return w
    }

    /** A verified user with a pay password, a card and a balance (set up on the backend; other jobs make them). */
    fun richUser(tel: String, fen: Long): Store.User = server.user(tel).apply {
        // Set straight on the backend so wallet jobs skip the verification and binding flows.
        authState = "realAuth"; realName = "张三"; idNu = "11010519491231002X"; payPass = "123456"; balance = fen
        cards.add(Store.Card().apply { id = "900"; bankName = "中国农业银行"; cardType = "1"; cardNo = "6228480012345678903" })
    }

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** A finger tap (down and up), which presses the view as a user's touch does. */
    fun tap(view: View) {
        val t = SystemClock.uptimeMillis()
        // Touch at (1,1) in view coordinates; the up event comes 10 ms after the down.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // Runs the click the touch posted before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /** The view with this text in the latest dialog (the pickers build theirs in code). */
    fun dialogButton(text: String, view: View = ShadowDialog.getLatestDialog().window!!.decorView): View? {
        if (view is TextView && view.text.toString() == text) return view
        // Depth-first, first match wins.
        if (view is ViewGroup) for (i in 0 until view.childCount) dialogButton(text, view.getChildAt(i))?.let { return it }
        return null
    }

    /** Asks for the SMS code (in a verify-code dialog or a screen), then types it. */
    fun smsCode(tel: String, button: View, field: TextView) {
        click(button)
        // Waits until the server has recorded a code for this number.
        waitFor("the SMS code") { server.lastSmsCode(tel) != null }
        type(field, server.lastSmsCode(tel)!!)
    }

    fun row(rv: RecyclerView, i: Int): View {
        // A RecyclerView creates no view holders until measured and laid out. Without this, the
        // lookup below returns null.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }
}

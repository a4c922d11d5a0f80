/*
 * Robolectric UI tests of the message tab and the chat pages. Each test creates accounts and seeds
 * conversations, friendships, notices and orders into ImStore or the test server. It then logs in
 * and drives the activities by clicks and text. Assertions cover both the rendered text and
 * ImStore's stored state. The top-level helpers find the chat fragment's view, type and send text,
 * and fetch message rows by data index. Every read of the screen goes through settle, which idles
 * the paused main looper for 50 ms so that posted UI work has run before anything is checked.
 */
package com.lorrevel.module_message

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorrevel.module_message.ui.activity.chat.*
import com.lorrevel.module_message.ui.fragment.MessageFragment
import com.lorrevel.module_message.ui.fragment.TUIBaseChatFragment
import com.lorrevel.taoyi.AppTest
import com.lorrevel.taoyi.main.MainActivity
import com.tencent.imsdk.v2.ImStore
import com.tencent.qcloud.tuicore.TUIConstants
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListAdapter
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

// Chat-page helpers, shared with RedPacketJobsTest
internal fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

/**
 * Walks the view tree depth first in child order and appends each TextView's text followed by a
 * newline; views of any other kind add nothing. A layout holding TextViews "a" and "b" yields
 * "a\nb\n", so a check such as contains("x\n") only matches a text view whose text ends in x.
 */
internal fun texts(v: View): String = when (v) {
    is TextView -> v.text.toString() + "\n"
    is ViewGroup -> (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) }
    else -> ""
}

/**
 * Takes the first fragment of the activity that is a TUIBaseChatFragment; first throws
 * NoSuchElementException when there is none, which fails the test.
 */
internal fun chatFragment(act: FragmentActivity) =
    act.supportFragmentManager.fragments.first { it is TUIBaseChatFragment } as TUIBaseChatFragment

/**
 * The !! fails with a NullPointerException while the fragment has not yet set its chatView.
 */
internal fun chatView(act: FragmentActivity) = chatFragment(act).chatView!!

/** what the chat's message list shows */
internal fun shown(act: FragmentActivity): String = settle().let { texts(chatView(act).messageLayout) }

internal fun input(act: FragmentActivity): EditText = chatView(act).inputLayout.findViewById(R.id.chat_message_input)

/**
 * Sets the text directly instead of typing it, clicks the send button, then settles so the send's
 * posted work runs before the caller asserts.
 */
internal fun send(act: FragmentActivity, text: String) {
    input(act).setText(text)
    chatView(act).inputLayout.findViewById<View>(R.id.chat_send_btn).performClick()
    settle()
}

/** the row of the message at data index i, scrolled into view */
internal fun message(act: FragmentActivity, i: Int): View {
    // Adapter positions run one ahead of the data: data index 0 is scrolled to and read at
    // position 1, because this code does not treat position 0 as a message row.
    chatView(act).messageLayout.scrollToPosition(i + 1)
    settle()
    // Scrolling and settling first lets the RecyclerView bind a holder at that position; without
    // that, findViewHolderForAdapterPosition returns null and the !! fails.
    return chatView(act).messageLayout.findViewHolderForAdapterPosition(i + 1)!!.itemView
}

/**
 * The content frame of the message row; the tests click this view to act on a message, such as
 * opening a card.
 */
internal fun bubble(act: FragmentActivity, i: Int): View = message(act, i).findViewById(R.id.chat_msg_content_fl)

/** The message tab, C2C and group chat, notices, pokes and cards, with two accounts. */
class ChatJobsTest : AppTest() {
    // view!! fails if the MessageFragment has no view yet.
    private fun tab(main: MainActivity) = main.supportFragmentManager.fragments.first { it is MessageFragment }.view!!

    // Settles before returning the list, so pending updates to the conversations are applied
    // before a row is looked up.
    private fun rows(main: MainActivity) = settle().let { tab(main).findViewById<RecyclerView>(R.id.conversation_list) }

    /** the conversation row of chat id, as the message tab shows it */
    private fun row(main: MainActivity, id: String): View? {
        val list = rows(main)
        // Finds the conversation by id in the adapter's data source; -1 means the chat is not
        // listed, and row reports that as null.
        val index = (list.adapter as ConversationListAdapter).mDataSource.indexOfFirst { it.id == id }
        // Uses the same one-position offset as message(): data index 0 sits at adapter position 1.
        // A listed conversation whose holder is not bound fails the !!.
        return if (index < 0) null else list.findViewHolderForAdapterPosition(index + 1)!!.itemView
    }

    private fun option(main: MainActivity, id: String, which: Int) {
        // A long click opens an AlertDialog of actions. which is the item index: 0 is pin, 1 is
        // delete and 2 is clear, as used in these tests.
        row(main, id)!!.performLongClick()
        shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).clickOnItem(which)
        settle()
    }

    /** opens a chat with the bundle the message tab, contacts and profile pages pass */
    private fun <A : FragmentActivity> open(type: Class<A>, id: String, group: Boolean = false): A {
        // Starts the activity by its simple class name through TUICore. chatType is 2 for a group
        // and 1 for a one-to-one chat, and the id is also passed as chatName.
        TUICore.startActivity(type.simpleName, Bundle().apply {
            putInt("chatType", if (group) 2 else 1)
            putString("chatId", id)
            putString("chatName", id)
        })
        // next(type) is expected to yield the started activity of that class; settling afterwards
        // lets its chat fragment load.
        return next(type).also { settle() }
    }

    // Creates the group through the backend call as the logged-in user, with the given IM ids as
    // members. It returns the gid from the reply; a reply without data or gid fails the !!.
    private fun group(vararg members: String): String =
        call { createGroup(body("groupName" to "群聊", "imNames" to JSONArray(members.toList()))) }.data!!["gid"]!!

    @Test
    fun messageTabShowsUnreadPinsClearsDeletesAndNotice() {
        // b sends two texts and c sends one to a before a logs in. b's row must therefore show the
        // newer text and an unread count of 2. The home-page notice is put into the server config
        // before login so that the tab shows it.
        val a = account("13900000001")
        val b = account("13900000002")
        val c = account("13900000003")
        ImStore.sendTextAs(b, a, null, "第一条")
        ImStore.sendTextAs(b, a, null, "第二条")
        ImStore.sendTextAs(c, a, null, "在吗")
        server.config["msgHomePage"] = "今晚系统维护"
        val main = login("13900000001")
        assertTrue(texts(row(main, b)!!).contains("第二条\n"))
        assertEquals("2", row(main, b)!!.findViewById<TextView>(R.id.conversation_unread).text.toString())
        waitFor("the notice bar") { tab(main).findViewById<View>(R.id.ll_notice).visibility == View.VISIBLE }
        click(tab(main).findViewById(R.id.ll_notice))
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("今晚系统维护"))

        // Pinning moves b to index 0 of the data source, even though c's message was sent after
        // b's.
        option(main, b, 0) // pin
        assertTrue(ImStore.isTop(a, b, false))
        assertEquals(b, (rows(main).adapter as ConversationListAdapter).mDataSource[0].id)
        // Clearing keeps b's row but empties the history and hides the unread badge. Deleting c
        // removes both the stored conversation and its row.
        option(main, b, 2) // clear
        assertTrue(ImStore.getHistory(a, b, false).isEmpty())
        assertEquals(View.GONE, row(main, b)!!.findViewById<View>(R.id.conversation_unread).visibility)
        option(main, c, 1) // delete
        assertNull(ImStore.getConversation(a, c, false))
        assertNull(row(main, c))
    }

    @Test
    fun customerServiceRobotAnswersMenuAndNumbers() {
        account("13900000011")
        login("13900000011")
        // The customer service chat posts a menu on opening, and its title bar right icon is
        // expected to be INVISIBLE.
        val chat = open(C2CChatActivity::class.java, TUIConstants.CUSTOM_SERVER_INFO)
        waitFor("the robot's menu") { shown(chat).contains("请输入数字选择问题") }
        assertEquals(View.INVISIBLE, chatFragment(chat).chatView!!.titleBar.rightIcon.visibility)
        // Sending a digit answers the matching menu item. A free-text question gets the answer to
        // that question.
        send(chat, "1")
        waitFor("the robot's answer") { shown(chat).contains("进入“我的-钱包-充值”") }
        send(chat, "红包多久")
        waitFor("the answer to a question") { shown(chat).contains("24小时内未被领取") }
        chat.finish()
        // Reopening the chat in the same login must not post the menu again, so exactly one
        // TextMessageBean in the data source carries the menu prompt.
        val again = open(C2CChatActivity::class.java, TUIConstants.CUSTOM_SERVER_INFO)
        settle()
        assertEquals(1, chatView(again).mAdapter.dataSource.count { // the menu comes once per login
            (it as? com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean)?.text?.contains("请输入数字选择问题") == true
        })
    }

    @Test
    fun c2cTextBothWaysThenRemarkPinAndClear() {
        // a sends from its own login and then b logs in. The single message is self on a's side
        // and not self on b's side, and opening the chat sets b's unread count to 0.
        val a = account("13900000021")
        val b = account("13900000022")
        ImStore.makeFriends(a, b)
        login("13900000021")
        val chat = open(C2CChatActivity::class.java, b)
        send(chat, "你好")
        assertTrue(chatView(chat).mAdapter.dataSource.single().isSelf)
        chat.finish()

        val main = login("13900000022")
        assertEquals("1", row(main, a)!!.findViewById<TextView>(R.id.conversation_unread).text.toString())
        click(row(main, a)!!)
        val chatB = next(C2CChatActivity::class.java)
        assertTrue(shown(chatB).contains("你好"))
        assertFalse(chatView(chatB).mAdapter.dataSource.single().isSelf)
        assertEquals(0, ImStore.getConversation(b, a, false)!!.unreadCount)
        send(chatB, "在的")
        // a's history holds both texts in send order, so both directions share one conversation.
        assertEquals(listOf("你好", "在的"), ImStore.getHistory(a, b, false).map { it.getTextElem().text })

        click(chatView(chatB).titleBar.rightGroup)
        val detail = next(C2CChatDetailActivity::class.java)
        click(detail.binding.swTop)
        assertTrue(ImStore.isTop(b, a, false))
        click(detail.binding.llRemark)
        val change = next(GroupInfoChangeActivity::class.java)
        change.binding.etInfo.setText("老同学")
        click(change.binding.btnSave)
        // The remark page's result is handed to the detail page by hand with receiveResult, since
        // Robolectric does not deliver results between activities on its own.
        shadowOf(detail).receiveResult(change.intent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        settle()
        assertEquals("老同学", ImStore.getRemark(b, a))
        // Clearing from the detail page needs a click on the confirm dialog. It empties both the
        // store and the adapter of the chat that is still open.
        click(detail.binding.tvClearRecord)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm))
        assertTrue(ImStore.getHistory(b, a, false).isEmpty())
        assertTrue(chatView(chatB).mAdapter.dataSource.isEmpty())
    }

    @Test
    fun strangerCannotTypeAndSystemChatsHaveNoInput() {
        // me is not a friend of a, so the input is disabled and shows a hint. Once they are
        // friends, a new chat with a accepts input, and it still does after a different friend, c,
        // is deleted.
        val a = account("13900000031")
        val me = account("13900000032")
        login("13900000032")
        val chat = open(C2CChatActivity::class.java, a)
        assertFalse(input(chat).isEnabled)
        assertEquals("对方不在您的好友列表中...", input(chat).hint.toString())
        val c = account("13900000033")
        listOf(a, c).forEach { ImStore.makeFriends(me, it) }
        val friendChat = open(C2CChatActivity::class.java, a)
        ImStore.deleteFriends(me, listOf(c)) // another friend deleted: this chat stays open
        settle()
        assertTrue(input(friendChat).isEnabled)
        // The pay notice chat hides the whole input layout.
        val pay = open(C2CChatActivity::class.java, TUIConstants.PAY_INFO)
        assertEquals(View.GONE, chatView(pay).inputLayout.visibility)
    }

    @Test
    fun groupTextWithMentionAndMutedGroup() {
        val a = account("13900000041")
        val b = account("13900000042")
        login("13900000041")
        val gid = group(b)
        val chat = open(GroupChatActivity::class.java, gid, true)
        // Typing @ and placing the cursor after it starts the member picker for this group. Its
        // result is request code 3 with parallel lists of ids and name cards. Fed back by hand, it
        // inserts @, the name card and a space.
        type(input(chat), "@")
        input(chat).setSelection(1)
        val select = shadowOf(app).nextStartedActivity
        assertEquals(gid, select.getStringExtra("group_id"))
        shadowOf(chat).receiveResult(select, 3, Intent().putStringArrayListExtra("user_id_select", arrayListOf(b))
            .putStringArrayListExtra("user_namecard_select", arrayListOf("小B")))
        assertEquals("@小B ", input(chat).text.toString())
        // The sent text keeps the mention, and the stored message lists b as its only at-user.
        send(chat, input(chat).text.toString() + "开会了")
        assertEquals(listOf(b), ImStore.getHistory(a, gid, true).last().getGroupAtUserList())
        chat.finish()

        // All-muted is set before b logs in. b's row carries the mention prefix, and b's chat
        // shows the mute bar.
        ImStore.setAllMuted(gid, true)
        val main = login("13900000042")
        assertTrue(texts(row(main, gid)!!).contains("[有人@我] "))
        click(row(main, gid)!!)
        val chatB = next(GroupChatActivity::class.java)
        assertTrue(shown(chatB).contains("@小B 开会了"))
        waitFor("the mute bar") { chatView(chatB).mMuteLayout.visibility == View.VISIBLE }
        send(chatB, "我也说一句")
        // b's attempt to send leaves the group with only one text message, the one from a.
        assertEquals(1, ImStore.getHistory(b, gid, true).count { it.getTextElem() != null })
    }

    @Test
    fun noticesCardsAndPokesShowInTheirHolders() {
        // a receives a system notice, a group invitation notice and a custom card message from b.
        // a also has a recharge order marked paid. All of this happens before the chat that shows
        // each one is opened.
        val a = account("13900000051")
        val b = account("13900000052")
        ImStore.makeFriends(a, b)
        server.im().systemNotice(a, "维护通知", "今晚十点维护")
        server.im().invitationNotice(a, server.user("13900000052"), server.user("13900000051"), "10999", "1")
        ImStore.sendCustomAs(b, a, null, """{"businessID":"RealNamePush","faceUrl":"","imId":"$b","nickName":"名片B"}""")
        login("13900000051")
        // The test expects the amount string 000000002000 to appear in the pay chat as ¥ 20.00.
        call { recharge(body("money" to "000000002000")) }
        server.markPaid(server.lastOrderId())
        assertTrue(shown(open(C2CChatActivity::class.java, TUIConstants.SYSTEM_INFO)).contains("今晚十点维护"))
        assertTrue(shown(open(C2CChatActivity::class.java, TUIConstants.GROUP_INFO)).contains("邀请入群"))
        assertTrue(shown(open(C2CChatActivity::class.java, TUIConstants.PAY_INFO)).contains("¥ 20.00"))
        val chat = open(C2CChatActivity::class.java, b)
        assertTrue(shown(chat).contains("名片B"))
        // Clicking the card's bubble starts a chat whose chatId is the card's imId.
        click(bubble(chat, 0))
        assertEquals(b, shadowOf(app).nextStartedActivity.getStringExtra("chatId"))

        val gid = group(b)
        val groupChat = open(GroupChatActivity::class.java, gid, true)
        click(chatView(groupChat).inputLayout.findViewById(R.id.chat_more_btn))
        val panel = chatView(groupChat).inputLayout.findViewById<ViewGroup>(R.id.chat_more_panel)
        // The poke entry is found by its text. The cast throws ClassCastException if a child that
        // is not a TextView comes before it.
        click((0 until panel.childCount).map { panel.getChildAt(it) }.first { (it as TextView).text == "戳一戳" })
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm))
        assertTrue(shown(groupChat).contains("快来一起聊聊吧！"))
        // The groupCustom payload nests JSON inside strings: content is a JSON string inside data,
        // and data is itself a JSON string inside the message.
        val groupText = """{"msgContext":"群里发福利","gid":"$gid"}"""
        ImStore.sendCustomAs(b, null, gid, JSONObject(mapOf("businessID" to "groupCustom",
            "data" to JSONObject(mapOf("title" to "群消息", "type" to 1, "content" to groupText)).toString())).toString())
        assertTrue(shown(groupChat).contains("群里发福利"))
        groupChat.finish()
        // After b logs in, a's poke also appears in b's view of the group chat.
        login("13900000052")
        assertTrue(shown(open(GroupChatActivity::class.java, gid, true)).contains("快来一起聊聊吧！"))
    }
}

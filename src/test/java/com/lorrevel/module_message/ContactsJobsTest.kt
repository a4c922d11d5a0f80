/*
 * Robolectric UI tests of the contacts tab, the new-friends page with group audits, and group
 * creation. Each test seeds friendships, requests and group applications through ImStore and
 * backend calls, logging in as the account that acts. It then logs in as the account under test
 * and walks its pages. RecyclerViews are measured and laid out by hand so that every row is bound
 * before clicks. Results between activities are passed back by hand with receiveResult, so the
 * page that started a child sees its answer.
 */
package com.lorrevel.module_message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorrevel.module_message.ui.activity.GroupApplyActivity
import com.lorrevel.module_message.ui.activity.NewFriendActivity
import com.lorrevel.module_message.ui.activity.chat.C2CChatActivity
import com.lorrevel.module_message.ui.activity.chat.FriendProfileActivity
import com.lorrevel.module_message.ui.activity.chat.GroupChatActivity
import com.lorrevel.module_message.ui.activity.chat.GroupInfoActivity
import com.lorrevel.module_message.ui.activity.chat.GroupMemberActivity
import com.lorrevel.module_message.ui.activity.chat.StartGroupChatActivity
import com.lorrevel.module_message.ui.fragment.MessageFragment
import com.lorrevel.module_message.ui.fragment.TUIGroupChatFragment
import com.lorrevel.module_message.ui.fragment.AddressBookFragment
import com.lorrevel.taoyi.AppTest
import com.lorrevel.taoyi.main.MainActivity
import com.tencent.imsdk.v2.ImStore
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tuicore.TUIConstants
import com.tencent.qcloud.tuikit.tuicontact.R
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.BlackListActivity
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.GroupListActivity
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.StartGroupMemberSelectActivity
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Contacts tab, new friends and group audits, creating a group; three accounts. */
class ContactsJobsTest : AppTest() {

    /** The rows of a list, laid out as on a phone screen. */
    private fun rows(list: RecyclerView): List<View> {
        // Measuring exactly 480 by 4000 pixels and laying out binds a holder for every row that
        // fits. On a list taller than 4000 px, later holders stay null and the !! fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * The ContactListView is expected to hold its RecyclerView as child 0.
     */
    private fun rows(list: ContactListView) = rows(list.getChildAt(0) as RecyclerView)

    private fun names(list: ContactListView) = rows(list).map { it.findViewById<TextView>(R.id.contact_name).text.toString() }

    /** Friend requests to this account wait for its answer. */
    private fun needsConfirm(id: String) = ImStore.setUserInfo(id, V2TIMUserFullInfo().apply { allowType = 1 })

    /**
     * Clicking the contacts tab button shows the AddressBookFragment; first fails if it is not
     * among the activity's fragments.
     */
    private fun contactsTab(main: MainActivity): AddressBookFragment {
        click(main.binding.tvContacts)
        return main.supportFragmentManager.fragments.first { it is AddressBookFragment } as AddressBookFragment
    }

    /** A group made by the logged-in user as StartGroupChatActivity does. */
    private fun group(name: String, vararg members: String): String =
        call { createGroup(body("groupName" to name, "imNames" to JSONArray(members.toList()))) }.data!!["gid"]!!

    @Test
    fun contactsTabFriendsBadgesGroupsBlacklistAndService() {
        val a = account("13820000001")
        val b = account("13820000002")
        val c = account("13820000003")
        val d = account("13820000004")
        // a logs in to make the group, then c logs in and applies to it with audit on, so a has a
        // pending group application.
        val gid = login("13820000001").let { group("品酒群") }
        login("13820000003")
        call { applyGroup(body("gid" to gid, "groupName" to "品酒群", "isAudit" to true, "uidList" to JSONArray(listOf(c)), "invitationType" to "2", "invitationReason" to "想进群")) }
        ImStore.makeFriends(a, b)
        // a must confirm friend requests, so c's request waits. c is also put on a's black list.
        needsConfirm(a)
        ImStore.addFriend(c, a, "我是C", "")
        ImStore.addToBlackList(a, listOf(c))

        val main = login("13820000001")
        // The tab button counts 2 at first: c's friend request and c's group application. d's
        // request, made after login, is only counted once the contacts tab refreshes the badge to
        // 3.
        waitFor("the badge: a friend request and a group application") { main.binding.tvContactsCount.text.toString() == "2" }
        ImStore.addFriend(d, a, "我是D", "")
        val tab = contactsTab(main)
        waitFor("the badge the contacts tab refreshes") { main.binding.tvContactsCount.text.toString() == "3" }
        val view = tab.requireView()
        waitFor("the friends") { names(tab.mContactLayout!!).isNotEmpty() }
        // Only b is a friend, so the list holds b's nam alone. The tab's own badge reads 2, one
        // less than the tab button's 3.
        assertEquals(listOf(server.user("13820000002").nam), names(tab.mContactLayout!!))
        assertEquals("2", view.findViewById<TextView>(R.id.conversation_unread).text.toString())

        click(view.findViewById(R.id.ll_group))
        val groups = next(GroupListActivity::class.java)
        waitFor("my groups") { names(groups.findViewById(R.id.contact_list)) == listOf("品酒群") }
        click(view.findViewById(R.id.ll_block))
        val black = next(BlackListActivity::class.java)
        waitFor("the black list") { names(black.findViewById(R.id.contact_list)) == listOf(server.user("13820000003").nam) }
        click(view.findViewById(R.id.ll_custom))
        // Peeking leaves the started intent in place, so next can still consume the customer
        // service chat.
        val service = shadowOf(app).peekNextStartedActivity()
        assertEquals(TUIConstants.CUSTOM_SERVER_INFO, service.getStringExtra("chatId"))
        next(C2CChatActivity::class.java)
        // The only friend row opens b's profile, which shows b's account and the chat button.
        click(rows(tab.mContactLayout!!)[0])
        val profile = next(FriendProfileActivity::class.java)
        assertEquals(b, profile.binding.friendAccount.text.toString())
        assertEquals(View.VISIBLE, profile.binding.btnChat.visibility)
    }

    @Test
    fun newFriendsAcceptRefuseGroupApplyAndAuditRecords() {
        val a = account("13820000011")
        val b = account("13820000012")
        val c = account("13820000013")
        // Same setup as the first test but without the black list: two friend requests and c's
        // group application make three rows.
        val gid = login("13820000011").let { group("品酒群") }
        login("13820000013")
        call { applyGroup(body("gid" to gid, "groupName" to "品酒群", "isAudit" to true, "uidList" to JSONArray(listOf(c)), "invitationType" to "2", "invitationReason" to "想进群")) }
        needsConfirm(a)
        ImStore.addFriend(b, a, "我是B", "")
        ImStore.addFriend(c, a, "我是C", "")

        val tab = contactsTab(login("13820000011"))
        click(tab.requireView().findViewById(R.id.ll_new_friend))
        val page = next(NewFriendActivity::class.java)
        waitFor("two friend requests and a group request") { page.binding.rv.adapter!!.itemCount == 3 }
        // Rows are matched by their description text. Each lookup lays the list out again and
        // returns the holder currently bound.
        fun row(text: String) = rows(page.binding.rv).first { it.findViewById<TextView>(R.id.description).text == text }
        click(row("我是B").findViewById(R.id.agree))
        waitFor("B accepted") { ImStore.isFriend(a, b) }
        assertEquals(app.getString(R.string.accepted), row("我是B").findViewById<TextView>(R.id.result_tv).text)

        // Refusing happens on the profile page. Once it is finishing, its result code is passed
        // back to the new-friends page with no data intent.
        click(row("我是C"))
        next(FriendProfileActivity::class.java).apply {
            click(binding.refuseFriendSendBtn)
            waitFor("C refused") { isFinishing }
            shadowOf(page).receiveResult(intent, shadowOf(this).resultCode, null)
        }
        assertFalse(ImStore.isFriend(a, c))
        assertTrue(ImStore.getFriendApplications(a).isEmpty())

        // The group application row also opens a profile page, which shows the applicant's reason.
        // Accepting lets c into the group and leaves one row on the page.
        click(row("群申请审核").findViewById(R.id.agree))
        next(FriendProfileActivity::class.java).apply {
            assertEquals("想进群", binding.tvVer.text.toString())
            click(binding.groupApplyAccept)
            shadowOf(page).receiveResult(intent, shadowOf(this).resultCode, shadowOf(this).resultIntent)
        }
        waitFor("C let in") { toast() == "操作成功!" }
        assertTrue(ImStore.getGroup(gid).isMember(c))
        assertEquals(1, page.binding.rv.adapter!!.itemCount)

        // The audit records page shows the accepted application. Clicking its result view removes
        // the row only for a: the server still holds the audit, with a's uid in hiddenFor.
        click(page.binding.layoutTop.ivRight)
        val records = next(GroupApplyActivity::class.java)
        waitFor("the audit record") { records.binding.rv.adapter!!.itemCount == 1 }
        click(rows(records.binding.rv)[0].findViewById(R.id.result_tv))
        waitFor("the record deleted") { (records.binding.rv.adapter as BaseQuickAdapter<*, *>).data.isEmpty() }
        assertTrue(server.store().audits.values.single { it.gid == gid }.hiddenFor.contains(server.user("13820000011").uid))
    }

    @Test
    fun createGroupFromMessageTabAndAddAMember() {
        val a = account("13820000021")
        val b = account("13820000022")
        val c = account("13820000023")
        ImStore.makeFriends(a, b)
        ImStore.makeFriends(a, c)
        val main = login("13820000021")
        val messages = main.supportFragmentManager.fragments.first { it is MessageFragment }
        // The message tab's right button opens a popup menu, and its second row starts group
        // creation.
        click(messages.requireView().findViewById(R.id.iv_right))
        val menu = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerView)
        click(rows(menu)[1])
        val create = next(StartGroupChatActivity::class.java)
        // Confirming with nobody chosen only shows a toast. The member list then shows a's two
        // friends, and b is picked by position of b's nam.
        click(create.binding.groupCreateTitleBar.rightGroup)
        assertEquals("请选择群成员", toast())
        waitFor("the friends") { names(create.binding.groupCreateMemberList).size == 2 }
        click(rows(create.binding.groupCreateMemberList)[names(create.binding.groupCreateMemberList).indexOf(server.user("13820000022").nam)])
        click(create.binding.groupCreateTitleBar.rightGroup)
        waitFor("the group chat") { create.isFinishing }
        val chat = next(GroupChatActivity::class.java)
        val gid = chat.intent.getStringExtra("chatId")!!
        // The new group holds a then b, and is named from their nam values joined with 、.
        assertEquals(listOf(a, b), ImStore.getMembers(gid).map { it.userID })
        assertEquals("${server.user("13820000021").nam}、${server.user("13820000022").nam}", ImStore.getGroup(gid).name)

        val fragment = chat.supportFragmentManager.fragments.first { it is TUIGroupChatFragment } as TUIGroupChatFragment
        click(fragment.chatView!!.titleBar.rightGroup)
        val info = next(GroupInfoActivity::class.java)
        // With two members the grid has four cells. The cell at position 2 opens the member
        // picker, which lists only c, the friend not yet in the group.
        waitFor("the member grid") { info.binding.groupMembers.adapter.count == 4 }
        click(info.binding.groupMembers.adapter.getView(2, null, info.binding.groupMembers))
        val picker = next(StartGroupMemberSelectActivity::class.java)
        val list = picker.findViewById<ContactListView>(R.id.contact_list)
        assertEquals(listOf(server.user("13820000023").nam), names(list))
        click(rows(list)[0])
        click(picker.findViewById(R.id.contact_confirm))
        // The picker's result is forwarded to the info page by hand. After c joins, the member
        // page lists three members.
        shadowOf(info).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitFor("C added") { ImStore.getGroup(gid).isMember(c) }
        click(info.binding.groupMemberBar)
        val members = next(GroupMemberActivity::class.java)
        waitFor("three members") { members.binding.groupMemberLayout.binding.groupAllMembers.adapter!!.itemCount == 3 }
    }
}

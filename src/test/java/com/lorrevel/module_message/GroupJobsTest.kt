/*
 * Drives the group screens of the messaging module end to end under Robolectric, logging in as two
 * or three accounts against the test server and checking both the screens and the IM store.
 * Private helpers make a group through the API, lay out and click list rows, open a group's chat
 * and info page from the message tab, flip switches as if pressed, and hand the member picker's
 * answer back to the page that asked for it. Each test walks one path in screen order, so every
 * click that starts a page is followed by `next` for that page before its views are used.
 */
package com.lorrevel.module_message

import android.app.Activity
import android.view.View
import android.widget.TextView
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorrevel.module_message.ui.activity.AddMoreActivity
import com.lorrevel.module_message.ui.activity.AddNewFriendActivity
import com.lorrevel.module_message.ui.activity.GroupApplyDealActivity
import com.lorrevel.module_message.ui.activity.GroupApplyManagerActivity
import com.lorrevel.module_message.ui.activity.LookLeaveActivity
import com.lorrevel.module_message.ui.activity.QRcodeActivity
import com.lorrevel.module_message.ui.activity.ReportActivity
import com.lorrevel.module_message.ui.activity.chat.FriendProfileActivity
import com.lorrevel.module_message.ui.activity.chat.GroupChatActivity
import com.lorrevel.module_message.ui.activity.chat.GroupInfoActivity
import com.lorrevel.module_message.ui.activity.chat.GroupInfoChangeActivity
import com.lorrevel.module_message.ui.activity.chat.GroupManagerActivity
import com.lorrevel.module_message.ui.activity.chat.GroupMemberActivity
import com.lorrevel.module_message.ui.activity.chat.SetGroupManagerActivity
import com.lorrevel.module_message.ui.activity.redpacket.RedPacketListManagerActivity
import com.lorrevel.module_message.ui.fragment.AddressBookFragment
import com.lorrevel.module_message.ui.fragment.TUIGroupChatFragment
import com.lorrevel.taoyi.AppTest
import com.lorrevel.taoyi.main.MainActivity
import com.tencent.imsdk.v2.ImStore
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupApplyInfo
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Group info, group management, joining a group; two or three accounts. */
class GroupJobsTest : AppTest() {

    /** A group made as StartGroupChatActivity does (group/generate/gid puts the members into the IM group). */
    private fun group(name: String, vararg members: String): String =
        call { createGroup(body("groupName" to name, "imNames" to JSONArray(members.toList()))) }.data!!["gid"]!!

    /** The row of a list, laid out as on a phone screen. */
    private fun row(list: RecyclerView, position: Int): View {
        // The list gets a fixed size and a layout pass so that it binds view holders; without it
        // `findViewHolderForAdapterPosition` finds nothing and the `!!` throws. Rows that fall
        // below 4000 px would still have no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        // The position is an adapter position, not a data index; callers convert between the two.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Message tab → the group's conversation → the group chat. */
    private fun openChat(main: MainActivity, gid: String): TUIGroupChatFragment {
        val list = main.findViewById<ConversationLayout>(R.id.conversation_layout).conversationList
        // Conversations arrive asynchronously, so this waits until the adapter's data source holds
        // the group's id.
        waitFor("the group's conversation") { list.adapter!!.mDataSource.any { it.id == gid } }
        // The adapter position is taken as one past the data index, which assumes a leading row
        // before the conversations. For example, data index 0 is clicked at position 1.
        click(row(list, 1 + list.adapter!!.mDataSource.indexOfFirst { it.id == gid }))
        val chat = next(GroupChatActivity::class.java)
        // `first` throws if the chat page hosts no `TUIGroupChatFragment`, so the test stops at
        // once rather than clicking a missing view.
        return chat.supportFragmentManager.fragments.first { it is TUIGroupChatFragment } as TUIGroupChatFragment
    }

    /** The group chat's title right icon → group info. */
    private fun openGroupInfo(main: MainActivity, gid: String): GroupInfoActivity {
        click(openChat(main, gid).chatView!!.titleBar.rightGroup)
        // `mGroupInfo` is filled by an asynchronous load; callers read it and the bars only after
        // this wait.
        return next(GroupInfoActivity::class.java).also { info -> waitFor("group info") { info.mGroupInfo != null } }
    }

    /**
     * Reads the most recently created dialog, so it must be called right after the click that
     * shows it.
     */
    private fun dialogButton(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /** A switch flipped by a finger (the code acts only on a pressed switch). */
    private fun flip(line: View) {
        val switch = line.findViewById<Switch>(com.tencent.qcloud.tuicore.R.id.core_line_switch).apply { isPressed = true }
        click(switch)
    }

    /** Picks these accounts in the member picker and gives its answer back to the screen that asked. */
    private fun pick(parent: Activity, vararg ids: String) {
        val picker = next(GroupMemberActivity::class.java)
        val list = picker.binding.groupMemberLayout.binding.groupAllMembers
        waitFor("the members") { list.adapter!!.itemCount > 0 }
        // The adapter's data order matches its positions, which lets an account be turned into a
        // row index.
        @Suppress("UNCHECKED_CAST") val members = (list.adapter as BaseQuickAdapter<GroupMemberInfo, *>).data
        // An account that is not listed gives index -1, and `row` then fails instead of picking
        // someone else.
        for (id in ids) click(row(list, members.indexOfFirst { it.account == id }))
        // The picker may close itself once a pick is made, so its title-bar confirm is pressed
        // only while it is still open.
        if (!picker.isFinishing) click(picker.binding.groupMemberLayout.binding.groupMemberTitleBar.rightGroup)
        // Robolectric does not pass results between activities by itself, so the picker's recorded
        // result code and intent are delivered to the parent by hand.
        val answer = shadowOf(picker)
        shadowOf(parent).receiveResult(picker.intent, answer.resultCode, answer.resultIntent)
    }

    /**
     * One account makes the group with b; b leaves, then the owner edits name, notice and
     * nickname, opens the QR and report pages, and finally dissolves the group.
     */
    @Test
    fun groupInfoNameNoticeNicknameMembersQrQuitAndDismiss() {
        account("13810000001")
        val b = account("13810000002")
        // The account logged in when `group` runs is the one that creates the group and owns it.
        val gid = login("13810000001").let { group("茶友群", b) }
        var info = openGroupInfo(login("13810000002"), gid)
        // For b, a plain member, confirming this button only removes b from the group; the group
        // itself is left in place for the owner's part.
        click(info.binding.groupDissolveButton)
        click(dialogButton(com.tencent.qcloud.tuicore.R.id.core_dialog_positive))
        assertTrue(info.isFinishing)
        assertTrue(!ImStore.getGroup(gid).isMember(b))

        info = openGroupInfo(login("13810000001"), gid)
        assertEquals("茶友群", info.binding.groupNameBar.content)
        // After b has left, the member bar counts only the owner.
        assertEquals("1人", info.binding.groupMemberBar.content)
        // The order here is name, notice, nickname, and it matches the three store reads in the
        // assertion below.
        val bars = listOf(info.binding.groupNameBar to "品茶群", info.binding.groupNoticeBar to "周六品茶", info.binding.selfNicknameBar to "茶主")
        for ((bar, text) in bars) {
            click(bar)
            next(GroupInfoChangeActivity::class.java).apply {
                // The notice is edited in its own field; name and nickname share the other one.
                type(if (bar == info.binding.groupNoticeBar) binding.etNotice else binding.etInfo, text)
                click(binding.btnSave)
                waitFor("$text saved") { isFinishing }
            }
        }
        info.loadGroupInfo(gid) // what onResume does on coming back
        waitFor("the new notice") { info.binding.groupNoticeBar.content == "周六品茶" }
        click(info.binding.groupNoticeBar) // saved untouched: the notice stays
        next(GroupInfoChangeActivity::class.java).apply { click(binding.btnSave); waitFor("closed") { isFinishing } }
        // Checks that each saved value reached the IM store: the group name, the notice, and the
        // login user's name card.
        assertEquals(bars.map { it.second },
            listOf(ImStore.getGroup(gid).name, ImStore.getGroup(gid).notice, ImStore.getNameCard(gid, ImStore.getLoginUser())))

        click(info.binding.llGroupQr)
        // The QR page is started from the application context, so this waits until the start has
        // been recorded.
        waitFor("the QR card") { shadowOf(app).peekNextStartedActivity() != null }
        val qr = shadowOf(app).nextStartedActivity
        assertEquals(listOf(QRcodeActivity::class.java.name, gid, true),
            listOf(qr.component!!.className, qr.getStringExtra("userid"), qr.getBooleanExtra("isgroup", false)))
        click(info.binding.reportGroupBar)
        // The report page receives the group id as `chatId` and `reportType` "2".
        next(ReportActivity::class.java).intent.apply { assertEquals(gid to "2", getStringExtra("chatId") to getStringExtra("reportType")) }

        // For the owner, the same button dissolves the group, which removes it from the IM store
        // altogether.
        click(info.binding.groupDissolveButton)
        click(dialogButton(com.tencent.qcloud.tuicore.R.id.core_dialog_positive))
        assertNull(ImStore.getGroup(gid))
        assertTrue(info.isFinishing)
    }

    /**
     * Covers the manager page: mute all, mute a member, join verification, the red-packet ban and
     * its list, who left, admins, and transfer of ownership.
     */
    @Test
    fun groupManagement() {
        account("13810000011")
        val b = account("13810000012")
        val c = account("13810000013")
        val main = login("13810000011")
        val gid = group("管理群", b, c)
        // c leaves before the pages open, so the leavers page has exactly one entry.
        ImStore.quitGroup(gid, c)
        val info = openGroupInfo(main, gid)
        click(info.binding.groupManage)
        val manage = next(GroupManagerActivity::class.java)
        // `g` is the server's own record of the group; the checks below compare it with the IM
        // side after each switch.
        val g = server.store().groups[gid]!!
        val head = manage.llShutUp.rootView // the list's header with the switches and entries

        flip(manage.llShutUp)
        waitFor("all muted") { ImStore.getGroup(gid).isAllMuted }
        click(manage.groupManageAddMuteMember)
        pick(manage, b)
        // Both the IM member's mute time and the page's mute list must change before the test
        // moves on.
        waitFor("member muted") { ImStore.getMember(gid, b).muteUntil > 0 && manage.muteList.size == 1 }

        flip(head.findViewById(R.id.ll_join_verify))
        // The join-verification switch is checked on the server record, whose `verification` field
        // becomes 0.
        waitFor("join verification") { g.verification == 0 }
        flip(manage.llRedPackage)
        // The ban is checked on two sides: the server flag, and the group's custom info where
        // `openRedStatus` reads "1".
        waitFor("red packets banned") { g.prohibitRed && ImStore.getGroup(gid).customInfo["openRedStatus"]?.let { String(it) } == "1" }

        click(head.findViewById(R.id.ll_red_package_list))
        val banned = next(RedPacketListManagerActivity::class.java)
        click(banned.binding.llAdd)
        pick(banned, b)
        // The server's ban list holds user uids, not IM accounts, so b's uid is looked up through
        // its phone number.
        waitFor("b banned") { banned.binding.rvRed.adapter!!.itemCount == 1 && g.black.contains(server.user("13810000012").uid) }

        click(head.findViewById(R.id.ll_look_leave))
        val leave = next(LookLeaveActivity::class.java)
        waitFor("who left") { leave.adapter.data.size == 1 }
        assertEquals("用户0013", leave.adapter.data[0]["userName"])

        click(head.findViewById(R.id.ll_manager))
        val managers = next(SetGroupManagerActivity::class.java)
        click(managers.binding.llAddManager)
        pick(managers, b)
        // Adding a manager must show both in the IM role and in the page's list, which then has
        // one row.
        waitFor("b a manager") { ImStore.getRole(gid, b) == ImStore.ROLE_ADMIN && managers.binding.rv.adapter!!.itemCount == 1 }
        // The status control on the manager row removes the role, and afterwards the server's
        // admin list is empty.
        click(row(managers.binding.rv, 0).findViewById(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status))
        waitFor("b no manager") { ImStore.getRole(gid, b) == ImStore.ROLE_MEMBER && g.admins.isEmpty() }

        click(head.findViewById(R.id.ll_change_owner))
        // Ownership transfer reuses the member picker, but the answer goes back to the manager
        // page that started it.
        pick(manage, b)
        waitFor("b owns the group") { ImStore.getGroup(gid).owner == b && g.owner == server.user("13810000012").uid }
        // Group info is opened again as the former owner, and its loaded info no longer reports
        // ownership.
        assertFalse(openGroupInfo(main, gid).mGroupInfo!!.isOwner)
    }

    /** Contacts tab → "+" → search a group → its card → join → reason dialog (the group verifies joins). */
    private fun applyToJoin(tel: String, gid: String, reason: String) {
        val main = login(tel)
        click(main.binding.tvContacts)
        val contacts = main.supportFragmentManager.fragments.first { it is AddressBookFragment }
        // The "+" button on the contacts page opens the page for adding friends or groups.
        click(contacts.requireView().findViewById(R.id.iv_right))
        click(next(AddNewFriendActivity::class.java).binding.rlSearchGroup)
        val search = next(AddMoreActivity::class.java)
        type(search.binding.searchEdit, gid)
        click(search.binding.searchButton)
        waitFor("the group found") { search.binding.friendDetailArea.visibility == View.VISIBLE }
        click(search.binding.friendDetailArea)
        // The group card opens asynchronously after the search result is clicked.
        waitFor("the group's card") { shadowOf(app).peekNextStartedActivity() != null }
        val card = next(FriendProfileActivity::class.java)
        click(card.binding.addFriendSendBtn)
        val dialog = ShadowDialog.getLatestDialog()
        // Confirming with an empty reason must be refused with the "please enter a reason" toast
        // before the real reason is typed.
        click(dialog.findViewById(com.lorrevel.common_base.R.id.positive))
        assertEquals("请输入原因", toast())
        type(dialog.findViewById(com.lorrevel.common_base.R.id.et_reason), reason)
        click(dialog.findViewById(com.lorrevel.common_base.R.id.positive))
        waitFor("applied") { toast() == "申请成功" }
    }

    /** The owner's group chat → its bar of pending join requests → a request → its review page, applicant picked. */
    private fun review(main: MainActivity, gid: String, pending: Int, name: String, reason: String): GroupApplyDealActivity {
        val bar = openChat(main, gid).chatView!!.findViewById<TextView>(com.tencent.qcloud.tuikit.tuichat.R.id.chat_group_apply_layout)
        // The bar shows the pending count in its text; for example, `pending` 2 expects "2条入群申请".
        waitFor("the join-request bar") { bar.visibility == View.VISIBLE && bar.text.toString() == "${pending}条入群申请" }
        click(bar)
        val requests = next(GroupApplyManagerActivity::class.java)
        val rows = requests.binding.rv.adapter
        // A lambda rather than a value, because the adapter fills asynchronously and the index has
        // to be recomputed after the wait.
        val index = { (0 until rows.count).indexOfFirst { (rows.getItem(it) as GroupApplyInfo).fromUserNickName == name } }
        waitFor("the requests") { index() >= 0 }
        // The request list is a plain adapter list, so the row is clicked on the view that
        // `getView` builds for it.
        click(rows.getView(index(), null, requests.binding.rv))
        val deal = next(GroupApplyDealActivity::class.java)
        waitFor("the applicant") { deal.binding.rv.adapter!!.itemCount == 1 }
        assertEquals("申请原因：$reason", deal.binding.tvReason.text.toString())
        // Selects the applicant before confirm or refuse, which act on the selected rows.
        click(row(deal.binding.rv, 0))
        return deal
    }

    /**
     * b and c both apply to a group that verifies joins; the owner accepts b and refuses c, then
     * opens b's profile from the chat to see how b joined.
     */
    @Test
    fun joinGroupByApplyingWithReason() {
        account("13810000021")
        val b = account("13810000022")
        val c = account("13810000023")
        login("13810000021")
        val gid = group("审核群")
        // Puts the group into the state where joining needs an application and the owner's review.
        call { setGroupVerificationState(body("gid" to gid, "groupVerificationState" to 0)) }
        applyToJoin("13810000022", gid, "想学泡茶")
        applyToJoin("13810000023", gid, "朋友介绍")
        assertTrue(!ImStore.getGroup(gid).isMember(b))

        val main = login("13810000021")
        // Both requests are still pending, so the bar must read 2.
        var deal = review(main, gid, 2, "用户0022", "想学泡茶")
        click(deal.binding.tvConfirm)
        waitFor("b let in") { ImStore.getGroup(gid).isMember(b) && deal.isFinishing }
        assertTrue(ShadowToast.showedToast("操作成功!"))

        // With b accepted, only c's request remains, so the bar must read 1.
        deal = review(main, gid, 1, "用户0023", "朋友介绍")
        click(deal.binding.tvRefuse)
        click(ShadowDialog.getLatestDialog().findViewById(com.lorrevel.common_base.R.id.positive))
        waitFor("c refused") { deal.isFinishing }
        assertTrue(!ImStore.getGroup(gid).isMember(c))
        // After one accept and one refusal, the server's audit records hold the statuses "1" and
        // "2" in their stored order.
        assertEquals(listOf("1", "2"), server.store().audits.values.map { it.status })

        // the owner sees how b came in (invitation record) from b's avatar in the group chat
        ImStore.sendTextAs(b, null, gid, "大家好")
        // b's message gives the owner an avatar in the chat to click.
        val messages = openChat(main, gid).chatView!!.messageLayout
        waitFor("b's message") { messages.adapter!!.itemCount > 0 }
        // The last row is b's new message, and the left avatar on it opens b's profile.
        click(row(messages, messages.adapter!!.itemCount - 1).findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_left_user_icon))
        waitFor("b's profile") { shadowOf(app).peekNextStartedActivity() != null }
        val profile = next(FriendProfileActivity::class.java)
        waitFor("how b joined") { profile.binding.joinGroupMethod.visibility == View.VISIBLE }
        assertEquals("搜索群号进群", profile.binding.joinGroupMethod.hint.toString())
    }
}

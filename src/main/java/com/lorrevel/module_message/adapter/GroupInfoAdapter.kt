/*
 * Grid adapter for a group's members. Each member cell shows an avatar and the first non-empty
 * name, followed by an add cell, plus a delete cell when the group info allows management.
 * setDataSource replaces the members and refreshes the grid. Clicks on the add and delete cells go
 * to the listener given to setManagerCallBack, along with the current group info.
 */
package com.lorrevel.module_message.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.lorrevel.module_message.R
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupInfoPresenter
import com.tencent.qcloud.tuikit.tuigroup.ui.interfaces.IGroupMemberListener

/**
 * 群资料页的成员宫格：成员头像，之后是“添加”，群主/管理员还有“删除”
 */
class GroupInfoAdapter : BaseAdapter() {
    var presenter: GroupInfoPresenter? = null
    private var groupInfo: GroupInfo? = null
    private val members = ArrayList<GroupMemberInfo>()
    private var listener: IGroupMemberListener? = null

    fun setManagerCallBack(listener: IGroupMemberListener) {
        this.listener = listener
    }

    fun setDataSource(info: GroupInfo?) {
        groupInfo = info
        members.clear()
        info?.memberDetails?.let { members.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        val info = groupInfo ?: return 0
        // One extra cell for add, or two when management is allowed: 5 members give 6 or 7 cells;
        // null group info gives 0.
        return members.size + if (info.isCanManagerGroup) 2 else 1
    }

    /**
     * The add and delete cells have no item, so positions past the members return null.
     */
    override fun getItem(position: Int): Any? = members.getOrNull(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Recycled views keep their old click listener, so every branch below sets or clears it.
        val view = convertView
            ?: LayoutInflater.from(parent.context).inflate(R.layout.item_group_info_member, parent, false)
        val avatar = view.findViewById<ImageView>(R.id.iv_avatar)
        val name = view.findViewById<TextView>(R.id.tv_name)
        // getCount is 0 while groupInfo is null, so getView only runs after a non-null
        // setDataSource.
        val info = groupInfo!!
        when {
            position < members.size -> {
                val member = members[position]
                GlideEngine.loadUserIcon(avatar, member.iconUrl)
                // Tries the group name card, then the friend remark, nickname and account; if all
                // are empty, the text is null.
                name.text = listOf(member.nameCard, member.friendRemark, member.nickName, member.account)
                    .firstOrNull { !it.isNullOrEmpty() }
                view.setOnClickListener(null)
            }
            // The cell right after the last member is add; the one after it, present only for
            // managers, is delete.
            position == members.size -> {
                avatar.setImageResource(R.drawable.icon_group_member_add)
                name.text = ""
                view.setOnClickListener { listener?.forwardAddMember(info) }
            }
            else -> {
                avatar.setImageResource(R.drawable.icon_group_member_delete)
                name.text = ""
                view.setOnClickListener { listener?.forwardDeleteMember(info) }
            }
        }
        return view
    }
}

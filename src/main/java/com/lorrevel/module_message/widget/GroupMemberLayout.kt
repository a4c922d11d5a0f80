/*
 * A view that lists group members with a search filter. In select mode it adds a checkbox to each
 * row and a horizontal strip of the chosen avatars. setMembers stores the full list, and each call
 * to it or each edit of the search text filters that list into the member adapter. A click either
 * goes straight to onMemberClick or toggles the member in selectedMembers, which both adapters
 * read when binding, so isSelectMode and limit should be set before the members are shown.
 */
package com.lorrevel.module_message.widget

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.lorrevel.common_base.base.BaseTextWatcher
import com.lorrevel.module_message.R
import com.lorrevel.module_message.databinding.GroupMemberLayoutBinding
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo

/**
 * 群成员列表：搜索、选择模式（最多 limit 人，已选成员显示在顶部）
 */
class GroupMemberLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout.
     */
    val binding = GroupMemberLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    var isSelectMode = false
    /**
     * With this default, selection has no practical cap. A limit of 1 makes select mode act like
     * plain clicking.
     */
    var limit = Int.MAX_VALUE

    /** 非选择模式或单选时点击成员 */
    var onMemberClick: ((GroupMemberInfo) -> Unit)? = null
    /**
     * Kept in click order, and public so the host can read the final choice.
     */
    val selectedMembers = ArrayList<GroupMemberInfo>()
    /**
     * The unfiltered source. The adapter only ever receives filtered copies of it.
     */
    private val allMembers = ArrayList<GroupMemberInfo>()
    private val memberAdapter = MemberAdapter()
    private val selectedAdapter = SelectedAdapter()

    init {
        orientation = VERTICAL
        binding.groupAllMembers.layoutManager = LinearLayoutManager(context)
        binding.groupAllMembers.adapter = memberAdapter
        binding.rvSelected.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvSelected.adapter = selectedAdapter
        // The selected strip starts hidden and appears once a member is chosen.
        binding.llRv.visibility = GONE
        binding.etSearch.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                showMembers()
            }
        })
        // Positions refer to the adapter's filtered list, so getItem maps a click to the right
        // member while a search is active.
        memberAdapter.setOnItemClickListener { _, _, position -> onItemClick(memberAdapter.getItem(position)) }
    }

    fun setMembers(members: List<GroupMemberInfo>) {
        allMembers.clear()
        allMembers.addAll(members)
        // The loading bar is hidden on the first setMembers call, even when the list is empty.
        binding.contactLoadingBar.visibility = GONE
        showMembers()
    }

    private fun showMembers() {
        val key = binding.etSearch.text.toString()
        // An empty key shows everyone. Otherwise the match is a case-sensitive substring test on
        // displayName, so the key "an" matches "Dan" but not "DAN".
        memberAdapter.setList(allMembers.filter { key.isEmpty() || displayName(it).contains(key) })
    }

    private fun onItemClick(member: GroupMemberInfo) {
        // Outside select mode, or with a limit of 1, the click is reported at once and nothing is
        // selected.
        if (!isSelectMode || limit == 1) {
            onMemberClick?.invoke(member)
            return
        }
        // A second click on a chosen member removes it, even when the limit has been reached.
        if (selectedMembers.contains(member)) {
            selectedMembers.remove(member)
        } else if (selectedMembers.size >= limit) {
            ToastUtils.show("最多选择${limit}人")
            return
        } else {
            selectedMembers.add(member)
        }
        // Every row is rebound so the checkboxes match the selection.
        memberAdapter.notifyDataSetChanged()
        // A copy is passed so the strip's adapter does not hold the list this view keeps editing.
        selectedAdapter.setList(ArrayList(selectedMembers))
        binding.llRv.visibility = if (selectedMembers.isEmpty()) GONE else VISIBLE
    }

    inner class MemberAdapter : BaseQuickAdapter<GroupMemberInfo, BaseViewHolder>(R.layout.item_group_member) {
        override fun convert(holder: BaseViewHolder, item: GroupMemberInfo) {
            GlideEngine.loadUserIcon(holder.getView<ImageView>(R.id.iv_avatar), item.iconUrl)
            holder.setText(R.id.tv_name, displayName(item))
            // The checkbox is hidden in exactly the cases where clicks bypass selection.
            holder.setGone(R.id.cb_select, !isSelectMode || limit == 1)
            holder.getView<CheckBox>(R.id.cb_select).isChecked = selectedMembers.contains(item)
        }
    }

    inner class SelectedAdapter : BaseQuickAdapter<GroupMemberInfo, BaseViewHolder>(R.layout.item_group_member_selected) {
        override fun convert(holder: BaseViewHolder, item: GroupMemberInfo) {
            GlideEngine.loadUserIcon(holder.getView<ImageView>(R.id.iv_avatar), item.iconUrl)
        }
    }

    companion object {
        fun displayName(member: GroupMemberInfo): String {
            // The first non-empty name wins, in this order: group card, friend remark, nickname,
            // account. For example, a member with no card but a remark shows the remark. If all of
            // them are empty, the result is empty.
            return listOf(member.nameCard, member.friendRemark, member.nickName, member.account)
                .firstOrNull { !it.isNullOrEmpty() } ?: ""
        }
    }
}

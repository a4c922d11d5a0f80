/*
 * Manages the list of group members who are barred from grabbing red packets. The group id comes
 * from the intent, the list is loaded through viewModel.getProhibitList, and each liveData result
 * replaces the inner adapter's data. The add button opens the TUICore "GroupMemberActivity" picker
 * with request code 1. onActivityResult sends the picked uids to newProhibitRedPackage with action
 * 1, while a row's delete button sends that row's uid with action 2. If no group id was supplied,
 * initView finishes the activity without loading anything.
 */
package com.lorrevel.module_message.ui.activity.redpacket

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrevel.common_base.bean.ProhibitUserBean
import com.lorrevel.common_base.ext.observe
import com.lorrevel.module_message.databinding.ActivityRedPacketManagerListBinding
import com.lorrevel.module_message.viewmodel.redpackage.RedPacketManagerViewModel
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout
import com.tencent.qcloud.tuikit.tuigroup.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RedPacketListManagerActivity :
    Hilt_RedPacketListManagerActivity<ActivityRedPacketManagerListBinding, RedPacketManagerViewModel>() {

    @Inject
    override lateinit var viewModel: RedPacketManagerViewModel


    /**
     * Null when the intent has no "group_id" extra.
     */
    private val groupId: String? by lazy {
        intent.getStringExtra("group_id")
    }


    /**
     * Read on first access, which happens on the add click; it throws there if the intent carries
     * no "itemFilter" list.
     */
    private val itemFilter : ArrayList<String> by lazy {
        intent.getStringArrayListExtra("itemFilter")!!
    }

    private lateinit var managerAdapter: ManagerAdapter

    override fun getViewBinding(): ActivityRedPacketManagerListBinding =
        ActivityRedPacketManagerListBinding.inflate(layoutInflater)

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.liveData) {
            // Swaps in the whole new list and redraws every row, with no per-item diffing.
            managerAdapter.groupMemberInfoList = it
            managerAdapter.notifyDataSetChanged()
        }

    }

    override fun initView() {
        binding.titleBar.setTitle("禁抢红包成员", ITitleBarLayout.Position.MIDDLE)
        managerAdapter = ManagerAdapter()
        val rvRed = binding.rvRed
        rvRed.adapter = managerAdapter
        binding.titleBar.leftIcon.setOnClickListener {
            finish()
        }
        binding.titleBar.setBackgroundColor(Color.WHITE)
        binding.llAdd.setOnClickListener {
            // The exclusion list is made of the uids already barred plus the intent's itemFilter.
            // For example, rows with uids a and b and an itemFilter of [c] give [a, b, c], and
            // duplicates are kept.
            val list = arrayListOf<String>()
            managerAdapter.groupMemberInfoList?.forEach {
                list.add(it.uid)
            }
            list.addAll(itemFilter)
            val bundle = Bundle()
            bundle.putString("group_id", groupId)
            bundle.putBoolean("isSelectMode", true)
            bundle.putStringArrayList("itemFilter", list)
            bundle.putString("title", "选择禁抢成员")
            // Request code 1 must match the check in onActivityResult, or the picked members are
            // ignored.
            TUICore.startActivity(this, "GroupMemberActivity", bundle, 1)
        }
        // Loads the list only when a group id exists; otherwise it closes the screen.
        groupId?.let { viewModel.getProhibitList(it) } ?: finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request 1 that carry data are handled, and a missing or empty "list"
        // sends nothing.
        if (requestCode == 1 && data != null) {
            val list = data.getStringArrayListExtra("list")
            if (!list.isNullOrEmpty()) {
                viewModel.newProhibitRedPackage(groupId!!, 1, list)
            }
        }
    }

    /**
     * Receives the long-pressed view, that row's bean and its adapter position.
     */
    fun interface OnItemLongClickListener {
        fun onClick(view: View?, groupMemberInfo: ProhibitUserBean?, position: Int)
    }


    inner class ManagerAdapter :
        RecyclerView.Adapter<ManagerAdapter.ManagerViewHolder>() {
        /**
         * Stays null until the first liveData result arrives; getItemCount treats null as 0 rows.
         */
        var groupMemberInfoList: List<ProhibitUserBean>? = null

        /**
         * 长按监听器
         */
        var onItemLongClickListener: OnItemLongClickListener? = null

        inner class ManagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var faceIcon: ShadeImageView = itemView.findViewById(R.id.group_manager_face)
            var managerName: TextView = itemView.findViewById(R.id.group_manage_name)
            var tvStatus: TextView = itemView.findViewById(R.id.tv_status)

            init {
                // The status text is shown on every row as its delete button.
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = "删除"
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManagerViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.group_manager_item, parent, false)
            return ManagerViewHolder(view)
        }

        override fun onBindViewHolder(holder: ManagerViewHolder, position: Int) {
            // The !! relies on onBindViewHolder running only for positions below getItemCount,
            // which is 0 while the list is null.
            val bean = groupMemberInfoList!![position]
            // Returns true so the long press is consumed even when no listener is set.
            holder.itemView.setOnLongClickListener { view ->
                if (onItemLongClickListener != null) {
                    onItemLongClickListener!!.onClick(view, bean, position)
                }
                true
            }
            holder.managerName.text = bean.nam
            GlideEngine.loadUserIcon(holder.faceIcon, bean.headUrl)
            holder.tvStatus.setOnClickListener {
                // Removes just this row's member by sending a single-uid list with action 2.
                viewModel.newProhibitRedPackage(groupId!!, 2, arrayListOf(bean.uid))
            }
        }

        override fun getItemCount(): Int {
            return groupMemberInfoList?.size ?: 0
        }
    }
}

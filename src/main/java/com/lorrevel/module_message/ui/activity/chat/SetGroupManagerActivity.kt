/*
 * Shows a group's managers and its owner, and lets the user add or remove managers. The group
 * comes from the "groupInfo" intent extra. GroupManagerPresenter loads the manager list into the
 * inner adapter and the owner into the header. Adding opens a member picker through TUICore with
 * request code 1, and the picked accounts go to viewModel.groupLeaderSetMember with operation "1".
 * Each row's cancel button sends operation "2" for that one account. Whenever the view model's
 * liveData reports "1" or "2", the manager list is fetched again.
 */
package com.lorrevel.module_message.ui.activity.chat

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrevel.common_base.ext.observe
import com.lorrevel.module_message.databinding.ActivityGroupManagerBinding
import com.lorrevel.module_message.viewmodel.chat.SetGroupManagerViewModel
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.component.CustomLinearLayoutManager
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuigroup.R
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupManagerPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SetGroupManagerActivity: Hilt_SetGroupManagerActivity<ActivityGroupManagerBinding, SetGroupManagerViewModel>() {
    @Inject
    override lateinit var viewModel: SetGroupManagerViewModel

    override fun getViewBinding(): ActivityGroupManagerBinding {
        return ActivityGroupManagerBinding.inflate(layoutInflater)
    }


    /**
     * Stays null if the intent has no "groupInfo" extra; the loaders then do nothing, but the add
     * and cancel paths dereference it with !!.
     */
    private var groupInfo: GroupInfo? = null
    private val presenter: GroupManagerPresenter by lazy {
        GroupManagerPresenter()
    }
    private val managerAdapter: ManagerAdapter by lazy {
        ManagerAdapter()
    }
    /**
     * Set to the account of the last manager whose cancel button was pressed.
     */
    private var cancelAccount: String? = null
    /**
     * Set to the accounts returned by the last picker result.
     */
    private var selectedList: List<String>? = null
    override fun observeViewModel() {
        super.observeViewModel()
        // Both the add ("1") and cancel ("2") outcomes refresh the list from the server; any other
        // value is ignored.
        observe(this, viewModel.liveData) {
            if (it == "1") {
                loadGroupManager()
            }else if (it == "2") {
                loadGroupManager()
            }
        }
    }

    override fun initView() {
        binding.layoutTop.tvTitle.text = "设置管理员"
        binding.rv.layoutManager = CustomLinearLayoutManager(this)
        binding.rv.adapter = managerAdapter
        groupInfo = intent.getSerializableExtra("groupInfo") as GroupInfo?
        setClickListener()
        // Both loads are asynchronous and independent, so their order does not matter.
        loadGroupManager()
        loadGroupOwner()
    }

    private fun loadGroupManager() {
        groupInfo?.let { group->
            presenter.loadGroupManager(group.id, object : IUIKitCallback<List<GroupMemberInfo?>?> {
                override fun onSuccess(data: List<GroupMemberInfo?>?) {
                    // A null list, like an error, leaves the label and the rows as they were.
                    data?.let { dataList ->
                        binding.setGroupManagerManagerLabel.text = getString(
                            R.string.group_add_manager_count_label,
                            dataList.size
                        )
                        managerAdapter.setList(data as List<GroupMemberInfo>)
                    }
                }

                override fun onError(module: String?, errCode: Int, errMsg: String) {
                }
            })
        }

    }

    private fun loadGroupOwner() {
        groupInfo?.let { group->
            presenter.loadGroupOwner(
                group.id,
                object : IUIKitCallback<GroupMemberInfo> {
                    override fun onSuccess(data: GroupMemberInfo) {
                        val faceUrl = data.iconUrl
                        val userName = getDisplayName(data)
                        GlideEngine.loadUserIcon(binding.ownerFace, faceUrl)
                        binding.ownerName.text = userName
                    }

                    override fun onError(module: String?, errCode: Int, errMsg: String) {}
                })
        }

    }

    private fun setClickListener() {
        binding.llAddManager.setOnClickListener {
            // Managers are capped at 10, so a tap with 10 or more rows does nothing.
            if (managerAdapter.itemCount >= 10) {
                return@setOnClickListener
            }
            // The filter holds the current managers plus the logged-in user, so the picker does
            // not offer them.
            val selectList = ArrayList<String>()
            for (groupMemberInfo in managerAdapter.groupMemberInfoList.orEmpty()) {
                selectList.add(groupMemberInfo.account)
            }
            selectList.add(V2TIMManager.getInstance().loginUser)
            val param = Bundle()
            param.putString("group_id", groupInfo!!.id)
            param.putBoolean("isSelectMode", true)
            // Passes the remaining slots, e.g. with 7 managers the picker allows 3 more.
            param.putInt("limit", 10 - managerAdapter.itemCount)
            param.putStringArrayList("itemFilter", selectList)
            param.putString("title", "选择管理员")
            // Request code 1 is the one onActivityResult matches.
            TUICore.startActivity(this, "GroupMemberActivity", param, 1)
        }
    }
     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so any return with data and a non-empty "list" extra triggers
        // the add.
        if (requestCode == 1 && data != null) {
            val list = data.getStringArrayListExtra("list")
            if (list.isNullOrEmpty())  return
            selectedList = list
            // Operation "1" adds the picked accounts; its liveData echo reloads the list.
            viewModel.groupLeaderSetMember(groupInfo!!.id,"1",list)
        }
    }

    interface OnItemLongClickListener {
        fun onClick(view: View?, groupMemberInfo: GroupMemberInfo?, position: Int)
    }


    /**
     * Declared inner so rows can reach the activity's viewModel, groupInfo and getDisplayName.
     */
    inner class ManagerAdapter : RecyclerView.Adapter<ManagerAdapter.ManagerViewHolder?>() {
        // 数据源
        var groupMemberInfoList: List<GroupMemberInfo>? = null
        // 设置适配数据
        @SuppressLint("NotifyDataSetChanged")
        fun setList(list: List<GroupMemberInfo>?) {
            // Replaces the whole list and redraws every row.
            groupMemberInfoList = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManagerViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.group_manager_item,
                    parent,
                    false
                )
            return ManagerViewHolder(view)
        }

        override fun onBindViewHolder(holder: ManagerViewHolder, position: Int) {
            // getItemCount returns 0 for a null list, so a bind only happens when the list is
            // non-null.
            val groupMemberInfo = groupMemberInfoList!![position]
            val userName = getDisplayName(groupMemberInfo)
            holder.managerName.text = userName

            GlideEngine.loadUserIcon(holder.faceIcon, groupMemberInfo.iconUrl)

            // The listener is set again on every bind, so a recycled holder acts on the member it
            // now shows.
            holder.tvCancel.setOnClickListener {
                cancelAccount = groupMemberInfo.account
                // Operation "2" removes the single account in the list.
                viewModel.groupLeaderSetMember(groupInfo!!.id,"2",
                    arrayListOf(groupMemberInfo.account)
                )
            }
        }

        override fun getItemCount(): Int {
            // Null and empty lists both count as 0 rows.
            return if (groupMemberInfoList == null || groupMemberInfoList!!.isEmpty()) {
                0
            } else groupMemberInfoList!!.size
        }

        inner class ManagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var faceIcon: ShadeImageView
            var managerName: TextView
            var tvCancel: TextView
            /**
             * The layout's status view is reused as a visible "取消" (cancel) button.
             */
            init {
                faceIcon = itemView.findViewById(R.id.group_manager_face)
                managerName = itemView.findViewById(R.id.group_manage_name)
                tvCancel = itemView.findViewById(R.id.tv_status)
                tvCancel.text = "取消"
                tvCancel.visibility = View.VISIBLE
            }
        }


    }

    /**
     * Picks the first non-empty value of nameCard, then nickName, then account; e.g. an empty
     * nameCard and a nickName of "Amy" gives "Amy".
     */
    private fun getDisplayName(groupMemberInfo: GroupMemberInfo): String {
        var name = groupMemberInfo.nameCard
        if (TextUtils.isEmpty(name)) {
            name = groupMemberInfo.nickName
        }
        if (TextUtils.isEmpty(name)) {
            name = groupMemberInfo.account
        }
        return name
    }
}

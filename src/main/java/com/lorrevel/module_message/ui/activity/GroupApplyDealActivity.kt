/*
 * Lets a user approve or refuse the members named in one group join audit, identified by the "id"
 * intent extra. observeViewModel requests the audit details, and the callback fills the inviter
 * header, the reason and the member list, and stores the group id in gid. The adapter receives
 * this activity and keeps the checked members in selectList, and changeView derives the buttons'
 * look from that list. Confirm, or a confirmed refusal dialog, calls setData, which sends the
 * selected ids with gid and a status code.
 */
package com.lorrevel.module_message.ui.activity

import android.text.TextUtils
import com.lorrevel.common_base.bean.GroupApplyBean
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.DialogUtil
import com.lorrevel.module_message.adapter.ApplyMemberAdapter
import com.lorrevel.module_message.databinding.ActivityGroupApplyDealBinding
import com.lorrevel.module_message.viewmodel.GroupApplyManagerViewModel
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine
import dagger.hilt.android.AndroidEntryPoint
import java.util.TreeMap
import javax.inject.Inject

@AndroidEntryPoint
class GroupApplyDealActivity : Hilt_GroupApplyDealActivity<ActivityGroupApplyDealBinding, GroupApplyManagerViewModel>() {
    @Inject
    override lateinit var viewModel: GroupApplyManagerViewModel
    /**
     * Falls back to an empty string when the extra is missing, and is read lazily on first use.
     */
    private val id: String by lazy { intent.getStringExtra("id") ?: "" }
    private val mAdapter: ApplyMemberAdapter by lazy { ApplyMemberAdapter(this) }
    /**
     * Set by the audit info callback, and setData sends whatever value it holds at the time of the
     * click.
     */
    private var gid = ""

    override fun getViewBinding(): ActivityGroupApplyDealBinding {
        return ActivityGroupApplyDealBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.liveData) {
        }
        viewModel.getGroupAuditInfo(id, object : GroupApplyManagerViewModel.Callback {
            override fun callback(info: GroupApplyBean) {
                gid = info.gid
                GlideEngine.loadUserIcon(binding.iconInvite, info.invitationHeadUrl)
                binding.tvInviteName.text = info.invitationUserName
                binding.tvRemark.text = "邀请${info.groupAuditNumber}位好友加入群聊"
                // The reason line is filled only when a reason is present; otherwise it keeps the
                // text from the layout.
                if (!TextUtils.isEmpty(info.invitationReason)) {
                    binding.tvReason.text = "申请原因：${info.invitationReason}"
                }
                mAdapter.setList(info.groupAuditList)
            }
        })
    }

    override fun initView() {
        binding.layoutTop.tvTitle.text = "入群审核"

        binding.rv.adapter = mAdapter
        binding.tvConfirm.setOnClickListener {
            // Both buttons do nothing while no member is selected; changeView only dims them and
            // does not disable them.
            if (mAdapter.selectList.isNotEmpty())
                setData()
        }
        binding.tvRefuse.setOnClickListener {
            if (mAdapter.selectList.isNotEmpty())
                DialogUtil.showCommonDialog(
                    this@GroupApplyDealActivity,
                    "",
                    "您确定要拒绝他们入群吗？",
                    dialogOnClick = object : DialogUtil.DialogOnClick {
                        override fun confirm() {
                            setData("2")
                        }

                        override fun cancel() {

                        }
                    })
        }
    }

    /**
     * With no member selected both buttons are half transparent; with three selected both are
     * opaque and the confirm label ends with (3).
     */
    fun changeView() {
        if (mAdapter.selectList.isEmpty()) {
            binding.tvConfirm.alpha = 0.5f
            binding.tvRefuse.alpha = 0.5f
            binding.tvConfirm.text = "选择成员入群"
        } else {
            binding.tvConfirm.alpha = 1f
            binding.tvRefuse.alpha = 1f
            binding.tvConfirm.text = "选择成员入群(${mAdapter.selectList.size})"
        }
    }

    // status "1" approves the selected members, "2" refuses them
    fun setData(status: String = "1") {
        // Builds a one-element list holding a map, so two selected members give
        // [{groupAuditIdList=[a, b], groupAuditTotalId=id}]. The TreeMap keeps its keys sorted, so
        // groupAuditIdList always comes before groupAuditTotalId.
        var jsonArray = ArrayList<Any>()
        var json = TreeMap<String, Any>()
        var groupAuditIdList = ArrayList<Any>()
        mAdapter.selectList.forEach {
            groupAuditIdList.add(it.id)
        }
        json["groupAuditIdList"] = groupAuditIdList
        json["groupAuditTotalId"] = id
        jsonArray.add(json)
        viewModel.agreeOrNotGroupAudit(this, gid, status, jsonArray)
    }
}

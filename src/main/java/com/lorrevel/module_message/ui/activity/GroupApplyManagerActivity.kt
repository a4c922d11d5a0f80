/*
 * Lists a group's pending join requests and lets the user open each one to handle it. Rows come
 * from two sources that are merged into mList. The presenter reports the group's applications
 * through onGroupApplyInfoListChanged, which replaces the list and then asks the view model for
 * audit records. The observer turns each audit record into a row with applyType 1 and appends it
 * after the presenter's rows. Tapping a row opens either a handling page or a profile page, and
 * the profile page's result comes back through onActivityResult to accept, refuse or update that
 * application.
 */
package com.lorrevel.module_message.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.module_message.databinding.ActivityGroupApplyManagerBinding
import com.lorrevel.module_message.viewmodel.GroupApplyManagerViewModel
import com.tencent.imsdk.v2.V2TIMGroupApplication
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuigroup.R
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupApplyInfo
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupApplyPresenter
import com.tencent.qcloud.tuikit.tuigroup.ui.interfaces.IGroupApplyLayout
import com.tencent.qcloud.tuikit.tuigroup.ui.view.GroupApplyAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GroupApplyManagerActivity : Hilt_GroupApplyManagerActivity<ActivityGroupApplyManagerBinding, GroupApplyManagerViewModel>(),
    IGroupApplyLayout {
    @Inject
    override lateinit var viewModel: GroupApplyManagerViewModel

    /**
     * Read from the "group_id" extra on first use. The !! throws if the activity has no extras at
     * all, and the value is null when only the key is missing.
     */
    private val mGroupId: String? by lazy { intent.extras!!.getString("group_id") }
    private val presenter: GroupApplyPresenter by lazy { GroupApplyPresenter(this) }
    private val mAdapter: GroupApplyAdapter by lazy { GroupApplyAdapter() }
    /**
     * Presenter rows sit first and audit rows after them. The list is cleared only in
     * onGroupApplyInfoListChanged.
     */
    private var mList: MutableList<GroupApplyInfo> = ArrayList()

    /**
     * Holds the application whose profile page was opened last, so that optionApply knows which
     * one to accept or refuse when that page returns.
     */
    private var mInfo: GroupApplyInfo? = null

    override fun getViewBinding(): ActivityGroupApplyManagerBinding =
        ActivityGroupApplyManagerBinding.inflate(layoutInflater)

    override fun observeViewModel() {
        super.observeViewModel()
        // Each audit record is wrapped in an empty V2TIMGroupApplication and marked applyType 1,
        // which the click handler uses to send it to the handling page. The whole merged list is
        // then handed to the adapter again.
        observe(viewModel.liveData) {
            it.forEach {
                val info = GroupApplyInfo(V2TIMGroupApplication())
                info.applyType = 1
                info.id = it.id
                info.groupID = it.gid
                info.groupAuditNumber = it.groupAuditNumber
                info.fromUserID = it.invitationUserImId //invitationUserImId
                info.fromUserNickName = it.invitationUserName //invitationUserName
                info.fromUserFaceUrl = it.invitationHeadUrl
                mList.add(info)
            }
            mAdapter.setDataSource(mList)
        }
    }

    override fun initView() {
        if (intent.extras == null) {
            finish()
            return
        }
        binding.layoutTop.tvTitle.text =
            this.resources.getString(R.string.group_apply_members)
        // Only the group id is set here. This object is what both the presenter and the adapter
        // receive.
        val info = GroupInfo()
        info.id = mGroupId
        presenter.setGroupInfo(info)
        mAdapter.setPresenter(presenter)
        mAdapter.setDataSource(info)
        mAdapter.setOnItemClickListener {
            // Audit rows only need their id. Any other row is remembered in mInfo and its details
            // are passed to the profile page.
            if (it.applyType==1) {
                PageJumpUtil.startActivity("/module_message/group_apply_deal", mutableMapOf("id" to it.id))
            } else {
                mInfo = it
                val bundle = Bundle()
                bundle.putBoolean("fromGroupApply", true)
                bundle.putString("fromUser", it.fromUser)
                bundle.putString("fromUserNickName", it.fromUserNickName)
                bundle.putString("fromAvatar", it.groupApplication.fromUserFaceUrl)
                var request = it.requestMsg
                // When the applicant left no message, a text is built from the applicant's
                // nickname and the group id instead.
                if (TextUtils.isEmpty(request)) {
                    request = "备注：" + it.groupApplication.fromUserNickName + "申请加入群聊" + it.groupApplication.groupID
                }
                bundle.putString("requestMsg", request)
                bundle.putSerializable("groupApplication", it.groupApplication)
                // Request code 1 must match the check in onActivityResult, otherwise the result is
                // ignored.
                TUICore.startActivity(context, "FriendProfileActivity", bundle, 1)
            }
        }
        binding.rv.adapter = mAdapter
    }

    override fun onGroupApplyInfoListChanged(dataSource: List<GroupApplyInfo>) {
        mList.clear()
        mList.addAll(dataSource)
        // Audit rows are fetched only after the presenter's rows are in place, so they always land
        // after them.
        viewModel.selectGroupAuditInfo(mGroupId!!)
    }

    override fun onDataSetChanged() {
        mAdapter.notifyDataSetChanged()
    }

    override fun getContext(): GroupApplyManagerActivity {
        return this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && data != null) {
            // Result code 17 routes to accept or refuse, and a missing "isAccept" extra counts as
            // accept. RESULT_OK instead carries an updated application to redraw.
            if (resultCode == 17) {
                optionApply(data.getBooleanExtra("isAccept", true))
            } else if (resultCode == RESULT_OK) {
                val apply = data.getSerializableExtra("apply") as GroupApplyInfo? ?: return
                mAdapter.updateItemData(apply)
            }
        }
    }

    private fun optionApply(isAccept: Boolean) {
        // Does nothing if no profile page was opened from this screen.
        mInfo?.let {
            if (isAccept) {
                presenter.acceptApply(it)
            } else {
                presenter.refuseApply(it)
            }
        }
    }

}

/*
 * Shows one list of friend applications and group-join audits, and removes entries once they are
 * decided. Loading starts in initView: the presenter loads friend applications and hands them to
 * onDataSourceChanged, which adds new ones to list and then asks the view model for group audits.
 * The liveData observer rebuilds the group entries and gives the whole list to the adapter. The
 * adapter's currentItem is the entry being acted on. Results from pages opened with request codes
 * 17, 18 and 19 delete that entry, lower the matching ContactListView counter and post
 * refresh_contact_count on LiveDataBus.
 */
package com.lorrevel.module_message.ui.activity

import android.content.Intent
import android.view.View
import com.lorrevel.common_base.bus.LiveDataBus
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.module_message.R
import com.lorrevel.module_message.adapter.NewFriendAdapter
import com.lorrevel.module_message.databinding.ActivityNewFriendBinding
import com.lorrevel.module_message.viewmodel.NewFriendViewModel
import com.hjq.toast.ToastUtils
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean
import com.tencent.qcloud.tuikit.tuicontact.presenter.NewFriendPresenter
import com.tencent.qcloud.tuikit.tuicontact.ui.interfaces.INewFriendActivity
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView
import dagger.hilt.android.AndroidEntryPoint
import java.util.TreeMap
import javax.inject.Inject

@AndroidEntryPoint
class NewFriendActivity : Hilt_NewFriendActivity<ActivityNewFriendBinding, NewFriendViewModel>(),
    INewFriendActivity {
    @Inject
    override lateinit var viewModel: NewFriendViewModel
    /**
     * Created on first use and also given to the adapter in initView, so rows and this activity
     * drive the same presenter.
     */
    private val presenter by lazy { NewFriendPresenter() }
    private val adapter by lazy { NewFriendAdapter(this) }
    override fun getViewBinding(): ActivityNewFriendBinding {
        return ActivityNewFriendBinding.inflate(layoutInflater)
    }

    /**
     * The one list the adapter shows. Friend entries only accumulate, while group entries are
     * replaced on every view model result.
     */
    private val list by lazy { arrayListOf<FriendApplicationBean>() }
    /**
     * Holds the userIds already added to list, so a friend application the presenter reports again
     * is skipped. It is never cleared.
     */
    private val currentList by lazy { arrayListOf<String>() }

    override fun observeViewModel() {
        super.observeViewModel()
        // Runs after selectGroupAuditInfo delivers results, so friend entries from
        // onDataSourceChanged are already in list.
        observe(viewModel.liveData){ result->
            list.removeAll { it.applyJoinGroup != 0 } // the group requests of the previous answer
            for (item in result){
                val friendApplicationBean = FriendApplicationBean()
                friendApplicationBean.id = item.id
                friendApplicationBean.groupId = item.gid
                friendApplicationBean.groupName = item.groupName
                friendApplicationBean.addType = 1
                // 1 when the inviter is the first applicant, otherwise 2
                friendApplicationBean.applyJoinGroup = if (item.groupAuditList.isEmpty() || item.invitationUid != item.groupAuditList[0].userId) 2 else 1
                friendApplicationBean.addWording = item.invitationReason
                friendApplicationBean.groupAuditNumber = item.groupAuditNumber
                friendApplicationBean.fromUserID = item.invitationUserImId
                friendApplicationBean.nickName = item.invitationUserName
                friendApplicationBean.faceUrl = item.invitationHeadUrl

                // Each applicant becomes a map with its audit id and total id. dealGroupJoin later
                // reads only the id key.
                for (apply in item.groupAuditList){
                    val map = TreeMap<String,String>()
                    map["id"] = apply.id
                    map["groupAuditTotalId"] = apply.groupAuditTotalId
                    friendApplicationBean.joinList.add(map)
                }

                list.add(friendApplicationBean)
            }
            adapter.setEmptyView(R.layout.layout_empty)
            // Passes the same list instance every time, so the adapter shows friend and group
            // entries together.
            adapter.setList(list)
        }
    }

    override fun initView() {
        binding.layoutTop.tvTitle.text="新朋友"
        binding.layoutTop.ivRight.visibility=View.VISIBLE
        binding.layoutTop.ivRight.setImageResource(R.drawable.icon_apply_history)
        binding.layoutTop.ivRight.setOnClickListener {
            PageJumpUtil.startActivity("/module_message/group_apply")
        }
        // Must run before loadFriendApplicationList so the presenter's results reach
        // onDataSourceChanged.
        presenter.setFriendActivity(this)
        // Both outcomes of marking friend applications read are ignored.
        presenter.setFriendApplicationListAllRead(object :IUIKitCallback<Void>{
            override fun onSuccess(data: Void?) {
            }
            override fun onError(module: String?, errCode: Int, errMsg: String) {
            }
        })
        adapter.presenter = presenter
        binding.rv.setHasFixedSize(true)
        binding.rv.adapter = adapter
        // Starts the load chain: presenter, then onDataSourceChanged, then the view model, then
        // the observer.
        presenter.loadFriendApplicationList()
    }

    override fun onDataSourceChanged(beanList: MutableList<FriendApplicationBean>?) {
        beanList?.let {
            for (item in it){
                if (!currentList.contains(item.userId)){
                    currentList.add(item.userId)
                    list.add(item)
                }
            }
        }

        // Group audits are fetched again after every friend update, which rebuilds the group
        // entries each time.
        viewModel.selectGroupAuditInfo()
    }
    override  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            // group join request handled
            17 ->{
                if (resultCode == 17){
                    data?.let {
                        // A result without the isAccept extra is treated as an accept.
                        dealGroupJoin(it.getBooleanExtra("isAccept",true))
                    }
                }
            }

            // group application page
            18 ->{
                if (resultCode == RESULT_OK){
                    // With no selected item, the method returns and counters and list stay
                    // unchanged.
                    val bean = adapter.currentItem?:return

                    // The check keeps the shared counter from going below zero.
                    if (ContactListView.SApplyGroupCount > 0) {
                        ContactListView.SApplyGroupCount--
                    }
                    // Tells listeners of refresh_contact_count that an unread count changed.
                    LiveDataBus.get()
                        .with("refresh_contact_count")
                        .setValue("")

                    adapter.remove(bean)
                }
            }

            // friend application page
            19 ->{
                if (resultCode == RESULT_OK){
                    val bean = adapter.currentItem?:return

                    if (ContactListView.SNewFriendCount > 0) {
                        ContactListView.SNewFriendCount--
                    }
                    LiveDataBus.get()
                        .with("refresh_contact_count")
                        .setValue("")

                    adapter.remove(bean)
                }
            }
        }
    }

    /**
     * Sends one accept or reject for every applicant in the selected group entry. On success it
     * lowers the group counter, signals a refresh and removes the entry.
     */
    fun dealGroupJoin(isAccept:Boolean){
        val currentData = adapter.currentItem
        currentData?.let {
            val list = arrayListOf<TreeMap<String,Any>>()
            val map = TreeMap<String, Any>()
            val groupAuditIdList = arrayListOf<String>()
            for (idMap in it.joinList){
                // A missing id is sent as an empty string.
                val s = idMap["id"]?:""
                groupAuditIdList.add(s)
            }
            map["groupAuditIdList"] = groupAuditIdList
            map["groupAuditTotalId"] = it.id
            list.add(map)
            // Status "1" accepts and "2" rejects; the request carries one map holding all audit
            // ids and the entry's id as groupAuditTotalId.
            viewModel.agreeOrNotGroupAudit(it.groupId,if (isAccept)"1" else "2",list,object :NewFriendViewModel.Callback{
                override fun callback() {
                    ToastUtils.show("操作成功!")
                    if (ContactListView.SApplyGroupCount > 0) {
                        ContactListView.SApplyGroupCount--
                    }
                    LiveDataBus.get()
                        .with("refresh_contact_count")
                        .setValue("")

                    // Reads currentItem again when the callback runs, so the item removed is
                    // whichever one is selected at that time.
                    val current = adapter.currentItem
                    current?.let {
                        adapter.remove(it)
                    }
                }
            })
        }
    }
}

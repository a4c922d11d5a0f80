package com.lorrevel.taoyi.main

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.huawei.hms.ml.scan.HmsScan
import com.lorrevel.common_base.BaseApplication
import com.lorrevel.common_base.bean.UserInfo
import com.lorrevel.common_base.bus.LiveDataBus
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.module_message.ui.fragment.AddressBookFragment
import com.lorrevel.module_message.ui.fragment.MessageFragment
import com.lorrevel.module_message.utils.TUIUtils
import com.lorrevel.module_mine.ui.fragment.MineFragment
import com.lorrevel.module_shop.ui.fragment.ShopFragment
import com.lorrevel.taoyi.R
import com.lorrevel.taoyi.databinding.ActivityMainBinding
import com.lorrevel.taoyi.viewmodel.MainViewModel
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuicontact.model.ContactProvider
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding, MainViewModel>() {

    @Inject
    override lateinit var viewModel: MainViewModel

    /**
     * Kept in its own field because the clear_chat_history event calls deleteAllChat on it. The
     * list below holds this same instance.
     */
    private val messageFragment = MessageFragment()

    //底部四个页签：消息、通讯录、商城、我的
    private val fragments: List<Fragment> = listOf(messageFragment, AddressBookFragment(), ShopFragment(), MineFragment())

    //LiveDataBus 事件；处理过的事件置空，避免重建的首页再次收到
    private val busObservers = mapOf(
        "refresh_contact_count" to Observer<Any?> { setContactsText() },
        "LOG_OUT" to Observer<Any?> { if (it != null) { consume("LOG_OUT"); logOut() } },
        "change_account" to Observer<Any?> { if (it != null) { consume("change_account"); TUIUtils.loginSuccess(it as UserInfo) } },
        "clear_chat_history" to Observer<Any?> { if (it != null) { consume("clear_chat_history"); messageFragment.deleteAllChat() } }
    )

    override fun getViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.liveData, MainActivityObserveViewModelClosure)
    }

    override fun initView() {
        val tabs = listOf(binding.tvMessage, binding.tvContacts, binding.tvShop, binding.tvMine)
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener {
                showFragment(index)
                // Exactly one tab is selected at a time: the one at the clicked index.
                tabs.forEachIndexed { i, t -> t.isSelected = i == index }
            }
        }
        // The first tab is shown through the same click path a user takes, so page and selection
        // start consistent.
        tabs[0].performClick()
        // observeForever is not tied to the lifecycle, which is why onDestroy removes each
        // observer. A bus entry that already holds a value delivers it at once.
        busObservers.forEach { (key, observer) -> LiveDataBus.get().with(key).observeForever(observer) }
        getFriendApplyCount()
        getGroupApplyCount()
        getJoinGroupData()
    }

    private fun showFragment(index: Int) {
        val fragment = fragments[index]
        val transaction = supportFragmentManager.beginTransaction()
        fragments.filter { it.isAdded && it != fragment }.forEach { transaction.hide(it) }
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.fl_content, fragment)
        // commitNow applies the change immediately, so isAdded is already true on the next tab
        // click and a fragment is never added twice.
        transaction.commitNow()
    }

    //通讯录角标：新的好友申请 + 入群申请
    fun setContactsText() {
        // Both counts are static on ContactListView and written by the two fetches below. The
        // badge is hidden when their sum is 0.
        val count = ContactListView.SNewFriendCount + ContactListView.SApplyGroupCount
        binding.tvContactsCount.text = "$count"
        binding.tvContactsCount.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    //未读的好友申请数
    private fun getFriendApplyCount() {
        ContactPresenter().getFriendApplicationUnreadCount(object : IUIKitCallback<Int> {
            override fun onSuccess(data: Int?) {
                // A null count is stored as 0.
                ContactListView.SNewFriendCount = data ?: 0
                setContactsText()
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
            }
        })
    }

    //待审核的入群申请数
    private fun getGroupApplyCount() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The request body goes through encodeData. Both the result and a failure are
                // handed to the main thread before touching views; a null data does nothing.
                ServiceCreators.service.applyGroupCount(encodeData(JSONObject(mapOf("auditStatus" to 0)))).data?.let {
                    withContext(Dispatchers.Main, MainActivityGetGroupApplyCountClosure1x1x1(it, this@MainActivity))
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main, MainActivityGetGroupApplyCountClosure1x2(this@MainActivity))
            }
        }
    }

    //已加入的群
    private fun getJoinGroupData() {
        ContactProvider.loadGroupListData(MainActivityGetJoinGroupDataClosure())
    }

    /**
     * Setting null re-dispatches to every observer of the key, which is why each handler ignores
     * null. Without the reset, the next MainActivity would receive the same event again when it
     * subscribes.
     */
    private fun consume(key: String) {
        LiveDataBus.get().with(key).value = null
    }

    //退出登录：退出 IM，关闭自动登录，回到登录页
    private fun logOut() {
        TUILogin.logout(object : V2TIMCallback {
            override fun onSuccess() {
                // unBindUserID runs only when a login bean exists. is_auto_login is set false
                // here, and a successful login sets it true again.
                Constants.sLoginbean?.let { BaseApplication.getContext().unBindUserID(it.uid) }
                Prefs.putBoolean("is_auto_login", false)
                // NEW_TASK with CLEAR_TASK drops this activity and the rest of the task before the
                // login page opens.
                ARouter.getInstance().build("/module_message/login")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result that carries data is read; a cancelled scan does nothing.
        if (resultCode == RESULT_OK && null != data) {
            //消息页扫一扫
            if (requestCode == 18) {
                val hmsScan = data.getParcelableExtra<HmsScan>("SCAN_RESULT")
                if (hmsScan != null && !TextUtils.isEmpty(hmsScan.originalValue)) {
                    handleDecode(hmsScan.originalValue)
                } else {
                    ToastUtils.show("未识别二维码信息")
                }
            }
        }
    }

    /**
     * The id is the value of the second query parameter. For example, "x?action=user&id=42" gives
     * "42". A missing "?", second parameter or "=" ends in a toast.
     */
    private fun handleDecode(rawResult: String) {
        if (rawResult.contains("action=user")) {
            val content = rawResult.split("?")
            val content1 = content.getOrNull(1)?.split("&")
            val content2 = content1?.getOrNull(1)?.split("=")
            val userId = content2?.getOrNull(1) ?: run { ToastUtils.show("未扫描出结果"); return }
            viewModel.findFriend(userId)
        } else if (rawResult.contains("action=group")) {
            val content = rawResult.split("?")
            val content1 = content.getOrNull(1)?.split("&")
            val content2 = content1?.getOrNull(1)?.split("=")
            val groupId = content2?.getOrNull(1) ?: run { ToastUtils.show("未扫描出结果"); return }
            val temp = ArrayList<String>()
            temp.add(groupId)
            ContactProvider.getGroupInfo(temp, object : IUIKitCallback<List<GroupInfo>> {
                override fun onSuccess(data: List<GroupInfo>?) {
                    // A null list shows nothing, while an empty list means no group matched the
                    // id.
                    if (data != null) {
                        if (data.isNotEmpty()) {
                            viewModel.getGroupVerificationState(groupId, MainActivityHandleDecodeOnSuccessClosure1x1x1(data, this@MainActivity))
                        } else {
                            ToastUtils.show("查询不到")
                        }
                    }
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    ToastUtils.show(errMsg)
                }
            })
        } else {
            ToastUtils.show("未扫描出结果")
        }
    }

    override fun onDestroy() {
        // Without this, the forever observers would keep the destroyed activity referenced and
        // keep acting on its views.
        busObservers.forEach { (key, observer) -> LiveDataBus.get().with(key).removeObserver(observer) }
        super.onDestroy()
    }
}

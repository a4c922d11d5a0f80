package com.lorrevel.module_message.ui.fragment

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorrevel.common_base.bus.LiveDataBus
import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.AESEncrypt
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuicore.TUIConstants
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.component.UnreadCountTextView
import com.tencent.qcloud.tuicore.component.fragments.BaseFragment
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuicontact.R
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.BlackListActivity
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.GroupListActivity
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView

import java.io.Serializable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class AddressBookFragment : BaseFragment() {

    private var unTv: UnreadCountTextView? = null

    private var presenter: ContactPresenter? = null
    var mContactLayout: ContactListView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.contact_fragment, container, false)
        initViews(view)
        return view
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initViews(view: View) {
        view.findViewById<View>(R.id.ll_new_friend).setOnClickListener {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.component = ComponentName(TUIContactService.getAppContext(), "com.lorrevel.module_message.ui.activity.NewFriendActivity")
            TUIContactService.getAppContext().startActivity(intent)
        }

        unTv = view.findViewById(R.id.conversation_unread)

        view.findViewById<View>(R.id.ll_group).setOnClickListener {
            val intent = Intent(TUIContactService.getAppContext(), GroupListActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            TUIContactService.getAppContext().startActivity(intent)
        }

        view.findViewById<View>(R.id.ll_block).setOnClickListener {
            val intent = Intent(TUIContactService.getAppContext(), BlackListActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            TUIContactService.getAppContext().startActivity(intent)
        }

        view.findViewById<View>(R.id.ll_custom).setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C)
            bundle.putString("chatId", TUIConstants.CUSTOM_SERVER_INFO)
            bundle.putString("chatName", "在线客服号")
            bundle.putString("faceUrl", "")
            TUICore.startActivity("C2CChatActivity", bundle)
        }

        mContactLayout = view.findViewById(R.id.contact_listview)
        setTitleBar(view.findViewById(R.id.toolbar))
        view.findViewById<View>(R.id.iv_right).setOnClickListener {
            val intent = Intent()
            intent.component = ComponentName(
                requireContext(),
                "com.lorrevel.module_message.ui.activity.AddNewFriendActivity"
            )
            startActivity(intent)
        }

        view.findViewById<View>(R.id.ll_search).setOnClickListener {
            val intent = Intent()
            intent.component = ComponentName(requireActivity(), "com.tencent.qcloud.tuikit.tuisearch.ui.page.SearchMoreListActivity")
            intent.putExtra("search_list_type", 2)
            startActivity(intent)
        }

        presenter = ContactPresenter()
        presenter?.setFriendListListener()
        mContactLayout?.setPresenter(presenter)
        //联系人presenter回调页面
        presenter?.setContactListView(mContactLayout)
        mContactLayout?.loadDataSource(1)
        mContactLayout?.setOnItemClickListener { position, contact ->
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("content", contact as Serializable)
            intent.component = ComponentName(
                TUIContactService.getAppContext(),
                "com.lorrevel.module_message.ui.activity.chat.FriendProfileActivity"
            )
            TUIContactService.getAppContext().startActivity(intent)
        }


        presenter?.getFriendApplicationUnreadCount(object : IUIKitCallback<Int> {
            override fun onSuccess(data: Int?) {
                if (data != null) {
                    ContactListView.SNewFriendCount = data
                    LiveDataBus.get().with("refresh_contact_count").setValue("")
                    if (ContactListView.SNewFriendCount == 0) {
                        unTv?.visibility = View.GONE
                    } else {
                        unTv?.visibility = View.VISIBLE
                        unTv?.text = "${ContactListView.SNewFriendCount}"
                    }
                }
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
            }
        })
    }


    private fun getGroupApply() {
        val last = Prefs.getLong("request_apply_group_time", 0L)
        val cur = System.currentTimeMillis()
        if (cur - last < 1000 * 10) {
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val map = linkedMapOf<String, Any>()
                map["auditStatus"] = 0
                val applyGroupCount = ServiceCreators.service.applyGroupCount(encodeData(JSONObject(map)))
                applyGroupCount.data?.let {
                    Prefs.putLong("request_apply_group_time", cur)
                    withContext(Dispatchers.Main) {

                    }
                }

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                }
            }
        }
    }

    /** 加密处理
     */
    fun encodeData(json: JSONObject = JSONObject()): RequestBody {
        LogUtils.debug("请求原始数据====》$json")
        val requestBody: RequestBody =
            JSONObject().put("requestData", AESEncrypt.encrypt(json.toString()))
                .toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return requestBody
    }

    companion object {
        private val TAG = AddressBookFragment::class.java.simpleName
    }
}

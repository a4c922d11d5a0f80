/*
 * Builds an add-contact screen whose entries open a QR page, friend search, group search, a camera
 * scanner and a system share sheet. A scan returns through onActivityResult under request code 18
 * and handleDecode turns the scanned text into a user or group id. A user id goes to the view
 * model's findFriend, and its liveData observer opens the profile screen. A group id is first
 * looked up through ContactProvider and checked for join verification before the profile screen
 * opens with the group info.
 */
package com.lorrevel.module_message.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.module_message.R
import com.lorrevel.module_message.databinding.ActivityAddNewFriendBinding
import com.lorrevel.module_message.ui.activity.chat.FriendProfileActivity
import com.lorrevel.module_message.viewmodel.AddNewFriendViewModel
import com.lorrevel.module_message.viewmodel.GroupOptionViewModel
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuicontact.model.ContactProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddNewFriendActivity :Hilt_AddNewFriendActivity<ActivityAddNewFriendBinding, AddNewFriendViewModel>(){

    /**
     * Hilt fills this field during activity creation, so it may only be read after that, as the
     * observers and click handlers do.
     */
    @Inject
    protected override lateinit var viewModel:AddNewFriendViewModel

    override fun getViewBinding(): ActivityAddNewFriendBinding {
        return ActivityAddNewFriendBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // An empty value is ignored, so only a non-empty id opens the profile.
        observe(viewModel.liveData){
            if (it.isNotEmpty()){
                // Inside run the receiver is the application context, which is not an activity, so
                // FLAG_ACTIVITY_NEW_TASK is added for the launch.
                TUIContactService.getAppContext().run {
                    val intent = Intent(this, FriendProfileActivity::class.java)
                    intent.putExtra("chatId",it)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    // finish is not a Context method, so this call closes this activity rather
                    // than acting on the application context.
                    finish()
                }
            }

        }
    }

    override fun initView() {
        binding.layoutTop.tvTitle.text="添加好友"
        binding.layoutTop.ivRight.visibility= View.VISIBLE
        binding.layoutTop.ivRight.setImageResource(R.drawable.icon_new_qr_code)
        binding.layoutTop.ivRight.setOnClickListener {
            PageJumpUtil.startQrCodeActivity()
        }
        binding.llSearch.setOnClickListener {
            PageJumpUtil.startActivity("/module_message/search_friend")
        }
        binding.rlSearchGroup.setOnClickListener {
            val intent = Intent(this,AddMoreActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("isGroup",true)
            startActivity(intent)
        }
        binding.rlScan.setOnClickListener {
            XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .request { permissions, all ->
                    if (all){
                        val options = HmsScanAnalyzerOptions.Creator().setHmsScanTypes(0).create()
                        // The request code 18 must match the check in onActivityResult, or the
                        // scan result is dropped.
                        ScanUtil.startScan(this, 18, options)
                    }else{
                        ToastUtils.show("请先授权相机权限")
                    }
                }

        }
        binding.rlShare.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            // insertImage stores the bitmap in the shared image collection and returns its URI as
            // a string, or null on failure.
            val uri = MediaStore.Images.Media.insertImage(
                contentResolver,
                BitmapFactory.decodeResource(resources, R.drawable.icon_share_p),
                null, null)?.let { Uri.parse(it) }
            // When the insert fails, no share sheet is shown and no message appears.
            if (uri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.type = "image/*"
                this.startActivity(Intent.createChooser(intent, "分享酒友购至"))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan or a missing result intent is ignored silently.
        if (resultCode == RESULT_OK && null != data) {
            if (requestCode == 18) {
                // The scanner returns its result under the "SCAN_RESULT" extra key.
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
     * The id is the value of the second query pair, whatever its key: "x?action=user&id=42" splits
     * into "x" and "action=user&id=42", then into "action=user" and "id=42", then into "id" and
     * "42", so the id is "42". If either split leaves too few parts, a toast is shown and nothing
     * else happens.
     */
    private fun handleDecode(rawResult: String) {
        // The action is matched as a substring anywhere in the text, and the user branch wins if
        // both substrings occur.
        if(rawResult.contains("action=user")){
            val content=rawResult.split("?")
            val content1=content.getOrNull(1)?.split("&")
            val content2=content1?.getOrNull(1)?.split("=")
            val userId = content2?.getOrNull(1) ?: run { ToastUtils.show("未扫描出结果"); return }
            viewModel.findFriend(userId)
        }else if(rawResult.contains("action=group")){
            val content=rawResult.split("?")
            val content1=content.getOrNull(1)?.split("&")
            val content2=content1?.getOrNull(1)?.split("=")
            val groupId = content2?.getOrNull(1) ?: run { ToastUtils.show("未扫描出结果"); return }
            val temp = ArrayList<String>()
            temp.add(groupId)
            // A single id is looked up, so only the first returned entry, data[0], is passed on.
            ContactProvider.getGroupInfo(temp, object : IUIKitCallback<List<GroupInfo>?>{
                override fun onSuccess(data: List<GroupInfo>?) {
                    // A null list shows no message.
                    if (data != null) {
                        if(data.isNotEmpty()){
                            viewModel.getGroupVerificationState(groupId,object : GroupOptionViewModel.Callback{
                                override fun callback(isOpen: Boolean) {
                                    // While the group's verification flag is on, joining by scan
                                    // is refused with a toast.
                                    if (isOpen){
                                        ToastUtils.show("该群已开启验证，禁止扫码进群！")
                                    }else{
                                        Intent().apply {
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            putExtra("content",data[0])
                                            putExtra("invitationType","3")
                                            putExtra("isFromGroupSearch",true)
                                            // The target activity is named by a class-name string,
                                            // so renaming that class breaks this launch without a
                                            // compile error.
                                            component = ComponentName(this@AddNewFriendActivity, "com.lorrevel.module_message.ui.activity.chat.FriendProfileActivity")
                                            startActivity(this)
                                        }
                                    }
                                }
                            })
                        }else{
                            ToastUtils.show("查询不到")
                        }
                    }

                }

                // The SDK's error text is shown to the user as given.
                override fun onError(module: String?, errCode: Int, errMsg: String) {
                    ToastUtils.show(errMsg)
                }
            })
        }else{
            // Text that matches neither action shows the same toast as an unparseable id.
            ToastUtils.show("未扫描出结果")
        }
    }
}

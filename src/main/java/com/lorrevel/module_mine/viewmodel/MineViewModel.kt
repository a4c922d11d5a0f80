/*
 * Backs the personal "mine" screens: each public method checks input on the main thread, launches
 * in viewModelScope, runs its request on Dispatchers.IO, then applies the data on the main thread
 * to Prefs, Constants.sLoginbean, EditTexts, toasts or an update dialog. Real-name verification
 * takes two steps: authName fetches a token, then goVerify passes it to RPVerify and reacts to the
 * audit result.
 */
package com.lorrevel.module_mine.viewmodel

import android.content.Context
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.alibaba.security.realidentity.RPEventListener
import com.alibaba.security.realidentity.RPResult
import com.alibaba.security.realidentity.RPVerify
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.common_base.util.AppUtil
import com.lorrevel.common_base.util.StringUtil
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.ycbjie.ycupdatelib.UpdateFragment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Emits Int values through liveData; getUserInfo posts 0 once fresh profile data is cached.
 */
class MineViewModel @Inject constructor() : BaseViewModel<Int>() {

    /**
     * 获取用户个人信息
     */
    fun getUserInfo() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                MineViewModelGetUserInfoInvokeSuspendInlinedApiCallDefaultClosure1x1(false, this@MineViewModel, null, this@MineViewModel).invoke(this)
            }
            // With null data nothing is stored and no value is emitted; otherwise the profile is
            // kept as JSON under "login_info" and in memory in Constants.sLoginbean.
            result.data?.let {
                val infoStr = Gson().toJson(it)
                Prefs.putString("login_info", infoStr)
                Constants.sLoginbean = it
                liveData.value = 0
            }
        }
    }


    /**
     * 获取认证信息
     */
    fun getAuthInfo(etName: EditText, etCard: EditText) {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val result = withContext(Dispatchers.IO) {
                getAuthInfoRequest(true, this@MineViewModel, null, this@MineViewModel)
            }
            result.data?.let {
                // Fields are filled only for a non-empty realName; indices 3 to 14 of the id
                // number become twelve asterisks, so "110101199001011234" shows as
                // "110************234".
                if (it["realName"]!!.isNotEmpty()) {
                    etName.setText(it["realName"])
                    etCard.setText(StringBuffer(it["idNu"]!!).replace(3, 15, "************"))
                }
            }

        }
    }


    /**
     * 实名认证
     */
    fun authName(context: Context, name: String, card: String) {
        // Both checks run before any coroutine starts, so bad input shows a toast and sends no
        // request.
        if (StringUtil.isEmpty(name.trim())) {
            ToastUtils.show("请输入正确的用户名")
            return
        }
        if (!StringUtil.isIDCard(card)) {
            ToastUtils.show("请输入正确的身份证号码")
            return
        }

        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            var result = withContext(Dispatchers.IO) {
                //获取token
                authNameRequest(true, this@MineViewModel, null, this@MineViewModel, name, card)
            }
            // The returned data is the verification token; without it the face check is not
            // started.
            result.data?.let { it1 ->
                //拉起验证
                goVerify(context, it1)
            }
        }
    }

    /**
     * 开启人脸验证
     */
    private fun goVerify(context: Context, token: String) {
        RPVerify.start(context, token, object : RPEventListener() {

            // AUDIT_PASS launches the follow-up step in viewModelScope, AUDIT_FAIL shows a toast,
            // and AUDIT_NOT changes nothing.
            override fun onFinish(auditResult: RPResult, code: String, msg: String) {
                //auditResult 验证结果；code-验证code; msg-验证的描述信息
                if (auditResult === RPResult.AUDIT_PASS) {
                    viewModelScope.launch {
                        MineViewModelGoVerifyOnFinishClosure1x1(this@MineViewModel).invoke(this)
                    }
                } else if (auditResult === RPResult.AUDIT_FAIL) {//遇到问题
                    ToastUtils.show("认证失败")
                } else if (auditResult === RPResult.AUDIT_NOT) {//遇到问题
                }
            }
        })
    }


    /**
     * 修改密码
     */
    fun changePw(oldPw: String, password: String, confirmPw: String) {
        // Checks stop at the first failure: empty old password, empty new password, length outside
        // 6-15 per pwLengthOK, then mismatch with the confirmation.
        if (StringUtil.isEmpty(oldPw.trim())) {
            ToastUtils.show("请输入原始密码")
            return
        }
        if (StringUtil.isEmpty(password.trim())) {
            ToastUtils.show("请输入新密码")
            return
        }
        if (!StringUtil.pwLengthOK(password)) {
            ToastUtils.show("请确保密码长度在6-15位")
            return
        }
        if (password != confirmPw) {
            ToastUtils.show("请保证密码输入一致")
            return
        }

        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val result = withContext(Dispatchers.IO) {
                changePwRequest(true, this@MineViewModel, null, this@MineViewModel, oldPw, password, confirmPw)
            }

            // Runs after the request returns, saving the new password under "login_ignore" and
            // closing the loading state.
            Prefs.putString("login_ignore", password)
            ToastUtils.show("修改密码成功")
            loading.value = LoadingStatue.CLOSE
        }
    }


    /**
     * 设置信息
     */
    fun setSafeInfo(setType: String, isAgree: Boolean) {
        // isAgree true is sent as 0 and false as 1, and the same value is written into the cached
        // login bean.
        val agree = if (isAgree) 0 else 1
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val result = withContext(Dispatchers.IO) {
                MineViewModelSetSafeInfoInvokeSuspendInlinedApiCallDefaultClosure1x1(true, this@MineViewModel, null, this@MineViewModel, setType, agree).invoke(this)
            }
            Constants.sLoginbean?.let {
                // "1", "2" and "3" pick the mobile search, uid search and direct group flags; any
                // other type, or a null cached bean, leaves the cache as it is.
                when (setType) {
                    "1" -> it.agreeMobileSearch = agree
                    "2" -> it.agreeUidSearch = agree
                    "3" -> it.agreeDirectGroup = agree
                }
            }

        }
    }


    /**
     * 版本更新
     */
    fun updateVersion(context: FragmentActivity) {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            //检查更新
            val result = withContext(Dispatchers.IO) {
                MineViewModelUpdateVersionInvokeSuspendInlinedApiCallDefaultClosure1x1(true, this@MineViewModel, null, this@MineViewModel).invoke(this)
            }
            result.data?.let { data ->
                if (AppUtil.appVersionCode < data["appVersion"]!!.toLong()) {
                    // Only "1" marks the update as forced; a missing updateLogContent becomes an
                    // empty string.
                    val isHaveUpdate = data["wasForceUpdate"] == "1"
                    UpdateFragment.showFragment(
                        context,
                        isHaveUpdate,
                        data["apkUrl"],
                        "酒友购",
                        data["updateLogContent"] ?: "",
                        AppUtil.getAppPackage(), null
                    ) {

                    }
                } else {
                    ToastUtils.show("当前已是最新版本")
                }


            }
        }
    }


}

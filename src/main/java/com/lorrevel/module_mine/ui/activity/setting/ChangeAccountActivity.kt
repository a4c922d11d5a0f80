/*
 * Lists accounts saved from earlier logins and switches to one of them, or opens the login screen
 * for another account. Saved accounts come from a JSON string in Prefs, which Gson decodes into
 * UserInfo objects. The hint and the list show only when at least one entry exists. A switch runs
 * in a fixed order: it first logs out of the current IM session, and only after that succeeds does
 * it set session_hint and call ChangeAccountViewModel.login with the chosen entry.
 */
package com.lorrevel.module_mine.ui.activity.setting

import android.content.ComponentName
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.bean.UserInfo
import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.module_mine.adapter.ChangeAccountAdapter
import com.lorrevel.module_mine.databinding.ActivityChangeAccountBinding
import com.lorrevel.module_mine.viewmodel.ChangeAccountViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUILogin
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChangeAccountActivity : Hilt_ChangeAccountActivity<ActivityChangeAccountBinding, ChangeAccountViewModel>() {

    @Inject
    override lateinit var viewModel: ChangeAccountViewModel

    override fun getViewBinding(): ActivityChangeAccountBinding {
        return ActivityChangeAccountBinding.inflate(layoutInflater)
    }

    private val adapter: ChangeAccountAdapter by lazy {
        ChangeAccountAdapter()
    }

    /**
     * 1.从本地存储中读取曾经成功登陆的账号，若有则显示列表，若无则不显示
     * 2.点击曾经登陆的某个账号即登陆该账号
     * 3.点击 "登陆其他帐号" 后跳转到 登录页
     */
    override fun initView() {
        binding.layoutTop.tvTitle.text = "切换登录账号"

        val info: String = Prefs.getString("login_info_list", "")

        // An empty stored string gives an empty list, so the hint keeps its layout visibility and
        // no adapter is attached. Otherwise the whole string is parsed as a JSON array of
        // UserInfo.
        val list: List<UserInfo> = if (TextUtils.isEmpty(info)) {
            arrayListOf()
        } else {
             Gson().fromJson(info, object : TypeToken<List<UserInfo?>?>() {}.type)
        }
        if (list.isNotEmpty()) {
            binding.tvHint.visibility = View.VISIBLE
            adapter.setList(list)
            binding.rv.adapter = adapter
            adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, i: Int ->
                val info = adapter.data[i]
                // Tapping the account whose imNam matches the current IM login user does nothing,
                // so no logout or login is started.
                if (info.imNam == (V2TIMManager.getInstance().loginUser)) {
                    return@setOnItemClickListener
                }else{
                    TUILogin.logout(object : V2TIMCallback {
                        override fun onSuccess() {
                            Prefs.putBoolean("session_hint", true)
                            viewModel.login(this@ChangeAccountActivity, info)
                        }
                        override fun onError(p0: Int, p1: String?) {

                        }
                    })
                }

            }
        }

        binding.tvChangeAccount.setOnClickListener {
            val intent = Intent()
            // The login activity is named only by a string, so nothing here checks at compile time
            // that the class exists. The extra isFromChangeAccount is set to true for the target
            // to read.
            intent.putExtra("isFromChangeAccount", true)
            intent.component = ComponentName(
                this,
                "com.lorrevel.module_message.ui.activity.LoginActivity"
            )
            startActivity(intent)
        }
    }
}

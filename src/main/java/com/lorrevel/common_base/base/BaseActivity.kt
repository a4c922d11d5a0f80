/*
 * Base activity that pairs a view-binding root with a view model and reacts to the view model's
 * loading status. onCreate runs in a fixed order: status-bar colouring, loading observation,
 * binding and content view, a finish click on any view with id iv_left, then the subclass's
 * initView. Loading states show or hide one shared dialog, failure codes can add dialogs before
 * loadFailed runs, and CLOSE finishes the activity. encodeData builds encrypted JSON request
 * bodies.
 */
package com.lorrevel.common_base.base

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.R
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.dialog.AccountCancellationDialog
import com.lorrevel.common_base.dialog.LoadingDialog
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.AESEncrypt
import com.lorrevel.common_base.util.DialogUtil
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.SettingUtil
import com.lorrevel.common_base.util.StatusBarUtil

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONObject

abstract class BaseActivity<T : ViewBinding, VM : BaseViewModel<*>> : AppCompatActivity() {

    lateinit var binding: T
        protected set
    /**
     * observeViewModel reads this during onCreate, before initView. When isObserveLoading returns
     * true, a subclass must have it ready by then, or the lateinit access throws.
     */
    protected open lateinit var viewModel: VM
    private var themeColor = SettingUtil.color
    /**
     * True gives a white status bar through setStatusBarMode. False sends initColor down the
     * theme-coloured branch.
     */
    open var isSetBg: Boolean = true
    /**
     * Built on first use, so activities that never observe loading never create it.
     */
    val mLoadDialog by lazy {
        LoadingDialog(this,false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initColor()
        observeViewModel()
        binding = getViewBinding()
        setContentView(binding!!.root)
        // findViewById returns null for layouts without iv_left, and the ?. then skips adding the
        // listener.
        findViewById<View>(R.id.iv_left)?.setOnClickListener {
            finish()
        }
        initView()
    }

    abstract fun getViewBinding(): T

    //因为大部分界面采用一个继承和一个base的viewmodel，这里写一个默认方法 部分界面不需要传{false}
    open fun isObserveLoading() = true
    abstract fun initView()
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun initColor() {
        if (isSetBg) {
            StatusBarUtil.setStatusBarMode(this, false, true, android.R.color.white);
        } else {
            // In night mode the fixed colorPrimaryNew resource replaces the user's colour setting,
            // so the status bar and any action bar share one colour.
            themeColor =
                if (!SettingUtil.isNightMode) SettingUtil.color else this.resources.getColor(R.color.colorPrimaryNew)
            StatusBarUtil.setColor(this, themeColor, 0)
            if (supportActionBar != null) {
                supportActionBar!!.setBackgroundDrawable(ColorDrawable(themeColor))
            }
        }
    }

    /**
     * Logs the plain json, then wraps its AES-encrypted text in a new object under requestData.
     * For example, {"a":1} is sent as {"requestData": encrypted form of that text} with a UTF-8
     * JSON media type.
     */
    fun encodeData(json: JSONObject = JSONObject()): RequestBody {
        LogUtils.debug("请求原始数据====》${json}")
        return RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            JSONObject().put(
                "requestData",
                AESEncrypt.encrypt(json.toString())
            ).toString()
        )
    }

    @SuppressLint("RestrictedApi")
    open fun observeViewModel() {
        if (!isObserveLoading()) {
            return
        }
        // Gives the view model this activity as its context before any loading events arrive.
        viewModel.context = this
        observe(viewModel.loading) {
            when (it) {
                LoadingStatue.LOADING -> {
                    mLoadDialog.showDialog(this,false)
                }
                LoadingStatue.SUCCESS -> {
                    mLoadDialog.dismissDialog()
                }
                LoadingStatue.FAILED -> {
                    mLoadDialog.dismissDialog()
                    // Each code check only adds a dialog. loadFailed still runs afterwards for
                    // every FAILED status, whatever its code.
                    if (it.code==10007){
                        DialogUtil.showCommonDialog(this,null,"当前账号存在违规行为，已被禁用。如需继续使用，请提交资料申诉。",null,null,"发起申诉",false,object : DialogUtil.DialogOnClick{
                            override fun confirm() {
                                PageJumpUtil.startActivity("/module_login/account_appeal")
                            }

                            override fun cancel() {
                            }

                        })
                    }else if (it.code==40126){
                        // For 40126 the dialog text comes from the status message rather than from
                        // a fixed string.
                        AccountCancellationDialog(
                            this,
                            null,
                            it.msg,
                            null,
                            null,
                            true
                        ).show()
                    }else if (it.code==44444){
                        AccountCancellationDialog(this,"温馨提示","因当前账号为新开用户，因风控缘故，为有效防止个别用户利用星河商城进行刷单，诈骗，赌博，洗钱及非法资金转移等行为，故而限制新开用户部分交易功能，其限制功能将在15日之后正常为你开放使用(其中：购物，充值，提现等功能不受任何限制。)由此给您带来的不便，敬请谅解。请务必遵守国家相关法律法规以及星河商城《星河用户服务协议》等相关规定。\n","关闭","商城"
                        ).setOnClickBottomListener(object :AccountCancellationDialog.OnClickBottomListener{
                            override fun onPositiveClick() {
                                // The new-task and clear-task flags make the main route the only
                                // screen left in the task.
                                ARouter.getInstance().build("/main/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                            }

                            override fun onNegativeClick() {
                            }

                        }).show()
                    }
                    loadFailed()
                }
                LoadingStatue.CLOSE -> {
                    this@BaseActivity.finish()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Hook for subclasses. It runs after any failure dialog has been shown.
     */
    open fun loadFailed(){
    }

    fun setToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home/up item finishes the activity, and the super call still handles the
        // item afterwards.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


}

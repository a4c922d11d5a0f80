/*
 * Shows the web page named by the launching intent's "url" extra in a WebView with a title bar,
 * progress bar and pull-to-refresh, and lets that page call back into the app through a script
 * bridge named "android". Bridge calls run only while the current page's host equals the host of
 * the start URL, and most actions first require a logged-in user. The last order-details URL is
 * remembered so that choosing an address can reload it with an addressId appended. Settlement
 * checks the balance, asks for a password in a dialog and passes it to the view model, whose
 * liveData emission closes the dialog and the screen.
 */
package com.lorrevel.module_message.ui.activity

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.dialog.PwdDialog
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.StringUtil
import com.lorrevel.module_message.databinding.ActivityWebBinding
import com.lorrevel.module_message.viewmodel.WebViewModel
import com.hjq.toast.ToastUtils
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuicore.TUIConstants
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint
class WebActivity : Hilt_WebActivity<ActivityWebBinding, WebViewModel>() {
    @Inject
    override lateinit var viewModel: WebViewModel

    /**
     * Last URL seen containing "order_details", taken from the intent or from a bridge navigation;
     * while empty, chooseAddress does nothing.
     */
    private var orderDetailUrl = ""
    /**
     * Query suffix built in chooseAddress; only the latest selection is kept.
     */
    private var addressData = ""
    /**
     * Stays null when the intent has no url extra, and then isTrustedPage always returns false.
     */
    private var trustedHost: String? = null

    private fun isTrustedPage(): Boolean {
        val host = Uri.parse(binding.webView.url ?: return false).host
        return host != null && host == trustedHost
    }
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldInterceptRequest(
            webView: WebView?,
            url: String
        ): WebResourceResponse? {
            // Every request, subresources included, passes through here. A request containing the
            // payment-return address while the last recorded title is the payment page's title
            // reports result code 17 and finishes. The request still goes on to default handling.
            Log.e("ansen", "拦截url:$url")
            if (url.contains("https://pay-return.example") && "杉德线上支付" == mCurrentTitle) {
                ToastUtils.show("充值成功")
                setResult(17)
                finish()
            }
            return super.shouldInterceptRequest(webView, url)
        }
    }


    /**
     * Last received title other than the two shell titles; the request interceptor reads it.
     */
    private var mCurrentTitle: String? = ""
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(webView: WebView?, s: String?) {
            // Shell titles are not shown, so the bar keeps the previous title. Refresh is turned
            // off on the two address-editing pages and back on for every other title, which
            // overrides the initial disable set in initView.
            if (s != "mall" && s != "酒友购") {
                mCurrentTitle = s
                binding.layoutTop.tvTitle.text = s
            }
            if (s == "修改地址" || s == "新增地址") {
                binding.swRefresh.isEnabled = false
            } else {
                binding.swRefresh.isEnabled = true
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // The bar is hidden from 95 upward, so it never shows as full.
            if (newProgress >= 95) {
                binding.webProgress.visibility = View.INVISIBLE
            } else {
                binding.webProgress.progress = newProgress
                binding.webProgress.visibility = View.VISIBLE
            }
        }
    }

    override fun getViewBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Any emission counts as payment success, whatever its value.
        observe(this, viewModel.liveData) {
            pwdDialog?.dismiss()
            ToastUtils.show("支付成功")
            finish()
        }
    }

    /**
     * Set by toPay; it stays null until the first settlement.
     */
    private var pwdDialog: PwdDialog? = null
    override fun initView() {
        binding.swRefresh.setOnRefreshListener {
            binding.webView.reload()
            // The spinner is cleared at once rather than when loading ends.
            binding.swRefresh.isRefreshing = false
        }
        // Stays off until the first title arrives.
        binding.swRefresh.isEnabled = false
        // Exposes this activity to page scripts as window.android; webCallback is the entry point.
        binding.webView.addJavascriptInterface(this, "android")
        binding.webView.setWebChromeClient(webChromeClient)
        binding.webView.setWebViewClient(webViewClient)

        val webSetting = binding.webView.settings
        webSetting.javaScriptEnabled = true
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT
        webSetting.displayZoomControls = false
        webSetting.domStorageEnabled = true
        webSetting.builtInZoomControls = false
        binding.layoutTop.ivLeft.setOnClickListener {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                // After going back, the page current three seconds later is reloaded so that it
                // shows fresh data.
                binding.layoutTop.ivLeft.postDelayed({ binding.webView.reload() }, 3000)
            } else {
                finish()
            }

        }
        binding.layoutTop.ivClose.visibility = View.VISIBLE
        binding.layoutTop.ivClose.setOnClickListener {
            finish()
        }
        val title = intent.getStringExtra("title")
        title?.let {
            when (it) {
                "用户服务协议", "隐私政策" -> binding.layoutTop.ivClose.visibility = View.GONE
                else -> binding.layoutTop.tvTitle.text = it
            }
        }

        intent.getStringExtra("url")?.let {
            // The host is recorded before loading, so callbacks from the first page already pass
            // the trust check.
            trustedHost = Uri.parse(it).host
            if (it.contains("order_details")) {
                orderDetailUrl = it
            }
            binding.webView.loadUrl(it)
        }
    }
    @JavascriptInterface
    fun webCallback(url: String, params: String, action: String) {
        // Bridge calls arrive off the main thread, so all work, including the trust check, is
        // posted to the UI thread, where the WebView must be used.
        runOnUiThread {
            if (!isTrustedPage()) return@runOnUiThread
            when (action) {
                "goBack" -> binding.webView.goBack()
                "customerService" -> {
                    //在线客服
                    if (!isLogin()) return@runOnUiThread
                    val bundle = Bundle()
                    bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C)
                    bundle.putString("chatId", TUIConstants.CUSTOM_SERVER_INFO)
                    bundle.putString("chatName", "在线客服号")
                    bundle.putString("faceUrl", "")
                    TUICore.startActivity("C2CChatActivity", bundle)
                }
                "navigation_feedback" -> {
                    //通用反馈
                    if (!isLogin()) return@runOnUiThread
                    PageJumpUtil.startActivity("/module_mine/feed_back", mutableMapOf<String, Any>().apply { put("type", 2) })
                }
                "navigation_settlement" -> {
                    //提交订单
                    if (!isLogin()) return@runOnUiThread
                    toPay(params)
                }
                "chooseAddress" -> {
                    if (!isLogin()) return@runOnUiThread
                    if (!TextUtils.isEmpty(orderDetailUrl)) {
                        // Malformed params or a missing addressId throw here; nothing catches the
                        // exception.
                        val jsonObject = JSONObject(params)
                        // For example, orderDetailUrl ".../order_details?id=5" with params
                        // {"addressId":"9"} loads ".../order_details?id=5&addressId=9". The base
                        // URL is not changed, so repeated choices do not stack.
                        addressData = "&addressId=" + jsonObject.getString("addressId")
                        binding.webView.loadUrl(orderDetailUrl + addressData)
                        // History is cleared after the new load so that back does not return to
                        // the address pages.
                        binding.webView.postDelayed({ binding.webView.clearHistory() }, 500)
                    }
                }
                else -> {
                    binding.webProgress.visibility = View.VISIBLE
                    // Any other action is treated as navigation to a URL built from all three
                    // arguments.
                    val urlParams = StringUtil.getUrlParams(url, params, action)
                    if (urlParams.contains("order_details")) {
                        orderDetailUrl = urlParams
                    }
                    // This is the activity's own title, not the intent's "title" extra.
                    binding.layoutTop.tvTitle.text = title
                    binding.webProgress.visibility = View.VISIBLE
                    binding.webView.loadUrl(urlParams)
                }
            }
        }
    }

    /**
     * Besides returning false, it opens the login route.
     */
    private fun isLogin(): Boolean {
        if (null == Constants.sLoginbean) {
            ARouter.getInstance().build("/module_message/login").navigation()
            return false
        }
        return true
    }

    //支付接口
    private fun toPay(params: String) {
        // Invalid JSON throws here.
        val jsonObject = JSONObject(params)
        if (TextUtils.isEmpty(jsonObject.optString("orderTotalPrice"))) {
            ToastUtils.show("支付失败，请联系客服！")
            return
        }
        // Callers have passed isLogin, so sLoginbean is non-null. A non-numeric price throws. For
        // example, money 10 against "12.5" shows the insufficient-balance message.
        if (Constants.sLoginbean!!.money < jsonObject.optString("orderTotalPrice")
                .toFloat()
        ) {
            ToastUtils.show("零钱不足，请先充值!")
            return
        }
        pwdDialog = PwdDialog(
            this, PwdDialog.DialogConfig(
                title = "订单支付",
                content = jsonObject.optString("orderTotalPrice")
            ),
            object : PwdDialog.OnFinishListener {
                override fun onFinish(pwd: String) {
                    // The raw params are sent with the password; the outcome arrives through
                    // liveData.
                    viewModel.userShopOrderPay(pwd, params)
                }
            }
        )
        pwdDialog?.show()
    }


    /**
     * The back key walks the page history before leaving the screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Check if the key event was the Back button and if there's history
        if (binding.webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            binding.webView.goBack()
            return true
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        orderDetailUrl = ""
        super.onDestroy()
        // The WebView is detached from its parent before it is destroyed.
        binding.llWeb.removeView(binding.webView)
        binding.webView.destroy()
    }

}

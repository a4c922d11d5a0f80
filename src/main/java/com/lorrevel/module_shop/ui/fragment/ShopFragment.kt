/*
 * Shows the shop web page in a WebView inside a swipe-refresh layout and lets page scripts call
 * back into the app through one bridge method. initView sets up the WebView and loads the shop
 * home, and the WebViewClient records each page's URL as it starts loading. The bridge checks that
 * recorded URL's host against the shop home host and the login state. It then sends the action to
 * chat, feedback, back navigation or an in-app web page. onDestroy detaches and destroys the
 * WebView.
 */
package com.lorrevel.module_shop.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseFragment
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.StringUtil
import com.lorrevel.module_shop.databinding.FragmentShopBinding
import com.lorrevel.module_shop.viewmodel.ShopViewModel
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuicore.TUIConstants
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ShopFragment : Hilt_ShopFragment<ShopViewModel>() {

    private lateinit var binding: FragmentShopBinding

    @Inject
    lateinit var shopViewModel: ShopViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentShopBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun observeViewModel() {
        // The injected instance is assigned to viewModel before super.observeViewModel() runs.
        viewModel = shopViewModel
        super.observeViewModel()
        shopViewModel.apply {
            observe(liveData) {

            }
        }
    }

    override fun initView() {
        binding.apply {
            // Refresh reloads the current page and clears the spinner at once without waiting for
            // the load; loading progress is shown by webProgress instead.
            swRefresh.setOnRefreshListener {
                webView.reload()
                swRefresh.isRefreshing = false
            }
            // Exposes this fragment's @JavascriptInterface methods to page scripts as
            // window.android; webCallback is the only annotated one.
            webView.addJavascriptInterface(this@ShopFragment, "android")
            webView.setWebChromeClient(webChromeClient)
            webView.setWebViewClient(webViewClient)
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true//本地数据存储
                cacheMode = WebSettings.LOAD_DEFAULT//设置缓存策略
                displayZoomControls = false//是否显示页面放大工具
            }
            // pageUrl is seeded with the home URL so bridge calls are accepted before
            // onPageStarted first fires.
            webView.loadUrl(Constants.BASE_SHOP_HOME.also { pageUrl = it })
        }

    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Records the URL of every page that starts loading; webCallback checks it to decide
            // whether the calling page is on the shop host.
            pageUrl = url
        }
    }

    @Volatile
    private var pageUrl: String? = null

    private fun isShopUrl(url: String?): Boolean {
        val host = Uri.parse(url ?: return false).host ?: return false
        return host.equals(Uri.parse(Constants.BASE_SHOP_HOME).host, ignoreCase = true)
    }


    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Hides the bar from 95 onward rather than at 100; e.g. 40 shows the bar at 40, while
            // 97 hides it.
            if (newProgress >= 95) {
                binding.webProgress.visibility = View.INVISIBLE
            } else {
                binding.webProgress.progress = newProgress
                binding.webProgress.visibility = View.VISIBLE

            }
        }
    }

    @JavascriptInterface
    fun webCallback(url: String, params: String, action: String) {
        // Calls from pages off the shop host are dropped silently, and a logged-out user is sent
        // to login whatever the action.
        if (!isShopUrl(pageUrl)) return
        if (Constants.sLoginbean == null) {
            ARouter.getInstance().build("/module_message/login").navigation()
            return
        }
        when (action) {
            "customerService" -> {//客服
                val goChat = Intent()
                goChat.putExtra("chatType", V2TIMConversation.V2TIM_C2C)
                goChat.putExtra("chatId", TUIConstants.CUSTOM_SERVER_INFO)
                goChat.putExtra("chatName", "在线客服号")
                // The chat screen is addressed by class name rather than by route, so renaming or
                // moving that activity breaks this action.
                goChat.component =
                    ComponentName(requireContext(), "com.lorrevel.module_message.ui.activity.chat.C2CChatActivity")
                startActivity(goChat)
            }
            "navigation_feedback" -> {//意见反馈
                PageJumpUtil.startActivity("/module_mine/feed_back", map = mapOf<String, Any>("type" to 2))
            }
            "goBack" -> {
                // JavaScript callbacks arrive on a background thread; WebView must be used on the UI thread
                binding.webView.post { binding.webView.goBack() }
            }
            else -> {
                // Any other action opens the in-app web page with a URL built from all three
                // arguments by StringUtil.getUrlParams.
                PageJumpUtil.startActivity("/module_message/web", map = mapOf<String, Any>("url" to StringUtil.getUrlParams(url,params,action)))
            }
        }

    }

    override fun onDestroy() {
        // The WebView is detached from its parent before destroy(), since it should not be
        // attached when destroyed.
        binding.swRefresh.removeView(binding.webView)
        binding.webView.destroy()
        super.onDestroy()
    }
}

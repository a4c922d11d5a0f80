/*
 * Shows the shop cart as a web page in a fragment. The cart URL gets the logged-in user's uid, and
 * nothing loads when no login bean is set. A chrome client drives the progress bar.
 * Swipe-to-refresh and every resume reload the page. Page scripts can call back through a bridge
 * named android to open a separate web page. onCreateView must run before any other callback,
 * because they all use the lateinit binding it sets.
 */
package com.lorrevel.module_shop.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.StringUtil
import com.lorrevel.module_shop.R
import com.lorrevel.module_shop.databinding.FragmentShopCartBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShopCartFragment : Hilt_ShopCartFragment() {
    private lateinit var binding: FragmentShopCartBinding
    private val webViewClient: WebViewClient = ShopCartWebViewClient()
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // At 95 or above the bar is hidden instead of being moved to 100. For example, 60
            // shows the bar at 60, and 97 hides it.
            if (newProgress >= 95) {
                binding.webProgress.visibility = View.INVISIBLE
            } else {
                binding.webProgress.progress = newProgress
                binding.webProgress.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShopCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        setToolbar(binding.toolbar, binding.tvTitle, getString(R.string.shop_cart))
        binding.swRefresh.setOnRefreshListener {
            binding.webView.reload()
            // The flag is cleared right away, so the spinner does not wait for the reload to
            // finish.
            binding.swRefresh.isRefreshing = false
        }
        // Page scripts see this fragment as the global object android. Only methods marked
        // JavascriptInterface, here webCallback, can be called.
        binding.webView.addJavascriptInterface(this,"android")
        binding.webView.webChromeClient = webChromeClient
        binding.webView.webViewClient = webViewClient
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT // 根据cache-control决定是否从网络上取数据
            displayZoomControls = false//隐藏webview缩放按钮
        }
        Constants.sLoginbean?.let {
            binding.webView.loadUrl("${Constants.SHOP_SHOP_CART}?userId=${it.uid}")
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the cart page is fetched again whenever the fragment returns
        // to the foreground.
        binding.webView.reload()
    }
    @JavascriptInterface
    fun webCallback(url: String, params: String, action: String) {
        PageJumpUtil.startActivity("/module_message/web", mutableMapOf("url" to StringUtil.getUrlParams(url, params, action)))
    }

    override fun onDestroy() {
        // Detaches the WebView from its parent before destroy, because the WebView should be out
        // of the view hierarchy when it is destroyed.
        binding.swRefresh.removeView(binding.webView)
        binding.webView.destroy()
        super.onDestroy()
    }
}

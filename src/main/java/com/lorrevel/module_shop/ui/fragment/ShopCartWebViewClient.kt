/*
 * Supplies the cart WebView's client, keeping all default WebViewClient behaviour unchanged.
 */
package com.lorrevel.module_shop.ui.fragment

import android.webkit.WebViewClient

class ShopCartWebViewClient : WebViewClient() {

}

// Stand-in for com.tencent.smtt.sdk.WebViewClient (Tencent X5 WebView SDK, native core, not used here): the callbacks
// the app overrides; com.tencent.smtt.sdk.WebView forwards them from the platform WebView.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

public class WebViewClient {
    /** null: the WebView loads the URL itself. */
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }
}

// Stand-in for com.tencent.smtt.sdk.WebChromeClient (Tencent X5 WebView SDK, native core, not used here): the callbacks
// the app overrides; com.tencent.smtt.sdk.WebView forwards them from the platform WebView.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onReceivedTitle(WebView view, String title) {
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }
}

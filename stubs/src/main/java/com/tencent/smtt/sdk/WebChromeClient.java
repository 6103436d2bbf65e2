// Stand-in for the X5 WebChromeClient; WebView calls it from an android.webkit.WebChromeClient.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}

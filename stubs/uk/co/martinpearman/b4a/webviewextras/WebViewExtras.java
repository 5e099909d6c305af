// Stand-in for the WebViewExtras library for B4A (served by no registry).
package uk.co.martinpearman.b4a.webviewextras;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class WebViewExtras {
    public static void addWebChromeClient(BA ba, WebView webView, String eventName) {
        webView.setWebChromeClient(new WebChromeClient());
    }
}

// Stand-in for the WebView helper library (served by no registry): turns on what a local HTML5 game needs.
package com.dere.hunj;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class Derefu {
    public WebView wv;

    public void mywebviewset() {
        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
    }
}

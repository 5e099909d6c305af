// Stand-in for B4A's WebView (served by no registry).
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

/**
 * Initialize throws here because newView is not overridden, while B4A creates a WebView.
 */
public class WebViewWrapper extends ViewWrapper<WebView> {
    public void LoadUrl(String url) {
        getObject().loadUrl(url);
    }
}

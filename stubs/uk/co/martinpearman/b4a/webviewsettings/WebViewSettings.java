// Stand-in for the WebViewSettings library for B4A (served by no registry): only constructed here.
package uk.co.martinpearman.b4a.webviewsettings;

public class WebViewSettings {
}

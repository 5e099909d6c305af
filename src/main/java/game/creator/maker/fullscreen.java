/*
 * Shows gamede.gameUrl in a WebView that fills the activity. onCreate builds the static process BA
 * once. WaitForLayout then polls every 5 ms until the root layout has a width, and only then does
 * afterFirstLayout build the activity BA and raise activity_create. That event runs
 * _activity_create, which loads the layout, sets up the WebView and loads the URL. The static
 * mostCurrent is how the static sub and the polling runnable reach this instance.
 */
package game.creator.maker;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4j.object.JavaObject;

import com.dere.hunj.Derefu;

import java.lang.ref.WeakReference;

/** Previews the game that gamede loaded, full screen. */
public class fullscreen extends Activity {
	public static fullscreen mostCurrent;
	static boolean afterFirstLayout;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is static, so a later onCreate in the same process reuses this BA and the subs
        // already registered on it.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "game.creator.maker", "game.creator.maker.fullscreen");
            processBA.loadHtSubs(this.getClass());
        }
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
            BA.handler.postDelayed(waitForLayout, 5);
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout || mostCurrent == null)
                return;
            // A width of 0 means the layout has not been measured yet, so the same check is posted
            // again 5 ms later.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        activityBA = new BA(this, layout, processBA, "game.creator.maker", "game.creator.maker.fullscreen");
        // Held weakly, so the shared process state does not keep this activity from being
        // collected.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Passes true as _firsttime on every creation, unlike main, which passes isFirst.
        processBA.raiseEvent2(null, true, "activity_create", false, true);
    }

public WebViewWrapper _webview1 = null;
public Derefu webViewHelper = new Derefu();
public static String  _activity_create(boolean _firsttime) throws Exception{
// _webview1 is null until this layout fills it, so this line must come before any use of the
// WebView.
mostCurrent._activity.LoadLayout("fullscreen",mostCurrent.activityBA);
JavaObject _gamejavaobject = new JavaObject();
_gamejavaobject.setObject(mostCurrent._webview1.getObject());
_gamejavaobject.RunMethod("setInitialScale",new Object[]{1});
mostCurrent.webViewHelper.wv = mostCurrent._webview1.getObject();
mostCurrent.webViewHelper.mywebviewset();
// Read at create time, so the page shown is whatever gamede.gameUrl holds when this activity
// starts.
mostCurrent._webview1.LoadUrl(gamede.gameUrl);
return "";
}
public static Class<?> getObject() {
		return fullscreen.class;
	}
}

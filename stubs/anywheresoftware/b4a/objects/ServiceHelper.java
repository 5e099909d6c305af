// Stand-in for B4A's service helper (served by no registry): the starter module holds no service to wait for.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

/**
 * Always returns true, starts nothing and never runs onStarted, while B4A starts the starter
 * service first.
 */
public class ServiceHelper {
    public static class StarterHelper {
        public static boolean startFromActivity(Activity activity, BA ba, Runnable onStarted, boolean dontWait) {
            return true;
        }
    }
}

/*
 * Runs the game editing screen. Once the window has a real size, it builds a per-instance BA, runs
 * the globals handler, then runs activity_create, which starts two one-second timers, loads the
 * layout and requests an interstitial ad. The first timer starts lgame, a resumable routine that
 * copies the chosen game's zip out of the assets, unzips it, prepares the web view, loads the
 * game's index.html and then shows the game's PNG images as tappable thumbnails. Tapping a
 * thumbnail opens an image chooser, and the picked image overwrites that file before the game page
 * reloads. Process-wide state is kept in static fields, while views are reached through
 * mostCurrent.
 */
package game.creator.maker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.dere.hunj.Derefu;

import de.amberhome.dashboard.DashboardWrapper;

import flm.b4a.archiver.ArchiverForB4A;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.webviewextras.WebViewExtras;
import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

public class gamede extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground. The static handlers reach views through it. It is set in
	 * onCreate and onResume and cleared in onPause, so code that runs while the screen is paused
	 * sees null.
	 */
	public static gamede mostCurrent;
	/**
	 * Set once WaitForLayout sees a non-zero width. It is reset in every onCreate, so each new
	 * instance waits for its own layout again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of this process has been raised. It is passed to
	 * that handler as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by the whole process and created only by the first onCreate, so it outlives any
	 * single instance.
	 */
	public static BA processBA;
	/**
	 * Belongs to one instance and stays null until afterFirstLayout runs. onResume uses that null
	 * to tell that creation is still in progress.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds the instance that paused without finishing. The next onCreate finishes it, so two
     * copies of this screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Set by lgame for the game it unpacked. chooser_result reuses gameUrl to reload the page
     * after an image is replaced.
     */
    public static String gameDir = "";
public static String gameUrl = "";
/**
 * Each game title in lgame reads one asset-directory and zip-name pair. All of these are filled in
 * _process_globals.
 */
public static String runnerAssetDir = "";
public static String truckAssetDir = "";
public static String runnerZipName = "";
public static String truckZipName = "";
public static String bikeAssetDir = "";
public static String bikeZipName = "";
public static String baloonAssetDir = "";
public static String baloonZipName = "";
public static String breakoutAssetDir = "";
public static String breakoutZipName = "";
/**
 * Unzips the copied game archives without blocking the UI thread.
 */
public static ArchiverForB4A archiver = null;
/**
 * Holds the bitmaps of the listed thumbnails. Its current size gives the slot index of the next
 * thumbnail in the strip.
 */
public static List imageList = null;
/**
 * Initialized with the prefix "chooser", so its results arrive in _chooser_result.
 */
public static Phone.ContentChooser imageChooser = null;
public static Phone.ContentChooser extraChooser1 = null;
public static Phone.ContentChooser extraChooser2 = null;
/**
 * Runs as "timer1" and fires once to start lgame, then disables itself.
 */
public static Timer gameLoadTimer = null;
/**
 * Runs as "timer2" and checks every second whether the interstitial ad is ready.
 */
public static Timer adReadyTimer = null;
/**
 * Filled with the current date on each thumbnail tap.
 */
public static String selectedDate = "";
public static String statusText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in the process builds processBA and loads the sub names. Later
        // creations reuse it and instead finish any leftover paused instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "game.creator.maker", "game.creator.maker.gamede");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (gamede).");
                p.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout switches it back on.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the reference to the old instance's activity BA until afterFirstLayout registers a
        // new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Cleared so that WaitForLayout does its work again for this instance.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // Only when this call returns true is the layout poll posted here, 5 ms later. Otherwise
        // the poll depends on the helper that was handed waitForLayout.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
            BA.handler.postDelayed(waitForLayout, 5);
    }

    /**
     * Re-posts itself every 5 ms until the layout has a non-zero width. It then pins the layout
     * parameters to the measured size and calls afterFirstLayout exactly once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Freezes the layout at its first measured pixel size before any views are loaded into
            // it.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            // Set before the call, so any further run of this poll returns at once.
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Order matters here: build activityBA, register it weakly with the shared BA, wrap the
     * activity, then initialize process globals before instance globals. Only after that comes
     * activity_create, and then the resume event. It returns early if another instance has become
     * current meanwhile.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "game.creator.maker", "game.creator.maker.gamede");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance loads.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "game.creator.maker.gamede", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up through main before this screen's own globals and
        // activity_create, which use the timers and the chooser.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (gamede) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after the first create, so later instances receive false.
        isFirst = false;
        // activity_create may have paused or replaced this instance. In that case the resume step
        // is skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (gamede) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu only exists from API 11, so it is called by reflection and only on
        // those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects items until onCreateOptionsMenu turns them into real menu entries.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for its click exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true replaces this menu building entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with BA.cul, so a click raises "<name>_click" to match
            // the handler names.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button is sent to the home-click handler instead of the normal menu
        // handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The event is raised only when a matching sub exists, which avoids an event on every
        // focus change.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Forwards a menu click as "<event>_click", with the item title as sender, and always reports
     * the click as handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Finds the class "<package>.main" and invokes its static initializeProcessGlobals. Any
     * failure is rethrown unchecked, which aborts creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * State machine for lgame. Each Sleep saves the next state and returns, and resume later continues
 * from that state. The title chain is Platformer to 3, Truck Racer to 8, Bike Racer to 13, Match 3
 * to 18 and Breakout to 23. For example, "Truck Racer" goes 0, 1, 5, 6, 8, sleeps 2 s into 31,
 * sleeps 1 s into 32, then cascades through 27 to 28. A title that matches none of these goes
 * straight to 28.
 */
public static class ResumableSub_lgame extends BA.ResumableSub {
public ResumableSub_lgame(game.creator.maker.gamede parent) {
this.parent = parent;
}
game.creator.maker.gamede parent;
/**
 * Wraps the raw web view, so setInitialScale can be called on it by name.
 */
JavaObject gameJavaObject = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Runs one state after another until a case returns for a Sleep or the state becomes -1.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
;
if (true) break;

case 1:
this.state = 28;
// The title must match exactly, since equals is case-sensitive.
if (aftermain.gameTitle.equals("Platformer")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 28;
Common.ToastMessageShow(BA.ObjectToCharSequence("Loading...Please wait"),true);
// The zip is copied from the assets into internal storage, and AsyncUnZip extracts it into
// internal/<gameType>/ with the event prefix "runner". The 2-second Sleep is the only pause before
// the extracted files are used.
File.Copy(File.getDirAssets(),runnerAssetDir,File.getDirInternal(),runnerZipName);
Common.ToastMessageShow(BA.ObjectToCharSequence("Loading...Please wait"),true);
archiver.AsyncUnZip(processBA,File.getDirInternal(),runnerZipName,File.getDirInternal()+"/"+aftermain.gameType+"/","runner");
Common.Sleep(mostCurrent.activityBA,this,2000);
// State 29 is where resume continues once the Sleep ends.
this.state = 29;
return;
case 29:
this.state = 28;
;
gameDir = File.getDirInternal()+"/runner/";
gameUrl = "file://"+File.Combine(gameDir,"index.html");
gameJavaObject = new JavaObject();
gameJavaObject.setObject(mostCurrent._webview1.getObject());
// An initial scale of 1 percent, which the web view treats as its smallest scale.
gameJavaObject.RunMethod("setInitialScale",new Object[]{1});
// Passes the raw web view to webViewHelper before mywebviewset is called on it.
mostCurrent.webViewHelper.wv = mostCurrent._webview1.getObject();
mostCurrent.webViewHelper.mywebviewset();
Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 30;
return;
case 30:
this.state = 28;
;
mostCurrent._webview1.LoadUrl(gameUrl);
// The load timer is switched off again after the page starts loading.
gameLoadTimer.setEnabled(false);
Common.ToastMessageShow(BA.ObjectToCharSequence("Loading...Please wait"),true);
 if (true) break;

case 5:
this.state = 6;
;
if (true) break;

case 6:
this.state = 27;
if (aftermain.gameTitle.equals("Truck Racer")) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
this.state = 27;
// Same steps as the Platformer branch, using the truck asset pair and the "truck" folder.
File.Copy(File.getDirAssets(),truckAssetDir,File.getDirInternal(),truckZipName);
archiver.AsyncUnZip(processBA,File.getDirInternal(),truckZipName,File.getDirInternal()+"/"+aftermain.gameType+"/","truck");
Common.Sleep(mostCurrent.activityBA,this,2000);
this.state = 31;
return;
case 31:
this.state = 27;
;
gameDir = File.getDirInternal()+"/truck/";
gameUrl = "file://"+File.Combine(gameDir,"index.html");
gameJavaObject = new JavaObject();
gameJavaObject.setObject(mostCurrent._webview1.getObject());
gameJavaObject.RunMethod("setInitialScale",new Object[]{1});
mostCurrent.webViewHelper.wv = mostCurrent._webview1.getObject();
mostCurrent.webViewHelper.mywebviewset();
Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 32;
return;
case 32:
this.state = 27;
;
mostCurrent._webview1.LoadUrl(gameUrl);
gameLoadTimer.setEnabled(false);
Common.ToastMessageShow(BA.ObjectToCharSequence("Loading..."),true);
 if (true) break;

case 10:
this.state = 11;
;
if (true) break;

case 11:
this.state = 26;
if (aftermain.gameTitle.equals("Bike Racer")) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 26;
// Same steps using the bike asset pair and the "bike" folder.
File.Copy(File.getDirAssets(),bikeAssetDir,File.getDirInternal(),bikeZipName);
archiver.AsyncUnZip(processBA,File.getDirInternal(),bikeZipName,File.getDirInternal()+"/"+aftermain.gameType+"/","bike");
Common.Sleep(mostCurrent.activityBA,this,2000);
this.state = 33;
return;
case 33:
this.state = 26;
;
gameDir = File.getDirInternal()+"/bike/";
gameUrl = "file://"+File.Combine(gameDir,"index.html");
gameJavaObject = new JavaObject();
gameJavaObject.setObject(mostCurrent._webview1.getObject());
gameJavaObject.RunMethod("setInitialScale",new Object[]{1});
mostCurrent.webViewHelper.wv = mostCurrent._webview1.getObject();
mostCurrent.webViewHelper.mywebviewset();
Common.ToastMessageShow(BA.ObjectToCharSequence("Loading..."),true);
Common.ToastMessageShow(BA.ObjectToCharSequence("Loading..."),true);
Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 34;
return;
case 34:
this.state = 26;
;
mostCurrent._webview1.LoadUrl(gameUrl);
gameLoadTimer.setEnabled(false);
 if (true) break;

case 15:
this.state = 16;
;
if (true) break;

case 16:
this.state = 25;
if (aftermain.gameTitle.equals("Match 3")) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 25;
// The "Match 3" title uses the baloon asset pair and folder.
File.Copy(File.getDirAssets(),baloonAssetDir,File.getDirInternal(),baloonZipName);
archiver.AsyncUnZip(processBA,File.getDirInternal(),baloonZipName,File.getDirInternal()+"/"+aftermain.gameType+"/","baloon");
Common.Sleep(mostCurrent.activityBA,this,2000);
this.state = 35;
return;
case 35:
this.state = 25;
;
gameDir = File.getDirInternal()+"/baloon/";
gameUrl = "file://"+File.Combine(gameDir,"index.html");
gameJavaObject = new JavaObject();
gameJavaObject.setObject(mostCurrent._webview1.getObject());
gameJavaObject.RunMethod("setInitialScale",new Object[]{1});
mostCurrent.webViewHelper.wv = mostCurrent._webview1.getObject();
mostCurrent.webViewHelper.mywebviewset();
Common.ToastMessageShow(BA.ObjectToCharSequence("Loading..."),true);
Common.ToastMessageShow(BA.ObjectToCharSequence("Loading..."),true);
Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 36;
return;
case 36:
this.state = 25;
;
mostCurrent._webview1.LoadUrl(gameUrl);
gameLoadTimer.setEnabled(false);
 if (true) break;

case 20:
this.state = 21;
;
if (true) break;

case 21:
this.state = 24;
// The last title test has no else. A non-matching title moves to join state 24 without loading any
// game.
if (aftermain.gameTitle.equals("Breakout")) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
File.Copy(File.getDirAssets(),breakoutAssetDir,File.getDirInternal(),breakoutZipName);
archiver.AsyncUnZip(processBA,File.getDirInternal(),breakoutZipName,File.getDirInternal()+"/"+aftermain.gameType+"/","breakout");
Common.Sleep(mostCurrent.activityBA,this,2000);
this.state = 37;
return;
case 37:
this.state = 24;
;
gameDir = File.getDirInternal()+"/breakout/";
gameUrl = "file://"+File.Combine(gameDir,"index.html");
gameJavaObject = new JavaObject();
gameJavaObject.setObject(mostCurrent._webview1.getObject());
gameJavaObject.RunMethod("setInitialScale",new Object[]{1});
mostCurrent.webViewHelper.wv = mostCurrent._webview1.getObject();
mostCurrent.webViewHelper.mywebviewset();
Common.ToastMessageShow(BA.ObjectToCharSequence("Loading..."),true);
Common.ToastMessageShow(BA.ObjectToCharSequence("Loading..."),true);
Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 38;
return;
case 38:
this.state = 24;
;
mostCurrent._webview1.LoadUrl(gameUrl);
gameLoadTimer.setEnabled(false);
 if (true) break;

// States 24 to 27 are join points that only pass control on, so every branch ends in state 28.
case 24:
this.state = 25;
;
 if (true) break;

case 25:
this.state = 26;
;
 if (true) break;

case 26:
this.state = 27;
;
 if (true) break;

case 27:
this.state = 28;
;
 if (true) break;

case 28:
this.state = -1;
;
// Thumbnails are listed after any branch, even when no title matched.
_loadimagethumbnails();
// Hides the dialog that _timer1_tick showed before starting lgame.
Common.ProgressDialogHide();
if (true) break;

            default:
                break;
        }
    }
}

}

/**
 * Looked up on the first key press and cached, so later presses skip the sub lookup.
 */
private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * These view and helper objects are created in _globals. _webview1, _horizontalscrollview1 and
 * _img are the ones the handlers below use.
 */
public WebViewExtras webViewExtras = null;
public WebViewWrapper _webview1 = null;
public WebViewSettings webViewSettings = null;
public Derefu webViewHelper = null;
public ButtonWrapper _button1 = null;
public DashboardWrapper dashboard = null;
public PanelWrapper panel1 = null;
public HorizontalScrollViewWrapper _horizontalscrollview1 = null;
public PanelWrapper panel2 = null;
public ScrollViewWrapper _scrollview1 = null;
public ImageViewWrapper _img = null;
public AdViewWrapper.InterstitialAdWrapper iad = null;
public ButtonWrapper _btnpreview = null;
/**
 * Starts the ad poll and the one-second game-load timer, loads the "gamede" layout and attaches a
 * chrome client to the web view. The progress dialog shown here stays up until lgame reaches state
 * 28. The chooser gets the "chooser" prefix.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
adReadyTimer.Initialize(processBA,"timer2",1000L);
adReadyTimer.setEnabled(true);
mostCurrent._activity.LoadLayout("gamede",mostCurrent.activityBA);
// Given an empty event name. _img_click later replaces it with the tapped thumbnail.
mostCurrent._img.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.setColor(Colors.Black);
WebViewExtras.addWebChromeClient(mostCurrent.activityBA,mostCurrent._webview1.getObject(),"");
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading..."));
gameLoadTimer.Initialize(processBA,"timer1",1000L);
gameLoadTimer.setEnabled(true);
mostCurrent.iad.Initialize(mostCurrent.activityBA,"iad","");
mostCurrent.iad.LoadAd();
imageChooser.Initialize("chooser");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Opens the fullscreen activity through its getObject class.
 */
public static String  _btnpreview_click() throws Exception{
Common.StartActivity(processBA,fullscreen.getObject());
return "";
}
public static String  _button1_click() throws Exception{
return "";
}
/**
 * Runs only on success. The tapped thumbnail shows the picked bitmap, and the file named by its
 * tag is swapped for the picked one. The web view cache is then cleared and gameUrl reloaded. For
 * example, a tag of "player.png" makes the picked file the new images/player.png. On failure
 * nothing changes.
 */
public static String  _chooser_result(boolean _success,String _dir,String _filename) throws Exception{
if (_success) { 
mostCurrent._img.setBitmap(Common.LoadBitmap(_dir,_filename).getObject());
// replace the tapped thumbnail's file with the chosen image
File.Delete(File.getDirInternal()+"/"+aftermain.gameType+"/images/",BA.ObjectToString(mostCurrent._img.getTag()));
File.Copy(_dir,_filename,File.getDirInternal()+"/"+aftermain.gameType+"/images/",BA.ObjectToString(mostCurrent._img.getTag()));
Reflection reflectionObject = new Reflection();
reflectionObject.Target = mostCurrent._webview1.getObject();
// Clears the cache, including disk files, so the reload fetches the replaced image rather than a
// cached copy.
reflectionObject.RunMethod2("clearCache","True","java.lang.boolean");
mostCurrent._webview1.LoadUrl(gameUrl);
 };
return "";
}
/**
 * Raised as "globals" by initializeGlobals for each new instance, before activity_create, so every
 * instance gets fresh view wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent.webViewExtras = new WebViewExtras();
mostCurrent._webview1 = new WebViewWrapper();
mostCurrent.webViewSettings = new WebViewSettings();
mostCurrent.webViewHelper = new Derefu();
mostCurrent._webview1 = new WebViewWrapper();
mostCurrent._button1 = new ButtonWrapper();
mostCurrent.dashboard = new DashboardWrapper();
mostCurrent.panel1 = new PanelWrapper();
mostCurrent._horizontalscrollview1 = new HorizontalScrollViewWrapper();
mostCurrent.panel2 = new PanelWrapper();
selectedDate = "";
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._img = new ImageViewWrapper();
statusText = "";
mostCurrent.iad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._btnpreview = new ButtonWrapper();
return "";
}
/**
 * Requests the next interstitial as soon as the current one closes.
 */
public static String  _iad_adclosed() throws Exception{
mostCurrent.iad.LoadAd();
return "";
}
/**
 * Sender is the tapped thumbnail. Wrapping it in _img lets _chooser_result read its tag later.
 * Only PNG content is offered in the chooser.
 */
public static String  _img_click() throws Exception{
mostCurrent._img = new ImageViewWrapper();
DateTime.setDateFormat("");
selectedDate = DateTime.Date(DateTime.getNow());
mostCurrent._img.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
imageChooser.Show(processBA,"image/png","Choose image");
return "";
}
/**
 * Starts the state machine with no parent. The first resume runs on this call until the first
 * Sleep.
 */
public static void _lgame() throws Exception{
new ResumableSub_lgame(null).resume(processBA, null);
}
/**
 * Returns this activity's class, which other modules pass to StartActivity.
 */
public static Class<?> getObject() {
		return gamede.class;
	}
	/**
	 * Hooks go first. On API 18 and above, the back key is handled in a posted runnable and
	 * consumed at once. Other keys are handled right away.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result means the handler consumed the key. A false result for back
			// finishes the activity, and any other key falls through.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
    @Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key presses: a null or true result from activity_keyup consumes the
			// key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Does nothing if creation has not finished or another instance is current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (gamede) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // Passes isFinishing as the userClosed flag to activity_pause.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared, so handlers that run while paused find no current instance.
        mostCurrent = null;
        // An instance that is not finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared, so a later onCreate has no destroyed instance left to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted from onResume, so activity_resume is raised after the lifecycle call returns. It is
     * dropped if the instance stopped being current in the meantime.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (gamede) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Passes the result to processBA first, then runs the hooks with the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which runs _globals for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one permission-result event per permission, with true only when that grant equals
        // PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED});
        }
        
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public game.creator.maker.main _main = null;
public game.creator.maker.starter _starter = null;
public game.creator.maker.shelltest _shelltest = null;
public game.creator.maker.aftermain afterMainRef = null;
public game.creator.maker.fullscreen fullScreenRef = null;
public game.creator.maker.tutorial _tutorial = null;
/**
 * Lists internal/<gameType>/images/ and, for each PNG, adds a sampled bitmap to imageList and
 * places a thumbnail and a name label in the scroll strip. The n-th PNG sits at x = 1 + 120 × (n −
 * 1) dip; for example, the third sits at 241 dip. Each one is as wide as the scroll view's height
 * minus 50 dip.
 */
public static String  _loadimagethumbnails() throws Exception{
String _imagesdir = "";
List _filelist = null;
String _filename = "";
CanvasWrapper.BitmapWrapper _bmp = null;
ImageViewWrapper _imgthumbnail = null;
LabelWrapper _imgname = null;
BitmapDrawable _thumbnaildrawable = null;
// Reinitialized on every call, so slot numbering and the image count start from zero.
imageList.Initialize();
_filelist = new List();
_imagesdir = File.getDirInternal()+"/"+aftermain.gameType+"/images/";
// An empty file name makes Exists check the folder itself. When it is missing, only a toast is
// shown.
if (!File.Exists(_imagesdir,"")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Images folder not found: \n"+_imagesdir),true);
 }else {
_filelist = File.ListFiles(_imagesdir);
int limit = _filelist.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
_filename = BA.ObjectToString(_filelist.Get(_i));
// Lowercased first, so ".PNG" also matches.
if (_filename.toLowerCase().endsWith(".png")) { 
_bmp = new CanvasWrapper.BitmapWrapper();
// Decodes the image at about 200 dip instead of full size to save memory.
_bmp.InitializeSample(_imagesdir,_filename,Common.DipToCurrent(200),Common.DipToCurrent(200));
imageList.Add(_bmp.getObject());
_imgthumbnail = new ImageViewWrapper();
_imgthumbnail.Initialize(mostCurrent.activityBA,"img");
_imgname = new LabelWrapper();
_imgname.Initialize(mostCurrent.activityBA,"");
_imgname.setText(BA.ObjectToCharSequence(_filename));
_imgname.setTextColor(Colors.Black);
_thumbnaildrawable = new BitmapDrawable();
_thumbnaildrawable.Initialize(_bmp.getObject());
_imgthumbnail.setBackground(_thumbnaildrawable.getObject());
// the tag holds the file name that Chooser_Result replaces
_imgthumbnail.setTag(_filename);
// Image at y 5 dip with height 60 dip. The label below starts at 81 dip with height 39 dip.
mostCurrent._horizontalscrollview1.getPanel().AddView(_imgthumbnail.getObject(),Common.DipToCurrent(1)+Common.DipToCurrent(120)*(imageList.getSize()-1),Common.DipToCurrent(5),mostCurrent._horizontalscrollview1.getHeight()-Common.DipToCurrent(50),Common.DipToCurrent(60));
mostCurrent._horizontalscrollview1.getPanel().AddView(_imgname.getObject(),Common.DipToCurrent(1)+Common.DipToCurrent(120)*(imageList.getSize()-1),Common.DipToCurrent(81),mostCurrent._horizontalscrollview1.getHeight()-Common.DipToCurrent(50),Common.DipToCurrent(39));
 }
 }
Common.ToastMessageShow(BA.ObjectToCharSequence("loading..."),true);
Common.ToastMessageShow(BA.ObjectToCharSequence("Found "+BA.NumberToString(imageList.getSize())+" images"),true);
mostCurrent._horizontalscrollview1.setColor(Colors.Green);
// The panel width is 200 dip per image, so four images give 800 dip of scrollable width.
mostCurrent._horizontalscrollview1.getPanel().setWidth(Common.DipToCurrent(200)*imageList.getSize());
 };
return "";
}
/**
 * Resets the game paths, fills the asset-directory and zip-name pairs that lgame reads, and
 * creates the shared archiver, image list, choosers and timers.
 */
public static String  _process_globals() throws Exception{
gameDir = "";
gameUrl = "";
runnerAssetDir = BA.__b(new byte[]{}, 21410);
truckAssetDir = BA.__b(new byte[]{}, 218473);
runnerZipName = BA.__b(new byte[]{}, 920889);
truckZipName = BA.__b(new byte[]{}, 894721);
bikeAssetDir = BA.__b(new byte[]{}, 12613);
bikeZipName = BA.__b(new byte[]{}, 564663);
baloonAssetDir = BA.__b(new byte[]{}, 419252);
baloonZipName = BA.__b(new byte[]{}, 590785);
breakoutAssetDir = BA.__b(new byte[]{}, 517378);
breakoutZipName = BA.__b(new byte[]{}, 408473);
archiver = new ArchiverForB4A();
imageList = new List();
imageChooser = new Phone.ContentChooser();
extraChooser1 = new Phone.ContentChooser();
extraChooser2 = new Phone.ContentChooser();
gameLoadTimer = new Timer();
adReadyTimer = new Timer();
return "";
}
/**
 * Disabled first so the tick fires only once. The progress dialog cannot be cancelled while lgame
 * runs.
 */
public static String  _timer1_tick() throws Exception{
gameLoadTimer.setEnabled(false);
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("loading..."),false);
_lgame();
return "";
}
/**
 * Polls every second. Once the ad is ready, it shows the ad and stops polling, so the ad appears
 * at most once per run of this timer.
 */
public static String  _timer2_tick() throws Exception{
if (mostCurrent.iad.getReady()) { 
mostCurrent.iad.Show();
adReadyTimer.setEnabled(false);
 };
return "";
}
}

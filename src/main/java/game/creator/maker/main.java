/*
 * Launcher activity with the same once-per-process BA setup and layout wait as fullscreen. Its
 * activity_create loads the main layout and adds one clickable label per title to _panel1, tagging
 * each label with its index. _lblgame_click reads that index back, copies the title and folder
 * into aftermain, then starts gamede. gameTitles and gameTypes are parallel arrays, so an entry
 * must be added or moved in both. gamede's process globals run once, before the first create
 * event.
 */
package game.creator.maker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/** The launcher: lists the games that gamede knows and opens gamede on the one picked. */
public class main extends Activity {
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
/**
 * Entry i pairs with gameTypes[i]: index 2 is Bike Racer, with folder bike.
 */
public static final String[] gameTitles = {"Platformer", "Truck Racer", "Bike Racer", "Match 3", "Breakout"};
// the folder that gamede unpacks each game into
public static final String[] gameTypes = {"runner", "truck", "bike", "baloon", "breakout"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "game.creator.maker", "game.creator.maker.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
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
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        activityBA = new BA(this, layout, processBA, "game.creator.maker", "game.creator.maker.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Runs before the create event, so gamede's globals are in place before any label can
        // start gamede.
        initializeProcessGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is passed as _firsttime and cleared next, so a main created again in the same
        // process gets false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
    }

    /** Runs each module's process globals, once per process. */
    public static void initializeProcessGlobals() {
        if (processGlobalsRun)
            return;
        // Set before the call, so if _process_globals throws, later calls return early and never
        // retry it.
        processGlobalsRun = true;
        try {
            gamede._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public PanelWrapper _panel1 = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
// Each label is 300 by 56 dip, 10 dip from the left, with tops 60 dip apart. The spacing is
// converted before the multiply, so at density 2 label 3 starts at 120 * 3 = 360 px.
for (int _i = 0; _i < gameTitles.length; _i++) {
LabelWrapper _lblgame = new LabelWrapper();
// The event name lblgame sends every label's click to _lblgame_click.
_lblgame.Initialize(mostCurrent.activityBA,"lblgame");
_lblgame.setText(BA.ObjectToCharSequence(gameTitles[_i]));
_lblgame.setTag(_i);
mostCurrent._panel1.AddView(_lblgame.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(60)*_i,Common.DipToCurrent(300),Common.DipToCurrent(56));
 }
return "";
}
public static String  _lblgame_click() throws Exception{
LabelWrapper _lblgame = new LabelWrapper();
// Sender is the label that raised the click, which lets one sub serve all five labels.
_lblgame.setObject((TextView)(Common.Sender(mostCurrent.activityBA)));
int _i = (Integer) _lblgame.getTag();
aftermain.gameTitle = gameTitles[_i];
aftermain.gameType = gameTypes[_i];
// Runs after both aftermain fields are set, so they are already in place when gamede starts.
Common.StartActivity(processBA,gamede.getObject());
return "";
}
}

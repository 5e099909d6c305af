/*
 * Robolectric tests that walk the app through its activities: the launcher list and pick,
 * unpacking and loading each game, the message for a missing images folder, replacing an image
 * from a picker result, and the full-screen preview. The helpers start main, point gamede's
 * asset-name fields at game.zip, click a title and build gamede from the intent main started.
 * Delayed work on the main looper runs only when the clock is moved, so every step is followed by
 * run. run also waits out background unzips. Most checks read static fields of aftermain, gamede
 * and fullscreen.
 */
package game.creator.maker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /** Moves the clock on in small steps, letting each background unzip finish before the next step. */
    static void run(long ms) throws InterruptedException {
        // Moves in steps of 50 ms, so a length that is not a multiple of 50 rounds up: run(100) is
        // 2 steps, run(1100) is 22 and run(7000) is 140.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Joining each AsyncUnZip thread lets it finish inside the current step, so anything
            // it posts to the looper is handled in the next step.
            for (Thread thread : Thread.getAllStackTraces().keySet())
                if (thread.getName().equals("AsyncUnZip"))
                    thread.join();
        }
    }

    /** Starts main; gamede's asset names are hidden, so a run points them at the placeholder game. */
    static main startMain() throws Exception {
        // setup takes main through create and resume. run(100) then lets WaitForLayout find a
        // width and raise activity_create.
        Robolectric.buildActivity(main.class).setup();
        run(100);
        // Done after main's create, which already ran gamede._process_globals for this process, so
        // these values are not overwritten. f.set with a null target works only on static fields.
        for (Field f : gamede.class.getFields())
            if (f.getName().endsWith("AssetDir") || f.getName().endsWith("ZipName"))
                f.set(null, "game.zip");
        return main.mostCurrent;
    }

    static ArrayList<View> children(ViewGroup group) {
        ArrayList<View> views = new ArrayList<View>();
        for (int i = 0; i < group.getChildCount(); i++)
            views.add(group.getChildAt(i));
        return views;
    }

    static ActivityController<gamede> openGame(String title) throws Exception {
        main launcher = startMain();
        // Clicks each label whose text equals title; the five titles are unique, so exactly one
        // click happens.
        for (View v : children(launcher._panel1.getObject()))
            if (((TextView) v).getText().toString().equals(title))
                v.performClick();
        ActivityController<gamede> game =
                Robolectric.buildActivity(gamede.class, shadowOf(launcher).getNextStartedActivity()).setup();
        // 140 steps; the checks that follow expect gamede's unzip, image list and timers to be
        // done by then.
        run(7000);
        return game;
    }

    static File filesDir() {
        return RuntimeEnvironment.getApplication().getFilesDir();
    }

    /**
     * Keeps the last match, or null if none matches; the cast assumes that the child with that tag
     * is an ImageView.
     */
    static ImageView thumbnail(gamede game, String tag) {
        ImageView found = null;
        for (View v : children(game._horizontalscrollview1.getPanel().getObject()))
            if (tag.equals(v.getTag()))
                found = (ImageView) v;
        return found;
    }

    @Test
    public void mainListsTheGamesAndAPickOpensGamedeOnIt() throws Exception {
        main launcher = startMain();
        ArrayList<String> titles = new ArrayList<String>();
        for (View v : children(launcher._panel1.getObject()))
            titles.add(((TextView) v).getText().toString());
        assertEquals(Arrays.asList("Platformer", "Truck Racer", "Bike Racer", "Match 3", "Breakout"), titles);
        // Child 2 is Bike Racer, so both aftermain fields must come from index 2.
        children(launcher._panel1.getObject()).get(2).performClick();
        assertEquals("Bike Racer", aftermain.gameTitle);
        assertEquals("bike", aftermain.gameType);
        assertEquals(gamede.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachGameIsUnpackedIntoItsFolderLoadedAndItsImagesListed() throws Exception {
        for (String title : main.gameTitles) {
            gamede game = openGame(title).get();
            // aftermain.gameType was set by the click in openGame, so it names this game's folder.
            File folder = new File(filesDir(), aftermain.gameType);
            assertTrue(title, new File(folder, "index.html").exists());
            WebView webView = game._webview1.getObject();
            assertEquals("file://" + folder + "/index.html", shadowOf(webView).getLastLoadedUrl());
            assertTrue(webView.getSettings().getJavaScriptEnabled());
            TreeSet<Object> tags = new TreeSet<Object>();
            for (View v : children(game._horizontalscrollview1.getPanel().getObject()))
                if (v instanceof ImageView)
                    tags.add(v.getTag());
            // A TreeSet keeps the check independent of child order. Every game gives the same two
            // pictures because all of them unpack game.zip.
            assertEquals(new TreeSet<Object>(Arrays.asList("coin.png", "player.png")), tags);
            // loaded once: a thumbnail and a label for each picture
            assertEquals(4, game._horizontalscrollview1.getPanel().getObject().getChildCount());
            assertEquals("Found 2 images", ShadowToast.getTextOfLatestToast());
            // timer2 showed the ready ad, and its closing loaded the next
            assertTrue(game.iad.getReady());
        }
    }

    @Test
    public void withoutAnImagesFolderTheToastSaysSo() throws Exception {
        // Set directly, without main, so gamede opens a folder that was never unpacked.
        aftermain.gameTitle = "Unknown";
        aftermain.gameType = "none";
        // Built without startMain, so this test does not repoint gamede's asset-name fields.
        Robolectric.buildActivity(gamede.class).setup();
        run(1100);
        assertEquals("Images folder not found: \n" + filesDir() + "/none/images/", ShadowToast.getTextOfLatestToast());
        // With the record cleared, two more seconds must pass with no new toast, so the message is
        // shown only once.
        ShadowToast.reset();
        run(2000);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aChosenPictureReplacesTheTappedImageAndACancelChangesNothing() throws Exception {
        ActivityController<gamede> controller = openGame("Platformer");
        gamede game = controller.get();
        File image = new File(filesDir(), "runner/images/player.png");
        // Kept to show that a cancel, and a result delivered while paused, both leave the file as
        // it was.
        byte[] before = Files.readAllBytes(image.toPath());
        thumbnail(game, "player.png").performClick();
        ShadowActivity.IntentForResult request = shadowOf(game).getNextStartedActivityForResult();
        // The intent started for a result carries the picture request as its EXTRA_INTENT.
        Intent pick = request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/png", pick.getType());
        shadowOf(game).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        run(100);
        assertArrayEquals(before, Files.readAllBytes(image.toPath()));

        // The picked content is coin.png's bytes, so success means player.png ends up byte-equal
        // to coin.png.
        byte[] chosen = Files.readAllBytes(new File(filesDir(), "runner/images/coin.png").toPath());
        Uri uri = Uri.parse("content://pictures/chosen.png");
        // Robolectric's content resolver serves the URI from memory, with a fresh stream for each
        // open.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(chosen));
        WebView webView = game._webview1.getObject();
        // Loading a blank page first means the final URL check passes only if the replace reloads
        // gamede.gameUrl.
        webView.loadUrl("about:blank");
        thumbnail(game, "player.png").performClick();
        request = shadowOf(game).getNextStartedActivityForResult();
        // the chooser covers gamede: the result arrives while it is paused, the event once it resumes
        controller.pause();
        shadowOf(game).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        run(100);
        assertArrayEquals(before, Files.readAllBytes(image.toPath()));
        controller.resume();
        run(100);
        assertArrayEquals(chosen, Files.readAllBytes(image.toPath()));
        assertTrue(shadowOf(webView).wasClearCacheCalled());
        assertEquals(gamede.gameUrl, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void previewShowsTheLoadedGameFullScreen() throws Exception {
        gamede game = openGame("Breakout").get();
        // The preview button starts fullscreen, which is only recorded, so it is built from that
        // intent next.
        game._btnpreview.getObject().performClick();
        Intent preview = shadowOf(game).getNextStartedActivity();
        assertEquals(fullscreen.class.getName(), preview.getComponent().getClassName());
        Robolectric.buildActivity(fullscreen.class, preview).setup();
        run(100);
        // mostCurrent was set by the fullscreen onCreate that just ran, and its WebView must show
        // gamede's current URL.
        assertEquals(gamede.gameUrl, shadowOf(fullscreen.mostCurrent._webview1.getObject()).getLastLoadedUrl());
    }
}

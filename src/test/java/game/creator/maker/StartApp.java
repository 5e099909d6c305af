/*
 * Prints the text of each launcher label using GameTest's startMain and children helpers; it
 * asserts nothing, so it passes whenever main starts.
 */
package game.creator.maker;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric and prints what main lists: mvn test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        for (View game : GameTest.children(GameTest.startMain()._panel1.getObject()))
            System.out.println(((TextView) game).getText());
    }
}

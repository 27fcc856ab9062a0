/*
 * Robolectric tests that start MainActivity from the package's launch intent and check what it
 * shows and which broadcasts it sends. Every check reads the broadcasts that the application's
 * shadow recorded. Button clicks and touch events on the touch panel are turned into broadcasts,
 * and each test checks their action and, for drags, their delta_x and delta_y extras.
 */
package com.sellevia.carlifetouchpad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Robolectric gives each test a fresh application, so the recorded broadcasts start empty in
     * every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void launch() {
        // The activity is launched with the same launch intent the package's launcher entry
        // resolves to, and setup() takes it through its start-up lifecycle.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /**
     * The list keeps every broadcast in the order it was sent, so indexes count from the first
     * broadcast of the test.
     */
    private List<Intent> sent() {
        return shadowOf(app).getBroadcastIntents();
    }

    private void touch(int action, float x, float y) {
        // Events go straight to the touch panel with zero times and no meta state, so only the
        // action and the coordinates matter.
        activity.findViewById(R.id.touchpanel).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void startsFromLauncherAndShowsScreen() {
        assertEquals("CarlifeTouchPad", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Back", ((Button) activity.findViewById(R.id.backbtn)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.touchpanel).getVisibility());
    }

    @Test
    public void buttonsSendTheirBroadcasts() {
        activity.findViewById(R.id.backbtn).performClick();
        activity.findViewById(R.id.carlifebtn).performClick();
        activity.findViewById(R.id.carlinkbtn).performClick();
        assertEquals("carlife.point.simulation_back", sent().get(0).getAction());
        assertEquals("carlife.point.simulation_home_carlife", sent().get(1).getAction());
        assertEquals("carlife.point.simulation_home_zs", sent().get(2).getAction());
    }

    @Test
    public void dragSendsDeltasFromThePreviousEvent() {
        touch(MotionEvent.ACTION_DOWN, 200, 300);
        // Going from (200,300) to (230,280) gives (30,-20), and then to (260,300) gives (30,20),
        // so each delta is measured from the previous event. The press itself sends nothing, which
        // is why there are only two broadcasts.
        touch(MotionEvent.ACTION_MOVE, 230, 280);
        touch(MotionEvent.ACTION_MOVE, 260, 300);
        assertEquals(2, sent().size());
        for (int i = 0; i < 2; i++) {
            assertEquals("carlife.point.simulation_point", sent().get(i).getAction());
            assertEquals(30, sent().get(i).getIntExtra("delta_x", 0));
            assertEquals(i == 0 ? -20 : 20, sent().get(i).getIntExtra("delta_y", 0));
        }
    }

    @Test
    public void slowDragKeepsSubPixelMotion() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        for (int i = 1; i <= 10; i++) {
            // Each step moves only 0.6 px, yet the whole numbers sent must still add up to 6 and
            // -6, so the leftover fractions have to carry over between events.
            touch(MotionEvent.ACTION_MOVE, 100 + 6f * i / 10, 100 - 6f * i / 10);
        }
        int x = 0, y = 0;
        for (Intent intent : sent()) {
            x += intent.getIntExtra("delta_x", 0);
            y += intent.getIntExtra("delta_y", 0);
        }
        assertEquals(6, x);
        assertEquals(-6, y);
    }

    @Test
    public void releaseNearThePressClicks() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // This release lands 10 px from the press (8 and 6 px apart on each axis) and gives
        // exactly one click.
        touch(MotionEvent.ACTION_UP, 108, 106);
        assertEquals(1, sent().size());
        assertEquals("carlife.point.simulation_click", sent().get(0).getAction());

        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // This release lands 15 px away (9 and 12 px apart), and the count staying at 1 shows that
        // it sends neither a click nor a point broadcast.
        touch(MotionEvent.ACTION_UP, 109, 112);
        assertEquals(1, sent().size());
    }
}

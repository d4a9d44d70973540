/*
 * Drives MainActivity through its splash delay and checks where each start leads. On a first run
 * it opens the guide, whose enter button stays GONE until page 2 is shown; with no session stored,
 * that button starts LoginActivity. A second MainActivity in the same test then starts
 * LoginActivity directly, skipping the guide.
 */
package com.obdania.renttoy.com.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obdania.renttoy.com.Backend;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.loginregister.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Idling two seconds of main-looper time runs what MainActivity posted with a delay up to
     * then; the returned intent is the one it started, or null if it started none.
     */
    private Intent startAndWaitForSplash() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsGuideThenNextScreenAndSecondStartSkipsGuide() {
        Backend.start();
        Intent guideIntent = startAndWaitForSplash();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        View enter = guide.findViewById(R.id.guide_enter_btn);
        assertEquals(View.GONE, enter.getVisibility());
        ((ViewPager) guide.findViewById(R.id.guide_viewpager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        // No session yet: the next screen is the login
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // This start runs in the same application as the first, so what the guide pass left behind
        // holds and the guide is skipped.
        assertEquals(LoginActivity.class.getName(), startAndWaitForSplash().getComponent().getClassName());
    }
}

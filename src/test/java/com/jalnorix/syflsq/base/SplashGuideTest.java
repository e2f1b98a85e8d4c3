/*
 * Robolectric tests of the launch flow. splashOpens builds a SplashActivity, advances the main
 * looper 1.5 s and reads which activity it started. guideOnLastPage builds a GuideActivity and
 * moves its four-page pager to the last page. The first test checks that a fresh run leads to the
 * guide and that the guide's enter button opens MainActivity. The second swipes past the last page
 * and then expects a new splash to skip the guide, so the seen flag outlives the guide instance
 * that set it.
 */
package com.jalnorix.syflsq.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.jalnorix.syflsq.MainActivity;
import com.jalnorix.syflsq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** J1: the splash opens the guide on first run, main once the guide was seen. */
@RunWith(RobolectricTestRunner.class)
public class SplashGuideTest {

    /** Runs a splash for its 1.5 s and returns the screen it opened. */
    private static String splashOpens() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash delay only runs when the paused main looper is advanced. Finishing is
        // asserted first, so a longer delay fails here rather than on a null next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    private static GuideActivity guideOnLastPage() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Index 3 is the last of the four pages counted above. Idling lets the page change and any
        // posted layout run before the caller touches the views.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        return guide;
    }

    @Test
    public void firstRunShowsGuideWhoseEnterButtonOpensMain() {
        assertEquals(GuideActivity.class.getName(), splashOpens());
        GuideActivity guide = guideOnLastPage();
        // This relies on no seen flag being stored, as on a first run; Robolectric resets
        // application state between tests.
        guide.findViewById(R.id.iv_guide_enter).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void swipingOnPastTheLastPageMarksGuideSeen() {
        GuideActivity guide = guideOnLastPage();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.view_pager);
        long t = SystemClock.uptimeMillis();
        // All three events share downTime t. The finger moves from x 400 to x 200 at the same y
        // within 40 ms, a leftward swipe that asks for a page after the last one.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300, 300, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200, 300, 0));
        // The proof that the flag was saved is that a new splash now goes straight to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), splashOpens());
    }
}

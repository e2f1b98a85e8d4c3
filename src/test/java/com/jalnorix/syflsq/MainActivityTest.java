/*
 * Tests the main screen's frame: the five bottom tabs with the fragment and title each shows, the
 * search button, the back key's double-press exit, the "position" extra, and how gift-claim
 * broadcasts reach the gift lists. Helpers read the title bar, look up fragments by their simple
 * class name used as tag, and click a tab and then idle the main looper so its fragment
 * transaction has run. Tests that need data log in or wait on the stub server through
 * StubServerTest.
 */
package com.jalnorix.syflsq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnorix.bbs.ui.ForumFragment;
import com.jalnorix.syflsq.fragment.ActivityListFragment;
import com.jalnorix.syflsq.fragment.GiftTabsFragment;
import com.jalnorix.syflsq.fragment.HomeFragment;
import com.jalnorix.syflsq.fragment.SyflsSearchActivity;
import com.jalnorix.syflsq.fragment.UserMenuDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** J2: the main frame's tabs, titles, search button, back key and "position" extra. */
public class MainActivityTest extends StubServerTest {
    /**
     * The action that both gift lists react to by reloading.
     */
    static final String CLAIMED = "com.jalnorix.bbs.action.LiBaoLingQu";

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_title_text)).getText().toString();
    }

    private static boolean shown(MainActivity main, Class<? extends Fragment> type) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        // A fragment that is added but hidden counts as not shown.
        return f != null && f.isVisible();
    }

    private static void tab(MainActivity main, int id) {
        main.tabView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsSwitchScreensAndTitles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no extra, the third tab (home) is selected at start.
        assertTrue(main.tabView.findViewById(R.id.third_tab).isSelected());
        assertTrue(shown(main, HomeFragment.class));
        assertEquals("手游福利社", title(main));
        tab(main, R.id.first_tab);
        assertTrue(shown(main, ForumFragment.class));
        assertEquals("超好玩论坛", title(main));
        tab(main, R.id.second_tab);
        assertTrue(shown(main, GiftTabsFragment.class));
        assertEquals("礼包", title(main));
        tab(main, R.id.fourth_tab);
        assertTrue(shown(main, ActivityListFragment.class));
        assertEquals("活动", title(main));
        tab(main, R.id.fifth_tab);
        // The fifth tab opens the user menu dialog instead of switching screens.
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserMenuDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        main.findViewById(R.id.im_title_search).performClick();
        assertEquals(SyflsSearchActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void positionExtraSelectsItsTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(main.tabView.findViewById(R.id.fourth_tab).isSelected());
        // Home's icon is checked on its own, since choosing another tab has to clear its selected
        // state too.
        assertFalse(main.findViewById(R.id.img_welfare).isSelected()); // home's icon
        assertTrue(shown(main, ActivityListFragment.class));
        assertEquals("活动", title(main));
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The app reads the wall clock (System.currentTimeMillis), so this waits 2 s for real.
        final long late = System.currentTimeMillis() + 2100;
        await(new Callable<Boolean>() {
            public Boolean call() {
                return System.currentTimeMillis() > late;
            }
        });
        // Resetting drops the earlier toast, so the next assertion sees a new warning: past the 2
        // s window the press counts as a first press again.
        ShadowToast.reset();
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // This press comes right after the previous one, inside the window, so the activity
        // finishes.
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    /** The one receiver registry: both gift lists on main refresh on a claim; main's end drops both. */
    @Test
    public void claimBroadcastRefreshesBothGiftListsUntilMainEnds() {
        // Logs in, then selects the gift fragment's third tab, which only a logged-in user sees,
        // so the hot list and the user's own list both exist.
        login("gamer", "secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Fragment gifts = controller.get().getSupportFragmentManager().findFragmentByTag("GiftTabsFragment");
        gifts.getView().findViewById(R.id.third_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Child fragments are tagged with the string resources of their tab names.
        final ListView hot = (ListView) child(gifts, R.string.hot_gift).getView().findViewById(R.id.listView);
        final ListView mine = (ListView) child(gifts, R.string.libao).getView().findViewById(R.id.libao_listview);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return first(hot) != null && first(mine) != null;
            }
        });
        // The first items are kept by reference, and the await below passes only once both lists
        // hold different objects, that is, once both have reloaded.
        final Object hotFirst = first(hot), mineFirst = first(mine);
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(CLAIMED));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return first(hot) != hotFirst && first(mine) != mineFirst;
            }
        });
        // Destroying main has to unregister every receiver for the claim action, including those
        // of its child fragments.
        controller.pause().stop().destroy();
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(w.getIntentFilter().hasAction(CLAIMED));
        }
    }

    private static Fragment child(Fragment parent, int tagRes) {
        // Uses the parent's child fragment manager, because the gift lists are nested fragments.
        return parent.getChildFragmentManager().findFragmentByTag(parent.getString(tagRes));
    }

    /** The first row's item (a fresh object after each load), null while empty. */
    private static Object first(ListView list) {
        int i = list.getHeaderViewsCount();
        // Rows exist only when the count minus footers is more than the header count. For example,
        // 1 header, 1 footer and a count of 2 give 2 - 1 = 1, which is not more than 1, so this
        // returns null.
        return list.getCount() - list.getFooterViewsCount() > i ? list.getItemAtPosition(i) : null;
    }
}

/*
 * Drives the main screen's gift tab through Robolectric against the stub server that
 * StubServerTest provides. Each sub-tab's fragment is found by its label string as a tag in
 * GiftTabsFragment's child fragment manager. The static helpers fake finger drags and run the main
 * looper so that lists lay out and finished loads reach the screen. ActivityTabTest also uses
 * scrollToEnd. Loads finish asynchronously, so tests wait with await on adapter counts or visible
 * texts rather than asserting at once. A load-more only follows a scroll to the last row after the
 * previous page is shown.
 */
package com.jalnorix.syflsq.fragment.libao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnorix.bbs.ui.user.UserInfoActiviy;
import com.jalnorix.syflsq.MainActivity;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.StubServerTest;
import com.jalnorix.syflsq.entity.HotGiftsActivity;
import com.jalnorix.syflsq.fragment.GiftTabsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** J4 hot gifts, J5 tao gifts, J6 my gifts: the three sub-tabs of the gift tab in the main screen. */
public class GiftListsTest extends StubServerTest {

    /**
     * The "position" extra picks the starting tab; SettingActivityTest shows that 3 gives
     * currentTab 3, so 1 opens the gift tab.
     */
    static MainActivity openGifts() {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("position", 1)).setup().get();
    }

    /**
     * T is whatever the caller assigns to, so passing a tag whose fragment is of another class
     * fails with ClassCastException at the call site, not here.
     */
    @SuppressWarnings("unchecked")
    static <T> T tab(MainActivity main, int tag) {
        GiftTabsFragment tabs = (GiftTabsFragment) main.getSupportFragmentManager().findFragmentByTag("GiftTabsFragment");
        // Runs pending work on the main looper, such as child fragment transactions, so that the
        // child fragment exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (T) tabs.getChildFragmentManager().findFragmentByTag(main.getString(tag));
    }

    /** Runs the main looper past the next frames, so lists lay out. */
    static void settle() {
        // Moves the looper clock 100 ms ahead and runs everything due by then, including posted
        // layout passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Drags the list up as a finger does until its last row shows. */
    public static void scrollToEnd(ListView list) {
        settle();
        // Stops after at most 30 drags, or as soon as the last row is visible. On an empty list
        // the last visible position and count - 1 are both -1, so no drag is made.
        for (int i = 0; i < 30 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            // Starts 50 px above the bottom and moves up by half the height; for a height of 800
            // the finger goes from 750 to 350.
            drag(list, list.getHeight() - 50, -list.getHeight() / 2);
            settle();
        }
    }

    /** Scrolls to the top and drags down as a finger does. */
    static void pullDown(ListView list) {
        // Moves up half a screen at a time, at most 30 times, without touch events, so that the
        // drag below starts from the top.
        for (int i = 0; i < 30 && list.getFirstVisiblePosition() > 0; i++) {
            list.scrollListBy(-list.getHeight() / 2);
        }
        settle();
        // A 400 px downward drag from near the top is the pull that the refresh tests rely on.
        drag(list, 50, 400);
    }

    /** A finger put down at y, moved by dy and lifted. */
    static void drag(ListView list, int y, int dy) {
        long t = SystemClock.uptimeMillis();
        // Down at y, a move to a quarter of dy, a move to the full dy, and up there. With y 750
        // and dy -400 this gives 750, 650, 350, 350; dy/4 is integer division.
        int[] ys = {y, y + dy / 4, y + dy, y + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // All four events share the down time t and are 10 ms apart at x 100.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], 100, ys[i], 0));
        }
    }

    /** The visible text view under root whose text is text, or null. */
    public static TextView find(View root, String text) {
        // A view that is GONE or INVISIBLE is pruned with its whole subtree, even if its children
        // are visible.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Depth-first search that returns the first match in child order. The instanceof test in
        // the loop condition ends at once for views that are not groups.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void hotGiftsPageLoadMoreNoMoreAndRefresh() {
        final HotGiftFragment hot = tab(openGifts(), R.string.hot_gift);
        // The first page holds 10 gifts; the next load appends 4 more, giving 14.
        await(() -> hot.adapter.getCount() == 10);
        scrollToEnd(hot.listView);
        await(() -> hot.adapter.getCount() == 14);
        assertEquals("101", hot.gifts.get(0).Id);
        // Only rows whose item is a HotGiftsActivity are checked, so footer rows are skipped.
        // Since views are reused, a badge left over from another row would break this exact match.
        for (int i = 0; i < hot.listView.getChildCount(); i++) { // recycled rows: a badge for 2, 4 and 12 only
            Object gift = hot.listView.getItemAtPosition(hot.listView.getFirstVisiblePosition() + i);
            if (gift instanceof HotGiftsActivity) {
                int status = ((HotGiftsActivity) gift).StatusCode;
                ImageView badge = (ImageView) hot.listView.getChildAt(i).findViewById(R.id.img_status);
                assertEquals(status == 2 || status == 4 || status == 12, badge.getDrawable() != null);
            }
        }
        assertEquals("115", hot.gifts.get(13).Id);
        // A second scroll to the end asks for a page that adds nothing, and the footer then shows
        // the end-of-list text.
        scrollToEnd(hot.listView);
        await(() -> find(hot.listView, "没有更多了") != null);
        // Pull-to-refresh goes back to the first page alone: 10 rows starting again at 101.
        pullDown(hot.listView);
        await(() -> hot.adapter.getCount() == 10);
        assertEquals("101", hot.gifts.get(0).Id);
    }

    @Test
    public void hotGiftsReloadAfterClaim() {
        // Logs in before opening, so the claim further down can go through.
        login("gamer", "secret123");
        MainActivity main = openGifts();
        final HotGiftFragment hot = tab(main, R.string.hot_gift);
        await(() -> hot.adapter.getCount() == 10);
        // Detaching and attaching rebuilds the tab's views while the same HotGiftFragment object,
        // held in hot, keeps its data; AvailableQty 5 must survive this.
        FragmentManager fm = main.getSupportFragmentManager(); // the gift tab's view made anew
        fm.beginTransaction().detach(fm.findFragmentByTag("GiftTabsFragment")).commit();
        settle();
        fm.beginTransaction().attach(fm.findFragmentByTag("GiftTabsFragment")).commit();
        settle();
        assertEquals(5, hot.gifts.get(0).AvailableQty);
        // The second visible child opens gift 101, which is gifts.get(0).
        hot.listView.getChildAt(1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("101", detail.getStringExtra("LIBAO_ID"));
        // Robolectric only records the started intent, so the detail screen is built from it by
        // hand.
        final Activity info = Robolectric.buildActivity(LiBaoInfoActivity.class, detail).setup().get();
        // The claim button is enabled only once the detail has loaded.
        await(() -> info.findViewById(R.id.claimButton).isEnabled());
        info.findViewById(R.id.claimButton).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof GiftCodeDialog);
        // The hot list's own object drops from 5 to 4, which shows that the claim made the list
        // reload.
        await(() -> hot.gifts.get(0).AvailableQty == 4);
    }

    @Test
    public void taoGiftsPageLoadMoreAndRefresh() {
        MainActivity main = openGifts();
        main.findViewById(R.id.second_tab).performClick();
        final TaoHaoGiftFragment tao = tab(main, R.string.haoyou_gift);
        await(() -> tao.adapter.getCount() == 10);
        scrollToEnd(tao.listView);
        // The second page adds 5 rows to the first 10; the last row, at index 14, has id 116.
        await(() -> tao.adapter.getCount() == 15);
        assertEquals("116", tao.gifts.get(14).Id);
        main.findViewById(R.id.first_tab).performClick();
        main.findViewById(R.id.second_tab).performClick(); // shown again: the first page anew
        await(() -> tao.adapter.getCount() == 10 && "101".equals(tao.gifts.get(0).Id));
        pullDown(tao.listView);
        await(() -> tao.adapter.getCount() == 10);
    }

    /**
     * The third tab appears and disappears with the login state of the same open screen, without
     * reopening it.
     */
    @Test
    public void myGiftsTabFollowsLoginAndCopiesCode() {
        MainActivity main = openGifts();
        View third = main.findViewById(R.id.third_tab);
        assertEquals(View.GONE, third.getVisibility());
        login("gamer", "secret123");
        assertEquals(View.VISIBLE, third.getVisibility());
        third.performClick();
        final View root = main.findViewById(R.id.real_content);
        // Waits for both codes, so the whole page has been rendered before a row is used.
        await(() -> find(root, "LZG-OBT-2000") != null && find(root, "XJYZ-ANN-0001") != null);
        TextView row = find(root, "LZG-OBT-2000");
        ((ViewGroup) row.getParent()).findViewById(R.id.libao_item_code_copy).performClick();
        assertEquals("LZG-OBT-2000", GiftDetailTest.clip(main));

        final ListView mine = (ListView) main.findViewById(R.id.libao_listview);
        main.findViewById(R.id.first_tab).performClick();
        // Claims gift 101 through the detail-screen helper, using the given button label.
        GiftDetailTest.claim("101", "领取");
        third.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the cached page at once, the fresh one asked for
        await(() -> !ShadowDialog.getLatestDialog().isShowing() && Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> "bbs-http".equals(t.getName()))); // the fresh page answered too,
        shadowOf(Looper.getMainLooper()).idle(); // and shown, before the next page is asked for
        // Three rows once the fresh page, which includes the new claim, is shown.
        assertEquals(3, rowCount(mine));
        drag(mine, mine.getHeight() - 50, -mine.getHeight() / 2); // asks for page 1, which is empty
        await(() -> find(mine, "没有更多了") != null);

        // Logs out through the forum user screen, built on its own. The open main screen must
        // react by hiding the third tab and selecting the first.
        Activity user = Robolectric.buildActivity(UserInfoActiviy.class).setup().get();
        user.findViewById(com.jalnorix.bbs.R.id.bbs_user_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, third.getVisibility());
        assertTrue(main.findViewById(R.id.first_tab).isSelected());
        login("player2", "pass456");
        third.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The codes of the first user must not be shown to the second user, whose list stays
        // empty.
        await(() -> find(root, "LZG-OBT-2000") == null); // player2 has claimed nothing
        assertEquals(0, rowCount(mine));
    }
}

/*
 * Tests the home tab of MainActivity against the stub server of StubServerTest. home() builds
 * MainActivity and finds the fragment by its tag, loadedHome() waits until the header has board
 * views and the banner is flagged loaded, and opened() clicks a view and checks which activity it
 * started. The tests read the fragment's own fields (homeData, giftAdapter, postList, the banner
 * views, refreshList) to compare what is shown with what was fetched. They also pull the list down
 * with synthetic touch events and stop the server to check that a cached home still shows and that
 * failures raise the FAILED toast.
 */
package com.jalnorix.syflsq.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalnorix.bbs.config.BbsConfig;
import com.jalnorix.syflsq.MainActivity;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.StubServerTest;
import com.jalnorix.syflsq.entity.HomeInfoResponse;
import com.jalnorix.syflsq.entity.HotGiftsActivity;
import com.jalnorix.syflsq.fragment.libao.LiBaoInfoActivity;
import com.valrerel.app.ArticleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

/** J3: the home tab, its taps, banner, pull-down refresh and cache. */
public class HomeFragmentTest extends StubServerTest {
    /**
     * Exact toast text the tests wait for when the home request fails, both on start and after a
     * pull-down.
     */
    static final String FAILED = "获取首页数据失败,请检查网络!";

    private static HomeFragment home() {
        // As on a phone: out of touch mode the list scrolls its first gift into view.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is looked up by the tag string "HomeFragment", so a different tag in
        // MainActivity makes every test here fail with a null home.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
    }

    private static ViewGroup boards(HomeFragment home) {
        return (ViewGroup) home.headerView.findViewById(R.id.boardContainer);
    }

    private static HomeFragment loadedHome() {
        final HomeFragment home = home();
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The banner has its own loaded flag apart from the board views, so both must hold
                // before the home counts as loaded.
                return boards(home).getChildCount() > 0 && home.bannerLoaded;
            }
        });
        return home;
    }

    /** The screen a tap on view opened, of class type. */
    private static Intent opened(HomeFragment home, View view, Class<? extends Activity> type) {
        view.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each call to
        // opened consumes only the intent of its own click.
        Intent next = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Drags the list down from its top and lets go, as a finger does. */
    private static void pullDown(PullToRefreshListView list) {
        long t = SystemClock.uptimeMillis();
        // The y values step 10, 50, 60 and then jump to 900, all within 100 ms including the up
        // event, so the drag ends far below where it started.
        int[] ys = {10, 50, 60, 900};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 100, ys[i], 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 900, 0));
        // This fails at once if the gesture did not start a refresh, before any waiting begins.
        assertTrue(list.isRefreshing());
    }

    @Test
    public void homeShowsBoardsPostsGiftsAndOpensEach() {
        HomeFragment home = loadedHome();
        HomeInfoResponse data = home.homeData;
        assertEquals(data.HotBoards.size(), boards(home).getChildCount());
        assertEquals(data.ActivityPosts.size(), home.postList.getAdapter().getCount());
        // assertSame checks that the adapter holds the very objects of homeData, so switching tabs
        // swaps lists that were already fetched.
        assertSame(data.RecomGiftsActivity.get(0), home.giftAdapter.getItem(0));
        ViewGroup options = (ViewGroup) home.headerView.findViewById(R.id.optionTab);
        // Option tab child 1 shows the hot gifts and child 0 the recommended ones; each click is
        // checked by the first item it puts in the adapter.
        options.getChildAt(1).performClick();
        assertSame(data.HotGiftsActivity.get(0), home.giftAdapter.getItem(0));
        options.getChildAt(0).performClick();
        assertSame(data.RecomGiftsActivity.get(0), home.giftAdapter.getItem(0));

        // Board and post taps open ArticleActivity with a url built from the server base, the path
        // and the item Id; for example, an Id of 7 gives base + "/bbs/Board?Id=7".
        assertEquals(server.url() + "/bbs/Board?Id=" + data.HotBoards.get(0).Id,
                opened(home, boards(home).getChildAt(0), ArticleActivity.class).getStringExtra("url"));
        assertEquals(server.url() + "/bbs/Post?Id=" + data.ActivityPosts.get(0).Id,
                opened(home, home.postList.getAdapter().getView(0, null, home.postList), ArticleActivity.class)
                        .getStringExtra("url"));
        // postList serves only as the parent for building the gift view; the tap sends the gift Id
        // as the LIBAO_ID extra.
        assertEquals(data.RecomGiftsActivity.get(0).Id,
                opened(home, home.giftAdapter.getView(0, null, home.postList), LiBaoInfoActivity.class)
                        .getStringExtra("LIBAO_ID"));
    }

    @Test
    public void bannerAdvancesByItselfAndOpensItsTarget() {
        final HomeFragment home = loadedHome();
        assertEquals("星际远征新手礼包火热领取中", home.bannerTitle.getText().toString());
        // A nonzero width shows that the indicator was laid out once the banner loaded.
        assertTrue(home.bannerIndicator.getWidth() > 0);
        // The first banner entry points at gift 101, so its tap opens the gift detail.
        assertEquals("101", opened(home, home.bannerFlow.getSelectedView(), LiBaoInfoActivity.class)
                .getStringExtra("LIBAO_ID"));
        // Each poll advances the looper by 4 s, enough for the flow to move on. The wait ends once
        // the second banner title shows.
        await(new Callable<Boolean>() {
            public Boolean call() {
                // A late banner answer puts the flow back on its first page: let it flow on again.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
                return "夏日狂欢活动开启".equals(home.bannerTitle.getText().toString());
            }
        });
        // The second banner entry targets post 201, so it opens ArticleActivity instead.
        assertEquals(server.url() + "/bbs/Post?Id=201",
                opened(home, home.bannerFlow.getSelectedView(), ArticleActivity.class).getStringExtra("url"));
    }

    /** A pull-down fetches the home anew and shows what changed since. */
    @Test
    public void pullDownShowsFreshHome() throws Exception {
        login("gamer", "secret123");
        final HomeFragment home = loadedHome();
        final HotGiftsActivity gift = home.homeData.RecomGiftsActivity.get(0);
        // This direct GET on the stub's activity endpoint, sent with the current access key, must
        // leave the gift's stored quantity one lower, as the wait below expects.
        new URL(server.url() + "/v1.0/Activity/" + gift.Id + "?AccessKey=" + BbsConfig.accessKey).openStream().close();
        pullDown(home.refreshList);
        await(new Callable<Boolean>() {
            public Boolean call() {
                // gift still holds the quantity read at first load. Waiting also for refreshing to
                // stop checks that the pull-down itself completes, not only the data.
                return ((HotGiftsActivity) home.giftAdapter.getItem(0)).AvailableQty == gift.AvailableQty - 1
                        && !home.refreshList.isRefreshing();
            }
        });
    }

    /** requestWithCache and its failure: a start shows the cached home at once, then fetches; null toasts. */
    @Test
    public void failedRequestKeepsCachedHomeAndEndsPullDown() {
        loadedHome();
        // With the server stopped, the second home() can only show what the first load left in the
        // cache.
        server.stop();
        final HomeFragment next = home();
        // This is checked with no waiting: the cached home appears during setup, before the failed
        // fetch reports.
        assertTrue(boards(next).getChildCount() > 0);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return FAILED.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Clearing the toast log means the next wait can only pass on a toast raised by the
        // pull-down.
        ShadowToast.reset();
        pullDown(next.refreshList);
        await(new Callable<Boolean>() {
            public Boolean call() {
                // Advancing the looper lets the failure callback and the end of the list's refresh
                // run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return FAILED.equals(ShadowToast.getTextOfLatestToast()) && !next.refreshList.isRefreshing();
            }
        });
    }
}

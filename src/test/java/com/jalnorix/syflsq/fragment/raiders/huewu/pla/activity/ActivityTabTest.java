/*
 * Exercises the fourth main tab, a ViewPager of four pages backed by four different fragment
 * classes, against the stub server. Pages are found by the tag the pager adapter gives page i.
 * listOf reads grid_view for ActivityFeedFragment and ActivityListFragment2 and list for the other
 * classes. row skips header views, so row 0 is the first entry. Tests check which post type each
 * page shows, the label colours and indicator, paging through currentPage on load-more and
 * pull-to-refresh, and behaviour on a null List answer or a dead server. For those cases
 * AppConfig.baseUrl is pointed at a local HttpServer. open sets main and pager, which every other
 * helper reads, so it must run first.
 */
package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

import static com.jalnorix.syflsq.fragment.libao.GiftListsTest.scrollToEnd;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnorix.bbs.widget.OnRefreshListener;
import com.jalnorix.syflsq.MainActivity;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.StubServerTest;
import com.jalnorix.syflsq.entity.ActivityPostEntity;
import com.jalnorix.syflsq.util.AppConfig;
import com.sun.net.httpserver.HttpServer;
import com.valrerel.app.ArticleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.Callable;

/** J10: the activities tab (tab four) and its four pages. */
public class ActivityTabTest extends StubServerTest {

    /**
     * Reassigned by each call to open, so the helpers always refer to the newest screen.
     */
    private MainActivity main;
    private ViewPager pager;

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fourth_tab).performClick();
        // Idles so that the pager and its first fragments are attached before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        pager = (ViewPager) main.findViewById(R.id.pager);
    }

    private Fragment page(int i) {
        // Returns null until the pager has created page i.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
    }

    /** The list of page i once it shows rows. */
    private ListView awaitList(final int i) {
        // Polls until page i exists, has a view and shows at least one row.
        await(new Callable<Boolean>() {
            public Boolean call() {
                ListView list = list(i);
                return list != null && rowCount(list) > 0;
            }
        });
        return list(i);
    }

    private ListView list(int i) {
        Fragment page = page(i);
        // A page can exist without a view, for example before it is created or after it is
        // destroyed; returning null keeps await polling instead of throwing.
        if (page == null || page.getView() == null) {
            return null;
        }
        return listOf(page);
    }

    private static ListView listOf(Fragment page) {
        // The two grid-style classes still hold a ListView under grid_view, which is why the cast
        // below works for all four classes.
        boolean grid = page instanceof ActivityFeedFragment || page instanceof ActivityListFragment2;
        return (ListView) page.getView().findViewById(grid ? R.id.grid_view : R.id.list);
    }

    private static ActivityPostEntity row(ListView list, int position) {
        // Skips header rows: with one header, row 0 is list item 1.
        return (ActivityPostEntity) list.getItemAtPosition(position + list.getHeaderViewsCount());
    }

    /** Page i is selected: its label alone in the selected colour, the indicator animated, its rows of its type in order. */
    private void assertSelected(int i, int type) {
        // Runs pending selection callbacks before colours and the indicator are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(i, pager.getCurrentItem());
        int[] tabs = {R.id.tab_all, R.id.tab_promotion, R.id.tab_near, R.id.tab_gift};
        // Every label but i must have the normal colour, so exactly one label is highlighted.
        for (int t = 0; t < 4; t++) {
            int colour = ((TextView) main.findViewById(tabs[t])).getCurrentTextColor();
            assertEquals(main.getResources().getColor(t == i ? R.color.activity_selected : R.color.activity_tab_normal), colour);
        }
        // A non-null animation on the indicator means it was set to move.
        assertNotNull(main.findViewById(R.id.tabs_indicator).getAnimation());
        ListView list = awaitList(i);
        for (int r = 0; r < rowCount(list); r++) {
            assertEquals(type, row(list, r).Type);
            // Ids are compared as strings, so the order is lexicographic. For equal-length ids
            // such as "201" < "212" this matches numeric order.
            assertTrue(r == 0 || row(list, r - 1).Id.compareTo(row(list, r).Id) < 0);
        }
    }

    @Test
    public void fourPagesByTapAndSwipeShowTheirTypesAndOpenPosts() {
        open();
        // The all page loads 5 rows on its first page.
        assertEquals(5, rowCount(awaitList(0)));
        pager.setCurrentItem(1); // swipe
        // Page index and post type differ: pages 1, 2 and 3 show types 1, 2 and 4.
        assertSelected(1, 1);
        main.findViewById(R.id.tab_near).performClick();
        assertSelected(2, 2);
        main.findViewById(R.id.tab_gift).performClick();
        assertSelected(3, 4);
        pager.setCurrentItem(2); // swipe back
        assertSelected(2, 2);

        ListView list = awaitList(2);
        // Clicks the first child after the headers, which is row 0 below.
        list.getChildAt(list.getHeaderViewsCount()).performClick();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(server.url() + "/bbs/Post?Id=" + row(list, 0).Id, post.getStringExtra("url"));
    }

    @Test
    public void loadMoreToTheEndStepsBackThenRefreshStartsOver() {
        open();
        final ListView list = awaitList(0);
        ActivityListFragment page = (ActivityListFragment) page(0);
        // Each poll scrolls to the end again, since each load appends rows and only another scroll
        // asks for the next page. Polling stops at the end toast.
        await(new Callable<Boolean>() { // the user scrolls to the end until there is no more
            public Boolean call() {
                scrollToEnd(list);
                return "没有更多了！".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // With 5 rows per page, 12 rows are pages 0, 1 and 2 (5 + 5 + 2). currentPage stays at 2,
        // so the empty request that raised the toast did not leave it advanced.
        assertEquals(12, rowCount(list));
        assertEquals("201", row(list, 0).Id); // pages in the server's order
        assertEquals("212", row(list, 11).Id);
        assertEquals(2, page.currentPage);

        list.setSelection(0); // back at the top, the user pulls down
        // Lets the jump to row 0 lay out before the touch starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Down at y 10, moved to y 400 and lifted: a 390 px pull from the top, which must start a
        // refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 400, 0));
        await(new Callable<Boolean>() {
            public Boolean call() {
                // A refresh leaves only the first page's 5 rows and sets currentPage back to 0.
                return rowCount(list) == 5;
            }
        });
        assertEquals(0, page.currentPage);
    }

    /** Pages made for one type beside pages of their kind made for another; each reaches its end while refreshing. */
    @Test
    public void refreshesLoadEachPagesOwnTypeAndHoldOffLoadMore() {
        open();
        final ActivityListFragment list = ActivityListFragment.newInstance(2);
        final ActivityGridFragment grid = ActivityGridFragment.newInstance(2);
        final ActivityFeedFragment feed = ActivityFeedFragment.newInstance(1);
        final ActivityListFragment2 list2 = ActivityListFragment2.newInstance(1);
        // Only the first four are checked. The other four use the same classes with the opposite
        // type, so if instances of one class shared state, the checked rows would show the wrong
        // type.
        Fragment[] made = {list, grid, feed, list2, ActivityListFragment.newInstance(1), ActivityGridFragment.newInstance(1),
                ActivityFeedFragment.newInstance(2), ActivityListFragment2.newInstance(2)};
        FragmentTransaction add = main.getSupportFragmentManager().beginTransaction();
        for (Fragment f : made) {
            // All eight are stacked in the activity's content view, beside the pager.
            add.add(android.R.id.content, f);
        }
        add.commit();
        // Runs the transaction now, so the fragments' views exist before their lists are read.
        main.getSupportFragmentManager().executePendingTransactions();
        // Row counts are never negative, so the product is above 0 only when each of the four
        // lists has rows.
        await(() -> rowCount(listOf(list)) * rowCount(listOf(grid)) * rowCount(listOf(feed)) * rowCount(listOf(list2)) > 0);
        // 9 is a value no answer here sets, so a reset to 0 can be seen.
        list.currentPage = grid.currentPage = feed.currentPage = list2.currentPage = 9; // 0 again on each refresh's answer
        for (OnRefreshListener page : new OnRefreshListener[] {list, grid, feed, list2}) {
            page.onRefresh();
            // Called before the refresh answers. The await below needs every currentPage back at
            // 0, so these calls must not leave a page advanced.
            page.onLoadMore(); // while the refresh is pending
        }
        await(() -> list.currentPage + grid.currentPage + feed.currentPage + list2.currentPage == 0);
        // The types match the newInstance arguments of made[0] to made[3].
        int[] types = {2, 2, 1, 1};
        for (int p = 0; p < 4; p++) {
            for (int r = 0; r < rowCount(listOf(made[p])); r++) {
                assertEquals(types[p], row(listOf(made[p]), r).Type);
            }
        }
    }

    /** Asks every page for more and returns their pages once all four have answered with a toast. */
    private int[] loadMoreOnEveryPage() {
        // Resets the toast count so that exactly four new toasts, one per page, end the wait.
        ShadowToast.reset();
        for (int i = 0; i < 4; i++) {
            ((OnRefreshListener) page(i)).onLoadMore();
        }
        await(() -> ShadowToast.shownToastCount() == 4);
        // The casts fix page i's class: 0 ActivityListFragment, 1 ActivityGridFragment, 2
        // ActivityFeedFragment, 3 ActivityListFragment2.
        return new int[] {((ActivityListFragment) page(0)).currentPage, ((ActivityGridFragment) page(1)).currentPage,
                ((ActivityFeedFragment) page(2)).currentPage, ((ActivityListFragment2) page(3)).currentPage};
    }

    @Test
    public void answersWithANullListOrNoneKeepEachPageAndStartsShowTheCachedFirstPages() throws Exception {
        open();
        // Visits pages 3 down to 0, so every page loads and keeps its first page before the server
        // changes; the pager ends on page 0.
        for (int i = 3; i >= 0; i--) {
            pager.setCurrentItem(i);
            awaitList(i);
        }
        // Port 0 lets the system pick a free port. Every path answers with a List of null.
        HttpServer nulls = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        nulls.createContext("/", ex -> {
            byte[] body = "{\"List\":null}".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        nulls.start();
        // Requests made from here on go to the new server.
        AppConfig.baseUrl = "http://127.0.0.1:" + nulls.getAddress().getPort();
        // new int[4] is all zeros: no page advances on a null List.
        assertArrayEquals(new int[4], loadMoreOnEveryPage());
        ((OnRefreshListener) page(0)).onRefresh();
        await(() -> "列表内容为空".equals(ShadowToast.getTextOfLatestToast()));
        nulls.stop(0); // no answer at all
        // With the server stopped, every page still answers with a toast and stays at page 0.
        assertArrayEquals(new int[4], loadMoreOnEveryPage());

        open(); // page 0 has the null List cached, page 2 its first page
        pager.setCurrentItem(2);
        // Page 2 shows its cached first page, starting at post 202.
        assertEquals("202", row(awaitList(2), 0).Id);
    }
}

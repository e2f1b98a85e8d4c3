package com.jalnorix.syflsq.fragment.raiders.huewu.pla.activity;

import static com.jalnorix.syflsq.fragment.libao.GiftListsTest.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnorix.syflsq.MainActivity;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.StubServerTest;
import com.jalnorix.syflsq.entity.ActivityPostEntity;
import com.valrerel.app.ArticleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** J10: the activities tab (tab four) and its four pages. */
public class ActivityTabTest extends StubServerTest {

    private MainActivity main;
    private ViewPager pager;

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fourth_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pager = (ViewPager) main.findViewById(R.id.pager);
    }

    private Fragment page(int i) {
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
    }

    /** The list of page i once it shows rows. */
    private ListView awaitList(final int i) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                ListView list = list(i);
                return list != null && rows(list) > 0;
            }
        });
        return list(i);
    }

    private ListView list(int i) {
        Fragment page = page(i);
        if (page == null || page.getView() == null) {
            return null;
        }
        return (ListView) page.getView().findViewById(i == 0 || i == 1 ? R.id.list : R.id.grid_view);
    }

    private static ActivityPostEntity row(ListView list, int position) {
        return (ActivityPostEntity) list.getItemAtPosition(position + list.getHeaderViewsCount());
    }

    private static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Page i is selected: its label alone in the selected colour, the indicator animated, its rows of its type. */
    private void assertSelected(int i, int type) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(i, pager.getCurrentItem());
        int[] tabs = {R.id.tab_all, R.id.tab_promotion, R.id.tab_near, R.id.tab_gift};
        for (int t = 0; t < 4; t++) {
            int colour = ((TextView) main.findViewById(tabs[t])).getCurrentTextColor();
            assertEquals(main.getResources().getColor(t == i ? R.color.activity_selected : R.color.activity_tab_normal), colour);
        }
        assertNotNull(main.findViewById(R.id.tabs_indicator).getAnimation());
        ListView list = awaitList(i);
        for (int r = 0; r < rows(list); r++) {
            assertEquals(type, row(list, r).Type);
        }
    }

    @Test
    public void fourPagesByTapAndSwipeShowTheirTypesAndOpenPosts() {
        open();
        assertEquals(5, rows(awaitList(0)));
        pager.setCurrentItem(1); // swipe
        assertSelected(1, 1);
        main.findViewById(R.id.tab_near).performClick();
        assertSelected(2, 2);
        main.findViewById(R.id.tab_gift).performClick();
        assertSelected(3, 4);
        pager.setCurrentItem(2); // swipe back
        assertSelected(2, 2);

        ListView list = awaitList(2);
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
        await(new Callable<Boolean>() { // the user scrolls to the end until there is no more
            public Boolean call() {
                scrollToEnd(list);
                return "没有更多了！".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(12, rows(list));
        assertEquals(2, page.currentPage);

        list.setSelection(0); // back at the top, the user pulls down
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 400, 0));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return rows(list) == 5;
            }
        });
        assertEquals(0, page.currentPage);
    }
}

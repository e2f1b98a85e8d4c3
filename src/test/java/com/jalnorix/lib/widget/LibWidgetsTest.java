/*
 * Tests two library widgets in a plain Robolectric activity, without the stub server.
 * MyAlertDialog's confirm and cancel buttons call their listeners and close the dialog.
 * PagerSlidingTabStrip keeps its selected tab and its scroll in step with a ViewPager, whether the
 * pager or a tab is changed.
 */
package com.jalnorix.lib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnorix.bbs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibWidgetsTest {
    /**
     * JUnit makes one instance per test method, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void alertDialogShowsMessageAndButtonsTellTheListenerAndClose() {
        final List<String> pressed = new ArrayList<String>();
        MyAlertDialog dialog = new MyAlertDialog(activity).showMessageLayout().setMessage("确定删除？")
                .setConfirm("确定", () -> pressed.add("confirm")).setCancel("取消", () -> pressed.add("cancel"));
        dialog.show();
        assertEquals("确定删除？", ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        // Confirm closes the dialog, and the same dialog is then shown again, so cancel is tested
        // on a reused dialog.
        dialog.findViewById(R.id.btn_dialog_confim).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.findViewById(R.id.btn_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        // The list keeps calls in order, so this shows each button called only its own listener,
        // once.
        assertEquals("[confirm, cancel]", pressed.toString());
    }

    @Test
    public void tabStripFollowsThePager() {
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return 8; }
            // Eight long titles overflow the 200-pixel strip, so the strip has to scroll to bring
            // tab 6 into view.
            public CharSequence getPageTitle(int i) { return "第" + i + "页的标题"; } // wider than the strip together
            public boolean isViewFromObject(View view, Object page) { return view == page; }
            public void destroyItem(ViewGroup parent, int i, Object page) { parent.removeView((View) page); }
            public Object instantiateItem(ViewGroup parent, int i) {
                View page = new View(activity);
                parent.addView(page);
                return page;
            }
        });
        PagerSlidingTabStrip strip = new PagerSlidingTabStrip(activity, null);
        LinearLayout root = new LinearLayout(activity);
        root.addView(strip, new LinearLayout.LayoutParams(200, 48));
        root.addView(pager, new LinearLayout.LayoutParams(200, 300));
        activity.setContentView(root);
        strip.setViewPager(pager);
        // setViewPager builds the tabs; idling lets layout and posted work finish before the pager
        // is moved.
        shadowOf(Looper.getMainLooper()).idle();

        // false skips the smooth scroll, so the page changes at once.
        pager.setCurrentItem(6, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(strip.tabsContainer.getChildAt(6).isSelected());
        assertTrue(strip.getScrollX() > 0);
        // The other direction: clicking a tab sets the pager's current item.
        strip.tabsContainer.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(strip.tabsContainer.getChildAt(1).isSelected());
    }
}

/*
 * Tests the user menu dialog that MainActivity opens from its fifth tab, and the screens its grid
 * leads to. One activity controller per test is kept in main: openMenu() builds it on first use,
 * taps the tab and returns the latest dialog. tap() clicks a grid position, checks the class of
 * the started activity and builds that activity from the intent. Static state is checked directly:
 * AppData.userInfo for points, and Globals.unreadCounter and Globals.currentUser for unread
 * messages. Cycling main through stop and restart checks that the menu is shown again as a new
 * dialog. The tests use grid positions 0 to 5 as user info, messages, check-in, records, shop and
 * settings.
 */
package com.jalnorix.syflsq.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnorix.bbs.common.AppData;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.ui.user.ForumLoginActivity;
import com.jalnorix.bbs.ui.user.MessageActivity;
import com.jalnorix.bbs.ui.user.UserInfoActiviy;
import com.jalnorix.syflsq.MainActivity;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.StubServerTest;
import com.jalnorix.syflsq.fragment.libao.GiftListsTest;
import com.jalnorix.syflsq.setting.SettingActivity;
import com.valrerel.app.shop.ShopMainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user menu (tab five) and the screens its grid opens. */
public class UserMenuTest extends StubServerTest {

    /**
     * Null until the first openMenu(); later calls reuse the same activity, so dialogs and started
     * intents come from one instance.
     */
    private ActivityController<MainActivity> main;

    private UserMenuDialog openMenu() {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup();
        }
        // Idling first lets pending work from setup or an earlier step finish before the tab is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.get().findViewById(R.id.fifth_tab).performClick();
        // The dialog is read as ShadowDialog's latest, so any other dialog shown after the tap
        // would break the cast.
        return (UserMenuDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps grid item position and returns the activity it starts, launched. */
    private <T extends Activity> T tap(UserMenuDialog menu, int position, Class<T> type) {
        // No view is passed and the id equals the position, so the menu is driven by position
        // alone.
        menu.menuGrid.performItemClick(null, position, position);
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building the target from the intent delivers the intent's extras to its onCreate.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static View badge(UserMenuDialog menu) {
        // Grid item 1 is the messages entry, and its msg_layout holds the unread badge.
        return menu.menuGrid.getAdapter().getView(1, null, menu.menuGrid).findViewById(R.id.msg_layout);
    }

    /** The rows of a list with a header and a footer. */
    private static ListAdapter rows(View list) {
        // The cast holds only for lists with a header or footer, whose adapter is wrapped in a
        // HeaderViewListAdapter; unwrapping it counts data rows only.
        return ((HeaderViewListAdapter) ((ListView) list).getAdapter()).getWrappedAdapter();
    }

    /** Scrolls list to its last row, as a user does to load more; the orders page asks 500 ms later. */
    private static void scrollToEnd(ListView list) {
        GiftListsTest.scrollToEnd(list);
        // One second covers the 500 ms delay with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void profilePanelShowsTheUserAndTheMenuComesBackAfterAnItem() {
        login("gamer", "secret123");
        final UserMenuDialog menu = openMenu();
        assertEquals("游戏达人", menu.nicknameText.getText().toString());
        assertEquals("120", menu.pointsText.getText().toString());
        assertEquals("35", menu.goldText.getText().toString());
        final Object placeholder = menu.avatarView.getDrawable();
        // The avatar starts with a placeholder drawable and changes once the image loads;
        // comparing by identity keeps the check independent of the image itself.
        await(() -> menu.avatarView.getDrawable() != placeholder);
        menu.avatarView.performClick();
        assertEquals(UserInfoActiviy.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        tap(menu, 0, UserInfoActiviy.class);
        tap(menu, 5, SettingActivity.class);
        // Cycling the activity makes it show a new menu dialog, which must be a different instance
        // and already showing.
        main.pause().stop().restart().resume();
        UserMenuDialog again = (UserMenuDialog) ShadowDialog.getLatestDialog();
        assertNotSame(menu, again);
        assertTrue(again.isShowing());
        again.closeButton.performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void loggedOutEveryLoginItemAndTheAvatarOpenLogin() {
        UserMenuDialog menu = openMenu();
        menu.avatarView.performClick();
        assertEquals(ForumLoginActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        // Logged out, positions 0 to 4 each open ForumLoginActivity, while position 5, the
        // settings, opens directly.
        for (int position = 0; position < 5; position++) {
            tap(menu, position, ForumLoginActivity.class);
        }
        tap(menu, 5, SettingActivity.class);
    }

    @Test
    public void checkinOnceADayRaisesThePoints() {
        login("gamer", "secret123");
        UserMenuDialog menu = openMenu();
        menu.menuGrid.performItemClick(null, 2, 2);
        // The stub adds 5 points on check-in: 120 before, 125 after.
        await(() -> AppData.userInfo.Point == 125);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        menu.closeButton.performClick();
        // Reopening after closing reads the points again, so the label shows 125.
        menu = openMenu();
        assertEquals("125", menu.pointsText.getText().toString());
        menu.menuGrid.performItemClick(null, 2, 2);
        // The refusal toast is checked without waiting, because it is raised during the click
        // itself.
        assertEquals("已经签到！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readingTheMessagesLowersTheUnreadBadge() {
        login("gamer", "secret123");
        UserMenuDialog menu = openMenu();
        // Logged in as gamer, the badge shows two unread messages.
        assertEquals(View.VISIBLE, badge(menu).getVisibility());
        assertEquals("2", ((TextView) badge(menu).findViewById(R.id.tv_msg_count)).getText().toString());
        final MessageActivity messages = tap(menu, 1, MessageActivity.class);
        final ListAdapter list = rows(messages.findViewById(com.jalnorix.bbs.R.id.bbs_list));
        // Four message rows load. Reading them clears the global unread counter, which the badge
        // reflects after the activity cycles.
        await(() -> list.getCount() == 4);
        assertTrue(list.getItem(0).toString().startsWith("欢迎加入"));
        await(() -> Globals.unreadCounter.getCount() == 0);
        messages.finish();
        main.pause().stop().restart().resume();
        assertEquals(View.GONE, badge((UserMenuDialog) ShadowDialog.getLatestDialog()).getVisibility());
    }

    @Test
    public void aPartReadAndRecycledRowsShowTheRightBadge() {
        login("gamer", "secret123");
        openMenu();
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.jalnorix.bbs.action.UserMsgRead").putExtra("reducedCount", "1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Globals.currentUser.UnreadSystemMessageCount);
        UserMenuDialog menu = openMenu();
        ListAdapter grid = menu.menuGrid.getAdapter();
        // Row 0's view is passed as convertView for row 1, and row 1's for row 2, so each getView
        // must reset the label and badge of a recycled view: row 1 shows its count and row 2 hides
        // the badge.
        View row = grid.getView(1, grid.getView(0, null, menu.menuGrid), menu.menuGrid);
        assertEquals("消息", ((TextView) row.findViewById(R.id.menu_label)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_msg_count)).getText().toString());
        assertEquals(View.GONE, grid.getView(2, row, menu.menuGrid).findViewById(R.id.msg_layout).getVisibility());
    }

    @Test
    public void recordsShowMyGiftsAndPageTheMallOrders() {
        login("gamer", "secret123");
        RecordActivity records = tap(openMenu(), 3, RecordActivity.class);
        final ListView gifts = (ListView) records.findViewById(R.id.libao_listview);
        // This user has two gift codes, and the first row shows its code.
        await(() -> rows(gifts).getCount() == 2);
        View row = rows(gifts).getView(0, null, gifts);
        assertEquals("XJYZ-ANN-0001", ((TextView) row.findViewById(R.id.libao_item_code)).getText().toString());
        // Tapping the second tab moves the pager to page 1 and colors that tab with selectedColor.
        records.realItemTab.performClick();
        assertEquals(1, records.pager.getCurrentItem());
        assertEquals(records.selectedColor, records.realItemTab.getCurrentTextColor());
        final ListView orders = (ListView) records.findViewById(R.id.mall_order_listview);
        // Orders arrive 10 to a page. The first scroll brings the total to 12, and the second
        // finds no further page and raises the last-page toast.
        await(() -> rows(orders).getCount() == 10);
        scrollToEnd(orders);
        await(() -> rows(orders).getCount() == 12);
        scrollToEnd(orders);
        await(() -> "已是最后一页".equals(ShadowToast.getTextOfLatestToast()));
        // Paging back through the pager, not the tab, must still recolor the first tab.
        records.pager.setCurrentItem(0);
        assertEquals(records.selectedColor, records.giftTab.getCurrentTextColor());
    }

    @Test
    public void shopListsTheGoods() {
        login("gamer", "secret123");
        final ShopMainActivity shop = tap(openMenu(), 4, ShopMainActivity.class);
        await(() -> shop.getListAdapter() != null);
        // The stub has twelve goods, and each row's text joins a name with a price in points.
        assertEquals(12, shop.getListAdapter().getCount());
        View row = shop.getListAdapter().getView(0, null, shop.getListView());
        assertEquals("星际远征手办  5000 积分", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
    }
}

/*
 * Tests the forum login screen and the state it shares with the rest of the app. A successful
 * login sends LoginSuccess, fills AppData and Globals and shows the gift tabs' third button.
 * Logout from the user-info screen undoes each of these. A second test covers the two refusals, an
 * empty password and a wrong one, after which the screen stays open and the user stays logged out.
 */
package com.jalnorix.bbs.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.AppData;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.config.BbsConfig;
import com.jalnorix.syflsq.MainActivity;
import com.jalnorix.syflsq.StubServerTest;
import com.jalnorix.syflsq.fragment.GiftTabsFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Login and logout, and what follows them (the gift tab three). */
public class ForumLoginActivityTest extends StubServerTest {

    /**
     * Gives the action of the newest broadcast the application sent; the get throws if nothing was
     * sent yet.
     */
    private static String lastBroadcast() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.get(sent.size() - 1).getAction();
    }

    @Test
    public void loginShowsTheGiftTabAndLogoutHidesIt() {
        // position 1 opens MainActivity on the gift tabs, so the fragment in fragment_container is
        // the GiftTabsFragment.
        Intent gifts = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, gifts).setup().get();
        GiftTabsFragment tabs = (GiftTabsFragment) main.getSupportFragmentManager()
                .findFragmentById(com.jalnorix.syflsq.R.id.fragment_container);
        assertEquals(View.GONE, tabs.thirdTabButton.getVisibility());

        login("gamer", "secret123");
        // Broadcast receivers run on the main looper, so it is idled before the broadcast and the
        // tab's visibility are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.jalnorix.bbs.action.LoginSuccess", lastBroadcast());
        assertTrue(AppData.loggedIn);
        assertSame(AppData.userInfo, Globals.currentUser);
        // The stub server's account has 2 unread messages, which login loads into the shared
        // counter.
        assertEquals(2, Globals.unreadCounter.getCount());
        assertEquals(View.VISIBLE, tabs.thirdTabButton.getVisibility());

        Activity info = Robolectric.buildActivity(UserInfoActiviy.class).setup().get();
        assertEquals("游戏达人", ((TextView) info.findViewById(R.id.bbs_user_nickname)).getText().toString());
        info.findViewById(R.id.bbs_user_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(info.isFinishing());
        assertEquals("com.jalnorix.bbs.action.LoginOutSuccess", lastBroadcast());
        assertFalse(AppData.loggedIn);
        assertNull(AppData.userInfo);
        assertNull(BbsConfig.accessKey);
        assertEquals(0, Globals.unreadCounter.getCount());
        assertEquals(View.GONE, tabs.thirdTabButton.getVisibility());
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordToastsAndStaysLoggedOut() {
        // The first click has only the account filled, so it fails the empty-field check at once.
        // The second sends the wrong password, and that error toast only arrives after the
        // request, hence the await.
        final Activity login = Robolectric.buildActivity(ForumLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.bbs_login_account)).setText("gamer");
        login.findViewById(R.id.bbs_login_button).performClick();
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.bbs_login_password)).setText("wrong");
        login.findViewById(R.id.bbs_login_button).performClick();
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppData.loggedIn);
        assertFalse(login.isFinishing());
    }
}

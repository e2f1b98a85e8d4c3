package com.jalnorix.syflsq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.AppData;
import com.jalnorix.bbs.config.BbsConfig;
import com.jalnorix.bbs.ui.user.ForumLoginActivity;
import com.jalnorix.syflsq.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Base of the job tests: a fresh stub server per test, with the app's base URLs pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTest {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
        pointAppAt(server.url());
    }

    @After
    public void stopServer() {
        AppData.logout();
        server.stop();
    }

    /** Points every base-URL setting of the app at the stub server s. */
    public static void pointAppAt(String s) {
        AppConfig.baseUrl = s + "/v1.0";
        BbsConfig.baseUrl = s + "/bbs";
        com.valrerel.app.util.AppConfig.MALL_URL = s + "/mall";
        com.valrerel.app.util.AppConfig.LIKE_URL = s + "/bbs/Like?Id=%d";
        com.valrerel.app.util.AppConfig.UNLIKE_URL = s + "/bbs/Unlike?Id=%d";
    }

    /** Runs the main looper until condition holds: HTTP answers arrive there from worker threads. */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The list's own rows, without its header and footer views. */
    public static int rowCount(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Logs in through the app's login screen, as a user does. */
    public static void login(String account, String password) {
        final Activity login = Robolectric.buildActivity(ForumLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.bbs_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.bbs_login_password)).setText(password);
        login.findViewById(R.id.bbs_login_button).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }
}

/*
 * Main screen with a bottom TabView. Tags one to four set the title and swap the fragment in
 * fragment_container, and tag five opens UserMenuDialog instead. currentTab holds the selected
 * index. It is seeded from the launching intent and saved across recreation, and it is put back on
 * the TabView after the menu closes. An unread-message receiver is registered in initViews and
 * unregistered by its action string in onDestroy.
 */
package com.jalnorix.syflsq;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jalnorix.bbs.common.AppUtils;
import com.jalnorix.bbs.ui.BaseActivity;
import com.jalnorix.bbs.ui.ForumFragment;
import com.jalnorix.syflsq.util.FragmentSwitcher;
import com.jalnorix.syflsq.util.TitleBarManager;
import com.jalnorix.syflsq.fragment.ActivityListFragment;
import com.jalnorix.syflsq.fragment.GiftTabsFragment;
import com.jalnorix.syflsq.fragment.HomeFragment;
import com.jalnorix.syflsq.fragment.UserMenuDialog;
import com.jalnorix.syflsq.widget.OnTabChangeListener;
import com.jalnorix.syflsq.widget.TabView;

public class MainActivity extends BaseActivity implements OnTabChangeListener {

    static final String TAG = null;
    UserMenuDialog menuDialog;

    TabView tabView;
    ImageView welfareIcon;
    /**
     * Read in onRestart: when it is set, the menu is reopened and the flag is cleared.
     */
    public static boolean menuPending = false;
    private BroadcastReceiver msgReceiver;
    public int currentTab = 0;
    /**
     * Time of the last back press that showed the exit toast. Its starting value of 0 means the
     * first press always shows the toast.
     */
    private long lastBackTime = 0;
    private FragmentManager fragmentManager;
    /**
     * The fragment now shown, handed to FragmentSwitcher so it can be swapped for the next one.
     */
    private Fragment currentFragment;
    private View rootView = null;
    private TitleBarManager titleManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragmentManager = getSupportFragmentManager();

        // Defaults to index 2, the "three" tab, which is also the one that selects the welfare
        // icon.
        currentTab = getIntent().getIntExtra("position", 2);

        Log.i(TAG, "onCreate=====" + this);
        // initViews sets the content view and the starting tab before the title bar manager is
        // initialised against this activity.
        initViews(savedInstanceState);

        LayoutInflater.from(context);

        if (titleManager == null) {
            titleManager = TitleBarManager.getInstance();
        }

        titleManager.init(this);
        titleManager.showFirstContainer();
    }

    @Override
    protected void onStart() {
        Log.i(TAG, "onStart()");
        super.onStart();
    }

    @Override
    protected void onRestart() {
        Log.i(TAG, "onRestart()" + this.menuPending);

        // Reopens the user menu on return when menuPending is set, then clears the flag so it
        // opens only once.
        if(this.menuPending){
            this.showMenu();
            this.menuPending = false;
        }

        super.onRestart();
    }

    @Override
    protected void onResume() {
        Log.i(TAG, "onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        Log.i(TAG, "onPause()" + this.menuPending);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.unregisterBroadcast(context, "com.jalnorix.bbs.action.UserMsgRead");
    }

    private void initViews(Bundle savedInstanceState) {

        setContentView(R.layout.mainactivity);

        rootView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.mainactivity, null);
        tabView = (TabView) findViewById(R.id.tabview);
        tabView.setOnTabChangeListener(this);
        welfareIcon = (ImageView) findViewById(R.id.img_welfare);
        tabView.setCurrentTab(currentTab);
        // The welfare icon is highlighted only for index 2.
        welfareIcon.setSelected(currentTab == 2);
        // When the activity is recreated, the saved position overrides the starting tab taken from
        // the intent.
        if (savedInstanceState != null) {
            tabView.setCurrentTab(savedInstanceState.getInt("position"));
        }

        // The receiver adjusts the unread counters when a UserMsgRead broadcast arrives. onDestroy
        // unregisters it by the same action string.
        msgReceiver = AppUtils.registerBroadcast(context, "com.jalnorix.bbs.action.UserMsgRead", new UnreadMessageReceiver(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", currentTab);
    }

    @Override
    public void onTabChanged(String tag) {
        // The title bar is fetched and re-initialised on every tab change before the title is set.
        titleManager = TitleBarManager.getInstance();
        titleManager.init(this);
        titleManager.showFirstContainer();
        if (tag != null) {
            if (tag.equals("three")) {
                welfareIcon.setSelected(true);
            } else {
                welfareIcon.setSelected(false);
            }

            if (tag.equals("one")) {
                titleManager.setTitle("超好玩论坛");
                switchFragment(ForumFragment.class);
                currentTab = 0;
            } else if ("two".equals(tag)) {
                titleManager.setTitle("礼包");
                switchFragment(GiftTabsFragment.class);
                currentTab = 1;
            } else if (tag.equals("three")) {
                titleManager.setTitle("手游福利社");
                switchFragment(HomeFragment.class);
                currentTab = 2;
            } else if (tag.equals("four")) {
                titleManager.setTitle("活动");
                switchFragment(ActivityListFragment.class);
                currentTab = 3;
            } else if (tag.equals("five")) {
                Log.i(TAG, "=============我的");
                showMenu();
            }
        }
    }

    private void switchFragment(Class<? extends Fragment> fragment) {
        // FragmentSwitcher returns the fragment now shown, which becomes currentFragment for the
        // next switch.
        currentFragment = FragmentSwitcher.switchFragment(fragmentManager,
                R.id.fragment_container, currentFragment, fragment, null, false);
    }

    private void showMenu() {
        // An open menu is dismissed before a new one replaces the reference, so only one menu is
        // shown at a time.
        if (menuDialog != null && menuDialog.isShowing())
            menuDialog.dismiss();
        menuDialog = new UserMenuDialog(context, this);
        menuDialog.setOnTabChangeListener(new TabChangeListener(this));
        Window window = menuDialog.getWindow();
        // The menu docks at the bottom at full width, and alpha 1 keeps it fully opaque.
        window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 1f;

        window.setAttributes(wl);
        // On any dismissal, TabDismissListener reselects currentTab in the TabView.
        menuDialog.setOnDismissListener(new TabDismissListener(this));
        menuDialog.show();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A first press, or a press more than 2000 ms after the last toast, shows the toast
            // and records the time; a press within 2000 ms finishes. For example, presses at t and
            // t+1500 ms exit, while presses at t and t+2500 ms only show the toast again.
            if (System.currentTimeMillis() - lastBackTime > 2000) {
                AppUtils.showToast(this, "再按一次退出程序");
                lastBackTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // The back-key down event is consumed in both branches, so the default back handling
            // never runs.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Settings screen that inflates activity_setting, finds its rows and wires each row to a small
 * listener class in this package, then starts a background task to show the current cache size.
 * Those listeners and tasks keep a reference to this activity and read package-private fields such
 * as cacheSizeView and cacheProgress directly. initViews must assign these fields before any task
 * touches them. onCreate runs setContentView, initViews and loadCacheSize in that order.
 */
package com.jalnorix.syflsq.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrerel.app.BaseActivity;
import com.jalnorix.bbs.config.AppConfig;
import com.jalnorix.syflsq.R;

public class SettingActivity extends BaseActivity {
    // 屏幕返回按钮
    ImageView backButton;
    // 清除缓存控件
    LinearLayout clearCacheItem;
    // 缓存大小
    TextView cacheSizeView;
    // 清除缓存中状态
    ProgressBar cacheProgress;
    // 软件分享
    LinearLayout shareItem;
    /**
     * Found in initViews, but no click listener is attached to it there.
     */
    LinearLayout menuItem;
    // 建议反馈
    LinearLayout feedbackItem;
    /**
     * Row whose clicks reach openAction through ActionClickListener.
     */
    LinearLayout actionItem;
    // 关于
    LinearLayout aboutItem;
    // Title
    TextView titleView;
    /**
     * Set to this activity in onCreate.
     */
    Context context;
    /**
     * The listeners are built during field initialisation, so each holds this activity before
     * onCreate runs. They are attached to views only in initViews.
     */
    private View.OnClickListener backListener = new BackClickListener(this);
    private View.OnClickListener clearCacheListener = new ClearCacheListener(this);
    private View.OnClickListener shareListener = new ShareClickListener(this);
    private View.OnClickListener feedbackListener = new FeedbackClickListener(this);
    private View.OnClickListener actionListener = new ActionClickListener(this);

    private View.OnClickListener aboutListener = new AboutClickListener(this);

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back_button);
        titleView = (TextView) findViewById(R.id.title);
        clearCacheItem = (LinearLayout) findViewById(R.id.clear_cache_layout);
        shareItem = (LinearLayout) findViewById(R.id.local_soft_layout);
        menuItem = (LinearLayout) findViewById(R.id.official_menu_layout);
        feedbackItem = (LinearLayout) findViewById(R.id.feedback_layout);
        actionItem = (LinearLayout) findViewById(R.id.action_Layout);
        aboutItem = (LinearLayout) findViewById(R.id.about_layout);

        backButton.setOnClickListener(backListener);
        clearCacheItem.setOnClickListener(clearCacheListener);
        shareItem.setOnClickListener(shareListener);
        feedbackItem.setOnClickListener(feedbackListener);
        actionItem.setOnClickListener(actionListener);
        aboutItem.setOnClickListener(aboutListener);


        // These two views are looked up after the listeners are attached. ClearCacheTask only
        // reaches them once a click happens, and a click can only come after initViews returns.
        cacheSizeView = (TextView) findViewById(R.id.cache_size_view);
        cacheProgress = (ProgressBar) findViewById(R.id.cache_progressbar);
        ((TextView) findViewById(R.id.version)).setText("V" + AppConfig.VERSION);
    }

    /**
     * Each call starts a new CacheSizeTask, whose result replaces the text of cacheSizeView.
     */
    private void loadCacheSize() {
        new CacheSizeTask(this).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must follow setContentView, because findViewById only finds views once the
        // layout is inflated. loadCacheSize comes last because its task writes to cacheSizeView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        context = this;
        initViews();
        loadCacheSize();
    }
}

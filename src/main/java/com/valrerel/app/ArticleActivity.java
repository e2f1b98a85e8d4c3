/*
 * Shows one article in a WebView, with a toolbar and an optional side bar for stepping through a
 * list. onCreate takes url and title from the intent, or looks them up by position in the shared
 * favorites or article list, and the side bar is only enabled in the second case. The WebView
 * client, touch listener and click listeners in this package read and write the package-visible
 * fields directly. Callers show or hide the bars by flipping barsVisible and then calling
 * animateToolbar. The previous and next methods move position, reload the article and broadcast
 * the new position.
 */
package com.valrerel.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrerel.app.net.HttpLoader;
import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.json.FavoriteInfo;
import com.valrerel.app.util.AppConfig;
import com.valrerel.app.util.StringUtil;
import com.valrerel.app.util.UiHelper;

public class ArticleActivity extends BaseActivity {
    Button collectButton;
    LinearLayout toolbarView;
    LinearLayout sidebarView;
    private ImageView sidebarLeftView;
    private ImageView sidebarRightView;
    WebView webView;
    RelativeLayout loadView;
    TextView loadText;
    HttpLoader fetcher;
    String url;
    String title;
    /**
     * Index into the favorites or article list; -1 when the intent gives none.
     */
    private int position;
    GestureDetector gestureDetector;
    /**
     * Touch-down coordinates, written by SwipeToggleTouchListener on ACTION_DOWN and compared on
     * later move and up events.
     */
    float downX;
    float downY;
    ArticleInfo article = new ArticleInfo();
    /**
     * Filled from article, title and url by CollectThread just before it is added to or removed
     * from the favorites.
     */
    FavoriteInfo favorite = new FavoriteInfo();
    private boolean showLikeFavorite = true;
    /**
     * Chooses which list position refers to: favoriteManager when true, AppState's articleList
     * otherwise.
     */
    boolean favoriteList = false;
    boolean collected = false;
    boolean liked = false;
    /**
     * Wanted state of the bars, not their current visibility; animateToolbar compares the two.
     */
    boolean barsVisible = true;
    /**
     * Set only when the article was opened by position, since only then is there a list to step
     * through.
     */
    boolean hasSidebar = false;

    private Button homeButton;
    private Button commentButton;
    private Button shareButton;
    private Button fontButton;
    Button likeButton;

    Context context;

    /**
     * 0 until a gesture listener sets it; dispatchTouchEvent closes the activity on -1.
     */
    int swipeDirection = 0;

    /**
     * Uses the current url, so callers assign url (and title) before calling.
     */
    private void loadArticle() {
        new ArticleLoadTask(this).execute(new String[]{this.url});
    }

    private void initWebView() {
        this.webView = (WebView) findViewById(R.id.webView);
        this.webView.setBackgroundColor(Color.parseColor("#00000000"));
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        // An unrecognised value leaves the WebView at its default text size.
        String textSizeValue = AppConfig.getInstance().getString("font_size", "normal");
        String[] textSizesValue = getResources().getStringArray(R.array.font_size);
        for (String str : textSizesValue) {
            if (textSizeValue.equals("smaller")) {
                webSettings.setTextSize(WebSettings.TextSize.SMALLER);
            } else if (textSizeValue.equals("normal")) {
                webSettings.setTextSize(WebSettings.TextSize.NORMAL);
            } else if (textSizeValue.equals("larger")) {
                webSettings.setTextSize(WebSettings.TextSize.LARGER);
            } else if (textSizeValue.equals("largest")) {
                webSettings.setTextSize(WebSettings.TextSize.LARGEST);
            }
        }
        this.webView.setWebViewClient(new ArticleWebViewClient(this));
        this.webView.setOnTouchListener(new SwipeToggleTouchListener(this));
    }

    private void initToolbar() {
        this.toolbarView = (LinearLayout) findViewById(R.id.toolbar_view);
        this.homeButton = (Button) findViewById(R.id.buttonHome);
        this.commentButton = (Button) findViewById(R.id.buttonComment);
        this.shareButton = (Button) findViewById(R.id.buttonShare);
        this.fontButton = (Button) findViewById(R.id.buttonFont);
        this.likeButton = (Button) findViewById(R.id.buttonLike);
        this.collectButton = (Button) findViewById(R.id.buttonCollect);

        // The buttons still get listeners below even when hidden.
        if (!this.showLikeFavorite) {
            this.likeButton.setVisibility(View.GONE);
            this.collectButton.setVisibility(View.GONE);
        }
        this.homeButton.setOnClickListener(new HomeClickListener(this));
        this.commentButton.setOnClickListener(new ArticleCommentClickListener(this));
        this.shareButton.setOnClickListener(new ArticleShareClickListener(this));
        this.fontButton.setOnClickListener(new FontClickListener(this));
        this.likeButton.setOnClickListener(new LikeHolder(this));
        this.collectButton.setOnClickListener(new FavoriteHolder(this));

    }

    private void initSidebar() {
        this.sidebarView = (LinearLayout) findViewById(R.id.sidebar_view);
        this.sidebarLeftView = (ImageView) findViewById(R.id.sidebar_view_left);
        this.sidebarRightView = (ImageView) findViewById(R.id.sidebar_view_right);
        if (!this.hasSidebar) {
            this.sidebarView.setVisibility(View.GONE);
        }
        this.sidebarLeftView.setOnClickListener(new ArticlePrevClickListener(this));
        this.sidebarRightView.setOnClickListener(new ArticleNextClickListener(this));
    }

    /**
     * Builds four 150 ms animations. The side bar slides sideways by its own width and the toolbar
     * fades. fillAfter holds the last frame until the listeners set the final visibility. An
     * animation only starts when barsVisible disagrees with the view's visibility, so repeated
     * calls with the same state do nothing. Example: barsVisible false and toolbar VISIBLE, so the
     * fade-out runs and its listener sets GONE. Before layout getWidth() is 0, so the slide moves
     * by zero.
     */
    final void animateToolbar() {
        Animation sidebarHideAnimation = new TranslateAnimation(0.0f, (float) this.sidebarView.getWidth(), 0.0f, 0.0f);
        sidebarHideAnimation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
        sidebarHideAnimation.setDuration(150);
        sidebarHideAnimation.setFillAfter(true);
        sidebarHideAnimation.setAnimationListener(new ArticleSidebarHideListener(this));
        Animation sidebarShowAnimation = new TranslateAnimation((float) this.sidebarView.getWidth(), 0.0f, 0.0f, 0.0f);
        sidebarShowAnimation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
        sidebarShowAnimation.setDuration(150);
        sidebarShowAnimation.setFillAfter(true);
        sidebarShowAnimation.setAnimationListener(new ArticleSidebarShowListener(this));

        Animation toolbarHideAnimation = new AlphaAnimation(1.0f, 0.0f);
        toolbarHideAnimation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
        toolbarHideAnimation.setDuration(150);
        toolbarHideAnimation.setFillAfter(true);
        toolbarHideAnimation.setAnimationListener(new ArticleToolbarHideListener(this));
        Animation toolbarShowAnimation = new AlphaAnimation(0.0f, 1.0f);
        toolbarShowAnimation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
        toolbarShowAnimation.setDuration(150);
        toolbarShowAnimation.setFillAfter(true);
        toolbarShowAnimation.setAnimationListener(new ArticleToolbarShowListener(this));
        if (this.hasSidebar && this.barsVisible && this.sidebarView.getVisibility() == View.GONE) {
            this.sidebarView.startAnimation(sidebarShowAnimation);
        } else if (this.hasSidebar && !this.barsVisible && this.sidebarView.getVisibility() == View.VISIBLE) {
            this.sidebarView.startAnimation(sidebarHideAnimation);
        }
        if (this.barsVisible && this.toolbarView.getVisibility() == View.GONE) {
            this.toolbarView.startAnimation(toolbarShowAnimation);
        } else if (!this.barsVisible && this.toolbarView.getVisibility() == View.VISIBLE) {
            this.toolbarView.startAnimation(toolbarHideAnimation);
        }
    }

    private void initGestureDetector() {
        this.gestureDetector = new GestureDetector(this, new ArticleFlingListener(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every event reaches the gesture detector first; a gesture it reports is consumed here
        // and never reaches the WebView.
        if (this.gestureDetector.onTouchEvent(event)) {
            if (this.swipeDirection == -1) {
                finish();
            } else if (this.swipeDirection == 1) {
            }
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    public void showPrevious() {
        // Clamps at the first entry and shows a toast instead of moving; e.g. position 3 becomes
        // 2, and position 0 stays 0.
        if (this.position <= 0) {
            this.position = 0;
            UiHelper.showToast(this, R.string.page_reach_first);
            return;
        }
        this.position--;
        this.url = AppState.getInstance().articleList.getArticle(this.position).url;
        this.title = AppState.getInstance().articleList.getArticle(this.position).title;
        loadArticle();
        // Tells listeners of ACTION_POSITION_CHANGED which entry is now shown.
        Intent intent = new Intent(AppConfig.ACTION_POSITION_CHANGED);
        intent.putExtra("position", this.position);
        this.context.sendBroadcast(intent);
    }

    public void showNext() {
        // With 10 articles maxCount is 9, so position 9 stays and shows a toast. With an empty
        // list maxCount is -1, so position becomes -1 and nothing loads.
        int maxCount = AppState.getInstance().articleList.getCount() - 1;
        if (this.position >= maxCount) {
            this.position = maxCount;
            UiHelper.showToast(this, R.string.page_reach_last);
            return;
        }
        this.position++;
        this.url = AppState.getInstance().articleList.getArticle(this.position).url;
        this.title = AppState.getInstance().articleList.getArticle(this.position).title;
        loadArticle();
        Intent intent = new Intent(AppConfig.ACTION_POSITION_CHANGED);
        intent.putExtra("position", this.position);
        this.context.sendBroadcast(intent);
    }

    /**
     * Same steps as showPrevious, but reads url and title from favoriteManager.
     */
    public void showPreviousFavorite() {
        if (this.position <= 0) {
            this.position = 0;
            UiHelper.showToast(this, R.string.page_reach_first);
            return;
        }
        this.position--;
        this.url = AppState.getInstance().favoriteManager.getFavorite(this.position).url;
        this.title = AppState.getInstance().favoriteManager.getFavorite(this.position).title;
        loadArticle();
        Intent intent = new Intent(AppConfig.ACTION_POSITION_CHANGED);
        intent.putExtra("position", this.position);
        this.context.sendBroadcast(intent);
    }

    /**
     * Same steps as showNext, bounded by the number of favorites.
     */
    public void showNextFavorite() {
        int maxCount = AppState.getInstance().favoriteManager.getCount() - 1;
        if (this.position >= maxCount) {
            this.position = maxCount;
            UiHelper.showToast(this, R.string.page_reach_last);
            return;
        }
        this.position++;
        this.url = AppState.getInstance().favoriteManager.getFavorite(this.position).url;
        this.title = AppState.getInstance().favoriteManager.getFavorite(this.position).title;
        loadArticle();
        Intent intent = new Intent(AppConfig.ACTION_POSITION_CHANGED);
        intent.putExtra("position", this.position);
        this.context.sendBroadcast(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article);
        // Kept so that helper classes can send broadcasts and start activities through the
        // activity.
        this.context = this;
        this.url = getIntent().getStringExtra("url");
        this.title = getIntent().getStringExtra("title");
        this.position = getIntent().getIntExtra("position", -1);
        this.showLikeFavorite = getIntent().getBooleanExtra("isShowLikeFavorite", true);
        this.favoriteList = getIntent().getBooleanExtra("isFavoriteList", false);
        // A url in the intent wins; the position is only used when no url is given.
        if (StringUtil.isEmpty(this.url) && this.position >= 0) {
            // Favorites are used when asked for or when there is no article list; if
            // favoriteManager is also null, url stays empty.
            if (this.favoriteList || AppState.getInstance().articleList == null) {
                if (AppState.getInstance().favoriteManager != null) {
                    this.url = AppState.getInstance().favoriteManager.getFavorite(this.position).url;
                    this.title = AppState.getInstance().favoriteManager.getFavorite(this.position).title;
                }
            } else {
                this.url = AppState.getInstance().articleList.getArticle(this.position).url;
                this.title = AppState.getInstance().articleList.getArticle(this.position).title;
            }
            // Set even if the lookup above left url empty.
            this.hasSidebar = true;
        }
        this.loadView = (RelativeLayout) findViewById(R.id.loadview);
        this.loadText = (TextView) findViewById(R.id.loadview_text);
        initWebView();
        initToolbar();
        initSidebar();
        loadArticle();
        initGestureDetector();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Replaces the WebView's content with a minimal empty page once the activity is destroyed.
        this.webView.loadData("<a></a>", "text/html", "utf-8");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bool;
        // The MENU key toggles the bars and is consumed.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            this.barsVisible = !this.barsVisible;
            animateToolbar();
            bool = true;
        } else {
            // Other keys, such as BACK, get the default handling.
            bool = super.onKeyDown(keyCode, event);
        }
        return bool;
    }
}

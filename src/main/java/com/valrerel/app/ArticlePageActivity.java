/*
 * Shows one article in a WebView with a toolbar, an optional previous/next sidebar, and touch,
 * gesture and key handling around them. onCreate reads the URL, title, list position and flags
 * from the Intent, resolves a missing URL from the shared news or favorites list, binds the views
 * and starts an ArticlePageLoadTask. The navigation methods move position through the chosen list,
 * reload and broadcast the new index. toolbarVisible is the shared target state: the touch
 * listener and the menu key flip it, and animateToolbar animates both bars toward it.
 */
package com.valrerel.app;

import android.content.Context;
import android.content.Intent;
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

import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.json.FavoriteInfo;
import com.valrerel.app.net.HttpLoader;
import com.valrerel.app.util.Config;
import com.valrerel.app.util.StringUtils;
import com.valrerel.app.util.UiUtils;

public class ArticlePageActivity extends BaseActivity
{
    /**
     * 文档的链接地址
     */
    String url;

    /**
     * 文档的标题
     */
    String title;

    /**
     * Set to this in onCreate; the web client, load handler and broadcasts use it as their
     * Context.
     */
    Context context;

    /**
     * 页面数据请求
     */
    HttpLoader fetcher;

    /**
     * 页面显示的进度条
     */
    RelativeLayout loadView;

    /**
     * 页面显示的进度条文字
     */
    TextView loadViewText;

    /**
     * 文档的加载WebView
     */
    WebView webView;

    /**
     * 文档数据
     */
    ArticleInfo article = new ArticleInfo();

    /**
     * 收藏的新闻数据
     */
    FavoriteInfo favorite = new FavoriteInfo();

    /**
     * 列表的索引号
     */
    private int position;

    /**
     * 是否已点赞
     */
    boolean liked = false;

    /**
     * 是否已收藏
     */
    boolean collected = false;

    /**
     * 工具栏
     */
    LinearLayout toolbarView;

    /**
     * 侧边栏
     */
    LinearLayout sidebarView;

    /**
     * 是否显示工具栏
     */
    boolean toolbarVisible = true;

    /**
     * 是否启用侧边栏
     */
    boolean sidebarEnabled = false;

    /**
     * 定义手势处理
     */
    GestureDetector gestureDetector;

    /**
     * 用来保存初始的X坐标（按下时的X坐标）
     */
    float downX;

    /**
     * 用来保存初始的Y坐标（按下时的Y坐标）
     */
    float downY;

    /**
     * 0-无滑动, 1-向左, -1-向右
     */
    int swipeDirection = 0;
    
    /**
     * 首页的按钮
     */
    private Button buttonHome;

    
    /**
     * 评论按钮
     */
    private Button buttonComment;

    /**
     * 分享的按钮
     */
    private Button buttonShare;

    /**
     * 打开选项的按钮
     */
    private Button buttonOption;

    /**
     * 喜欢的按钮
     */
    Button buttonLike;

    /**
     * 收藏的按钮
     */
    Button buttonCollect;

    /**
     * 侧边栏的左（上一页）图标
     */
    private ImageView sidebarLeft;

    /**
     * 侧边栏的右（下一页）图标
     */
    private ImageView sidebarRight;
    
    /**
     * 是否显示点赞、收藏按钮
     */
    private boolean showLikeFavorite = true;
    
    /**
     * Read from the isFavoriteList extra; when true onCreate resolves the URL from AppState
     * favorites instead of newsList, and ArticlePageLoadHandler skips the news-list refresh check.
     */
    boolean favoriteList = false;
    
  
    /**
     * 加载网络文档
     */
    private void loadArticle()
    {
        // Each call starts a new task for the current url; the navigation methods set url and
        // title before calling it.
        new ArticlePageLoadTask(this).execute(url);
    }

    /**
     * 设置WebView的属性和样式
     */
    private void setupWebView()
    {
        webView = (WebView) findViewById(R.id.webView);
        WebSettings setting = webView.getSettings();
        // JavaScript is enabled and network images are allowed to load automatically.
        setting.setJavaScriptEnabled(true);
        setting.setBlockNetworkImage(false);
        setting.setLoadsImagesAutomatically(true);

        // 读取字体设置
        String fontSize = Config.getInstance().getString("font_size", "normal");
        String[] preference = getResources().getStringArray(R.array.font_size);
        // Every pass applies the same size picked from font_size, so an empty font_size array or
        // an unrecognised value leaves the WebView's default text size.
        for (int k = 0; k < preference.length; k++)
        {
            if (fontSize.equals("smaller"))
            {
                setting.setTextSize(WebSettings.TextSize.SMALLER);
            }
            else if (fontSize.equals("normal"))
            {
                setting.setTextSize(WebSettings.TextSize.NORMAL);
            }
            else if (fontSize.equals("larger"))
            {
                setting.setTextSize(WebSettings.TextSize.LARGER);
            }
            else if (fontSize.equals("largest"))
            {
                setting.setTextSize(WebSettings.TextSize.LARGEST);
            }
        }

        // The client routes link clicks and page start/finish events back to this activity, and
        // the touch listener drives the toolbar from taps and drags.
        webView.setWebViewClient(new ArticlePageWebViewClient(this));

        webView.setOnTouchListener(new ArticlePageTouchListener(this));
    }

    /**
     * 设置工具栏
     */
    private void setupToolbar()
    {
        toolbarView = (LinearLayout) findViewById(R.id.toolbar_view);
        buttonHome = (Button) findViewById(R.id.buttonHome);
        buttonComment = (Button) findViewById(R.id.buttonComment);
        buttonShare = (Button) findViewById(R.id.buttonShare);
        buttonOption = (Button) findViewById(R.id.buttonFont);
        buttonLike = (Button) findViewById(R.id.buttonLike);
        buttonCollect = (Button) findViewById(R.id.buttonCollect);
        // Relies on onCreate having read isShowLikeFavorite first; when false the like and collect
        // buttons are removed from the layout, though their listeners are still attached.
        if(!showLikeFavorite)
        {
        	buttonLike.setVisibility(View.GONE);
        	buttonCollect.setVisibility(View.GONE);
        }

        buttonHome.setOnClickListener(new HomeClickListener(this));
        buttonComment.setOnClickListener(new CommentClickListener(this));
        buttonShare.setOnClickListener(new ShareClickListener(this));
        buttonOption.setOnClickListener(new TextSizeClickListener(this));
        buttonLike.setOnClickListener(new LikeClickListener(this));
        buttonCollect.setOnClickListener(new CollectClickListener(this));
    }

    /**
     * 设置侧边栏
     */
    private void setupSidebar()
    {
        sidebarView = (LinearLayout) findViewById(R.id.sidebar_view);
        sidebarLeft = (ImageView) findViewById(R.id.sidebar_view_left);
        sidebarRight = (ImageView) findViewById(R.id.sidebar_view_right);
        // sidebarEnabled is set in onCreate before this call and only for articles opened by list
        // position, so a page opened by URL hides the sidebar here.
        if (!sidebarEnabled)
        {
            sidebarView.setVisibility(View.GONE);
        }

        sidebarLeft.setOnClickListener(new PrevPageClickListener(this));
        sidebarRight.setOnClickListener(new NextPageClickListener(this));
    }

    /**
     * 定义淡入淡出动画
     */
    final void animateToolbar()
    {
        // Hiding slides the sidebar right by its own width and showing slides it back from there;
        // all four animations last 150 ms, keep their end state, and their listeners change
        // visibility when they finish.
        TranslateAnimation fadeOut1 = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
                sidebarView.getWidth(), Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f);
        fadeOut1.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
        fadeOut1.setDuration(150);
        fadeOut1.setFillAfter(true);
        fadeOut1.setAnimationListener(new SidebarHideListener(this));

        TranslateAnimation fadeIn1 = new TranslateAnimation(Animation.ABSOLUTE, sidebarView.getWidth(),
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f);
        fadeIn1.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
        fadeIn1.setDuration(150);
        fadeIn1.setFillAfter(true);
        fadeIn1.setAnimationListener(new SidebarShowListener(this));

        AlphaAnimation fadeOut2 = new AlphaAnimation(1, 0);
        fadeOut2.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
        fadeOut2.setDuration(150);
        fadeOut2.setFillAfter(true);
        fadeOut2.setAnimationListener(new ToolbarHideListener(this));

        AlphaAnimation fadeIn2 = new AlphaAnimation(0, 1f);
        fadeIn2.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
        fadeIn2.setDuration(150);
        fadeIn2.setFillAfter(true);
        fadeIn2.setAnimationListener(new ToolbarShowListener(this));

        // 设置侧边栏
        if (sidebarEnabled && toolbarVisible && sidebarView.getVisibility() == View.GONE)
        {
            sidebarView.startAnimation(fadeIn1);
        }
        else if (sidebarEnabled && !toolbarVisible && sidebarView.getVisibility() == View.VISIBLE)
        {
            sidebarView.startAnimation(fadeOut1);
        }

        // 设置工具栏
        if (toolbarVisible && toolbarView.getVisibility() == View.GONE)
        {
            toolbarView.startAnimation(fadeIn2);
        }
        else if (!toolbarVisible && toolbarView.getVisibility() == View.VISIBLE)
        {
            toolbarView.startAnimation(fadeOut2);
        }
    }

    /**
     * 设置手势响应事件
     */
    private void setupGestures()
    {
        // dispatchTouchEvent feeds every touch to this detector before normal dispatch, so it must
        // exist before the first touch arrives.
        gestureDetector = new GestureDetector(this, new FlingGestureListener(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // Gestures detection
        if (gestureDetector.onTouchEvent(event))
        {
            // A gesture the detector handles is consumed here: swipeDirection -1 closes the page,
            // 1 is ignored, and neither reaches the WebView.
            if (swipeDirection == -1)
            {
                finish();
            }
            else if (swipeDirection == 1)
            {
                // 向左滑动不做处理
            }
            return true;
        }

        // Standard Event Handling
        return super.dispatchTouchEvent(event);
    }

    /**
     * 上一页
     */
    public void showPrevious()
    {
        // position indexes AppState newsList; at the first item it stays 0 and a toast replaces
        // the load.
        if (position <= 0)
        {
            position = 0;
            UiUtils.showToast(ArticlePageActivity.this, R.string.page_reach_first);
        }
        else
        {
            position--;
            url = AppState.getInstance().newsList.getItem(position).url;
            title = AppState.getInstance().newsList.getItem(position).title;
            loadArticle();

            // Broadcasts the new index under ACTION_POSITION_CHANGE after the load has been
            // started.
            Intent intentBC = new Intent(Config.ACTION_POSITION_CHANGE);
            intentBC.putExtra("position", position);
            context.sendBroadcast(intentBC);
        }
    }

    /**
     * 下一页
     */
    public void showNext()
    {
        // Last valid index: with 5 items length is 4, so position 4 only shows the toast, while
        // position 2 moves to 3 and loads that item.
        int length = AppState.getInstance().newsList.getCount() - 1;
        if (position >= length)
        {
            position = length;
            UiUtils.showToast(ArticlePageActivity.this, R.string.page_reach_last);
        }
        else
        {
            position++;
            url = AppState.getInstance().newsList.getItem(position).url;
            title = AppState.getInstance().newsList.getItem(position).title;
            loadArticle();

            Intent intentBC = new Intent(Config.ACTION_POSITION_CHANGE);
            intentBC.putExtra("position", position);
            context.sendBroadcast(intentBC);
        }
    }

    /**
     * 上一收藏
     */
    public void showPreviousFavorite()
    {
        // Same stepping as showPrevious, but over AppState favorites.
        if (position <= 0)
        {
            position = 0;
            UiUtils.showToast(ArticlePageActivity.this, R.string.page_reach_first);
        }
        else
        {
            position--;
            url = AppState.getInstance().favorites.getItem(position).url;
            title = AppState.getInstance().favorites.getItem(position).title;
            loadArticle();

            Intent intentBC = new Intent(Config.ACTION_POSITION_CHANGE);
            intentBC.putExtra("position", position);
            context.sendBroadcast(intentBC);
        }
    }

    /**
     * 下一收藏
     */
    public void showNextFavorite()
    {
        // Same bound as showNext, taken from the favorites count.
        int length = AppState.getInstance().favorites.getCount() - 1;
        if (position >= length)
        {
            position = length;
            UiUtils.showToast(ArticlePageActivity.this, R.string.page_reach_last);
        }
        else
        {
            position++;
            url = AppState.getInstance().favorites.getItem(position).url;
            title = AppState.getInstance().favorites.getItem(position).title;
            loadArticle();

            Intent intentBC = new Intent(Config.ACTION_POSITION_CHANGE);
            intentBC.putExtra("position", position);
            context.sendBroadcast(intentBC);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article);
        context = this;

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // -1 marks no list position; only a non-negative position with an empty url makes the page
        // look the article up and enable the sidebar.
        position = getIntent().getIntExtra("position", -1);
        showLikeFavorite = getIntent().getBooleanExtra("isShowLikeFavorite", true);
        favoriteList = getIntent().getBooleanExtra("isFavoriteList", false);

        // 设置侧边栏以根据传入的参数来设置其状态
        if (StringUtils.isEmpty(url) && position >= 0)
        {
            // When favoriteList is false but newsList is null the favorites list is tried instead;
            // if that is also null, url stays empty.
            if(!favoriteList && AppState.getInstance().newsList != null)
            {
            	url = AppState.getInstance().newsList.getItem(position).url;
                title = AppState.getInstance().newsList.getItem(position).title;
            }
            else
            {
            	if(AppState.getInstance().favorites != null)
            	{
            		url = AppState.getInstance().favorites.getItem(position).url;
                    title = AppState.getInstance().favorites.getItem(position).title;
            	}
            }
            sidebarEnabled = true;
        }

        // Views are bound before loadArticle because the web client and load handler touch
        // loadView, webView, both bars and the like/collect buttons once loading starts.
        loadView = (RelativeLayout) findViewById(R.id.loadview);
        loadViewText = (TextView) findViewById(R.id.loadview_text);

        // Order matters: showLikeFavorite and sidebarEnabled are set above and read by
        // setupToolbar and setupSidebar.
        setupWebView();
        setupToolbar();
        setupSidebar();
        loadArticle();
        setupGestures();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // 页面销毁时清空WebView内容
        webView.loadData("<a></a>", "text/html", "utf-8");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
        // The menu key flips the target toolbar state and animates both bars; returning true stops
        // the default menu handling.
        case KeyEvent.KEYCODE_MENU:
            toolbarVisible = !toolbarVisible;
            animateToolbar();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Shows one gift's details and lets the user act on it. onCreate builds the API objects, finds the
 * views, binds listeners, shows the primary panels and requests the gift named by the LIBAO_ID
 * extra. The details reach showGift either directly from fetchGiftDetails or later through
 * LiBaoDetailCallback. showGift fills the header and three WebViews, then updateClaimButton labels
 * the claim button and hands its clicks to LiBaoClickListener. The helper callbacks in this
 * package read the package-private fields directly, so those fields are set in onCreate before any
 * request starts.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.jalnorix.bbs.common.AppUtils;
import com.jalnorix.bbs.http.callback.DataCallback;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.bbs.widget.MyOptionTab;
import com.jalnorix.lib.util.StringUtils;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.api.gift.GiftDetailsApi;
import com.jalnorix.syflsq.api.gift.LinHaoApi;
import com.jalnorix.syflsq.api.gift.TaoHaoApi;
import com.jalnorix.syflsq.util.TitleBarManager;
import com.jalnorix.syflsq.entity.GiftDetialsJson;
import com.jalnorix.syflsq.entity.LinHaoResponse;
import com.jalnorix.syflsq.entity.TaoHaoResponse;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class LiBaoInfoActivity extends Activity implements OnClickListener
{
	protected static final String TAG = LiBaoInfoActivity.class.getSimpleName();
	private WebView weixinWebView;
	private WebView siteWebView;
	private WebView appWebView;

	private TextView appQtyText;
	private TextView weixinLabel;
	private TextView weixinQtyText;
	private TextView siteQtyText;

	ImageView iconView;
	RelativeLayout contentLayout;

	private TextView titleText;
	private TextView endTimeText;
	
	private TextView relatedText;

	private MyOptionTab optionTab;

	/**
	 * Package-private so that LiBaoDetailCallback can show the error state when the details come
	 * back null.
	 */
	RelativeLayout errorLayout;
	TextView errorText;
	RelativeLayout loadingLayout;

	DisplayImageOptions imageOptions;
	
	private Button claimButton;
	
	private TextView gameNameText;
	
	private Button shareButton;
	private LinearLayout infoPanel;
	private LinearLayout actionPanel;
	private LinearLayout altInfoPanel;
	private RelativeLayout altActionPanel;
	private Button titleShareButton;

	private GiftDetailsApi giftApi;
	/**
	 * Set by loadGift or LiBaoDetailCallback before showGift runs, and read by LinHaoCallback for
	 * the dialog title and share info.
	 */
	GiftDetialsJson giftDetails;
	LinHaoApi claimApi;
	TaoHaoApi taoHaoApi;
	/**
	 * Assigned in onCreate; the callbacks use it for toasts, broadcasts and starting activities.
	 */
	Context context;

	// 是否领号true领号;false淘号
	boolean isLingHao = false;

	/**
	 * Built during construction with this activity. They read its fields only when invoked, which
	 * happens after onCreate has run.
	 */
	private DataCallback<GiftDetialsJson> detailCallback = new LiBaoDetailCallback(this);
	private OnClickListener clickListener = new LiBaoClickListener(this);
	/**
	 * Raw type because LingTaoCallback receives an Object and casts it.
	 */
	DataCallback lingTaoCallback = new LingTaoCallback(this);
	DataCallback<LinHaoResponse> linHaoCallback = new LinHaoCallback(this);

	DataCallback<TaoHaoResponse> taoHaoCallback = new TaoHaoCallback(this);

	private TitleBarManager titleManager = null;

	/**
	 * Must run before bindListeners and showGift, which use these fields. The claim button stays
	 * disabled with a loading label until showGift enables it.
	 */
	private void initViews()
	{
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
		errorLayout = (RelativeLayout) findViewById(R.id.errorLayout);
		errorText = (TextView) findViewById(R.id.errorText);
		contentLayout = (RelativeLayout) findViewById(R.id.bodyLayout);

		infoPanel = (LinearLayout) findViewById(R.id.basicInfoLayout);
		altInfoPanel = (LinearLayout) findViewById(R.id.infoPanel);

		weixinWebView = (WebView) findViewById(R.id.weixinWebView);
		siteWebView = (WebView) findViewById(R.id.siteWebView);
		appWebView = (WebView) findViewById(R.id.appWebView);

		weixinLabel = (TextView) findViewById(R.id.weixinLabel);
		weixinQtyText = (TextView) findViewById(R.id.weixinQtyText);
		siteQtyText = (TextView) findViewById(R.id.siteQtyText);
		appQtyText = (TextView) findViewById(R.id.appQtyText);
		iconView = (ImageView) findViewById(R.id.libaoImage);

		optionTab = (MyOptionTab) findViewById(R.id.optionTab);

		titleText = (TextView) findViewById(R.id.titleText);
		gameNameText = (TextView) findViewById(R.id.gameName);
		endTimeText = (TextView) findViewById(R.id.endTime);
		
		relatedText = (TextView) findViewById(R.id.linkGameRelevant);

		claimButton = (Button) findViewById(R.id.claimButton);
		shareButton = (Button) findViewById(R.id.shareButton);
		titleShareButton = (Button) findViewById(R.id.bodyTitleShareButton);
		actionPanel = (LinearLayout) findViewById(R.id.actionPanel);
		altActionPanel = (RelativeLayout) findViewById(R.id.altActionPanel);

		claimButton.setEnabled(false);
		claimButton.setText("加载中...");

	}

	/**
	 * Shows the loading dialog and requests the details with detailCallback. A non-null return is
	 * shown at once; otherwise the page waits for LiBaoDetailCallback, which dismisses the dialog
	 * itself.
	 */
	private void loadGift(int giftId)
	{
		LoadingDialog.show(context, true);
		giftDetails = giftApi.fetchGiftDetails(giftId, detailCallback);
		if (giftDetails != null)
		{
			LoadingDialog.dismiss();
			showGift(giftDetails);
		}
	}

	/**
	 * Fills every detail view from gift, enables and labels the claim button, then replaces the
	 * loading layout with the content.
	 */
	void showGift(GiftDetialsJson gift)
	{

		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(gift.Icon, iconView, imageOptions);

		String endTime = gift.EndTime;
		// When a T is present, everything from the first T on is dropped, e.g. "aTb" shows as "a";
		// otherwise the raw value is appended as is.
		if (!StringUtils.isEmpty(endTime) && endTime.contains("T"))
		{
			endTimeText.setText("截止:" + endTime.substring(0, endTime.indexOf("T")));
		}else{
			endTimeText.setText("截止:"+endTime);
		}
		// 显示归属游戏名称，并把礼包id存为标签（用于相关礼包跳转）
		String gameName = gift.Game == null ? "" : gift.Game.Name;
		gameNameText.setText(gameName);
		gameNameText.setTag(gift.Id);

		titleText.setText(gift.Title);
		// Both share buttons read this tag in onClick.
		titleText.setTag(gift.TqBoardId);

		// Without weixin details the weixin label, count and WebView are hidden. The site and app
		// sections are filled in every case.
		if (StringUtils.isEmpty(gift.WeixinDetails))
		{
			weixinLabel.setVisibility(View.GONE);
			weixinQtyText.setVisibility(View.GONE);
			weixinWebView.setVisibility(View.GONE);
		}
		else
		{
			weixinQtyText.setText("微信剩余数量:" + gift.WeixinAvailableQty);

			// Each page links app.css from the app assets and wraps the fragment in a body, loaded
			// with a null base URL.
			String presource = "<html><head><link href=\"file:///android_asset/assets/app.css\" rel=\"stylesheet\"></head><body>"
					+ gift.WeixinDetails;
			String weixinText = presource + "</body><ml>";

			this.weixinWebView.loadDataWithBaseURL(null, weixinText, "text/html", "utf-8", null);
			weixinWebView.getSettings().setJavaScriptEnabled(true);
			weixinWebView.setWebChromeClient(new WebChromeClient());

			Log.i(TAG, "====================" + gift.SiteDetails);
		}

		siteQtyText.setText("网站剩余数量:" + gift.SiteAvailableQty);
		String sitePre = "<html><head><link href=\"file:///android_asset/assets/app.css\" rel=\"stylesheet\"></head><body>" + gift.SiteDetails;
		sitePre += "</body><ml>";
		siteWebView.loadDataWithBaseURL(null, sitePre, "text/html", "utf-8", null);
		siteWebView.getSettings().setJavaScriptEnabled(true);
		siteWebView.setWebChromeClient(new WebChromeClient());

		appQtyText.setText("APP剩余数量:" + gift.AvailableQty);

		// Null or empty usage and notes text become empty strings. The empty paragraphs separate
		// the app details, usage and notes.
		String howToUse = (gift.HowToUse == null || StringUtils.isEmpty(gift.HowToUse)) ? "" : gift.HowToUse;
		String attentions = (gift.Attentesions == null || StringUtils.isEmpty(gift.Attentesions)) ? "" : gift.Attentesions;
		String appPre = "<html><head><link href=\"file:///android_asset/assets/app.css\" rel=\"stylesheet\"></head><body>"
				+ gift.AppDetails
				+ "<p></p>"
				+ howToUse
				+ "<p></p>"
				+ attentions;
		appPre += "</body><ml>";
		appWebView.loadDataWithBaseURL(null, appPre, "text/html", "utf-8", null);
		appWebView.getSettings().setJavaScriptEnabled(true);
		appWebView.setWebChromeClient(new WebChromeClient());

		// Enabled only here, so a claim can be tapped only after details are shown.
		claimButton.setEnabled(true);

		updateClaimButton(gift);
		loadingLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
	}

	private void bindListeners()
	{
		optionTab.setOptionChangeListener(new OptionChangeListener(this));

		claimButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		titleShareButton.setOnClickListener(this);
		relatedText.setOnClickListener(this);
	}

	/**
	 * Sets the label and background from StatusCode, and HasJoin and CanJoineAgain refine codes 2,
	 * 4 and 12. For example, code 4 with HasJoin true and CanJoineAgain false gives the claimed
	 * label on the off background. Unknown codes keep the previous label. The cases must stay in
	 * step with LiBaoClickListener.
	 */
	private void updateClaimButton(GiftDetialsJson gift)
	{

		claimButton.setVisibility(View.VISIBLE);

		switch (gift.StatusCode)
		{
		case -1:
			// 未开始
			claimButton.setText("未开始");
			claimButton.setBackgroundResource(R.drawable.btn_bottom_preset_off);
			break;
		case 2:
			// 可预约
			if (gift.HasJoin)
			{
				claimButton.setText("已预定");
			}
			else
			{
				claimButton.setText("预定");
			}
			claimButton.setBackgroundResource(R.drawable.btn_claim_orange);

			break;
		case 4:// 可领取
		case 12:
			if (gift.HasJoin)// 已经领取
			{
				if (gift.CanJoineAgain)// 如果可以再次领取
				{
					claimButton.setText("再次领取");
					claimButton.setBackgroundResource(R.drawable.btn_claim_orange);
				}
				else// 如果不能再次领取
				{
					claimButton.setText("已领取");
					claimButton.setBackgroundResource(R.drawable.btn_bottom_preset_off);
				}
			}
			else// 没领过
			{
				claimButton.setText("领取");
				claimButton.setBackgroundResource(R.drawable.btn_claim_orange);
			}
			break;
		case 8:
			// 可淘号
			claimButton.setText("淘号");
			claimButton.setBackgroundResource(R.drawable.btn_claim_orange);
			break;
		case 16:
			// 等待淘号
			claimButton.setText("等待淘号");
			claimButton.setBackgroundResource(R.drawable.btn_bottom_preset_off);
			break;
		case 128:
			// 已结束
			claimButton.setText("已结束");
			claimButton.setBackgroundResource(R.drawable.btn_bottom_preset_off);
			break;
		}

		// A view holds one click listener, so this one replaces the activity listener set in
		// bindListeners, and claim taps never reach onClick here.
		claimButton.setTag(gift);
		claimButton.setOnClickListener(clickListener);
	}

	
	/**
	 * true shows the primary action and info panels and hides the alternates; false does the
	 * reverse. Called with true from onCreate and on each tab change by OptionChangeListener.
	 */
	public void showPanels(boolean showOne)
	{
		if (showOne)
		{
			this.actionPanel.setVisibility(View.VISIBLE);
			this.altActionPanel.setVisibility(View.GONE);
			this.infoPanel.setVisibility(View.VISIBLE);
			this.altInfoPanel.setVisibility(View.GONE);
		}
		else
		{
			this.altActionPanel.setVisibility(View.VISIBLE);
			this.actionPanel.setVisibility(View.GONE);
			this.altInfoPanel.setVisibility(View.VISIBLE);
			this.infoPanel.setVisibility(View.GONE);
		}
	}


	/**
	 * Handles the two share buttons and the related-gifts link.
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.bodyTitleShareButton:// 分享
				// Concatenation turns any tag into text, while the shareButton case casts and so
				// needs a String or null tag.
				String titleBoardId = "" + titleText.getTag();
				AppUtils.share(context, titleBoardId, "", false);
			break;
		case R.id.shareButton:
			// 分享资讯
			String boardId = (String) titleText.getTag();
			AppUtils.share(context, boardId, "", false);
			break;
		// 点击相关礼包需要游戏的名字
		case R.id.linkGameRelevant:
			// 跳向相关礼包activity
			Intent intent = new Intent();
			// The displayed game name becomes the search keyword. isLingHao is passed on, and
			// LibaoRelevantActivity picks its adapter from it.
			intent.putExtra("keyword",  ""+gameNameText.getText().toString());
			Log.i(TAG, "isLingHao============="+isLingHao);
			intent.putExtra("isLingHao", isLingHao);
			intent.setClass(context, LibaoRelevantActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * context is set before the API objects and LoadingDialog use it. Views are found before
	 * listeners and panels use them, and the request is sent last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.libao_info);
		context = this;

		// 初始化，用来显示图像使用
		imageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)

				.build();

		giftApi = new GiftDetailsApi(context);
		claimApi = new LinHaoApi(context);
		taoHaoApi = new TaoHaoApi(context);

		initViews();
		bindListeners();
		showPanels(true);

		String giftId = getIntent().getStringExtra("LIBAO_ID");
		isLingHao = getIntent().getBooleanExtra("isLingHao", false);
		Log.i(TAG, "isLingHao=========="+isLingHao);
		// LIBAO_ID must be a decimal integer string; a missing or non-numeric extra makes
		// Integer.parseInt throw.
		loadGift(Integer.parseInt(giftId));
	}
	

	/**
	 * Re-initializes the shared title bar for this activity on every resume, then sets its title.
	 */
	@Override
	protected void onResume()
	{
		if (titleManager == null)
			titleManager = TitleBarManager.getInstance();

		titleManager.init(this);

		titleManager.showSecondContainer();
		titleManager.setTitle("礼包详情");
		super.onResume();
	}

}

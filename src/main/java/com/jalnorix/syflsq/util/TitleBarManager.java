/*
 * Drives the title bar of whichever activity last called init. It finds the two containers, the
 * title texts and the buttons by id, wires the back and search listeners, and switches which
 * container shows. Only one lazily created instance exists, so init must run for the current
 * activity before any other method. Otherwise the view fields are null or belong to an earlier
 * activity.
 */
package com.jalnorix.syflsq.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorix.syflsq.R;

public class TitleBarManager {

	private static final String TAG = TitleBarManager.class.getSimpleName();

	Activity activity;
	private TextView titleText;
	private TextView titleTextAlt;
	private ImageView backButton;
	private ImageView searchButton;

	private RelativeLayout firstContainer;
	private RelativeLayout secondContainer;

	private static TitleBarManager instance;

	private TitleBarManager() {
	}

	public static TitleBarManager getInstance() {
		if (instance == null) {
			instance = new TitleBarManager();
		}
		return instance;
	}

	/**
	 * The layout must contain every id looked up here. A missing button leaves a null field, and
	 * bindClickListeners fails on it.
	 */
	public void init(Activity act) {
		Log.i(TAG, "=======init:" + act);
		this.activity = act;

		firstContainer = (RelativeLayout) act.findViewById(R.id.tab_title);
		secondContainer = (RelativeLayout) act.findViewById(R.id.tab_title_alt);

		backButton = (ImageView) act.findViewById(R.id.ib_title_back);
		searchButton = (ImageView) act.findViewById(R.id.im_title_search);

        titleText = (TextView) act.findViewById(R.id.tv_title_text);
		Log.i(TAG, firstContainer + "=======tabTitleContent:"
				+ titleText);
		titleTextAlt = (TextView) act.findViewById(R.id.tv_title_alt_text);

		bindClickListeners();
	}

	/**
	 * Both listeners read owner.activity at click time, so they act on the activity from the
	 * latest init.
	 */
	private void bindClickListeners() {
		backButton.setOnClickListener(new TitleBackListener(this));
		searchButton.setOnClickListener(new TitleSearchListener(this));
	}

	private void hideContainers() {
		// Hiding both first leaves exactly one container visible after either show method.
		firstContainer.setVisibility(View.GONE);
		secondContainer.setVisibility(View.GONE);
	}

	public void showFirstContainer() {
		hideContainers();
		firstContainer.setVisibility(View.VISIBLE);
	}

	public void showSecondContainer() {
		hideContainers();
		secondContainer.setVisibility(View.VISIBLE);
	}

	public void setTitleResource(int resourceId) {
		String title = activity.getResources().getString(resourceId);
		// Both texts get the title, so it stays correct whichever container is shown.
		titleText.setText(title);
		titleTextAlt.setText(title);
	}

	public void setTitle(String title) {
		titleText.setText(title);
		titleTextAlt.setText(title);
	}
}

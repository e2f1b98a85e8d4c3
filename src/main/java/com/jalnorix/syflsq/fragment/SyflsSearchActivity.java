/*
 * Runs the search screen: a keyword input with a type label for posts or gifts, where the label
 * opens a popup to change the type, plus a content area showing one page at a time. search()
 * checks the input and picks the results page from the selected type. switchTab shows a page and
 * passes it the cleaned keyword. A single onClick method serves the label, the buttons and the
 * popup items.
 */
package com.jalnorix.syflsq.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnorix.bbs.ui.BaseActivity;
import com.jalnorix.bbs.ui.SearchKeywordPage;
import com.jalnorix.bbs.ui.SearchPage;
import com.jalnorix.bbs.ui.SearchPostPage;
import com.jalnorix.bbs.util.CommonUtils;
import com.jalnorix.bbs.widget.MyHeaderChildLayout;
import com.jalnorix.syflsq.R;

import java.util.ArrayList;
import java.util.List;

public class SyflsSearchActivity extends BaseActivity implements android.view.View.OnClickListener{

	/**
	 * Index 0 is the post type and 1 the gift type; search() compares selectedType with the same
	 * literals, so both must change together.
	 */
	private String[] typeNames = {"帖子", "礼包"};
	
	private EditText searchInput;
	private TextView typeLabel;
	private ImageView searchButton;
	ImageView clearButton;
	private MyHeaderChildLayout header;
	private FrameLayout contentContainer;
	
	private String keyword;
	private String searchType;
	/**
	 * Starts on posts, matching typeNames[0].
	 */
	private String selectedType = "帖子";
	private PopupWindow typePopup;
	private List<SearchPage> tabs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_header);
		initViews();
		CommonUtils.recordPageEvent(context, 2, getClass().getSimpleName());
	}
	
	private void initViews() {
		typeLabel = (TextView) findViewById(R.id.searchTypeLabel);
		searchButton = (ImageView) findViewById(R.id.searchButton);
		clearButton = (ImageView) findViewById(R.id.searchClearButton);
		searchInput = (EditText) findViewById(R.id.keywordInput);
		
		// measure(0, 0) gives the label's natural width before layout. The input's left padding is
		// that width plus 10 dp, so typed text begins clear of the label.
		typeLabel.measure(0, 0);
		int left = typeLabel.getMeasuredWidth();
		int py = CommonUtils.dip2px(this, 10);
		int pl = CommonUtils.dip2px(this, 10);
		searchInput.setPadding(left + pl, py, 0, py);
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		
		contentContainer = (FrameLayout) findViewById(R.id.contentContainer);
		header = (MyHeaderChildLayout) findViewById(R.id.headerContainer);
		header.setBtnBackOnClickListener(new BackClickListener(this));
		
		typeLabel.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		
		tabs = new ArrayList<SearchPage>();
		// This order fixes the indices that switchTab and search() use: 0 is the keyword page, 1
		// post results, 2 gift results.
		tabs.add(new SearchKeywordPage(this, new SearchCallback(this) ));
		tabs.add(new SearchPostPage(this));
		tabs.add(new HotGiftsListFragment(this));
		// Starts on the keyword page, which also runs that page's search with the current input.
		switchTab(0);
	}

	final void setKeyword(String keyword) {
		searchInput .setText(keyword);
		// Puts the caret at the end; keyword must be non-null.
		searchInput.setSelection(keyword.length());
	}
	
	final void search() {
		CommonUtils.hideSoftInput(context, searchInput);
		// Input under 2 characters gets a toast and no page change. The raw text is measured, so "
		// a" passes even though cleaning later leaves "a".
		if (searchInput.getText().toString().length() < 2) {
			Toast.makeText(getApplicationContext(), "搜索内容必须介于2个字和20个字之间", Toast.LENGTH_SHORT)
					.show();
		} else {
			keyword = searchInput.getText().toString();
			// Stores the submitted keyword and the type chosen when search ran.
			searchType = selectedType;
			if ("帖子".equals(selectedType)) {
				switchTab(1);
			} else if ( "礼包".equals(selectedType) ) {
				switchTab(2);
			}
		}
	}

	/**
	 * Replaces the content area with the chosen page and runs its search with spaces and double
	 * quotes removed: a "b" c becomes abc. index must be 0 to 2.
	 */
	public void switchTab(int index) {
		SearchPage tab = tabs.get(index);
		contentContainer.removeAllViews();
		contentContainer.addView(tab.getContentView());
		tab.search(searchInput.getText().toString().replace(" ", "").replace("\"", ""));
	}

	@Override
	public void onClick(View v) {
		// A new popup is built on each label tap; its two items reuse this listener and are told
		// apart by their tags below.
		if ( v.getId() == R.id.searchTypeLabel) {
			View popupRoot = View.inflate(this, R.layout.search_type_select_layout, null);
			popupRoot.findViewById(R.id.post).setOnClickListener(this);
			popupRoot.findViewById(R.id.section).setOnClickListener(this);
			typePopup = new PopupWindow(popupRoot, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Focusable and outside-touchable with a background drawable, so a tap outside the
			// popup closes it.
			typePopup.setFocusable(true);
			typePopup.setOutsideTouchable(true);
			typePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			typePopup.showAsDropDown(searchInput, 2, 2);
		} else if ( v.getId() == R.id.searchButton) {
			search();
		} else if (v.getId() == R.id.searchClearButton) {
			searchInput.setText("");
		} else if ("post".equals(v.getTag())) {
			// Changing the type only updates the label; the shown page changes on the next search.
			selectedType = typeNames[0];
			typeLabel.setText(selectedType);
			typePopup.dismiss();
		}  else if ("section".equals(v.getTag())) {
			selectedType = typeNames[1];
			typeLabel.setText(selectedType);
			typePopup.dismiss();
		}
	}

}

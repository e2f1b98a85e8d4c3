/*
 * Lists the forum's hot keywords as one search page. getContentView builds the list and its
 * adapter, loadData starts the fetch, and onResult fills the adapter. A tapped keyword goes to the
 * StringCallback given at construction.
 */
package com.jalnorix.bbs.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.config.BbsConfig;
import com.jalnorix.bbs.db.entity.BbsKeywordList;
import com.jalnorix.bbs.http.callback.HttpCallback;
import com.jalnorix.bbs.http.callback.StringCallback;
import com.jalnorix.bbs.http.request.BaseRequest;

/**
 * The forum's hot keywords; tapping one hands it to the callback.
 */
public class SearchKeywordPage extends BasePage implements HttpCallback<BbsKeywordList>,
        AdapterView.OnItemClickListener {

    private final StringCallback callback;
    private ArrayAdapter<String> adapter;

    public SearchKeywordPage(Context context, StringCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.bbs_list, null);
        ListView list = (ListView) view.findViewById(R.id.bbs_list);
        // Each createView makes a new adapter, so results go to the view built most recently.
        // createView must run before a result arrives, because onResult uses this field.
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        return view;
    }

    /** Loads the hot keywords; the typed text plays no part. */
    @Override
    public void loadData(String keyword) {
        // The url skips formatUrl, so no AccessKey is added.
        new BaseRequest(context).request(BbsConfig.baseUrl + "/HotKeywords", BbsKeywordList.class, this);
    }

    @Override
    public void onResult(BbsKeywordList result) {
        // On failure (null) or a missing List, the keywords already shown are kept.
        if (result != null && result.List != null) {
            adapter.clear();
            adapter.addAll(result.List);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter holds only the keyword strings, so the item can be cast back to String.
        callback.onCallback((String) parent.getItemAtPosition(position));
    }
}

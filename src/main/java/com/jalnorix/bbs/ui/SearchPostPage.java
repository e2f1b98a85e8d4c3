/*
 * Searches forum posts by keyword, one page at a time, into a list whose footer loads more.
 * loadData remembers the keyword and restarts at page 0. onLoadMore moves to the next page.
 * onResult either replaces the rows (page 0) or appends them, and rolls page back when a request
 * fails. The keyword and page fields are shared by every request this page makes.
 */
package com.jalnorix.bbs.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.config.BbsConfig;
import com.jalnorix.bbs.db.entity.BbsPostSearchList;
import com.jalnorix.bbs.helper.NavigationHelper;
import com.jalnorix.bbs.http.callback.HttpCallback;
import com.jalnorix.bbs.http.request.BaseRequest;
import com.jalnorix.bbs.widget.MyListView;
import com.jalnorix.bbs.widget.OnRefreshListener;

/**
 * Forum posts whose title contains the keyword, a page at a time; tapping one opens the post.
 */
public class SearchPostPage extends BasePage implements HttpCallback<BbsPostSearchList>,
        AdapterView.OnItemClickListener, OnRefreshListener {

    private ArrayAdapter<BbsPostSearchList.Post> adapter;
    private MyListView list;
    private String keyword;
    private int page;

    public SearchPostPage(Context context) {
        super(context);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.bbs_list, null);
        list = (MyListView) view.findViewById(R.id.bbs_list);
        adapter = new ArrayAdapter<BbsPostSearchList.Post>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        // Pull-to-refresh is turned off. The listener is still needed for onLoadMore, and
        // onRefresh restarts from page 0.
        list.setRefreshEnabled(false);
        list.setonRefreshListener(this);
        list.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void loadData(String keyword) {
        this.keyword = keyword;
        page = 0;
        request();
    }

    private void request() {
        BaseRequest req = new BaseRequest(context);
        // The keyword is percent-encoded before formatting, and formatUrl appends AccessKey when
        // logged in. For example, "a b" at page 2 becomes
        // /PostSearch?Keyword=a%20b&page=2&AccessKey=....
        String url = req.formatUrl(BbsConfig.baseUrl + "/PostSearch?Keyword=%s&page=%d", Uri.encode(keyword), page);
        req.request(url, BbsPostSearchList.class, this);
    }

    @Override
    public void onResult(BbsPostSearchList result) {
        // This is called first, on every outcome, so the list leaves its loading state even when
        // the request failed.
        list.onLoadComplete();
        if (result == null || result.List == null) {
            // Undoing the step makes the next onLoadMore ask for the same page again. If page 3
            // fails, page returns to 2 and the retry asks for 3. The max keeps a failed page 0 at
            // 0.
            page = Math.max(0, page - 1);
            return;
        }
        // Page 0 means a new search, so the old rows are replaced.
        if (page == 0) {
            adapter.clear();
        }
        adapter.addAll(result.List);
        // An empty page ends the paging.
        if (result.List.isEmpty()) {
            list.onNoMoreData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BbsPostSearchList.Post post = (BbsPostSearchList.Post) parent.getItemAtPosition(position);
        NavigationHelper.openPost(context, String.valueOf(post.Id));
    }

    @Override
    public void onRefresh() {
        loadData(keyword);
    }

    @Override
    public void onLoadMore() {
        page++;
        request();
    }
}

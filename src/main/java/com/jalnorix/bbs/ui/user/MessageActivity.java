/*
 * Shows the user's messages, then marks them read on the server. onCreate requests the list.
 * onResult fills the adapter and, only on success, sends the mark-read request. ReadCallback then
 * broadcasts how many messages had been unread, so other screens can update their counts.
 */
package com.jalnorix.bbs.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.config.BbsConfig;
import com.jalnorix.bbs.db.entity.BbsMessageList;
import com.jalnorix.bbs.db.entity.BbsReadResult;
import com.jalnorix.bbs.http.callback.HttpCallback;
import com.jalnorix.bbs.http.request.BaseRequest;
import com.jalnorix.lib.util.ToastUtils;

/**
 * The user's messages. Once they are shown they are marked read on the server, and UserMsgRead
 * tells how many were unread.
 */
public class MessageActivity extends Activity implements HttpCallback<BbsMessageList> {

    private ArrayAdapter<BbsMessageList.Message> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_list);
        adapter = new ArrayAdapter<BbsMessageList.Message>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.bbs_list)).setAdapter(adapter);
        BaseRequest request = new BaseRequest(this);
        // The url ends in "?", so formatUrl appends AccessKey directly, giving
        // /Messages?AccessKey=....
        request.request(request.formatUrl(BbsConfig.baseUrl + "/Messages?"), BbsMessageList.class, this);
    }

    @Override
    public void onResult(BbsMessageList result) {
        if (result == null) {
            ToastUtils.showToast(this, "网络连接失败，请稍后重试");
        } else if (result.Code != 0 || result.List == null) {
            ToastUtils.showToast(this, result.Reason);
        } else {
            // The list is loaded once per onCreate, so the rows are added without clearing.
            adapter.addAll(result.List);
            BaseRequest request = new BaseRequest(this);
            // ReadCallback is static and keeps only the application context, so it holds no
            // reference to this activity. The mark-read request starts only after the messages are
            // shown.
            request.request(request.formatUrl(BbsConfig.baseUrl + "/MessagesRead?"), BbsReadResult.class,
                    new ReadCallback(getApplicationContext()));
        }
    }

    /** Sends UserMsgRead with the number of messages just marked read. */
    static class ReadCallback implements HttpCallback<BbsReadResult> {
        final Context context;

        ReadCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onResult(BbsReadResult result) {
            // If the request fails or the count is 0, no broadcast is sent.
            if (result != null && result.Count > 0) {
                Intent intent = new Intent("com.jalnorix.bbs.action.UserMsgRead");
                // The count is sent as a String extra; for example, Count 3 gives "3".
                intent.putExtra("reducedCount", String.valueOf(result.Count));
                context.sendBroadcast(intent);
            }
        }
    }
}

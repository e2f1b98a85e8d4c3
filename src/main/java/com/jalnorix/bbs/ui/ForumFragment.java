/*
 * Shows the forum's boards in a plain list. The boards are fetched each time the view is created,
 * and the parsed result comes back through onResult on the main thread. A tap hands the board's id
 * and title to CommonUtils.openBoard.
 */
package com.jalnorix.bbs.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.config.BbsConfig;
import com.jalnorix.bbs.db.entity.BbsBoardList;
import com.jalnorix.bbs.http.callback.HttpCallback;
import com.jalnorix.bbs.http.request.BaseRequest;
import com.jalnorix.bbs.util.CommonUtils;

/**
 * The forum tab: the forum's boards; tapping one opens the board's page.
 */
public class ForumFragment extends Fragment implements HttpCallback<BbsBoardList>,
        AdapterView.OnItemClickListener {

    private ArrayAdapter<BbsBoardList.Board> adapter;

    public ForumFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bbs_list, container, false);
        ListView list = (ListView) view.findViewById(R.id.bbs_list);
        adapter = new ArrayAdapter<BbsBoardList.Board>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        // The url is not passed through formatUrl, so no AccessKey is sent. A request starts on
        // every onCreateView.
        new BaseRequest(getActivity()).request(BbsConfig.baseUrl + "/Boards", BbsBoardList.class, this);
        return view;
    }

    @Override
    public void onResult(BbsBoardList result) {
        // A failed request delivers null, and a body without a List is treated the same way. In
        // both cases the rows already shown stay.
        if (result != null && result.List != null) {
            // Clearing first makes a later load replace the rows rather than append to them.
            adapter.clear();
            adapter.addAll(result.List);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BbsBoardList.Board board = (BbsBoardList.Board) parent.getItemAtPosition(position);
        // Board.Id is an int, so it is turned into a string for the call.
        CommonUtils.openBoard(getActivity(), String.valueOf(board.Id), board.Title, false);
    }
}

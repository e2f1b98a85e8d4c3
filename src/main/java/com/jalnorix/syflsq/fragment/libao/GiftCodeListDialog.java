/*
 * Shows a list of gift codes in a centred dialog with a close image, each row with its own copy
 * button through GiftCodeAdapter. It is built like GiftCodeDialog, but turns off refresh and
 * load-more on its list, so the rows come only from setList.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jalnorix.bbs.widget.MyListView;
import com.jalnorix.syflsq.R;

import java.util.ArrayList;

public class GiftCodeListDialog extends Dialog {
	private LayoutInflater inflater;
	private WindowManager.LayoutParams params;
	private Context context;
	private ImageView closeButton;
	private MyListView listView;
	
	public GiftCodeListDialog(Context context) {
		super(context, R.style.FullHeightDialog);
		this.context=context;
		
		inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
        View myView = inflater.inflate(R.layout.giftcode_list_dialog,null);  
        
        closeButton = (ImageView)myView.findViewById(R.id.giftcode_dialog_closebutton);
        listView = (MyListView)myView.findViewById(R.id.giftcode_list_dialog_listview);
        listView.setRefreshEnabled(false);
        listView.setLoadMoreEnabled(false);
        
        this.setContentView(myView);
        params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.alpha = 1.0f;
        this.getWindow().setAttributes(params);
        
        bindListeners();
	}
	public void bindListeners(){
        closeButton.setOnClickListener(new ListDialogDismissListener(this));
	}
	public void setList(ArrayList<String> codes){
		// Each call makes a new adapter over the given list and replaces the old one; a null list
		// shows no rows, as the adapter counts it as empty.
		GiftCodeAdapter adapter = new GiftCodeAdapter(context, codes);
		listView.setAdapter(adapter);
	}
}

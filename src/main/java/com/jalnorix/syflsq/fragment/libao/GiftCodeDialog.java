/*
 * Shows one gift code in a centred dialog with copy, share and close controls. The constructor
 * inflates the layout, sets it as content and binds the three click listeners, which read the
 * package-level fields codeText, context, activity and shareInfo. Callers fill shareInfo through
 * setShareInfo and activity through showGiftCode, since the share listener hands both to
 * ShareManager.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.lib.share.entity.ShareInfoEntity;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.entity.LinHaoResponse;

public class GiftCodeDialog extends Dialog {
	private LayoutInflater inflater;
	private WindowManager.LayoutParams params;
	private Button shareButton;
	private Button copyButton;
	private TextView titleText;

	TextView codeText;
	Context context;
	private ImageView closeButton;
	ShareInfoEntity shareInfo;
	Activity activity;
	
	public GiftCodeDialog(Context context) {
		super(context, R.style.FullHeightDialog);
		this.context=context;
		
		inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
        View myView = inflater.inflate(R.layout.giftcode_dialog,null);  
        
        shareButton = (Button)myView.findViewById(R.id.giftcode_dialog_sharebutton);
        copyButton = (Button)myView.findViewById(R.id.giftcode_dialog_copybutton);
        titleText = (TextView)myView.findViewById(R.id.giftcode_dialog_title);
        codeText = (TextView)myView.findViewById(R.id.giftcode_dialog_code);
        closeButton = (ImageView)myView.findViewById(R.id.giftcode_dialog_closebutton);
        
        this.setContentView(myView);
        params = this.getWindow().getAttributes();
        // Centres the window and keeps it fully opaque; the changed attributes take effect only
        // once written back by setAttributes.
        params.gravity = Gravity.CENTER;
        params.alpha = 1.0f;
        this.getWindow().setAttributes(params);
        
        bindListeners();
	}

	public void bindListeners(){
        shareButton.setOnClickListener(new ShareClickListener(this));
		// Each listener keeps this dialog, so it reads the code and share data current at click
		// time.
		copyButton.setOnClickListener(new CodeCopyDialogClickListener(this));
		closeButton.setOnClickListener(new CodeDialogDismissListener(this));
	}
	
	public void setShareInfo(ShareInfoEntity shareInfo) {
		this.shareInfo = shareInfo;
	}
	
	public void showGiftCode(String giftname,LinHaoResponse giftInfo,Activity activity_){
		
		activity = activity_;
		titleText.setText(giftname);
		// giftInfo and its Result must not be null; appending an empty string turns the code into
		// text, so a null code shows as the word null.
		codeText.setText(giftInfo.Result.GiftCode + "");
	}

}

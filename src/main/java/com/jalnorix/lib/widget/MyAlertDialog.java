/*
 * Dialog built from one layout inflated in the constructor, in which the message area, the button
 * row and both buttons start hidden. The fluent setters reveal each part as it is configured and
 * return this, so they can be chained before show. onCreate later installs the root view with no
 * title bar. The cancelable flag controls the back key. show and dismiss log exceptions instead of
 * throwing them.
 */
package com.jalnorix.lib.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnorix.bbs.R;

public class MyAlertDialog extends Dialog {

	private View rootView;
	private LinearLayout messageLayout, contentLayout, operateLayout;
	private TextView messageView, contentView;
	private Button confirmButton, cancelButton;
	private MyCheckBox checkBox;

	/**
	 * Separate from Dialog's own cancelable setting. When it is false, dispatchKeyEvent swallows
	 * the back key.
	 */
	private boolean cancelable = true;

	protected LayoutInflater inflater;
	protected Context context;
	/**
	 * While this is non-null, setMessage leaves the content text untouched.
	 */
	private View customView;

	public MyAlertDialog(Context context) {
		super(context);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.rootView = this.inflater.inflate(R.layout.my_alertdialog, null);
		this.bindViews(rootView);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Consumes only the back key's down event when cancelable is false, so the dialog stays
		// open. Other keys and actions go to Dialog as usual.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (!cancelable) {
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	private void bindViews(View rootView) {
		this.messageLayout = (LinearLayout) rootView.findViewById(R.id.ll_dialog_message);
		this.contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_dialog_content);
		this.operateLayout = (LinearLayout) rootView.findViewById(R.id.ll_dialog_operate);
		this.messageView = (TextView) rootView.findViewById(R.id.tv_dialog_message);
		this.contentView = (TextView) rootView.findViewById(R.id.tv_dialog_content);
		this.confirmButton = (Button) rootView.findViewById(R.id.btn_dialog_confim);
		this.cancelButton = (Button) rootView.findViewById(R.id.btn_dialog_cancel);

		this.checkBox = (MyCheckBox) rootView.findViewById(R.id.mycheckbox);

		// By default only the content area shows. setConfirm and setCancel reveal the button row
		// and their own button, and showMessageLayout reveals the message area.
		this.messageLayout.setVisibility(View.GONE);
		this.operateLayout.setVisibility(View.GONE);
		this.confirmButton.setVisibility(View.GONE);
		this.cancelButton.setVisibility(View.GONE);
	}

	public MyAlertDialog showMessageLayout() {
		this.messageLayout.setVisibility(View.VISIBLE);
		return this;
	}

	public MyAlertDialog setDefaultConfirm(final DialogButtonListener listener) {
		return this.setConfirm(context.getString(R.string.confim), listener);
	}

	public MyAlertDialog setMessage(String message) {
		// Appending "" turns a null message into the text "null" instead of passing null to
		// setText.
		if (this.customView == null)
			this.contentView.setText(message + "");
		return this;
	}

	public MyAlertDialog setConfirm(String text, final DialogButtonListener listener) {
		this.operateLayout.setVisibility(View.VISIBLE);
		this.confirmButton.setVisibility(View.VISIBLE);
		this.confirmButton.setText(text);
		// Each call replaces the earlier click listener, so only the last confirm listener set is
		// kept.
		this.confirmButton.setOnClickListener(new ConfirmClickListener(this, listener));
		return this;
	}

	public MyAlertDialog setDefaultCancel(final DialogButtonListener listener) {
		return this.setCancel(context.getString(R.string.cancel), listener);
	}

	public MyAlertDialog setCancel(String text, final DialogButtonListener listener) {
		this.operateLayout.setVisibility(View.VISIBLE);
		this.cancelButton.setVisibility(View.VISIBLE);
		this.cancelButton.setText(text);
		// The cancel button gets the same treatment as confirm: the row is shown and any earlier
		// listener is replaced.
		this.cancelButton.setOnClickListener(new CancelClickListener(this, listener));
		return this;
	}

	@Override
	public void dismiss() {
		try {
			super.dismiss();
		} catch (Exception e) {
			Log.e("MyAlertDialog", e.getMessage());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, which is why the window feature is
		// set first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(this.rootView);
	}

	@Override
	public void show() {
		try {
			super.show();
		} catch (Exception e) {
			Log.e("MyAlertDialog", e.getMessage());
		}
	}
}

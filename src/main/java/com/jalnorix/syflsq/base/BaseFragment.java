/*
 * Base fragment that keeps the host activity as its context from onCreate onward and makes its
 * root view consume every touch.
 */
package com.jalnorix.syflsq.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

public abstract class BaseFragment extends Fragment implements View.OnTouchListener{
	
	public Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context is read from getActivity here, so it is null before onCreate runs.
		context = getActivity();
	}

	// Consume touches so they do not fall through to views underneath
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Registering the fragment itself routes the root view's touches to onTouch.
		view.setOnTouchListener(this);
		super.onViewCreated(view, savedInstanceState);
	}

}

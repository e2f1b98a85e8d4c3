/*
 * Forwards every pager touch to GuideActivity's gesture detector. When the detector returns true,
 * the pager's own touch handling is skipped.
 */
package com.jalnorix.syflsq.base;

import android.view.MotionEvent;
import android.view.View;

class GuideTouchListener implements View.OnTouchListener {


  final GuideActivity activity;

  GuideTouchListener(GuideActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return activity.gestureDetector.onTouchEvent(event);
  }

}

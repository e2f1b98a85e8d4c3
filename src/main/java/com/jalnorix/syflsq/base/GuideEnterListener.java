/*
 * Click handler for the enter button on the last guide page. It opens MainActivity, finishes the
 * guide so back does not return to it, and applies the slide transition.
 */
package com.jalnorix.syflsq.base;

import android.content.Intent;
import android.view.View;

import com.jalnorix.syflsq.MainActivity;
import com.jalnorix.syflsq.R;

class GuideEnterListener implements View.OnClickListener {


  final GuidePagerAdapter owner;

  GuideEnterListener(GuidePagerAdapter owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(owner.activity, MainActivity.class);
    owner.activity.startActivity(intent);
    owner.activity.finish();
    owner.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_stay);
  }

}

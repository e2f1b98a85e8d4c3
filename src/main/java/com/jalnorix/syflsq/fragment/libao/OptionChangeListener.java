/*
 * Forwards tab changes from MyOptionTab to LiBaoInfoActivity.showPanels. An active left tab shows
 * the primary info and action panels, otherwise the alternate ones show, and the chosen side is
 * logged.
 */
package com.jalnorix.syflsq.fragment.libao;

import android.util.Log;
import android.view.View;

import com.jalnorix.bbs.widget.OnOptionChangeListener;

/**
 * Allows to react to changes to the tab and option.
 * 
 */
class OptionChangeListener implements OnOptionChangeListener
{
    final LiBaoInfoActivity activity;

    OptionChangeListener(LiBaoInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onOptionChanged(View v, boolean leftActive)
    {   
        this.activity.showPanels(leftActive);
        if(leftActive){
            Log.i(LiBaoInfoActivity.TAG, "左");
        }
        else{
            Log.i(LiBaoInfoActivity.TAG, "右");
        }
    }

}

/*
 * Shows three gift tabs, each backed by a child fragment that is created on first use, tagged with
 * a string resource value, and from then on only hidden and shown, so it keeps its state across
 * tab changes. Every tab switch goes through switchTab, which tracks the visible fragment's tag in
 * currentTag. onCreateView binds the buttons, selects the first tab and registers a LoginReceiver.
 * That receiver toggles the third button and, on logout, calls rebindViews to return to the first
 * tab. onDestroy unregisters the receiver.
 */
package com.jalnorix.syflsq.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import com.jalnorix.bbs.common.AppData;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.base.BaseFragment;
import com.jalnorix.syflsq.fragment.user.LiBaoFragment;
import com.jalnorix.syflsq.fragment.libao.HotGiftFragment;
import com.jalnorix.syflsq.fragment.libao.TaoHaoGiftFragment;

public class GiftTabsFragment extends BaseFragment implements
        OnClickListener {

    static final String TAG = GiftTabsFragment.class.getSimpleName();

    private Button firstTabButton;
    private Button secondTabButton;
    /**
     * Public because LoginReceiver changes its visibility on login and logout.
     */
    public Button thirdTabButton;
    private FragmentManager childFragmentManager;
    /**
     * Tag of the child fragment now visible; null until the first switchTab call.
     */
    private String currentTag;

    View rootView;

    /**
     * Set in onCreateView and used to register and unregister the receiver, so both calls need
     * onCreateView to have run.
     */
    private Context activity;

    /**
     * Prevents a second registration when the view is created again, since unregistering happens
     * only in onDestroy.
     */
    private boolean receiverRegistered = false;

    private LoginReceiver loginReceiver;

    private void bindViews(View contentView) {
        firstTabButton = (Button) contentView.findViewById(R.id.first_tab);
        secondTabButton = (Button) contentView.findViewById(R.id.second_tab);
        thirdTabButton = (Button) contentView.findViewById(R.id.third_tab);

        // Must be assigned before the switchTab call below, which uses it.
        childFragmentManager = getChildFragmentManager();

        switchTab(getResources().getString(R.string.hot_gift));
        firstTabButton.setSelected(true);
        firstTabButton.setTextColor(Color.WHITE);
        secondTabButton.setSelected(false);
        secondTabButton.setTextColor(Color.BLACK);
        thirdTabButton.setSelected(false);
        thirdTabButton.setTextColor(Color.BLACK);
    }

    /**
     * Static entry point that lets LoginReceiver rerun the private bindViews, which resets the
     * fragment to the first tab.
     */
    static void rebindViews(GiftTabsFragment fragment, View contentView) {
        fragment.bindViews(contentView);
    }

    /**
     * 根据tabId显示相应的内容
     */
    private void switchTab(String tabId) {

        // Compares references with ==, so this early return happens only when tabId is the same
        // String object as currentTag.
        if (tabId == currentTag) {
            // 没变化，直接返回
            return;
        }

        // The old fragment is hidden rather than removed, so its views and data survive until the
        // user returns to that tab.
        Fragment currentFragment = null;
        if (currentTag != null) {
            currentFragment = childFragmentManager.findFragmentByTag(currentTag);
        }

        FragmentTransaction ft = childFragmentManager
                .beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }

        // An existing fragment under this tag is reused; only a missing one is built and added to
        // the container.
        Fragment tab = childFragmentManager.findFragmentByTag(tabId);
        if (tab != null) {
            ft.show(tab);
        } else {
            tab = createTabFragment(tabId);
            // real_content是fragment的容器
            ft.add(R.id.real_content, tab, tabId);
        }
        // Updated before commit, which runs asynchronously, so currentTag already names the target
        // tab while the transaction is pending.
        currentTag = tabId;
        ft.commit();
    }

    /**
     * Maps a tab tag to a new fragment by comparing it with the three string resources; any other
     * value yields null.
     */
    private Fragment createTabFragment(String tabId) {
        Fragment result = null;
        if (getResources().getString(R.string.hot_gift).equals(tabId)) {
            result = new HotGiftFragment();
        } else if (getResources().getString(R.string.haoyou_gift).equals(tabId)) {
            result = new TaoHaoGiftFragment();
        } else if (getResources().getString(R.string.libao).equals(tabId)) {
            result = new LiBaoFragment();
        }
        return result;
    }

    private void registerLoginReceiver() {
        // The receiver is created once and kept, so the instance that is registered is the same
        // one that is later unregistered.
        if (loginReceiver == null) {
            loginReceiver = new LoginReceiver(this);
        }

        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.jalnorix.bbs.action.LoginSuccess");
            filter.addAction("com.jalnorix.bbs.action.LoginOutSuccess");
            activity.registerReceiver(loginReceiver,
                    filter);
            receiverRegistered = true;
        }
    }

    private void unregisterLoginReceiver() {
        if (receiverRegistered) {
            activity.unregisterReceiver(loginReceiver);
            receiverRegistered = false;
        }
    }

    private void bindClickListeners() {
        firstTabButton.setOnClickListener(this);
        secondTabButton.setOnClickListener(this);
        thirdTabButton.setOnClickListener(this);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        // Each case switches the content first, then marks only the tapped button as selected with
        // white text and sets the other two to black.
        switch (v.getId()) {
            case R.id.first_tab:
                switchTab(getResources().getString(R.string.hot_gift));
                firstTabButton.setSelected(true);
                firstTabButton.setTextColor(Color.WHITE);
                secondTabButton.setSelected(false);
                secondTabButton.setTextColor(Color.BLACK);
                thirdTabButton.setSelected(false);
                thirdTabButton.setTextColor(Color.BLACK);
                break;
            case R.id.second_tab:
                switchTab(getResources().getString(R.string.haoyou_gift));
                secondTabButton.setSelected(true);
                secondTabButton.setTextColor(Color.WHITE);
                firstTabButton.setSelected(false);
                firstTabButton.setTextColor(Color.BLACK);
                thirdTabButton.setSelected(false);
                thirdTabButton.setTextColor(Color.BLACK);
                break;
            case R.id.third_tab:
                switchTab(getResources().getString(R.string.libao));
                thirdTabButton.setSelected(true);
                thirdTabButton.setTextColor(Color.WHITE);
                secondTabButton.setSelected(false);
                secondTabButton.setTextColor(Color.BLACK);
                firstTabButton.setSelected(false);
                firstTabButton.setTextColor(Color.BLACK);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = this.getActivity();
        // Inflated without a parent, so the root layout params in activity_tabs are not resolved
        // against container.
        rootView = LayoutInflater.from(activity).inflate(R.layout.activity_tabs, null);
        bindViews(rootView);
        bindClickListeners();
        firstTabButton.setSelected(true);
        firstTabButton.setTextColor(Color.WHITE);
        secondTabButton.setSelected(false);
        thirdTabButton.setSelected(false);
        // 如果用户没有登录，就不显示领取礼包的tab
        if (AppData.userInfo != null) {
            // Shown only when a user record is cached; otherwise the button keeps its layout
            // visibility until LoginReceiver changes it.
            thirdTabButton.setVisibility(View.VISIBLE);
        }
        // Called on every view creation, but receiverRegistered keeps it to a single registration.
        registerLoginReceiver();
        return rootView;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; once the receiver is unregistered, login broadcasts no
        // longer touch thirdTabButton.
        unregisterLoginReceiver();
    }
}

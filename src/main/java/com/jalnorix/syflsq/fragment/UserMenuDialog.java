/*
 * Builds the user menu dialog: inflates its layout, binds the views, and attaches the avatar, grid
 * and close listeners. When AppData.userInfo is set, it swaps in the logged-in panel filled with
 * that user's data. The user data is read only at construction, so later changes to AppData do not
 * appear until a new dialog is built. Listener classes reach the dialog through its
 * package-private fields and through the static openActivity. checkin sends a CheckinRequest whose
 * result goes to CheckinCallback.
 */
package com.jalnorix.syflsq.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorix.bbs.common.AppData;
import com.jalnorix.bbs.common.BbsUtils;
import com.jalnorix.bbs.http.request.CheckinRequest;
import com.jalnorix.bbs.widget.LoadingUtils;
import com.jalnorix.lib.image.ImageUtils;
import com.jalnorix.syflsq.MainActivity;
import com.jalnorix.syflsq.R;
import com.jalnorix.syflsq.TabAdapter;
import com.jalnorix.syflsq.widget.OnTabChangeListener;
import com.jalnorix.syflsq.widget.TabView;

public class UserMenuDialog extends Dialog {

    static final String TAG = UserMenuDialog.class.getSimpleName();

	GridView menuGrid;

	TextView nicknameText;
	TextView pointsText;
	TextView goldText;

	public ImageView avatarView;

    Context context;

	Button closeButton;
	private ImageView bannerImage;
	private RelativeLayout loggedOutPanel,loggedInPanel;
	
	private LayoutInflater inflater;
	private TabAdapter menuAdapter;
	private CheckinRequest checkinTask;
    private MainActivity mainActivity;
    private TabView tabView;

	public UserMenuDialog(Context context, MainActivity mainActivity) {
		super(context, R.style.Theme_UserMenu);
		this.mainActivity = mainActivity;
        this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_user_menu, null);
		bindViews(view);
		setContentView(view);
		// The listeners attach to fields that bindViews sets, so this call must come after it.
		bindListeners();
		
		// 检查是否已经登录
		if (AppData.userInfo != null) {
			// Without a cached user, both panels keep their layout visibility and no user data is
			// filled in.
			loggedOutPanel.setVisibility(View.GONE);
			loggedInPanel.setVisibility(View.VISIBLE);
			showUserData();
		}

		menuAdapter = new TabAdapter(this.context);
		menuGrid.setAdapter(menuAdapter);
	}
	 
	private void startActivityWithFlag(Intent it) {
		// Raised right before every screen that the menu starts.
		MainActivity.menuPending = true;
		// Starts the screen with the dialog's own context, not with mainActivity.
		context.startActivity(it);
	}
	
	private void bindViews(View dialogView) {
		menuGrid = (GridView) dialogView.findViewById(R.id.menu_grid);
		avatarView = (ImageView) dialogView.findViewById(R.id.avatar_image);
		loggedOutPanel = (RelativeLayout) dialogView.findViewById(R.id.logged_out_panel);
		loggedInPanel = (RelativeLayout) dialogView.findViewById(R.id.logged_in_panel);
		closeButton = (Button) dialogView.findViewById(R.id.close_button);
		nicknameText = (TextView) dialogView.findViewById(R.id.nickname);
		pointsText = (TextView) dialogView.findViewById(R.id.points);
		goldText = (TextView) dialogView.findViewById(R.id.gold);
        tabView = (TabView) dialogView.findViewById(R.id.tab_view);
        bannerImage = (ImageView) dialogView.findViewById(R.id.banner_image);

        tabView.setCurrentTab(4);
	}

	/**
	 * Static bridge that lets the listener classes call the private startActivityWithFlag.
	 */
	static void openActivity(UserMenuDialog dialog, Intent it) {
		dialog.startActivityWithFlag(it);
	}

	private void showUserData() {
        Log.i(TAG, "设置用户数据！");
		if (AppData.userInfo != null) {
			nicknameText.setText(AppData.userInfo.Nickname);
			// Point and Gold are turned into text first, because setText with an int looks the
			// value up as a string resource id.
			pointsText.setText(AppData.userInfo.Point + "");
			goldText.setText(AppData.userInfo.Gold + "");

            Log.i(TAG, "====" + AppData.userInfo.Avatar);

			ImageUtils.displayImage(avatarView, AppData.userInfo.Avatar);
		}
	}

	final void checkin() {
        // When the user is not logged in, only the login screen is opened, with no loading view
        // and no request.
        if (!AppData.loggedIn) {
            BbsUtils.toLogin(context);
        } else {
            // CheckinCallback hides this loading view when the result arrives.
            LoadingUtils.showLoading(context);
            BbsUtils.log("BbsFragment", "点击了签到");
            // Each call replaces checkinTask with a new request; earlier requests are not
            // cancelled here.
            checkinTask = new CheckinRequest(
                    context);
            checkinTask.send(new CheckinCallback(this));
        }
    }

	public void bindListeners() {
		avatarView.setOnClickListener(new AvatarClickListener(this));
        menuGrid.setOnItemClickListener(new MenuItemClickListener(this));
		closeButton.setOnClickListener(new DismissClickListener(this));
	}

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        tabView.setOnTabChangeListener(onTabChangeListener);
    }

}

/*
 * Logs the user in to the forum. onClick checks both fields, shows a loading dialog and sends the
 * credentials. The answer comes back once, on the main thread, in onResult. There the dialog is
 * closed, and the result either toasts a message or stores the login, broadcasts LoginSuccess and
 * closes the screen.
 */
package com.jalnorix.bbs.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.AppData;
import com.jalnorix.bbs.config.BbsConfig;
import com.jalnorix.bbs.http.callback.HttpCallback;
import com.jalnorix.bbs.http.request.BaseRequest;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.lib.util.ToastUtils;

/**
 * Forum login: on success sets the login state, sends LoginSuccess and closes; else toasts why.
 */
public class ForumLoginActivity extends Activity implements View.OnClickListener,
        HttpCallback<UserInfoResponse> {

    private EditText accountInput;
    private EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_login);
        accountInput = (EditText) findViewById(R.id.bbs_login_account);
        passwordInput = (EditText) findViewById(R.id.bbs_login_password);
        findViewById(R.id.bbs_login_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String account = accountInput.getText().toString();
        String password = passwordInput.getText().toString();
        // When either field is empty, a toast is shown and no request or dialog is started.
        if (account.length() == 0 || password.length() == 0) {
            ToastUtils.showToast(this, "请输入账号和密码");
            return;
        }
        // The dialog is closed in onResult, which runs once for each request.
        LoadingDialog.show(this);
        BaseRequest request = new BaseRequest(this);
        // Both values are encoded, so spaces or & inside them stay within their parameter.
        // formatUrl also appends an AccessKey if one is already set.
        String url = request.formatUrl(BbsConfig.baseUrl + "/Login?UserName=%s&Password=%s",
                Uri.encode(account), Uri.encode(password));
        request.request(url, UserInfoResponse.class, this);
    }

    @Override
    public void onResult(UserInfoResponse result) {
        // The dialog is closed first, on every path.
        LoadingDialog.dismiss();
        if (result == null) {
            ToastUtils.showToast(this, "网络连接失败，请稍后重试");
        } else if (result.ResultCode != 0) {
            // The server's Reason is shown as it came.
            ToastUtils.showToast(this, result.Reason);
        } else {
            // The state is stored before the broadcast, so receivers of LoginSuccess already see
            // loggedIn, the user and the access key.
            AppData.login(result.AccessKey, result.User);
            // AppData.login sends no broadcast, so this is how other screens learn of the login.
            sendBroadcast(new Intent("com.jalnorix.bbs.action.LoginSuccess"));
            finish();
        }
    }
}

/*
 * Wraps one static social-SDK controller to share content and to log in through third-party
 * platforms. share, loginWithPlatform and openUserCenter each call configPlatforms first, so the
 * two WX handlers and the platform list exist before anything uses them. Login starts in authorize
 * with a LoginHandler. fetchUserInfo attaches a UserInfoListener, which fills the static profile
 * fields here and then calls sendOpenLoginBroadcast with them. Those static fields are state
 * shared between this class and that listener.
 */
package com.jalnorix.lib.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.jalnorix.lib.utils.StringUtils;
import com.jalnorix.lib.share.entity.ShareInfoEntity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMInfoAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMWXHandler;
import com.umeng.socialize.media.CircleShareContent;
import com.umeng.socialize.media.MailShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.WeiXinShareContent;

public class ShareManager {

    /**
     * Created once in the static initializer and used by every method here, so platform setup done
     * by one call is still on it for the next.
     */
    static UMSocialService controller;
    /**
     * Assigned only in configPlatforms. share dereferences both handlers, so it depends on
     * configPlatforms having run at its start.
     */
    static UMWXHandler wxHandler;
    static UMWXHandler wxCircleHandler;

    static {
        controller = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
    }

    /**
     * Profile fields are written by UserInfoListener.onComplete and read back when it builds the
     * login broadcast. gender starts at 1, which is also the listener's fallback when the value
     * cannot be parsed.
     */
    static int gender = 1;
    static String userId;
    static String accessToken;
    static String expireTime;
    static String screenName;
    static String avatarUrl;

    /**
     * OAuth for specified platform
     */
    public static void authorize(final Activity activity, SHARE_MEDIA platform, final Handler handler) {
        // An already-authorized platform skips the OAuth round trip: the handler gets an empty
        // message with what 0 right away, and a null handler is skipped. Otherwise AuthListener
        // wraps the handler for the asynchronous result.
        if (UMInfoAgent.isOauthed(activity, platform)) {
            if (handler != null)
                handler.sendEmptyMessage(0);
        } else
            controller.doOauthVerify(activity, platform, new AuthListener(handler));
    }

    /**
     * Registers the WX friend and circle platforms and QQ with the given target URL, and keeps the
     * two WX handlers so share can set their titles. It then removes a fixed set of platforms and
     * sets the display order.
     */
    private static void configPlatforms(Activity activity, String targetUrl) {
        // 添加微信好友
        wxHandler = controller.getConfig().supportWXPlatform(activity, ShareConstants.WX_APP_ID, targetUrl);
        // 添加微信朋友圈
        wxCircleHandler = controller.getConfig().supportWXCirclePlatform(activity, ShareConstants.WX_APP_ID, targetUrl);

        controller.getConfig().supportQQPlatform(activity, targetUrl);

        controller.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN, SHARE_MEDIA.SINA, SHARE_MEDIA.SMS, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        controller.getConfig().setPlatformOrder(SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.TENCENT);
    }

    public static void share(Activity activity, ShareInfoEntity entity) {
        // Platform setup has to come first, because the handlers used below are created there with
        // entity.Url as their target.
        configPlatforms(activity, entity.Url);

        // An empty Title falls back to the text, so every media object below gets the same title.
        // For example, Title "" with Text "Hi" becomes Title "Hi".
        if(StringUtils.isEmpty(entity.Title))
            entity.Title = entity.Text;

        controller.setShareContent(entity.Text);

        if(!TextUtils.isEmpty(entity.Image)){
        }

        //添加微信分享
        wxHandler.setWXTitle(entity.Text);
        // The friend handler's title is set from Text, while the content object's title uses
        // Title. Each media object gets its own UMImage built from entity.Image.
        WeiXinShareContent weixinContent = new WeiXinShareContent(new UMImage(activity, entity.Image));
        weixinContent.setShareContent(entity.Text);
        weixinContent.setTitle(entity.Title);
        controller.setShareMedia(weixinContent);

        // 添加微信朋友圈
        wxCircleHandler.setCircleTitle(entity.Title);
        CircleShareContent circleMedia = new CircleShareContent(new UMImage(activity, entity.Image));
        circleMedia.setShareContent(entity.Text);
        circleMedia.setTitle(entity.Title);
        controller.setShareMedia(circleMedia);

        // 设置QQ空间分享内容
        QZoneShareContent qzone = new QZoneShareContent();
        // For QZone, the image's own target URL is the image address itself, while the content's
        // target URL is entity.Url.
        UMImage shareImage = new UMImage(activity, entity.Image);
        shareImage.setTargetUrl(entity.Image);
        qzone.setTitle(entity.Title);
        qzone.setShareContent(entity.Text);
        qzone.setTargetUrl(entity.Url);
        qzone.setShareImage(shareImage);
        qzone.setAppWebSite("http://www.forum-site.example");
        controller.setShareMedia(qzone);

        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(entity.Text);
        qqShareContent.setTitle(entity.Title);
        qqShareContent.setShareImage(new UMImage(activity, entity.Image));
        qqShareContent.setTargetUrl(entity.Url);
        controller.setShareMedia(qqShareContent);

        MailShareContent mail = new MailShareContent(new UMImage(activity, entity.Image));
        mail.setTitle(entity.Title);
        mail.setShareContent(entity.Text);
        controller.setShareMedia(mail);

        SmsShareContent sms = new SmsShareContent();
        sms.setShareImage(new UMImage(activity, entity.Image));
        sms.setShareContent(entity.Text);
        controller.setShareMedia(sms);

        // Opening the share panel has to come last, so that every media object above is already
        // set on the controller.
        controller.openShare(activity, false);
    }

    /**
     * Asks the controller for the platform's profile. UserInfoListener stores it in the static
     * fields and broadcasts it, tagged with type as the login type.
     */
    public static void fetchUserInfo(Activity activity, SHARE_MEDIA share_media, String type){
        controller.getPlatformInfo(activity,
                share_media, new UserInfoListener(activity, type));
    }

    /**
     * Packs a login result into an implicit broadcast. Receivers read the openlogin_* extras:
     * gender is an int extra and the rest are strings.
     */
    public static void sendOpenLoginBroadcast(Context context, String loginType, String uid, String tokenCode, String tokenExpires, String nickname, int gender, String headIcon){
        Intent intent = new Intent("com.jalnorix.bbs.action.OpenLogin");
        intent.putExtra("openlogin_type", loginType);
        intent.putExtra("openlogin_uid", uid);
        intent.putExtra("openlogin_token", tokenCode);
        intent.putExtra("openlogin_expiretime", tokenExpires);
        intent.putExtra("openlogin_nickname", nickname);
        intent.putExtra("openlogin_gender", gender);
        intent.putExtra("openlogin_avatar", headIcon);
        context.sendBroadcast(intent);
    }

    public static void loginWithWeibo(Activity activity) {
        loginWithPlatform(activity, SHARE_MEDIA.SINA, "weibo");
    }

    public static void loginWithQQ(Activity activity) {
        loginWithPlatform(activity, SHARE_MEDIA.QQ, "qq");
    }

    public static void loginWithTencent(Activity activity) {
        loginWithPlatform(activity, SHARE_MEDIA.TENCENT, "tqq");
    }

    /**
     * A null target URL is passed because login needs only the platforms registered, not share
     * targets. LoginHandler receives authorize's result and carries both the media and loginType.
     */
    public static void loginWithPlatform(final Activity activity, final SHARE_MEDIA share_media, final String loginType) {
        configPlatforms(activity, null);

        authorize(activity, share_media, new LoginHandler(activity, share_media, loginType));
    }

    public static void openUserCenter(final Activity activity)
    {
        // Platforms are configured before the SDK's user center is opened, as in the other entry
        // points.
        configPlatforms(activity, "http://www.forum-site.example");

        controller.openUserCenter(activity,16);
    }
}

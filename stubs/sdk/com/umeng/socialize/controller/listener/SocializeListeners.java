// Stand-in for the share / sign-in / feedback SDK, not the real service: it records what the app
// shares and opens and signs in with an account a test hands it. No network.
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/** Callbacks of the service. */
public class SocializeListeners {

    /** Answer of a sign-in. */
    public interface UMAuthListener {
        void onComplete(Bundle value, SHARE_MEDIA platform);

        void onError(SHARE_MEDIA platform);
    }

    /** Answer of a profile request: status 200 and the profile, or another status and null. */
    public interface UMDataListener {
        void onStart();

        void onComplete(int status, Map<String, Object> info);
    }
}

// Stand-in for the share / sign-in / feedback SDK, not the real service: it records what the app
// shares and opens and signs in with an account a test hands it. No network.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.Set;

/** Sign-in state of the platforms. */
public class UMInfoAgent {

    /** Platforms signed in during this run (test hook; a test may clear it). */
    public static final Set<SHARE_MEDIA> oauthed = EnumSet.noneOf(SHARE_MEDIA.class);

    public static boolean isOauthed(Context context, SHARE_MEDIA platform) {
        return oauthed.contains(platform);
    }
}

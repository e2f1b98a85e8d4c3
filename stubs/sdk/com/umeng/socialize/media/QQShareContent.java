// Stand-in for the share / sign-in / feedback SDK, not the real service: it records what the app
// shares and opens and signs in with an account a test hands it. No network.
package com.umeng.socialize.media;

/** Content shared to QQ. */
public class QQShareContent extends UMediaObject {
}

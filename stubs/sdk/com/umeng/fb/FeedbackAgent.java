// Stand-in for the share / sign-in / feedback SDK, not the real service: it records what the app
// shares and opens and signs in with an account a test hands it. No network.
package com.umeng.fb;

import android.content.Context;

/** User feedback. Test hooks: the two counters (an agent is made for each use). */
public class FeedbackAgent {

    /** How many times replies were synced and the feedback screen was asked for. */
    public static int syncCount;
    public static int startCount;

    public FeedbackAgent(Context context) {
    }

    /** No feedback server: nothing to fetch, only counted. */
    public void sync() {
        syncCount++;
    }

    public void startFeedbackActivity() {
        startCount++;
    }
}

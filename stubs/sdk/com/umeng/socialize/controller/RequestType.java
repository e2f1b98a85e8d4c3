// Stand-in for the share / sign-in / feedback SDK, not the real service: it records what the app
// shares and opens and signs in with an account a test hands it. No network.
package com.umeng.socialize.controller;

/** Kind of service asked of the factory. */
public enum RequestType {
    SOCIAL
}

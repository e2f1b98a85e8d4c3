package com.jalnorix.bbs.http.callback;

/**
 * Broadcast callback; same contract as BroadcastCallback.
 */
public interface ReceiveCallback extends BroadcastCallback {
}

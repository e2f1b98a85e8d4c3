/*
 * Runs 500 ms after a refresh and stops the list indicators without requesting any data.
 */
package com.jalnorix.syflsq.fragment.user;

class MallOrderRefreshRunnable implements Runnable {
    final MallOrderFragment fragment;

    MallOrderRefreshRunnable(MallOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.onLoadFinished();
    }
}

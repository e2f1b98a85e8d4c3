package com.jalnorix.syflsq.fragment.user;

class MallOrderLoadMoreRunnable implements Runnable {
    final MallOrderFragment fragment;

    MallOrderLoadMoreRunnable(MallOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        //加载更多
        // MallOrderLoadCallback stops the indicators when the result arrives, so no second
        // load-more can ask for the same page before page has moved.
        fragment.orderApi.getOrderList(fragment.page, fragment.loadCallback);
    }
}

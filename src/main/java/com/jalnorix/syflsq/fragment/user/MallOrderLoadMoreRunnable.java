package com.jalnorix.syflsq.fragment.user;

class MallOrderLoadMoreRunnable implements Runnable {
    final MallOrderFragment fragment;

    MallOrderLoadMoreRunnable(MallOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        //加载更多
        fragment.orderApi.getOrderList(fragment.page, fragment.loadCallback);
        // The indicators stop right after the request call returns, not when its result is
        // applied.
        fragment.onLoadFinished();
    }
}

/*
 * Cancels the shared ToastUtil toast if one exists; ToastUtil posts this with a delay.
 */
package com.obvivex.tv.common.utils;

class ToastCanceller implements Runnable {
    @Override
    public void run() {
        if (ToastUtil.toast != null) {
          ToastUtil.toast.cancel();
        }
    }
}

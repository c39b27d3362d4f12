/*
 * Receives the user's answer to a download confirm dialog.
 */
package com.library.zt.ad.listener;

/**
 * 下载确认弹窗的结果
 */
public interface DownloadConfirmListener {
    void onConfirm();

    void onCancel();
}

// Stand-in for the GDT ad SDK (com.qq.e, not served): DownloadConfirmCallBack.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
  void onConfirm();

  void onCancel();
}

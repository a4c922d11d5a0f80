/*
 * The activity component is cast to this to inject ScannerActivity.
 */
package com.lorrevel.module_message.ui.activity;

public interface ScannerActivity_GeneratedInjector {
  void injectScannerActivity(ScannerActivity scannerActivity);
}

/*
 * The activity component is cast to this to inject QRcodeActivity.
 */
package com.lorrevel.module_message.ui.activity;

public interface QRcodeActivity_GeneratedInjector {
  void injectQRcodeActivity(QRcodeActivity qRcodeActivity);
}

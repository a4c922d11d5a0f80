/*
 * Declares the single method that injects members into a RedPackageRecordActivity.
 */
package com.lorrevel.module_message.ui.activity.redpacket;

public interface RedPackageRecordActivity_GeneratedInjector {
  void injectRedPackageRecordActivity(RedPackageRecordActivity redPackageRecordActivity);
}

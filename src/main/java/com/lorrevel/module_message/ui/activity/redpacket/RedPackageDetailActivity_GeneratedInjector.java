/*
 * Declares the single method that injects members into a RedPackageDetailActivity.
 */
package com.lorrevel.module_message.ui.activity.redpacket;

public interface RedPackageDetailActivity_GeneratedInjector {
  void injectRedPackageDetailActivity(RedPackageDetailActivity redPackageDetailActivity);
}

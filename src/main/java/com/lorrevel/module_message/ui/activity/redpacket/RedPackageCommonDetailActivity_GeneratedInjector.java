/*
 * Declares the single method that injects members into a RedPackageCommonDetailActivity.
 */
package com.lorrevel.module_message.ui.activity.redpacket;

public interface RedPackageCommonDetailActivity_GeneratedInjector {
  void injectRedPackageCommonDetailActivity(
      RedPackageCommonDetailActivity redPackageCommonDetailActivity);
}

/*
 * Declares one method that injects a RechargeNoticeActivity instance.
 */
package com.lorrevel.module_mine.ui.activity.wallet;

public interface RechargeNoticeActivity_GeneratedInjector {
  void injectRechargeNoticeActivity(RechargeNoticeActivity rechargeNoticeActivity);
}

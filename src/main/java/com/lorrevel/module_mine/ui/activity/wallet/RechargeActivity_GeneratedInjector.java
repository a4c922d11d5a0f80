/*
 * Declares one method that injects a RechargeActivity instance.
 */
package com.lorrevel.module_mine.ui.activity.wallet;

public interface RechargeActivity_GeneratedInjector {
  void injectRechargeActivity(RechargeActivity rechargeActivity);
}

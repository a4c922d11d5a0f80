/*
 * Declares one method that injects a WithdrawalActivity instance.
 */
package com.lorrevel.module_mine.ui.activity.wallet;

public interface WithdrawalActivity_GeneratedInjector {
  void injectWithdrawalActivity(WithdrawalActivity withdrawalActivity);
}

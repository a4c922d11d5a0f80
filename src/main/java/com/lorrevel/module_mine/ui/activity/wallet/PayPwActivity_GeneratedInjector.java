/*
 * Declares one method that injects a PayPwActivity instance.
 */
package com.lorrevel.module_mine.ui.activity.wallet;

public interface PayPwActivity_GeneratedInjector {
  void injectPayPwActivity(PayPwActivity payPwActivity);
}

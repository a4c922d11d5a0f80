/*
 * Declares one method that injects a ResetPayPwActivity instance.
 */
package com.lorrevel.module_mine.ui.activity.wallet;

public interface ResetPayPwActivity_GeneratedInjector {
  void injectResetPayPwActivity(ResetPayPwActivity resetPayPwActivity);
}

/*
 * Declares one method that injects a SetPayPwActivity instance.
 */
package com.lorrevel.module_mine.ui.activity.wallet;

public interface SetPayPwActivity_GeneratedInjector {
  void injectSetPayPwActivity(SetPayPwActivity setPayPwActivity);
}

/*
 * Declares one method that injects a SupportBankCardActivity instance.
 */
package com.lorrevel.module_mine.ui.activity;

public interface SupportBankCardActivity_GeneratedInjector {
  void injectSupportBankCardActivity(SupportBankCardActivity supportBankCardActivity);
}

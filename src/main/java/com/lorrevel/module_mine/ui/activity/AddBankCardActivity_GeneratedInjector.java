/*
 * Declares one method that injects an AddBankCardActivity instance.
 */
package com.lorrevel.module_mine.ui.activity;

public interface AddBankCardActivity_GeneratedInjector {
  void injectAddBankCardActivity(AddBankCardActivity addBankCardActivity);
}

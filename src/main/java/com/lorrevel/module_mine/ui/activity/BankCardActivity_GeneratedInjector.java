/*
 * Declares one method that injects a BankCardActivity instance.
 */
package com.lorrevel.module_mine.ui.activity;

public interface BankCardActivity_GeneratedInjector {
  void injectBankCardActivity(BankCardActivity bankCardActivity);
}

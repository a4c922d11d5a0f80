/*
 * Declares one method that injects a WalletRecordActivity instance.
 */
package com.lorrevel.module_mine.ui.activity.wallet;

public interface WalletRecordActivity_GeneratedInjector {
  void injectWalletRecordActivity(WalletRecordActivity walletRecordActivity);
}

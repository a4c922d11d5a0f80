/*
 * Declares one method that injects a WalletActivity instance.
 */
package com.lorrevel.module_mine.ui.activity.wallet;

public interface WalletActivity_GeneratedInjector {
  void injectWalletActivity(WalletActivity walletActivity);
}

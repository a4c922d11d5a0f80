/*
 * Gives WalletActivity a WalletViewModel: create wraps a Dagger Provider and injectMembers writes
 * its result into the viewModel field.
 */
package com.lorrevel.module_mine.ui.activity.wallet;

import com.lorrevel.module_mine.viewmodel.wallet.WalletViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletActivity_MembersInjector implements MembersInjector<WalletActivity> {
  private final Provider<WalletViewModel> viewModelProvider;

  public WalletActivity_MembersInjector(Provider<WalletViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WalletActivity> create(
      Provider<WalletViewModel> viewModelProvider) {
    return new WalletActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(WalletActivity instance) {
    // One get() per call, so sharing depends on the provider's binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible here.
   */
  public static void injectViewModel(WalletActivity instance, WalletViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

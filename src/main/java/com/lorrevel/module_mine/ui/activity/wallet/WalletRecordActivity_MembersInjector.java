/*
 * Sets WalletRecordActivity's viewModel field to a WalletRecordViewModel from a Dagger Provider;
 * injectMembers fetches and assigns.
 */
package com.lorrevel.module_mine.ui.activity.wallet;

import com.lorrevel.module_mine.viewmodel.wallet.WalletRecordViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletRecordActivity_MembersInjector implements MembersInjector<WalletRecordActivity> {
  private final Provider<WalletRecordViewModel> viewModelProvider;

  public WalletRecordActivity_MembersInjector(Provider<WalletRecordViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WalletRecordActivity> create(
      Provider<WalletRecordViewModel> viewModelProvider) {
    return new WalletRecordActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(WalletRecordActivity instance) {
    // Each call runs get() again, so whether this screen and others using WalletRecordViewModel
    // share one instance depends on how it is bound.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so a caller can set the field with any WalletRecordViewModel.
   */
  public static void injectViewModel(WalletRecordActivity instance,
      WalletRecordViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

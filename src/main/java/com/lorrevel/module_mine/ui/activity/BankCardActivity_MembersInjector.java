/*
 * Gives BankCardActivity a RechargeViewModel by reading it from a Dagger Provider and writing it
 * into the activity's viewModel field during injectMembers.
 */
package com.lorrevel.module_mine.ui.activity;

import com.lorrevel.module_mine.viewmodel.wallet.RechargeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardActivity_MembersInjector implements MembersInjector<BankCardActivity> {
  private final Provider<RechargeViewModel> viewModelProvider;

  public BankCardActivity_MembersInjector(Provider<RechargeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BankCardActivity> create(
      Provider<RechargeViewModel> viewModelProvider) {
    return new BankCardActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BankCardActivity instance) {
    // The provider is asked again on every call, so each injection gets whatever instance its
    // binding yields.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly, so viewModel must be visible from this package.
   */
  public static void injectViewModel(BankCardActivity instance, RechargeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

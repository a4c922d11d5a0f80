/*
 * Gives PayPwActivity a WalletRecordViewModel by reading a Dagger Provider in injectMembers and
 * storing it in the activity's viewModel field.
 */
package com.lorrevel.module_mine.ui.activity.wallet;

import com.lorrevel.module_mine.viewmodel.wallet.WalletRecordViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPwActivity_MembersInjector implements MembersInjector<PayPwActivity> {
  private final Provider<WalletRecordViewModel> viewModelProvider;

  public PayPwActivity_MembersInjector(Provider<WalletRecordViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PayPwActivity> create(
      Provider<WalletRecordViewModel> viewModelProvider) {
    return new PayPwActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PayPwActivity instance) {
    // One get() per call, so whether instances are shared rests on the binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The parameter must match the field's type, a WalletRecordViewModel.
   */
  public static void injectViewModel(PayPwActivity instance, WalletRecordViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

/*
 * Writes a RechargeViewModel, fetched from a Dagger Provider in injectMembers, into
 * WithdrawalActivity's viewModel field.
 */
package com.lorrevel.module_mine.ui.activity.wallet;

import com.lorrevel.module_mine.viewmodel.wallet.RechargeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalActivity_MembersInjector implements MembersInjector<WithdrawalActivity> {
  private final Provider<RechargeViewModel> viewModelProvider;

  public WithdrawalActivity_MembersInjector(Provider<RechargeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WithdrawalActivity> create(
      Provider<RechargeViewModel> viewModelProvider) {
    return new WithdrawalActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(WithdrawalActivity instance) {
    // get() once per injection; reuse of the instance rests on the binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The parameter must match the field's type, a RechargeViewModel.
   */
  public static void injectViewModel(WithdrawalActivity instance, RechargeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

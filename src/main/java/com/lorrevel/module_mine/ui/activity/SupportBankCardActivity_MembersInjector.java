/*
 * Writes an AddBankCardViewModel, not a separate type, into SupportBankCardActivity's viewModel
 * field, taking it from a Dagger Provider each time injectMembers runs.
 */
package com.lorrevel.module_mine.ui.activity;

import com.lorrevel.module_mine.viewmodel.AddBankCardViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportBankCardActivity_MembersInjector implements MembersInjector<SupportBankCardActivity> {
  private final Provider<AddBankCardViewModel> viewModelProvider;

  public SupportBankCardActivity_MembersInjector(Provider<AddBankCardViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SupportBankCardActivity> create(
      Provider<AddBankCardViewModel> viewModelProvider) {
    return new SupportBankCardActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SupportBankCardActivity instance) {
    // A new get() per injection; sharing depends on how the provider is bound.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The parameter type must match the activity's field, which holds an AddBankCardViewModel.
   */
  public static void injectViewModel(SupportBankCardActivity instance,
      AddBankCardViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

/*
 * Fills AddBankCardActivity's viewModel field with an AddBankCardViewModel from a Dagger Provider;
 * create wraps the provider, and injectMembers fetches and assigns.
 */
package com.lorrevel.module_mine.ui.activity;

import com.lorrevel.module_mine.viewmodel.AddBankCardViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBankCardActivity_MembersInjector implements MembersInjector<AddBankCardActivity> {
  private final Provider<AddBankCardViewModel> viewModelProvider;

  public AddBankCardActivity_MembersInjector(Provider<AddBankCardViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AddBankCardActivity> create(
      Provider<AddBankCardViewModel> viewModelProvider) {
    return new AddBankCardActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AddBankCardActivity instance) {
    // Calls get() once per injection, so whether activities share one view model depends on the
    // provider's binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so a caller can set the field with any view model without a provider.
   */
  public static void injectViewModel(AddBankCardActivity instance, AddBankCardViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

/*
 * Dagger members injector that sets an AccountAppealActivity's viewModel field. injectMembers
 * takes an instance from the provider and hands it to the static injectViewModel, which assigns
 * the field directly. The field therefore has to be visible from this package.
 */
package com.lorrevel.module_login.ui;

import com.lorrevel.module_login.viewmodel.AccountAppealViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountAppealActivity_MembersInjector implements MembersInjector<AccountAppealActivity> {
  private final Provider<AccountAppealViewModel> viewModelProvider;

  public AccountAppealActivity_MembersInjector(Provider<AccountAppealViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AccountAppealActivity> create(
      Provider<AccountAppealViewModel> viewModelProvider) {
    return new AccountAppealActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AccountAppealActivity instance) {
    // get is called on every injection; whether the instances repeat depends on the provider's
    // scope.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AccountAppealActivity instance,
      AccountAppealViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

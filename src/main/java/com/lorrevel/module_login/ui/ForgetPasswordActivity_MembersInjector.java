/*
 * Dagger members injector that sets a ForgetPasswordActivity's viewModel field. injectMembers
 * takes an instance from the provider and hands it to the static injectViewModel, which assigns
 * the field directly. The field therefore has to be visible from this package.
 */
package com.lorrevel.module_login.ui;

import com.lorrevel.module_login.viewmodel.ForgetPasswordViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
  private final Provider<ForgetPasswordViewModel> viewModelProvider;

  public ForgetPasswordActivity_MembersInjector(Provider<ForgetPasswordViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ForgetPasswordActivity> create(
      Provider<ForgetPasswordViewModel> viewModelProvider) {
    return new ForgetPasswordActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    // get is called on every injection; whether the instances repeat depends on the provider's
    // scope.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ForgetPasswordActivity instance,
      ForgetPasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

/*
 * Injects a LoginViewModel into a LoginActivity. Only the provider is kept at creation.
 * injectMembers pulls one value from it per call and assigns it to the activity's viewModel field.
 */
package com.lorrevel.module_message.ui.activity;

import com.lorrevel.module_message.viewmodel.LoginViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginViewModel> viewModelProvider;

  public LoginActivity_MembersInjector(Provider<LoginViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginViewModel> viewModelProvider) {
    return new LoginActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The provider is called each time, not remembered between activities.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Direct static assignment of the field.
   */
  public static void injectViewModel(LoginActivity instance, LoginViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

/*
 * Fills SetPayPwActivity's viewModel field with a SetPayPwViewModel read from a Dagger Provider
 * during injectMembers.
 */
package com.lorrevel.module_mine.ui.activity.wallet;

import com.lorrevel.module_mine.viewmodel.wallet.SetPayPwViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPayPwActivity_MembersInjector implements MembersInjector<SetPayPwActivity> {
  private final Provider<SetPayPwViewModel> viewModelProvider;

  public SetPayPwActivity_MembersInjector(Provider<SetPayPwViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SetPayPwActivity> create(
      Provider<SetPayPwViewModel> viewModelProvider) {
    return new SetPayPwActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SetPayPwActivity instance) {
    // get() is called on every injection; the binding decides whether instances repeat.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so any SetPayPwViewModel can be assigned directly.
   */
  public static void injectViewModel(SetPayPwActivity instance, SetPayPwViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

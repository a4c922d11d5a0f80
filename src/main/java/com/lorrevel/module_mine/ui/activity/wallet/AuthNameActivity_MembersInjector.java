/*
 * Writes a MineViewModel, read from a Dagger Provider during injectMembers, into
 * AuthNameActivity's viewModel field.
 */
package com.lorrevel.module_mine.ui.activity.wallet;

import com.lorrevel.module_mine.viewmodel.MineViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthNameActivity_MembersInjector implements MembersInjector<AuthNameActivity> {
  private final Provider<MineViewModel> viewModelProvider;

  public AuthNameActivity_MembersInjector(Provider<MineViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AuthNameActivity> create(
      Provider<MineViewModel> viewModelProvider) {
    return new AuthNameActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AuthNameActivity instance) {
    // get() runs once per injection; sharing depends on the provider's binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Direct assignment, so the field must be reachable from this package.
   */
  public static void injectViewModel(AuthNameActivity instance, MineViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

/*
 * Writes a MineViewModel, fetched from a Dagger Provider during injectMembers, into
 * ChangePwActivity's viewModel field.
 */
package com.lorrevel.module_mine.ui.activity.setting;

import com.lorrevel.module_mine.viewmodel.MineViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePwActivity_MembersInjector implements MembersInjector<ChangePwActivity> {
  private final Provider<MineViewModel> viewModelProvider;

  public ChangePwActivity_MembersInjector(Provider<MineViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ChangePwActivity> create(
      Provider<MineViewModel> viewModelProvider) {
    return new ChangePwActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ChangePwActivity instance) {
    // One get() per injection; the provider's binding controls reuse of the instance.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Direct field write, so the field must be visible here.
   */
  public static void injectViewModel(ChangePwActivity instance, MineViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

/*
 * Gives SafeSettingActivity a MineViewModel by reading a Dagger Provider in injectMembers and
 * writing the result into the activity's viewModel field.
 */
package com.lorrevel.module_mine.ui.activity.setting;

import com.lorrevel.module_mine.viewmodel.MineViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafeSettingActivity_MembersInjector implements MembersInjector<SafeSettingActivity> {
  private final Provider<MineViewModel> viewModelProvider;

  public SafeSettingActivity_MembersInjector(Provider<MineViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SafeSettingActivity> create(
      Provider<MineViewModel> viewModelProvider) {
    return new SafeSettingActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SafeSettingActivity instance) {
    // A fresh get() per call; the binding decides whether instances repeat.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly, so it must not be private.
   */
  public static void injectViewModel(SafeSettingActivity instance, MineViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

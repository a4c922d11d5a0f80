/*
 * Fills SettingActivity's viewModel field with a SettingViewModel from a Dagger Provider; create
 * builds the injector and injectMembers performs the write.
 */
package com.lorrevel.module_mine.ui.activity.setting;

import com.lorrevel.module_mine.viewmodel.SettingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingViewModel> viewModelProvider;

  public SettingActivity_MembersInjector(Provider<SettingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingViewModel> viewModelProvider) {
    return new SettingActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Each injection calls get() again, so reuse rests on the binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so any SettingViewModel can be written without a provider.
   */
  public static void injectViewModel(SettingActivity instance, SettingViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

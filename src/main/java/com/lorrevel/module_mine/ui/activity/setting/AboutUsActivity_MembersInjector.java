/*
 * Sets AboutUsActivity's viewModel field to a MineViewModel from a Dagger Provider, the same view
 * model type used by several other screens.
 */
package com.lorrevel.module_mine.ui.activity.setting;

import com.lorrevel.module_mine.viewmodel.MineViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsActivity_MembersInjector implements MembersInjector<AboutUsActivity> {
  private final Provider<MineViewModel> viewModelProvider;

  public AboutUsActivity_MembersInjector(Provider<MineViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AboutUsActivity> create(Provider<MineViewModel> viewModelProvider) {
    return new AboutUsActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AboutUsActivity instance) {
    // get() is called on every injection; sharing depends on the binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly, so it cannot be private.
   */
  public static void injectViewModel(AboutUsActivity instance, MineViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

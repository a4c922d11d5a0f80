/*
 * Supplies HelpCenterActivity with a HelpCenterViewModel: the stored Dagger Provider is read in
 * injectMembers and the result goes into the activity's viewModel field.
 */
package com.lorrevel.module_mine.ui.activity;

import com.lorrevel.module_mine.viewmodel.HelpCenterViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCenterActivity_MembersInjector implements MembersInjector<HelpCenterActivity> {
  private final Provider<HelpCenterViewModel> viewModelProvider;

  public HelpCenterActivity_MembersInjector(Provider<HelpCenterViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HelpCenterActivity> create(
      Provider<HelpCenterViewModel> viewModelProvider) {
    return new HelpCenterActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HelpCenterActivity instance) {
    // One get() per call; reuse of the instance depends on the provider's binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Usable without a provider, so any HelpCenterViewModel can be written into the field.
   */
  public static void injectViewModel(HelpCenterActivity instance, HelpCenterViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

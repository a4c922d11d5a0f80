/*
 * Injects a ReportViewModel into a ReportActivity. The provider is stored at creation, and each
 * injectMembers call takes one value from it and assigns it through injectViewModel.
 */
package com.lorrevel.module_message.ui.activity;

import com.lorrevel.module_message.viewmodel.ReportViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<ReportViewModel> viewModelProvider;

  public ReportActivity_MembersInjector(Provider<ReportViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ReportActivity> create(
      Provider<ReportViewModel> viewModelProvider) {
    return new ReportActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    // A separate provider call is made for every activity instance.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so it assigns the field without needing an injector.
   */
  public static void injectViewModel(ReportActivity instance, ReportViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

/*
 * Supplies a ScannerActivity with an AddNewFriendViewModel, the same view model type that
 * AddMoreActivity receives. Only the provider is kept at creation, and injectMembers fetches and
 * assigns the view model each time it runs.
 */
package com.lorrevel.module_message.ui.activity;

import com.lorrevel.module_message.viewmodel.AddNewFriendViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScannerActivity_MembersInjector implements MembersInjector<ScannerActivity> {
  private final Provider<AddNewFriendViewModel> viewModelProvider;

  public ScannerActivity_MembersInjector(Provider<AddNewFriendViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ScannerActivity> create(
      Provider<AddNewFriendViewModel> viewModelProvider) {
    return new ScannerActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ScannerActivity instance) {
    // Each injection calls get() again; nothing is reused here.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static writer, callable without an injector instance.
   */
  public static void injectViewModel(ScannerActivity instance, AddNewFriendViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

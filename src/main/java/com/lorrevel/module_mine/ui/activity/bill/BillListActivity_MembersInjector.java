/*
 * Provides BillListActivity with a BillListViewModel: injectMembers reads the stored Dagger
 * Provider and writes the result into the viewModel field.
 */
package com.lorrevel.module_mine.ui.activity.bill;

import com.lorrevel.module_mine.viewmodel.bill.BillListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillListActivity_MembersInjector implements MembersInjector<BillListActivity> {
  private final Provider<BillListViewModel> viewModelProvider;

  public BillListActivity_MembersInjector(Provider<BillListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BillListActivity> create(
      Provider<BillListViewModel> viewModelProvider) {
    return new BillListActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BillListActivity instance) {
    // One get() per call; the binding decides whether instances repeat.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so any BillListViewModel can be set without a provider.
   */
  public static void injectViewModel(BillListActivity instance, BillListViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

/*
 * Fills BillDetailActivity's viewModel field with a BillDetailViewModel read from a Dagger
 * Provider; create wraps the provider and injectMembers assigns the result.
 */
package com.lorrevel.module_mine.ui.activity.bill;

import com.lorrevel.module_mine.viewmodel.bill.BillDetailViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillDetailActivity_MembersInjector implements MembersInjector<BillDetailActivity> {
  private final Provider<BillDetailViewModel> viewModelProvider;

  public BillDetailActivity_MembersInjector(Provider<BillDetailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BillDetailActivity> create(
      Provider<BillDetailViewModel> viewModelProvider) {
    return new BillDetailActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BillDetailActivity instance) {
    // Calls get() on each injection, so instance reuse rests on the provider's binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Direct assignment, so the field must be reachable from this package.
   */
  public static void injectViewModel(BillDetailActivity instance, BillDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

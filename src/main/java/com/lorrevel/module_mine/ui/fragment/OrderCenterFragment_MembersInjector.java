/*
 * Gives OrderCenterFragment an OrderCenterChildViewModel by reading a Dagger Provider in
 * injectMembers and writing it into the viewModel field.
 */
package com.lorrevel.module_mine.ui.fragment;

import com.lorrevel.module_mine.viewmodel.OrderCenterChildViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCenterFragment_MembersInjector implements MembersInjector<OrderCenterFragment> {
  private final Provider<OrderCenterChildViewModel> viewModelProvider;

  public OrderCenterFragment_MembersInjector(Provider<OrderCenterChildViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OrderCenterFragment> create(
      Provider<OrderCenterChildViewModel> viewModelProvider) {
    return new OrderCenterFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OrderCenterFragment instance) {
    // Each injection calls get() again, so whether several fragment instances share a view model
    // depends on the provider's binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so any OrderCenterChildViewModel can be set without a provider.
   */
  public static void injectViewModel(OrderCenterFragment instance,
      OrderCenterChildViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

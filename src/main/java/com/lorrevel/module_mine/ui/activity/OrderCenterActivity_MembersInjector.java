/*
 * Sets OrderCenterActivity's viewModel field to an OrderCenterViewModel taken from a Dagger
 * Provider; create builds the injector and injectMembers does the assignment.
 */
package com.lorrevel.module_mine.ui.activity;

import com.lorrevel.module_mine.viewmodel.OrderCenterViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCenterActivity_MembersInjector implements MembersInjector<OrderCenterActivity> {
  private final Provider<OrderCenterViewModel> viewModelProvider;

  public OrderCenterActivity_MembersInjector(Provider<OrderCenterViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OrderCenterActivity> create(
      Provider<OrderCenterViewModel> viewModelProvider) {
    return new OrderCenterActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OrderCenterActivity instance) {
    // Each injection calls get() again, so whether instances are shared rests on the provider's
    // binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Direct field write, so the field must not be private.
   */
  public static void injectViewModel(OrderCenterActivity instance, OrderCenterViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

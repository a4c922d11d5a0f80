/*
 * Dagger members injector for ShopCartFragment. On each call, injectMembers asks the provider for
 * a ShopCartViewModel and stores it in the fragment's viewModel field.
 */
package com.lorrevel.module_find.ui.fragment;

import com.lorrevel.module_find.viewmodel.ShopCartViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopCartFragment_MembersInjector implements MembersInjector<ShopCartFragment> {
  private final Provider<ShopCartViewModel> viewModelProvider;

  public ShopCartFragment_MembersInjector(Provider<ShopCartViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ShopCartFragment> create(
      Provider<ShopCartViewModel> viewModelProvider) {
    return new ShopCartFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ShopCartFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly, so viewModel must stay non-private and visible from this package.
   */
  public static void injectViewModel(ShopCartFragment instance, ShopCartViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

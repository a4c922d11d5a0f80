/*
 * Fills the shopViewModel field of a ShopFragment from a ShopViewModel provider. It does this per
 * instance through injectMembers, or directly through the static setter when a value is already at
 * hand.
 */
package com.lorrevel.module_shop.ui.fragment;

import com.lorrevel.module_shop.viewmodel.ShopViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  private final Provider<ShopViewModel> shopViewModelProvider;

  public ShopFragment_MembersInjector(Provider<ShopViewModel> shopViewModelProvider) {
    this.shopViewModelProvider = shopViewModelProvider;
  }

  public static MembersInjector<ShopFragment> create(
      Provider<ShopViewModel> shopViewModelProvider) {
    return new ShopFragment_MembersInjector(shopViewModelProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    // Asks the provider on every call, so each fragment gets whatever instance that provider
    // returns, whether new or shared.
    injectShopViewModel(instance, shopViewModelProvider.get());
  }

  /**
   * Assigns the field directly, so shopViewModel must not be private and must be visible from this
   * package.
   */
  public static void injectShopViewModel(ShopFragment instance, ShopViewModel shopViewModel) {
    instance.shopViewModel = shopViewModel;
  }
}

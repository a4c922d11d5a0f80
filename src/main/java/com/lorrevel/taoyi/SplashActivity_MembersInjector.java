/*
 * Assigns a SplashViewModel from the supplied provider to the viewModel field of each
 * SplashActivity passed to injectMembers. The static injectViewModel does the same assignment with
 * a value that is already at hand.
 */
package com.lorrevel.taoyi;

import com.lorrevel.taoyi.viewmodel.SplashViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashViewModel> viewModelProvider;

  public SplashActivity_MembersInjector(Provider<SplashViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashViewModel> viewModelProvider) {
    return new SplashActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Calls get() once per injected activity, so whether activities share a SplashViewModel
    // depends only on the provider.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly, so viewModel must not be private in SplashActivity.
   */
  public static void injectViewModel(SplashActivity instance, SplashViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

/*
 * Fills a WebActivity's viewModel field with a WebViewModel taken from the provider given at
 * construction or to create.
 */
package com.lorrevel.module_message.ui.activity;

import com.lorrevel.module_message.viewmodel.WebViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final Provider<WebViewModel> viewModelProvider;

  public WebActivity_MembersInjector(Provider<WebViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WebActivity> create(Provider<WebViewModel> viewModelProvider) {
    return new WebActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    // Makes one provider lookup per call and hands the result to the static setter, which can also
    // be used without an injector instance.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(WebActivity instance, WebViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

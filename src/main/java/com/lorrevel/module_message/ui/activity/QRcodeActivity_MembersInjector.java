/*
 * Sets a QRcodeActivity's viewModel to a QRcodeViewModel taken from the stored provider.
 * Construction only keeps the provider, and each injectMembers call fetches and assigns one view
 * model.
 */
package com.lorrevel.module_message.ui.activity;

import com.lorrevel.module_message.viewmodel.QRcodeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRcodeActivity_MembersInjector implements MembersInjector<QRcodeActivity> {
  private final Provider<QRcodeViewModel> viewModelProvider;

  public QRcodeActivity_MembersInjector(Provider<QRcodeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<QRcodeActivity> create(
      Provider<QRcodeViewModel> viewModelProvider) {
    return new QRcodeActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(QRcodeActivity instance) {
    // The provider is queried once for each activity passed in.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static assignment, callable without an injector.
   */
  public static void injectViewModel(QRcodeActivity instance, QRcodeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

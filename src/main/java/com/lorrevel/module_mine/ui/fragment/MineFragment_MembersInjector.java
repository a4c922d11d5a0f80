/*
 * Fills MineFragment's viewModel field with a MineViewModel from a Dagger Provider; create wraps
 * the provider and injectMembers assigns.
 */
package com.lorrevel.module_mine.ui.fragment;

import com.lorrevel.module_mine.viewmodel.MineViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MineViewModel> viewModelProvider;

  public MineFragment_MembersInjector(Provider<MineViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MineViewModel> viewModelProvider) {
    return new MineFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // Calls get() per injection, so reuse depends on the binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Direct field write, so the field cannot be private.
   */
  public static void injectViewModel(MineFragment instance, MineViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

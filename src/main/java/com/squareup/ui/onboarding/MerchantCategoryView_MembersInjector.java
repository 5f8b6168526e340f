/*
 * Fills the presenter field of a MerchantCategoryView. injectMembers takes one Presenter from the
 * provider on each call and assigns it through injectPresenter, which writes the package-visible
 * field directly.
 */
package com.squareup.ui.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantCategoryView_MembersInjector implements MembersInjector<MerchantCategoryView> {
  private final Provider<MerchantCategoryScreen.Presenter> presenterProvider;

  public MerchantCategoryView_MembersInjector(
      Provider<MerchantCategoryScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MerchantCategoryView> create(
      Provider<MerchantCategoryScreen.Presenter> presenterProvider) {
    return new MerchantCategoryView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MerchantCategoryView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MerchantCategoryView instance,
      MerchantCategoryScreen.Presenter presenter) {
    // Replaces any presenter that was set before.
    instance.presenter = presenter;
  }
}

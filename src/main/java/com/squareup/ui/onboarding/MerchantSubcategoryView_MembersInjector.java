/*
 * Sets the presenter field of a MerchantSubcategoryView: injectMembers takes one Presenter from
 * the held provider and passes it to the static injectPresenter, which writes the field directly,
 * while create builds an injector around that provider.
 */
package com.squareup.ui.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantSubcategoryView_MembersInjector implements MembersInjector<MerchantSubcategoryView> {
  private final Provider<MerchantSubcategoryScreen.Presenter> presenterProvider;

  public MerchantSubcategoryView_MembersInjector(Provider<MerchantSubcategoryScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MerchantSubcategoryView> create(
      Provider<MerchantSubcategoryScreen.Presenter> presenterProvider) {
    return new MerchantSubcategoryView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MerchantSubcategoryView instance) {
    // get() is called once per injection, so each view receives whatever the provider returns at
    // that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MerchantSubcategoryView instance, MerchantSubcategoryScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Injects the presenter and Picasso into the logo view's fields, taking a fresh value from each
 * Provider every time injectMembers runs. The view calls this from its constructor, so both fields
 * are set before onFinishInflate hands the view to the presenter. The static inject methods let
 * each field be set on its own.
 */
package com.squareup.ui.settings.merchantprofile.logo;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantProfileEditLogoView_MembersInjector implements MembersInjector<MerchantProfileEditLogoView> {
  private final Provider<MerchantProfileEditLogoScreen.Presenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  public MerchantProfileEditLogoView_MembersInjector(Provider<MerchantProfileEditLogoScreen.Presenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    this.presenterProvider = presenterProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<MerchantProfileEditLogoView> create(Provider<MerchantProfileEditLogoScreen.Presenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    return new MerchantProfileEditLogoView_MembersInjector(presenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(MerchantProfileEditLogoView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * The presenter arrives as Object and is cast here; a value of any other type fails with
   * ClassCastException.
   */
  public static void injectPresenter(MerchantProfileEditLogoView instance,
      Object presenter) {
    instance.presenter = (MerchantProfileEditLogoScreen.Presenter) presenter;
  }

  public static void injectPicasso(MerchantProfileEditLogoView instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}

/*
 * Fills the @Inject presenter field of a TaxItemPricingView from a Presenter provider. The view's
 * constructor triggers this through its component's inject method.
 */
package com.squareup.ui.settings.taxes.tax;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxItemPricingView_MembersInjector
    implements MembersInjector<TaxItemPricingView> {
  private final Provider<TaxItemPricingScreen.Presenter> presenterProvider;

  public TaxItemPricingView_MembersInjector(
      Provider<TaxItemPricingScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaxItemPricingView> create(
      Provider<TaxItemPricingScreen.Presenter> presenterProvider) {
    return new TaxItemPricingView_MembersInjector(presenterProvider);
  }

  /**
   * Takes a new Presenter from the provider on each injection.
   */
  @Override public void injectMembers(TaxItemPricingView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The Object parameter is cast to Presenter, so passing anything else throws ClassCastException.
   */
  public static void injectPresenter(
      TaxItemPricingView instance, Object presenter) {
    instance.presenter = (TaxItemPricingScreen.Presenter) presenter;
  }
}

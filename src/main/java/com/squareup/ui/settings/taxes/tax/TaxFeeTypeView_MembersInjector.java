/*
 * Sets the single @Inject presenter field of TaxFeeTypeView with a value taken from the provider.
 * injectMembers is what the view's constructor triggers through its component.
 */
package com.squareup.ui.settings.taxes.tax;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxFeeTypeView_MembersInjector implements MembersInjector<TaxFeeTypeView> {
  private final Provider<TaxFeeTypeScreen.Presenter> presenterProvider;

  public TaxFeeTypeView_MembersInjector(Provider<TaxFeeTypeScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaxFeeTypeView> create(
      Provider<TaxFeeTypeScreen.Presenter> presenterProvider) {
    return new TaxFeeTypeView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaxFeeTypeView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The parameter is typed Object and cast, so passing the wrong type fails with a
   * ClassCastException.
   */
  public static void injectPresenter(TaxFeeTypeView instance, Object presenter) {
    instance.presenter = (TaxFeeTypeScreen.Presenter) presenter;
  }
}

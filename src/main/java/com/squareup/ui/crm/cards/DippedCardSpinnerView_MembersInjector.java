/*
 * Hands a DippedCardSpinnerView its presenter: injectMembers takes a value from the stored
 * provider on each call and passes it to injectPresenter, which writes the view's presenter field
 * directly.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DippedCardSpinnerView_MembersInjector implements MembersInjector<DippedCardSpinnerView> {
  private final Provider<DippedCardSpinnerScreen.Presenter> presenterProvider;

  public DippedCardSpinnerView_MembersInjector(
      Provider<DippedCardSpinnerScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DippedCardSpinnerView> create(
      Provider<DippedCardSpinnerScreen.Presenter> presenterProvider) {
    return new DippedCardSpinnerView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DippedCardSpinnerView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The parameter is typed Object and cast, so passing anything other than a
   * DippedCardSpinnerScreen.Presenter throws ClassCastException.
   */
  public static void injectPresenter(DippedCardSpinnerView instance, Object presenter) {
    instance.presenter = (DippedCardSpinnerScreen.Presenter) presenter;
  }
}

/*
 * Injects SaveCardSpinnerView's presenter field from a provider. injectMembers takes a new value
 * from the provider on each call and passes it to injectPresenter, which casts it back to the
 * Presenter type and assigns the field.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveCardSpinnerView_MembersInjector implements MembersInjector<SaveCardSpinnerView> {
  private final Provider<SaveCardSpinnerScreen.Presenter> presenterProvider;

  public SaveCardSpinnerView_MembersInjector(
      Provider<SaveCardSpinnerScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SaveCardSpinnerView> create(
      Provider<SaveCardSpinnerScreen.Presenter> presenterProvider) {
    return new SaveCardSpinnerView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SaveCardSpinnerView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The argument is typed Object and cast, so passing anything other than a Presenter throws
   * ClassCastException.
   */
  public static void injectPresenter(SaveCardSpinnerView instance, Object presenter) {
    instance.presenter = (SaveCardSpinnerScreen.Presenter) presenter;
  }
}

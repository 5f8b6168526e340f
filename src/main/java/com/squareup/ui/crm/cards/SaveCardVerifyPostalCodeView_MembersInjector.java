/*
 * Fills the presenter field of a SaveCardVerifyPostalCodeView. injectMembers asks the provider for
 * one presenter and hands it to the static injectPresenter, which writes the package-visible field
 * directly.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveCardVerifyPostalCodeView_MembersInjector implements MembersInjector<SaveCardVerifyPostalCodeView> {
  private final Provider<SaveCardVerifyPostalCodeScreen.Presenter> presenterProvider;

  public SaveCardVerifyPostalCodeView_MembersInjector(
      Provider<SaveCardVerifyPostalCodeScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Makes one provider call for each view that is injected.
   */
  @Override public void injectMembers(SaveCardVerifyPostalCodeView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<SaveCardVerifyPostalCodeView> create(
      Provider<SaveCardVerifyPostalCodeScreen.Presenter> presenterProvider) {
    return new SaveCardVerifyPostalCodeView_MembersInjector(presenterProvider);
  }

  /**
   * Static so it can be called without a provider; it only assigns the field and does no other
   * setup.
   */
  public static void injectPresenter(SaveCardVerifyPostalCodeView instance,
      SaveCardVerifyPostalCodeScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}

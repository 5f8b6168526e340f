/*
 * Sets ChooseCardOnFileView's presenter field from a Provider. injectMembers takes one value from
 * the provider on each call, and injectPresenter writes the field directly, which works because
 * the field is not private.
 */
package com.squareup.ui.tender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCardOnFileView_MembersInjector
    implements MembersInjector<ChooseCardOnFileView> {
  private final Provider<ChooseCardOnFileScreen.Presenter> presenterProvider;

  public ChooseCardOnFileView_MembersInjector(
      Provider<ChooseCardOnFileScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseCardOnFileView> create(
      Provider<ChooseCardOnFileScreen.Presenter> presenterProvider) {
    return new ChooseCardOnFileView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseCardOnFileView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ChooseCardOnFileView instance, ChooseCardOnFileScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}

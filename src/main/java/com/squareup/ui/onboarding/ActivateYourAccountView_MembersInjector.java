/*
 * Fills ActivateYourAccountView's presenter field: injectMembers takes a presenter from the
 * provider on each call and passes it to the static injectPresenter, which writes the
 * package-private field directly.
 */
package com.squareup.ui.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivateYourAccountView_MembersInjector implements MembersInjector<ActivateYourAccountView> {
  private final Provider<ActivateYourAccountScreen.Presenter> presenterProvider;

  public ActivateYourAccountView_MembersInjector(
      Provider<ActivateYourAccountScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivateYourAccountView> create(
      Provider<ActivateYourAccountScreen.Presenter> presenterProvider) {
    return new ActivateYourAccountView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActivateYourAccountView instance) {
    // Each injection calls get() again; whether the same presenter comes back depends on how the
    // provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ActivateYourAccountView instance,
      ActivateYourAccountScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}

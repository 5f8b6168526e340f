/*
 * Sets the presenter field of an ActivateViaWebView from a provider. injectMembers takes one value
 * per call, and the static injectPresenter can assign a presenter directly.
 */
package com.squareup.ui.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivateViaWebView_MembersInjector implements MembersInjector<ActivateViaWebView> {
  private final Provider<ActivateViaWebScreen.Presenter> presenterProvider;

  public ActivateViaWebView_MembersInjector(
      Provider<ActivateViaWebScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivateViaWebView> create(
      Provider<ActivateViaWebScreen.Presenter> presenterProvider) {
    return new ActivateViaWebView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActivateViaWebView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ActivateViaWebView instance, ActivateViaWebScreen.Presenter presenter) {
    // A plain field write, so the field must stay package-visible.
    instance.presenter = presenter;
  }
}

/*
 * Fills in the presenter field of OpenRemoteDrawerDetailCardView after the view exists, instead of
 * through its constructor. Each injectMembers call takes a fresh value from the provider.
 */
package com.squareup.reports.applet.drawer;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OpenRemoteDrawerDetailCardView_MembersInjector
    implements MembersInjector<OpenRemoteDrawerDetailCardView> {
  private final Provider<OpenRemoteDrawerDetailScreen.Presenter> presenterProvider;

  public OpenRemoteDrawerDetailCardView_MembersInjector(
      Provider<OpenRemoteDrawerDetailScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OpenRemoteDrawerDetailCardView> create(
      Provider<OpenRemoteDrawerDetailScreen.Presenter> presenterProvider) {
    return new OpenRemoteDrawerDetailCardView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OpenRemoteDrawerDetailCardView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A static setter for callers that already hold a presenter. It writes the field directly, so
   * that field must stay non-private and in this package.
   */
  @InjectedFieldSignature("com.squareup.reports.applet.drawer.OpenRemoteDrawerDetailCardView.presenter")
  public static void injectPresenter(
      OpenRemoteDrawerDetailCardView instance,
      OpenRemoteDrawerDetailScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}

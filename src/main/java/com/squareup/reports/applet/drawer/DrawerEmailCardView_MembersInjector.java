/*
 * Sets the presenter field of an existing DrawerEmailCardView. injectMembers takes one presenter
 * from the provider per call and hands it to the static injectPresenter, which assigns the field
 * directly and can also be called alone.
 */
package com.squareup.reports.applet.drawer;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DrawerEmailCardView_MembersInjector
    implements MembersInjector<DrawerEmailCardView> {
  private final Provider<DrawerEmailScreen.Presenter> presenterProvider;

  public DrawerEmailCardView_MembersInjector(
      Provider<DrawerEmailScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DrawerEmailCardView> create(
      Provider<DrawerEmailScreen.Presenter> presenterProvider) {
    return new DrawerEmailCardView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DrawerEmailCardView instance) {
    // Nothing is cached, so each injectMembers call asks the provider again.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.squareup.reports.applet.drawer.DrawerEmailCardView.presenter")
  public static void injectPresenter(
      DrawerEmailCardView instance, DrawerEmailScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}

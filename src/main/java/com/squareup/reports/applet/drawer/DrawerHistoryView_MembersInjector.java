/*
 * Fills the presenter and appNameFormatter fields of a DrawerHistoryView. injectMembers reads one
 * value from each provider on every call and writes it through the static inject methods. Those
 * methods assign the package-private fields directly. injectPresenter accepts an Object and casts
 * it to DrawerHistoryScreen.Presenter, so a value of any other type fails with ClassCastException.
 */
package com.squareup.reports.applet.drawer;

import com.squareup.util.AppNameFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerHistoryView_MembersInjector
    implements MembersInjector<DrawerHistoryView> {
  private final Provider<DrawerHistoryScreen.Presenter> presenterProvider;

  private final Provider<AppNameFormatter> appNameFormatterProvider;

  public DrawerHistoryView_MembersInjector(
      Provider<DrawerHistoryScreen.Presenter> presenterProvider,
      Provider<AppNameFormatter> appNameFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.appNameFormatterProvider = appNameFormatterProvider;
  }

  public static MembersInjector<DrawerHistoryView> create(
      Provider<DrawerHistoryScreen.Presenter> presenterProvider,
      Provider<AppNameFormatter> appNameFormatterProvider) {
    return new DrawerHistoryView_MembersInjector(presenterProvider, appNameFormatterProvider);
  }

  @Override
  public void injectMembers(DrawerHistoryView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAppNameFormatter(instance, appNameFormatterProvider.get());
  }

  public static void injectPresenter(DrawerHistoryView instance, Object presenter) {
    instance.presenter = (DrawerHistoryScreen.Presenter) presenter;
  }

  public static void injectAppNameFormatter(
      DrawerHistoryView instance, AppNameFormatter appNameFormatter) {
    instance.appNameFormatter = appNameFormatter;
  }
}

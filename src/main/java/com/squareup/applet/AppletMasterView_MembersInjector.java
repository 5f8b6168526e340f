/*
 * Dagger members injector that fills AppletMasterView's two injected fields from providers, taking
 * a fresh value from each provider on every injectMembers call. The static inject methods assign
 * the fields directly, which requires them to be non-private.
 */
package com.squareup.applet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppletMasterView_MembersInjector implements MembersInjector<AppletMasterView> {
  private final Provider<BadgePresenter> badgePresenterProvider;

  private final Provider<AppletMasterViewPresenter> presenterProvider;

  public AppletMasterView_MembersInjector(
      Provider<BadgePresenter> badgePresenterProvider,
      Provider<AppletMasterViewPresenter> presenterProvider) {
    this.badgePresenterProvider = badgePresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppletMasterView> create(
      Provider<BadgePresenter> badgePresenterProvider,
      Provider<AppletMasterViewPresenter> presenterProvider) {
    return new AppletMasterView_MembersInjector(badgePresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AppletMasterView instance) {
    // The badge presenter is set before the main presenter, and both are set before the view uses
    // either one.
    injectBadgePresenter(instance, badgePresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectBadgePresenter(
      AppletMasterView instance, BadgePresenter badgePresenter) {
    instance.badgePresenter = badgePresenter;
  }

  public static void injectPresenter(
      AppletMasterView instance, AppletMasterViewPresenter presenter) {
    instance.presenter = presenter;
  }
}

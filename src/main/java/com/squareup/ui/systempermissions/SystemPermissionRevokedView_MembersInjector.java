/*
 * Fills the presenter and app-name formatter fields of a SystemPermissionRevokedView that already
 * exists. injectMembers takes one value from each provider on every call and passes them to the
 * static setters, presenter first and formatter second. The setters assign the view's fields
 * directly, so those fields cannot be private, and the setters can also be called on their own
 * with values already in hand.
 */
package com.squareup.ui.systempermissions;

import com.squareup.util.AppNameFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemPermissionRevokedView_MembersInjector
    implements MembersInjector<SystemPermissionRevokedView> {
  private final Provider<SystemPermissionRevokedPresenter> presenterProvider;

  private final Provider<AppNameFormatter> appNameFormatterProvider;

  public SystemPermissionRevokedView_MembersInjector(
      Provider<SystemPermissionRevokedPresenter> presenterProvider,
      Provider<AppNameFormatter> appNameFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.appNameFormatterProvider = appNameFormatterProvider;
  }

  public static MembersInjector<SystemPermissionRevokedView> create(
      Provider<SystemPermissionRevokedPresenter> presenterProvider,
      Provider<AppNameFormatter> appNameFormatterProvider) {
    return new SystemPermissionRevokedView_MembersInjector(
        presenterProvider, appNameFormatterProvider);
  }

  @Override
  public void injectMembers(SystemPermissionRevokedView instance) {
    // Each call asks the provider again, so the provider decides whether the view gets a shared
    // presenter or a new one.
    injectPresenter(instance, presenterProvider.get());
    injectAppNameFormatter(instance, appNameFormatterProvider.get());
  }

  public static void injectPresenter(
      SystemPermissionRevokedView instance, SystemPermissionRevokedPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppNameFormatter(
      SystemPermissionRevokedView instance, AppNameFormatter appNameFormatter) {
    instance.appNameFormatter = appNameFormatter;
  }
}

/*
 * Dagger factory that builds AppUpgradeNotificationEventStore from account status settings and the
 * stored dismissed-notifications preference. It keeps providers, not values, so nothing is
 * resolved until get() runs. Each get() then asks both providers again and hands the results to
 * newInstance, which calls the constructor directly.
 */
package com.squareup.gatekeeper.notification;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.user.DismissedNotifications;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpgradeNotificationEventStore_Factory implements Factory<AppUpgradeNotificationEventStore> {
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<Preference<DismissedNotifications>> dismissedNotificationsSettingProvider;

  public AppUpgradeNotificationEventStore_Factory(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Preference<DismissedNotifications>> dismissedNotificationsSettingProvider) {
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.dismissedNotificationsSettingProvider = dismissedNotificationsSettingProvider;
  }

  @Override
  public AppUpgradeNotificationEventStore get() {
    // Providers are called in the constructor's parameter order. Whether repeated get() calls
    // share dependencies depends only on how those providers are bound.
    return newInstance(accountStatusSettingsProvider.get(), dismissedNotificationsSettingProvider.get());
  }

  /**
   * Unlike the dependency-free factories, create() builds a new factory on every call, because
   * each factory captures its own pair of providers.
   */
  public static AppUpgradeNotificationEventStore_Factory create(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Preference<DismissedNotifications>> dismissedNotificationsSettingProvider) {
    return new AppUpgradeNotificationEventStore_Factory(accountStatusSettingsProvider, dismissedNotificationsSettingProvider);
  }

  /**
   * This path skips the providers entirely, for callers that already hold both dependencies.
   */
  public static AppUpgradeNotificationEventStore newInstance(
      AccountStatusSettings accountStatusSettings,
      Preference<DismissedNotifications> dismissedNotificationsSetting) {
    return new AppUpgradeNotificationEventStore(accountStatusSettings, dismissedNotificationsSetting);
  }
}

/*
 * Dagger factory that builds RealAppUpgradeNotificationGatekeeper from four providers: a browser
 * launcher, the dismissed-notifications preference, the upgrade notification event store and a
 * dialog rendering factory. The event store is itself built from the same dismissed-notifications
 * preference type, so the gatekeeper and its store both read that preference binding. Nothing is
 * resolved at construction; each get() pulls all four providers and passes the values to
 * newInstance.
 */
package com.squareup.gatekeeper.notification;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.gatekeeper.ui.GatekeeperDialogRenderingFactory;
import com.squareup.user.DismissedNotifications;
import com.squareup.util.BrowserLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAppUpgradeNotificationGatekeeper_Factory implements Factory<RealAppUpgradeNotificationGatekeeper> {
  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<Preference<DismissedNotifications>> dismissedNotificationsSettingProvider;

  /**
   * The event store arrives through its own provider. Its construction, and any scoping, is
   * decided by that binding rather than by this factory.
   */
  private final Provider<AppUpgradeNotificationEventStore> appUpgradeNotificationEventStoreProvider;

  private final Provider<GatekeeperDialogRenderingFactory> gatekeeperDialogRenderingFactoryProvider;

  public RealAppUpgradeNotificationGatekeeper_Factory(
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<Preference<DismissedNotifications>> dismissedNotificationsSettingProvider,
      Provider<AppUpgradeNotificationEventStore> appUpgradeNotificationEventStoreProvider,
      Provider<GatekeeperDialogRenderingFactory> gatekeeperDialogRenderingFactoryProvider) {
    this.browserLauncherProvider = browserLauncherProvider;
    this.dismissedNotificationsSettingProvider = dismissedNotificationsSettingProvider;
    this.appUpgradeNotificationEventStoreProvider = appUpgradeNotificationEventStoreProvider;
    this.gatekeeperDialogRenderingFactoryProvider = gatekeeperDialogRenderingFactoryProvider;
  }

  @Override
  public RealAppUpgradeNotificationGatekeeper get() {
    // All four providers are called on every get(), in constructor argument order. Calling get()
    // twice therefore builds two gatekeepers, unless the underlying bindings are scoped.
    return newInstance(browserLauncherProvider.get(), dismissedNotificationsSettingProvider.get(), appUpgradeNotificationEventStoreProvider.get(), gatekeeperDialogRenderingFactoryProvider.get());
  }

  /**
   * Returns a new factory per call, because the four providers are captured per instance rather
   * than shared.
   */
  public static RealAppUpgradeNotificationGatekeeper_Factory create(
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<Preference<DismissedNotifications>> dismissedNotificationsSettingProvider,
      Provider<AppUpgradeNotificationEventStore> appUpgradeNotificationEventStoreProvider,
      Provider<GatekeeperDialogRenderingFactory> gatekeeperDialogRenderingFactoryProvider) {
    return new RealAppUpgradeNotificationGatekeeper_Factory(browserLauncherProvider, dismissedNotificationsSettingProvider, appUpgradeNotificationEventStoreProvider, gatekeeperDialogRenderingFactoryProvider);
  }

  /**
   * Direct constructor call for code that already has the dependencies. No provider lookup happens
   * here.
   */
  public static RealAppUpgradeNotificationGatekeeper newInstance(
      BrowserLauncher browserLauncher,
      Preference<DismissedNotifications> dismissedNotificationsSetting,
      AppUpgradeNotificationEventStore appUpgradeNotificationEventStore,
      GatekeeperDialogRenderingFactory gatekeeperDialogRenderingFactory) {
    return new RealAppUpgradeNotificationGatekeeper(browserLauncher, dismissedNotificationsSetting, appUpgradeNotificationEventStore, gatekeeperDialogRenderingFactory);
  }
}

/*
 * Builds SettingsSectionsPresenter for Dagger. The factory holds one Provider per constructor
 * dependency; on each get() it resolves them and hands the results to newInstance, which calls the
 * constructor in its parameter order. Most dependencies are resolved at get() time, but the locale
 * stays a Provider so the presenter reads it when used, and the balance gateway is wrapped in a
 * Lazy so it is resolved only on first use. The public constructor and create build the same
 * factory, and newInstance builds a presenter directly from objects that are already resolved.
 */
package com.squareup.ui.settings;

import com.squareup.applet.ActionBarNavigationHelper;
import com.squareup.applet.AppletSelection;
import com.squareup.applet.BadgePresenter;
import com.squareup.badbus.BadBus;
import com.squareup.balance.asdefault.analytics.StoredBalanceAsDefaultAnalytics;
import com.squareup.banklinking.BankLinkingStarter;
import com.squareup.onboarding.BannerButtonResolver;
import com.squareup.onboarding.OnboardingStarter;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.signout.SignOutRunner;
import com.squareup.ui.balance.BalanceAppletGateway;
import com.squareup.ui.main.DeepLinks;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import java.util.Locale;

import javax.inject.Provider;

public final class SettingsSectionsPresenter_Factory
    implements Factory<SettingsSectionsPresenter> {
  /**
   * Each Provider field feeds exactly one constructor argument; the fields hold providers without
   * resolving them, so nothing is obtained from them until get() runs.
   */
  private final Provider<SettingsAppletSectionsList> settingsAppletSectionsProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<BadBus> badBusProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  /**
   * The presenter uses the SidebarRefresher only to read its refresh stream once, in its
   * constructor.
   */
  private final Provider<SidebarRefresher> sidebarRefresherProvider;

  /**
   * The factory never resolves this itself; it is passed through unchanged so the presenter can
   * read the locale on each use.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<OnboardingStarter> starterProvider;

  private final Provider<EmployeePermissionEnforcer>
      employeePermissionEnforcerProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<BadgePresenter> badgePresenterProvider;

  private final Provider<DeepLinks> deepLinksProvider;

  private final Provider<ActionBarNavigationHelper>
      actionBarNavigationHelperProvider;

  private final Provider<AppletSelection> appletSelectionProvider;

  private final Provider<SignOutRunner> signOutRunnerProvider;

  private final Provider<BannerButtonResolver> bannerButtonResolverProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<BankLinkingStarter> bankLinkingStarterProvider;

  /**
   * Each get() wraps this with DoubleCheck.lazy, which gives every presenter its own Lazy that
   * calls this provider at most once and reuses the result.
   */
  private final Provider<BalanceAppletGateway> balanceAppletGatewayProvider;

  private final Provider<StoredBalanceAsDefaultAnalytics>
      storedBalanceAsDefaultAnalyticsProvider;

  /**
   * Only stores the providers. The parameter order and types must match create and newInstance,
   * because arguments are forwarded by position.
   */
  public SettingsSectionsPresenter_Factory(
      Provider<SettingsAppletSectionsList> settingsAppletSectionsProvider,
      Provider<Flow> flowProvider, Provider<Device> deviceProvider,
      Provider<BadBus> badBusProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider,
      Provider<Locale> localeProvider, Provider<OnboardingStarter> starterProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<BadgePresenter> badgePresenterProvider,
      Provider<DeepLinks> deepLinksProvider,
      Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider,
      Provider<AppletSelection> appletSelectionProvider,
      Provider<SignOutRunner> signOutRunnerProvider,
      Provider<BannerButtonResolver> bannerButtonResolverProvider,
      Provider<BrowserLauncher> browserLauncherProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider,
      Provider<BankLinkingStarter> bankLinkingStarterProvider,
      Provider<BalanceAppletGateway> balanceAppletGatewayProvider,
      Provider<StoredBalanceAsDefaultAnalytics> storedBalanceAsDefaultAnalyticsProvider) {
    this.settingsAppletSectionsProvider = settingsAppletSectionsProvider;
    this.flowProvider = flowProvider;
    this.deviceProvider = deviceProvider;
    this.badBusProvider = badBusProvider;
    this.settingsProvider = settingsProvider;
    this.sidebarRefresherProvider = sidebarRefresherProvider;
    this.localeProvider = localeProvider;
    this.starterProvider = starterProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.badgePresenterProvider = badgePresenterProvider;
    this.deepLinksProvider = deepLinksProvider;
    this.actionBarNavigationHelperProvider = actionBarNavigationHelperProvider;
    this.appletSelectionProvider = appletSelectionProvider;
    this.signOutRunnerProvider = signOutRunnerProvider;
    this.bannerButtonResolverProvider = bannerButtonResolverProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
    this.bankLinkingStarterProvider = bankLinkingStarterProvider;
    this.balanceAppletGatewayProvider = balanceAppletGatewayProvider;
    this.storedBalanceAsDefaultAnalyticsProvider =
        storedBalanceAsDefaultAnalyticsProvider;
  }

  /**
   * Builds a new presenter on every call and resolves each eagerly used provider at that moment;
   * if a provider throws, the exception propagates and no presenter is made. Two calls give two
   * presenters, each with its own Lazy gateway.
   */
  @Override
  public SettingsSectionsPresenter get() {
    // Arguments follow the constructor's order exactly: the locale provider goes through as is,
    // and the gateway provider is wrapped instead of resolved.
    return newInstance(settingsAppletSectionsProvider.get(), flowProvider.get(),
        deviceProvider.get(), badBusProvider.get(), settingsProvider.get(),
        sidebarRefresherProvider.get(), localeProvider,
        starterProvider.get(), employeePermissionEnforcerProvider.get(),
        employeeManagementProvider.get(), badgePresenterProvider.get(),
        deepLinksProvider.get(), actionBarNavigationHelperProvider.get(),
        appletSelectionProvider.get(), signOutRunnerProvider.get(),
        bannerButtonResolverProvider.get(), browserLauncherProvider.get(),
        resProvider.get(), featuresProvider.get(), bankLinkingStarterProvider.get(),
        DoubleCheck.lazy(balanceAppletGatewayProvider),
        storedBalanceAsDefaultAnalyticsProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor; it takes the same twenty-two
   * providers in the same order.
   */
  public static SettingsSectionsPresenter_Factory create(
      Provider<SettingsAppletSectionsList> settingsAppletSectionsProvider,
      Provider<Flow> flowProvider, Provider<Device> deviceProvider,
      Provider<BadBus> badBusProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider,
      Provider<Locale> localeProvider, Provider<OnboardingStarter> starterProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<BadgePresenter> badgePresenterProvider,
      Provider<DeepLinks> deepLinksProvider,
      Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider,
      Provider<AppletSelection> appletSelectionProvider,
      Provider<SignOutRunner> signOutRunnerProvider,
      Provider<BannerButtonResolver> bannerButtonResolverProvider,
      Provider<BrowserLauncher> browserLauncherProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider,
      Provider<BankLinkingStarter> bankLinkingStarterProvider,
      Provider<BalanceAppletGateway> balanceAppletGatewayProvider,
      Provider<StoredBalanceAsDefaultAnalytics> storedBalanceAsDefaultAnalyticsProvider) {
    return new SettingsSectionsPresenter_Factory(settingsAppletSectionsProvider,
        flowProvider, deviceProvider, badBusProvider, settingsProvider,
        sidebarRefresherProvider, localeProvider,
        starterProvider, employeePermissionEnforcerProvider,
        employeeManagementProvider, badgePresenterProvider, deepLinksProvider,
        actionBarNavigationHelperProvider, appletSelectionProvider,
        signOutRunnerProvider, bannerButtonResolverProvider,
        browserLauncherProvider, resProvider, featuresProvider,
        bankLinkingStarterProvider, balanceAppletGatewayProvider,
        storedBalanceAsDefaultAnalyticsProvider);
  }

  /**
   * Constructs the presenter directly from resolved dependencies and skips the providers; callers
   * must supply the locale as a Provider and the gateway as a Lazy themselves, matching what get()
   * passes.
   */
  public static SettingsSectionsPresenter newInstance(
      SettingsAppletSectionsList settingsAppletSections, Flow flow, Device device,
      BadBus badBus, AccountStatusSettings settings,
      SidebarRefresher sidebarRefresher, Provider<Locale> localeProvider,
      OnboardingStarter starter,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      EmployeeManagement employeeManagement, BadgePresenter badgePresenter,
      DeepLinks deepLinks, ActionBarNavigationHelper actionBarNavigationHelper,
      AppletSelection appletSelection, SignOutRunner signOutRunner,
      BannerButtonResolver bannerButtonResolver, BrowserLauncher browserLauncher,
      Res res, Features features, BankLinkingStarter bankLinkingStarter,
      Lazy<BalanceAppletGateway> balanceAppletGateway,
      StoredBalanceAsDefaultAnalytics storedBalanceAsDefaultAnalytics) {
    return new SettingsSectionsPresenter(settingsAppletSections, flow, device,
        badBus, settings, sidebarRefresher, localeProvider,
        starter, employeePermissionEnforcer, employeeManagement,
        badgePresenter, deepLinks, actionBarNavigationHelper,
        appletSelection, signOutRunner, bannerButtonResolver, browserLauncher,
        res, features, bankLinkingStarter, balanceAppletGateway,
        storedBalanceAsDefaultAnalytics);
  }
}

/*
 * Builds HelpAppletScopeRunner instances from javax.inject Providers, holding one Provider for
 * each runner constructor parameter. Each get() asks every provider for a value and passes the
 * values to newInstance in constructor order. The exception is the BalanceAppletGateway provider:
 * get() never calls it directly but wraps it with DoubleCheck.lazy, so the gateway is resolved on
 * the first Lazy.get() and that value is reused. create is a static way to build the factory from
 * the same providers. newInstance calls the runner's constructor directly with values that are
 * already resolved.
 */
package com.squareup.ui.help;

import com.squareup.analytics.Analytics;
import com.squareup.balance.asdefault.analytics.StoredBalanceAsDefaultAnalytics;
import com.squareup.banklinking.BankLinkingStarter;
import com.squareup.help.tutorials.TutorialsBadge;
import com.squareup.onboarding.BannerButtonResolver;
import com.squareup.onboarding.OnboardingStarter;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.support.applet.HelpApplet;
import com.squareup.ui.balance.BalanceAppletGateway;
import com.squareup.ui.help.actionbar.HelpAppletActionBarConfigBuilder;
import com.squareup.ui.help.api.HelpContentStaticLinks;
import com.squareup.ui.help.help.HelpSection;
import com.squareup.ui.help.orders.OrdersVisibility;
import com.squareup.ui.main.DeepLinks;
import com.squareup.ui.settings.SettingsAppletGateway;
import com.squareup.util.BrowserLauncher;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * Implements dagger's Factory, so get() is the single entry point a container uses to obtain a
 * runner from this class.
 */
public final class HelpAppletScopeRunner_Factory implements Factory<HelpAppletScopeRunner> {
  /**
   * Every field below holds an unresolved Provider; none is called until get() runs, so building
   * the factory resolves no dependency.
   */
  private final Provider<HelpApplet> appletProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<DeepLinks> deepLinksProvider;

  private final Provider<OnboardingStarter> onboardingStarterProvider;

  private final Provider<TutorialsBadge> tutorialsBadgeProvider;

  private final Provider<HelpBadge> helpBadgeProvider;

  private final Provider<OrdersVisibility> ordersVisibilityProvider;

  private final Provider<SettingsAppletGateway> settingsAppletGatewayProvider;

  private final Provider<HelpContentStaticLinks> helpContentStaticLinksProvider;

  private final Provider<BannerButtonResolver> bannerButtonResolverProvider;

  private final Provider<MessagingController> messagingControllerProvider;

  private final Provider<HelpSection> helpSectionProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<HelpAppletActionBarConfigBuilder> actionBarConfigBuilderProvider;

  private final Provider<BankLinkingStarter> bankLinkingStarterProvider;

  private final Provider<RootContainerConfiguration> containerConfigProvider;

  /**
   * The only provider that get() does not call; it is wrapped into a Lazy so the runner can delay
   * fetching the gateway.
   */
  private final Provider<BalanceAppletGateway> balanceAppletGatewayProvider;

  /**
   * Like the other analytics provider, it is called once per get() and its value is stored in the
   * runner.
   */
  private final Provider<StoredBalanceAsDefaultAnalytics>
      storedBalanceAsDefaultAnalyticsProvider;

  /**
   * Only assigns the providers, in the same order as the runner's constructor parameters; no
   * provider is called here.
   */
  public HelpAppletScopeRunner_Factory(
      Provider<HelpApplet> appletProvider,
      Provider<Flow> flowProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<DeepLinks> deepLinksProvider,
      Provider<OnboardingStarter> onboardingStarterProvider,
      Provider<TutorialsBadge> tutorialsBadgeProvider,
      Provider<HelpBadge> helpBadgeProvider,
      Provider<OrdersVisibility> ordersVisibilityProvider,
      Provider<SettingsAppletGateway> settingsAppletGatewayProvider,
      Provider<HelpContentStaticLinks> helpContentStaticLinksProvider,
      Provider<BannerButtonResolver> bannerButtonResolverProvider,
      Provider<MessagingController> messagingControllerProvider,
      Provider<HelpSection> helpSectionProvider,
      Provider<Features> featuresProvider,
      Provider<HelpAppletActionBarConfigBuilder> actionBarConfigBuilderProvider,
      Provider<BankLinkingStarter> bankLinkingStarterProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<BalanceAppletGateway> balanceAppletGatewayProvider,
      Provider<StoredBalanceAsDefaultAnalytics> storedBalanceAsDefaultAnalyticsProvider) {
    this.appletProvider = appletProvider;
    this.flowProvider = flowProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.deepLinksProvider = deepLinksProvider;
    this.onboardingStarterProvider = onboardingStarterProvider;
    this.tutorialsBadgeProvider = tutorialsBadgeProvider;
    this.helpBadgeProvider = helpBadgeProvider;
    this.ordersVisibilityProvider = ordersVisibilityProvider;
    this.settingsAppletGatewayProvider = settingsAppletGatewayProvider;
    this.helpContentStaticLinksProvider = helpContentStaticLinksProvider;
    this.bannerButtonResolverProvider = bannerButtonResolverProvider;
    this.messagingControllerProvider = messagingControllerProvider;
    this.helpSectionProvider = helpSectionProvider;
    this.featuresProvider = featuresProvider;
    this.actionBarConfigBuilderProvider = actionBarConfigBuilderProvider;
    this.bankLinkingStarterProvider = bankLinkingStarterProvider;
    this.containerConfigProvider = containerConfigProvider;
    this.balanceAppletGatewayProvider = balanceAppletGatewayProvider;
    this.storedBalanceAsDefaultAnalyticsProvider = storedBalanceAsDefaultAnalyticsProvider;
  }

  /**
   * Each call builds a new HelpAppletScopeRunner. Whether two runners share a dependency depends
   * on what each provider returns, because this method calls every provider's get() again, except
   * the balance gateway's.
   */
  @Override
  public HelpAppletScopeRunner get() {
    // Values are passed in the same order as the runner's constructor parameters. The balance
    // gateway is wrapped with DoubleCheck.lazy instead of being resolved, so a gateway that is
    // costly or not yet available is fetched only when the runner first calls get() on it.
    return newInstance(
        appletProvider.get(),
        flowProvider.get(),
        browserLauncherProvider.get(),
        analyticsProvider.get(),
        accountStatusSettingsProvider.get(),
        deepLinksProvider.get(),
        onboardingStarterProvider.get(),
        tutorialsBadgeProvider.get(),
        helpBadgeProvider.get(),
        ordersVisibilityProvider.get(),
        settingsAppletGatewayProvider.get(),
        helpContentStaticLinksProvider.get(),
        bannerButtonResolverProvider.get(),
        messagingControllerProvider.get(),
        helpSectionProvider.get(),
        featuresProvider.get(),
        actionBarConfigBuilderProvider.get(),
        bankLinkingStarterProvider.get(),
        containerConfigProvider.get(),
        DoubleCheck.lazy(balanceAppletGatewayProvider),
        storedBalanceAsDefaultAnalyticsProvider.get());
  }

  /**
   * Static equivalent of the constructor; it takes the providers in the same order and forwards
   * them unchanged without calling any of them.
   */
  public static HelpAppletScopeRunner_Factory create(
      Provider<HelpApplet> appletProvider,
      Provider<Flow> flowProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<DeepLinks> deepLinksProvider,
      Provider<OnboardingStarter> onboardingStarterProvider,
      Provider<TutorialsBadge> tutorialsBadgeProvider,
      Provider<HelpBadge> helpBadgeProvider,
      Provider<OrdersVisibility> ordersVisibilityProvider,
      Provider<SettingsAppletGateway> settingsAppletGatewayProvider,
      Provider<HelpContentStaticLinks> helpContentStaticLinksProvider,
      Provider<BannerButtonResolver> bannerButtonResolverProvider,
      Provider<MessagingController> messagingControllerProvider,
      Provider<HelpSection> helpSectionProvider,
      Provider<Features> featuresProvider,
      Provider<HelpAppletActionBarConfigBuilder> actionBarConfigBuilderProvider,
      Provider<BankLinkingStarter> bankLinkingStarterProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<BalanceAppletGateway> balanceAppletGatewayProvider,
      Provider<StoredBalanceAsDefaultAnalytics> storedBalanceAsDefaultAnalyticsProvider) {
    // Returns a new factory on each call; no factory is cached or shared between callers.
    return new HelpAppletScopeRunner_Factory(
        appletProvider,
        flowProvider,
        browserLauncherProvider,
        analyticsProvider,
        accountStatusSettingsProvider,
        deepLinksProvider,
        onboardingStarterProvider,
        tutorialsBadgeProvider,
        helpBadgeProvider,
        ordersVisibilityProvider,
        settingsAppletGatewayProvider,
        helpContentStaticLinksProvider,
        bannerButtonResolverProvider,
        messagingControllerProvider,
        helpSectionProvider,
        featuresProvider,
        actionBarConfigBuilderProvider,
        bankLinkingStarterProvider,
        containerConfigProvider,
        balanceAppletGatewayProvider,
        storedBalanceAsDefaultAnalyticsProvider);
  }

  /**
   * Builds a runner straight from resolved values, bypassing the providers. The caller must pass
   * the balance gateway already wrapped in a Lazy, since the runner's constructor expects one.
   */
  public static HelpAppletScopeRunner newInstance(
      HelpApplet applet,
      Flow flow,
      BrowserLauncher browserLauncher,
      Analytics analytics,
      AccountStatusSettings accountStatusSettings,
      DeepLinks deepLinks,
      OnboardingStarter onboardingStarter,
      TutorialsBadge tutorialsBadge,
      HelpBadge helpBadge,
      OrdersVisibility ordersVisibility,
      SettingsAppletGateway settingsAppletGateway,
      HelpContentStaticLinks helpContentStaticLinks,
      BannerButtonResolver bannerButtonResolver,
      MessagingController messagingController,
      HelpSection helpSection,
      Features features,
      HelpAppletActionBarConfigBuilder actionBarConfigBuilder,
      BankLinkingStarter bankLinkingStarter,
      RootContainerConfiguration containerConfig,
      Lazy<BalanceAppletGateway> balanceAppletGateway,
      StoredBalanceAsDefaultAnalytics storedBalanceAsDefaultAnalytics) {
    // Forwards every argument unchanged to the runner's package-private constructor, which this
    // class can reach because it sits in the same package.
    return new HelpAppletScopeRunner(
        applet,
        flow,
        browserLauncher,
        analytics,
        accountStatusSettings,
        deepLinks,
        onboardingStarter,
        tutorialsBadge,
        helpBadge,
        ordersVisibility,
        settingsAppletGateway,
        helpContentStaticLinks,
        bannerButtonResolver,
        messagingController,
        helpSection,
        features,
        actionBarConfigBuilder,
        bankLinkingStarter,
        containerConfig,
        balanceAppletGateway,
        storedBalanceAsDefaultAnalytics);
  }
}

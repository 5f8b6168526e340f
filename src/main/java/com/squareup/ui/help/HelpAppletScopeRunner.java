/*
 * Drives the help applet's screens while its Mortar scope is alive. On entering the scope it
 * selects the applet and copies each new-tutorials value from HelpBadge into TutorialsBadge until
 * the scope exits. Screens use it as their Runner to get one-shot data streams (banner button,
 * help links, order visibility) and to handle taps. A tap becomes Flow navigation, an internal
 * deep link, a browser launch, bank linking, the balance applet or onboarding, and several of
 * these paths also log an analytics tap. All navigation goes through the one injected Flow, so the
 * order screens expect OrdersScreen or OrderHistoryScreen on its history when they move from them.
 */
package com.squareup.ui.help;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.applet.help.R;
import com.squareup.balance.asdefault.analytics.StoredBalanceAsDefaultAnalytics;
import com.squareup.banklinking.BankLinkingStarter;
import com.squareup.container.Flows;
import com.squareup.help.tutorials.TutorialsBadge;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.MortarScopes;
import com.squareup.onboarding.BannerButton;
import com.squareup.onboarding.BannerButtonResolver;
import com.squareup.onboarding.OnboardingStarter;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.support.applet.HelpApplet;
import com.squareup.ui.balance.BalanceAppletGateway;
import com.squareup.ui.help.actionbar.HelpAppletActionBarConfigBuilder;
import com.squareup.ui.help.api.HelpContentStaticLinks;
import com.squareup.ui.help.help.HelpScreen;
import com.squareup.ui.help.help.HelpScreenData;
import com.squareup.ui.help.help.HelpSection;
import com.squareup.ui.help.orders.OrderHardwareScreen;
import com.squareup.ui.help.orders.OrderHistoryScreen;
import com.squareup.ui.help.orders.OrdersScreen;
import com.squareup.ui.help.orders.OrdersScreenData;
import com.squareup.ui.help.orders.OrdersVisibility;
import com.squareup.ui.main.DeepLinks;
import com.squareup.ui.settings.SettingsAppletGateway;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Preconditions;

import dagger.Lazy;

import flow.Flow;

import io.reactivex.Observable;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

public final class HelpAppletScopeRunner
    implements Scoped,
        HelpAppletMasterScreen.Runner,
        HelpScreen.Runner {

  private final HelpApplet applet;
  private final Flow flow;
  private final BrowserLauncher browserLauncher;
  private final Analytics analytics;
  private final AccountStatusSettings accountStatusSettings;
  private final DeepLinks deepLinks;
  private final OnboardingStarter onboardingStarter;

  private final TutorialsBadge tutorialsBadge;
  private final HelpBadge helpBadge;
  private final OrdersVisibility ordersVisibility;
  private final SettingsAppletGateway settingsAppletGateway;

  private final HelpContentStaticLinks helpContentStaticLinks;
  private final BannerButtonResolver bannerButtonResolver;
  private final MessagingController messagingController;
  private final HelpSection helpSection;

  private final Features features;
  private final HelpAppletActionBarConfigBuilder actionBarConfigBuilder;
  private final BankLinkingStarter bankLinkingStarter;
  private final RootContainerConfiguration containerConfig;
  /**
   * Wrapped in Lazy so the balance gateway is resolved only when the access-funds banner is tapped
   * and get() is called.
   */
  private final Lazy<BalanceAppletGateway> balanceAppletGateway;
  private final StoredBalanceAsDefaultAnalytics storedBalanceAsDefaultAnalytics;

  /**
   * Only stores the dependencies; no subscription or navigation happens until onEnterScope.
   */
  @Inject
  HelpAppletScopeRunner(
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
    this.applet = applet;
    this.flow = flow;
    this.browserLauncher = browserLauncher;
    this.analytics = analytics;
    this.accountStatusSettings = accountStatusSettings;
    this.deepLinks = deepLinks;
    this.onboardingStarter = onboardingStarter;
    this.tutorialsBadge = tutorialsBadge;
    this.helpBadge = helpBadge;
    this.ordersVisibility = ordersVisibility;
    this.settingsAppletGateway = settingsAppletGateway;
    this.helpContentStaticLinks = helpContentStaticLinks;
    this.bannerButtonResolver = bannerButtonResolver;
    this.messagingController = messagingController;
    this.helpSection = helpSection;
    this.features = features;
    this.actionBarConfigBuilder = actionBarConfigBuilder;
    this.bankLinkingStarter = bankLinkingStarter;
    this.containerConfig = containerConfig;
    this.balanceAppletGateway = balanceAppletGateway;
    this.storedBalanceAsDefaultAnalytics = storedBalanceAsDefaultAnalytics;
  }

  /**
   * The badge subscription is handed to MortarScopes.disposeOnExit, which ends it when the scope
   * exits; that is why onExitScope has nothing to release.
   */
  @Override public void onEnterScope(MortarScope scope) {
    applet.select();
    MortarScopes.disposeOnExit(scope, helpBadge.newTutorials().subscribe(tutorialsBadge::set));
  }

  @Override public void onExitScope() {
  }

  /**
   * With the notification-center/app-refresh feature on, the banner is suppressed by emitting a
   * single NONE button and completing; otherwise the resolver's stream decides the button.
   */
  @Override public Observable<BannerButton> bannerButtonObservable() {
    if (features.isEnabled(Features.Feature.NOTIFICATION_CENTER_OR_APP_REFRESH)) {
      return Observable.just(new BannerButton(BannerButton.Kind.NONE));
    }
    return bannerButtonResolver.bannerButton();
  }

  /**
   * The button kind is checked before the url, so bank-linking and access-funds taps ignore any
   * url. For other kinds, a null url starts onboarding. A non-null url is first offered to
   * DeepLinks and opened in the browser only when handleInternalDeepLink returns false. For
   * example, another kind with a url that DeepLinks handles never reaches the browser.
   */
  @Override public void onBannerClicked(BannerButton.Kind buttonKind, String url) {
    if (buttonKind == BannerButton.Kind.LINK_BANK_ACCOUNT_IN_APP) {
      bankAccountClicked();
    } else if (buttonKind == BannerButton.Kind.ACCESS_FUNDS) {
      accessFundsClicked();
    } else if (url == null) {
      onboardingClicked();
    } else if (!deepLinks.handleInternalDeepLink(url)) {
      browserLauncher.launchBrowser(url);
    }
  }

  /**
   * Builds the links once per call and emits them as a single value, so a subscriber sees no later
   * changes to the static links.
   */
  @Override public Observable<HelpScreenData> helpScreenData() {
    return Observable.just(
        new HelpScreenData.Builder()
            .setLearnMoreContentContent(helpContentStaticLinks.forLearnMore())
            .setFrequentlyAskedQuestionsContent(helpContentStaticLinks.forFrequentlyAskedQuestions())
            .setTroubleshootingContent(helpContentStaticLinks.forTroubleShooting())
            .build());
  }

  /**
   * Content titled change_bank_account goes to the bank account settings and logs a fixed tap
   * name. Any other content must carry a non-null linkStringId, which Preconditions.nonNull checks
   * before the string resource is read. That content opens in the browser and logs the tap name
   * stored on the content.
   */
  @Override public void helpContentClicked(Context context, HelpAppletContent content) {
    if (content.titleStringId == R.string.change_bank_account) {
      settingsAppletGateway.activateBankAccountSettings();
      analytics.logTap(RegisterTapName.SUPPORT_BANK_ACCOUNT);
    } else {
      final Resources resources = context.getResources();
      browserLauncher.launchBrowser(
          resources.getString(Preconditions.nonNull(content.linkStringId).intValue()));
      analytics.logTap(content.registerTapName);
    }
  }

  /**
   * Always passes false as the builder's second argument, whatever the title.
   */
  @Override public MarinActionBar.Config getActionBarConfig(String actionBarTitle) {
    return actionBarConfigBuilder.getActionBarConfigBuilder(actionBarTitle, false).build();
  }

  @Override public void onBackPressed() {
    flow.goBack();
  }

  @Override public boolean appRefreshEnabled() {
    return containerConfig.isAppRefreshEnabled();
  }

  /**
   * The Flow history is set to the help section's initial screen first, and only then is the
   * messaging activity launched.
   */
  public void launchMessagingActivityOverHelpApplet() {
    flow.set(helpSection.getInitialScreen());
    messagingController.launchMessagingActivity();
  }

  private void bankAccountClicked() {
    bankLinkingStarter.maybeStartBankLinking();
  }

  /**
   * The click is logged before the balance applet's initial screen is activated; get() resolves
   * the lazy gateway on first use.
   */
  private void accessFundsClicked() {
    storedBalanceAsDefaultAnalytics.logAccessFundsClick();
    balanceAppletGateway.get().activateInitialScreen();
  }

  /**
   * Starts activation in RESTART mode and returns to HOME once onboarding finishes.
   */
  void onboardingClicked() {
    onboardingStarter.startActivation(
        new OnboardingStarter.OnboardingParams(OnboardingStarter.ActivationLaunchMode.RESTART,
            OnboardingStarter.DestinationAfterOnboarding.HOME)
    );
  }

  /**
   * Reads both visibility flags once and emits them as a single value.
   */
  public Observable<OrdersScreenData> ordersScreenData() {
    return Observable.just(new OrdersScreenData.Builder()
        .showOrderReader(ordersVisibility.showOrderReader())
        .showOrderHistory(ordersVisibility.showOrderHistory())
        .build());
  }

  /**
   * Logs the tap before navigating, so the event is recorded even if the navigation fails.
   */
  public void orderReader() {
    analytics.logTap(RegisterTapName.SUPPORT_ORDER_READER);
    Flows.goFromTo(flow, OrdersScreen.class, OrderHardwareScreen.INSTANCE);
  }

  public void orderHistory() {
    Flows.goFromTo(flow, OrdersScreen.class, OrderHistoryScreen.INSTANCE);
  }

  public void onExitOrderHistory() {
    flow.goBack();
  }

  /**
   * The reference id is handed to the browser as the address to open, without changes.
   */
  public void launchTrack(String referenceId) {
    analytics.logTap(RegisterTapName.HELP_ORDER_HISTORY_TRACK);
    browserLauncher.launchBrowser(referenceId);
  }

  public void seeMoreOrderHistory(Activity activity) {
    browserLauncher.launchBrowser(activity.getString(R.string.order_history_url));
  }

  /**
   * With the HARDWARE screen type, the hardware screen is added in place of the history screen.
   * Any other type opens the order-all-hardware URL from the account's support settings in the
   * browser.
   */
  public void onOrderReaderFromHistory() {
    OrdersVisibility.ScreenType readerScreenType = ordersVisibility.getReaderScreenType();
    switch (readerScreenType) {
      case HARDWARE:
        Flows.goBackPastAndAdd(flow, OrderHardwareScreen.INSTANCE, OrderHistoryScreen.class);
        break;
      default:
        String orderAllHardwareUrl =
            accountStatusSettings.getSupportSettings().getOrderAllHardwareUrl();
        browserLauncher.launchBrowser(orderAllHardwareUrl);
    }
  }
}

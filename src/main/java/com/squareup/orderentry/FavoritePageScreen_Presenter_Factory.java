/*
 * Builds FavoritePageScreen.Presenter instances for Dagger from eighteen providers held as fields.
 * The constructor and the static create method only store the providers, and nothing is resolved
 * until get() runs. Each get() call resolves seventeen of the providers. It passes their values,
 * together with the Cogs provider itself, to newInstance, which calls the Presenter constructor
 * with the same arguments in the same order. newInstance can also be called directly with
 * dependencies the caller already has, bypassing the providers.
 */
package com.squareup.orderentry;

import com.squareup.badbus.BadBus;
import com.squareup.checkout.v2.analytics.CheckoutAppletAnalytics;
import com.squareup.cogs.Cogs;
import com.squareup.giftcardactivation.GiftCardActivationFlow;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.orderentry.pages.LegacyOrderEntryPages;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.protos.common.Money;
import com.squareup.redeemrewardsapi.RedeemRewardsFlow;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Formatter;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.cart.TagDiscountFormatter;
import com.squareup.ui.main.CheckoutEntryHandler;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class FavoritePageScreen_Presenter_Factory implements Factory<FavoritePageScreen.Presenter> {
  /**
   * Kept as a provider and passed on unresolved: get() hands the presenter this provider rather
   * than a Cogs instance, so the presenter decides when to obtain Cogs.
   */
  private final Provider<Cogs> cogsProvider;

  private final Provider<CheckoutEntryHandler> entryHandlerProvider;

  private final Provider<BadBus> badBusProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<LegacyOrderEntryPages> orderEntryPagesProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<TagDiscountFormatter> tagDiscountFormatterProvider;

  private final Provider<Formatter<Money>> shortMoneyFormatterProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<TileAppearanceSettings> itemSettingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<RedeemRewardsFlow> redeemRewardsFlowProvider;

  private final Provider<FavoritesTileItemSelectionEvents> favoritesTileItemSelectionEventsProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<GiftCardActivationFlow> giftCardActivationFlowProvider;

  private final Provider<CheckoutAppletAnalytics> checkoutAppletAnalyticsProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependency. The parameter order here is the order that create and newInstance also use.
   */
  public FavoritePageScreen_Presenter_Factory(
      Provider<Cogs> cogsProvider,
      Provider<CheckoutEntryHandler> entryHandlerProvider,
      Provider<BadBus> badBusProvider,
      Provider<Flow> flowProvider,
      Provider<LegacyOrderEntryPages> orderEntryPagesProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<TagDiscountFormatter> tagDiscountFormatterProvider,
      Provider<Formatter<Money>> shortMoneyFormatterProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<TileAppearanceSettings> itemSettingsProvider,
      Provider<Res> resProvider,
      Provider<RedeemRewardsFlow> redeemRewardsFlowProvider,
      Provider<FavoritesTileItemSelectionEvents> favoritesTileItemSelectionEventsProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<GiftCardActivationFlow> giftCardActivationFlowProvider,
      Provider<CheckoutAppletAnalytics> checkoutAppletAnalyticsProvider) {
    this.cogsProvider = cogsProvider;
    this.entryHandlerProvider = entryHandlerProvider;
    this.badBusProvider = badBusProvider;
    this.flowProvider = flowProvider;
    this.orderEntryPagesProvider = orderEntryPagesProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.tagDiscountFormatterProvider = tagDiscountFormatterProvider;
    this.shortMoneyFormatterProvider = shortMoneyFormatterProvider;
    this.settingsProvider = settingsProvider;
    this.transactionInteractionsLoggerProvider = transactionInteractionsLoggerProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.itemSettingsProvider = itemSettingsProvider;
    this.resProvider = resProvider;
    this.redeemRewardsFlowProvider = redeemRewardsFlowProvider;
    this.favoritesTileItemSelectionEventsProvider = favoritesTileItemSelectionEventsProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.giftCardActivationFlowProvider = giftCardActivationFlowProvider;
    this.checkoutAppletAnalyticsProvider = checkoutAppletAnalyticsProvider;
  }

  /**
   * Each call returns a new Presenter and calls get() again on every provider except cogsProvider.
   * Whether dependencies are shared between presenters therefore depends only on how those
   * providers are scoped.
   */
  @Override
  public FavoritePageScreen.Presenter get() {
    // Java evaluates the arguments left to right, so the providers are called in the listed order.
    // A provider that throws stops the call before the presenter is built.
    return newInstance(cogsProvider, entryHandlerProvider.get(), badBusProvider.get(), flowProvider.get(), orderEntryPagesProvider.get(), orderEntryScreenStateProvider.get(), tagDiscountFormatterProvider.get(), shortMoneyFormatterProvider.get(), settingsProvider.get(), transactionInteractionsLoggerProvider.get(), employeePermissionEnforcerProvider.get(), itemSettingsProvider.get(), resProvider.get(), redeemRewardsFlowProvider.get(), favoritesTileItemSelectionEventsProvider.get(), tutorialCoreProvider.get(), giftCardActivationFlowProvider.get(), checkoutAppletAnalyticsProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It performs no checks, so a null provider is
   * not caught here and only shows up when get() calls it, or inside the presenter for
   * cogsProvider.
   */
  public static FavoritePageScreen_Presenter_Factory create(
      Provider<Cogs> cogsProvider,
      Provider<CheckoutEntryHandler> entryHandlerProvider,
      Provider<BadBus> badBusProvider,
      Provider<Flow> flowProvider,
      Provider<LegacyOrderEntryPages> orderEntryPagesProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<TagDiscountFormatter> tagDiscountFormatterProvider,
      Provider<Formatter<Money>> shortMoneyFormatterProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<TileAppearanceSettings> itemSettingsProvider,
      Provider<Res> resProvider,
      Provider<RedeemRewardsFlow> redeemRewardsFlowProvider,
      Provider<FavoritesTileItemSelectionEvents> favoritesTileItemSelectionEventsProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<GiftCardActivationFlow> giftCardActivationFlowProvider,
      Provider<CheckoutAppletAnalytics> checkoutAppletAnalyticsProvider) {
    return new FavoritePageScreen_Presenter_Factory(cogsProvider, entryHandlerProvider, badBusProvider, flowProvider, orderEntryPagesProvider, orderEntryScreenStateProvider, tagDiscountFormatterProvider, shortMoneyFormatterProvider, settingsProvider, transactionInteractionsLoggerProvider, employeePermissionEnforcerProvider, itemSettingsProvider, resProvider, redeemRewardsFlowProvider, favoritesTileItemSelectionEventsProvider, tutorialCoreProvider, giftCardActivationFlowProvider, checkoutAppletAnalyticsProvider);
  }

  /**
   * Builds a Presenter from already resolved values; get() uses it, and callers can also use it
   * directly with explicit dependencies. The first parameter is still a Provider<Cogs> because
   * that is what the Presenter constructor receives.
   */
  public static FavoritePageScreen.Presenter newInstance(Provider<Cogs> cogsProvider,
      CheckoutEntryHandler entryHandler, BadBus badBus, Flow flow,
      LegacyOrderEntryPages orderEntryPages, LegacyOrderEntryScreenState orderEntryScreenState,
      TagDiscountFormatter tagDiscountFormatter, Formatter<Money> shortMoneyFormatter,
      AccountStatusSettings settings, TransactionInteractionsLogger transactionInteractionsLogger,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      TileAppearanceSettings itemSettings, Res res, RedeemRewardsFlow redeemRewardsFlow,
      FavoritesTileItemSelectionEvents favoritesTileItemSelectionEvents,
      TutorialCore tutorialCore, GiftCardActivationFlow giftCardActivationFlow,
      CheckoutAppletAnalytics checkoutAppletAnalytics) {
    // Arguments map one to one and in order onto the Presenter constructor. Adding or reordering a
    // dependency means changing the fields, both parameter lists, get() and this call together.
    return new FavoritePageScreen.Presenter(cogsProvider, entryHandler, badBus, flow, orderEntryPages, orderEntryScreenState, tagDiscountFormatter, shortMoneyFormatter, settings, transactionInteractionsLogger, employeePermissionEnforcer, itemSettings, res, redeemRewardsFlow, favoritesTileItemSelectionEvents, tutorialCore, giftCardActivationFlow, checkoutAppletAnalytics);
  }
}

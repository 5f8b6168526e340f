/*
 * Builds EditItemScopeRunner for Dagger from one javax.inject.Provider per constructor argument.
 * The constructor and create only store the providers and resolve nothing; each call to get() asks
 * every provider for a value at that moment and hands the results to newInstance, which calls the
 * runner's constructor. The Locale provider is the exception: the provider itself is passed
 * through unresolved, because the runner takes a Provider<Locale> rather than a Locale. The
 * argument order is one list kept in five places (fields, constructor, create, get and
 * newInstance), and all of them must match the runner's constructor parameter order.
 */
package com.squareup.ui.items;

import com.squareup.adanalytics.AdAnalytics;
import com.squareup.analytics.Analytics;
import com.squareup.appointmentsapi.ServicesCustomization;
import com.squareup.catalog.CatalogServiceEndpoint;
import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.cogs.Cogs;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.experiments.ExperimentsClient;
import com.squareup.inventory.EditInventoryStateController;
import com.squareup.onlinestore.analytics.OnlineStoreAnalytics;
import com.squareup.onlinestore.api.catalog.EcomItemSyncHelper;
import com.squareup.onlinestore.repository.CheckoutLinksRepository;
import com.squareup.orderentry.FavoritesTileItemSelectionEvents;
import com.squareup.prices.RxPricingEngineServiceWrapper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.setupguide.SetupGuideIntegrationRunner;
import com.squareup.text.Formatter;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.inventory.AdjustInventoryStarter;
import com.squareup.ui.items.edititemgateway.EditItemGatewayEventNotifier;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so the object graph calls get() whenever it needs a runner;
 * whether that happens once or many times depends on how the graph that holds this factory is
 * scoped.
 */
public final class EditItemScopeRunner_Factory implements Factory<EditItemScopeRunner> {
  /**
   * Provider of the editing state; it is asked for a value only inside get(), not when the factory
   * is built.
   */
  private final Provider<EditItemState> editItemStateProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<CatalogServiceEndpoint> catalogServiceEndpointProvider;

  private final Provider<Res> resProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdAnalytics> adAnalyticsProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  /**
   * The only provider that get() forwards without calling get() on it, so the runner can read the
   * locale later, each time it asks, rather than receiving one value fixed when it was built.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<FavoritesTileItemSelectionEvents>
      favoritesTileItemSelectionEventsProvider;

  private final Provider<ServicesCustomization> servicesCustomizationProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<AdjustInventoryStarter> adjustInventoryStarterProvider;

  private final Provider<EditInventoryStateController> editInventoryStateControllerProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  /**
   * Provider of the same type that EditItemScope.Component also exposes as
   * editServiceVariationRunner(); whether both hand out one instance is decided by the graph's
   * binding, not by this factory.
   */
  private final Provider<RealEditServiceVariationRunner> realEditServiceVariationRunnerProvider;

  private final Provider<EditItemEventLogger> eventLoggerProvider;

  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;

  private final Provider<SetupGuideIntegrationRunner> setupGuideIntegrationRunnerProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<CatalogAppliedLocationCountFetcher>
      appliedLocationCountFetcherProvider;

  private final Provider<UnsupportedItemOptionActionDialogRunner>
      unsupportedItemOptionActionDialogRunnerProvider;

  private final Provider<CheckoutLinksRepository> checkoutLinksRepositoryProvider;

  private final Provider<EditItemGatewayEventNotifier> editItemGatewayEventNotifierProvider;

  private final Provider<ExperimentsClient> experimentsClientProvider;

  private final Provider<RootContainerConfiguration> containerConfigProvider;

  private final Provider<EcomItemSyncHelper> ecomItemSyncHelperProvider;

  private final Provider<RxPricingEngineServiceWrapper> pricingEngineServiceProvider;

  private final Provider<OnlineStoreAnalytics> onlineStoreAnalyticsProvider;

  /**
   * A Formatter parameterised on Money; the generic type is part of the binding key, so a
   * formatter for another type would not satisfy this parameter.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  /**
   * Only stores each provider in its field, in the order it arrives. Nothing is resolved here, so
   * building the factory never triggers construction of any dependency, and a provider whose
   * target is not yet ready causes no failure until get() runs.
   */
  public EditItemScopeRunner_Factory(Provider<EditItemState> editItemStateProvider,
      Provider<Cogs> cogsProvider, Provider<CatalogServiceEndpoint> catalogServiceEndpointProvider,
      Provider<Res> resProvider, Provider<Flow> flowProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Analytics> analyticsProvider, Provider<AdAnalytics> adAnalyticsProvider,
      Provider<BrowserLauncher> browserLauncherProvider, Provider<Locale> localeProvider,
      Provider<FavoritesTileItemSelectionEvents> favoritesTileItemSelectionEventsProvider,
      Provider<ServicesCustomization> servicesCustomizationProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<AdjustInventoryStarter> adjustInventoryStarterProvider,
      Provider<EditInventoryStateController> editInventoryStateControllerProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<RealEditServiceVariationRunner> realEditServiceVariationRunnerProvider,
      Provider<EditItemEventLogger> eventLoggerProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<SetupGuideIntegrationRunner> setupGuideIntegrationRunnerProvider,
      Provider<Features> featuresProvider,
      Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider,
      Provider<UnsupportedItemOptionActionDialogRunner> unsupportedItemOptionActionDialogRunnerProvider,
      Provider<CheckoutLinksRepository> checkoutLinksRepositoryProvider,
      Provider<EditItemGatewayEventNotifier> editItemGatewayEventNotifierProvider,
      Provider<ExperimentsClient> experimentsClientProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<EcomItemSyncHelper> ecomItemSyncHelperProvider,
      Provider<RxPricingEngineServiceWrapper> pricingEngineServiceProvider,
      Provider<OnlineStoreAnalytics> onlineStoreAnalyticsProvider,
      Provider<Formatter<Money>> moneyFormatterProvider) {
    // Each assignment pairs a parameter with the field of the same name; since most providers
    // differ in type, a mismatched pair usually fails to compile, but the order here must still
    // follow the parameter list for readability and for create to line up.
    this.editItemStateProvider = editItemStateProvider;
    this.cogsProvider = cogsProvider;
    this.catalogServiceEndpointProvider = catalogServiceEndpointProvider;
    this.resProvider = resProvider;
    this.flowProvider = flowProvider;
    this.settingsProvider = settingsProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.analyticsProvider = analyticsProvider;
    this.adAnalyticsProvider = adAnalyticsProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.localeProvider = localeProvider;
    this.favoritesTileItemSelectionEventsProvider = favoritesTileItemSelectionEventsProvider;
    this.servicesCustomizationProvider = servicesCustomizationProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.adjustInventoryStarterProvider = adjustInventoryStarterProvider;
    this.editInventoryStateControllerProvider = editInventoryStateControllerProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.realEditServiceVariationRunnerProvider = realEditServiceVariationRunnerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
    this.setupGuideIntegrationRunnerProvider = setupGuideIntegrationRunnerProvider;
    this.featuresProvider = featuresProvider;
    this.appliedLocationCountFetcherProvider = appliedLocationCountFetcherProvider;
    this.unsupportedItemOptionActionDialogRunnerProvider = unsupportedItemOptionActionDialogRunnerProvider;
    this.checkoutLinksRepositoryProvider = checkoutLinksRepositoryProvider;
    this.editItemGatewayEventNotifierProvider = editItemGatewayEventNotifierProvider;
    this.experimentsClientProvider = experimentsClientProvider;
    this.containerConfigProvider = containerConfigProvider;
    this.ecomItemSyncHelperProvider = ecomItemSyncHelperProvider;
    this.pricingEngineServiceProvider = pricingEngineServiceProvider;
    this.onlineStoreAnalyticsProvider = onlineStoreAnalyticsProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  /**
   * Resolves each provider in turn, left to right as Java evaluates arguments, so any side effects
   * of building a dependency happen in this order. Every call produces a new runner through
   * newInstance; nothing is cached here. If any provider's get() throws, the exception propagates
   * and no runner is created.
   */
  @Override
  public EditItemScopeRunner get() {
    // localeProvider is passed as the Provider itself, matching newInstance's Provider<Locale>
    // parameter; every other argument is the value returned by its provider's get().
    return newInstance(editItemStateProvider.get(), cogsProvider.get(),
        catalogServiceEndpointProvider.get(), resProvider.get(), flowProvider.get(),
        settingsProvider.get(), connectivityMonitorProvider.get(), analyticsProvider.get(),
        adAnalyticsProvider.get(), browserLauncherProvider.get(), localeProvider,
        favoritesTileItemSelectionEventsProvider.get(), servicesCustomizationProvider.get(),
        currencyCodeProvider.get(), adjustInventoryStarterProvider.get(),
        editInventoryStateControllerProvider.get(), tutorialCoreProvider.get(),
        realEditServiceVariationRunnerProvider.get(), eventLoggerProvider.get(),
        catalogIntegrationControllerProvider.get(), setupGuideIntegrationRunnerProvider.get(),
        featuresProvider.get(), appliedLocationCountFetcherProvider.get(),
        unsupportedItemOptionActionDialogRunnerProvider.get(),
        checkoutLinksRepositoryProvider.get(), editItemGatewayEventNotifierProvider.get(),
        experimentsClientProvider.get(), containerConfigProvider.get(),
        ecomItemSyncHelperProvider.get(), pricingEngineServiceProvider.get(),
        onlineStoreAnalyticsProvider.get(), moneyFormatterProvider.get());
  }

  /**
   * Static entry point the graph uses to obtain a factory; it forwards the providers unchanged to
   * the constructor and resolves none of them, so it is as cheap as the constructor.
   */
  public static EditItemScopeRunner_Factory create(Provider<EditItemState> editItemStateProvider,
      Provider<Cogs> cogsProvider, Provider<CatalogServiceEndpoint> catalogServiceEndpointProvider,
      Provider<Res> resProvider, Provider<Flow> flowProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Analytics> analyticsProvider, Provider<AdAnalytics> adAnalyticsProvider,
      Provider<BrowserLauncher> browserLauncherProvider, Provider<Locale> localeProvider,
      Provider<FavoritesTileItemSelectionEvents> favoritesTileItemSelectionEventsProvider,
      Provider<ServicesCustomization> servicesCustomizationProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<AdjustInventoryStarter> adjustInventoryStarterProvider,
      Provider<EditInventoryStateController> editInventoryStateControllerProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<RealEditServiceVariationRunner> realEditServiceVariationRunnerProvider,
      Provider<EditItemEventLogger> eventLoggerProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<SetupGuideIntegrationRunner> setupGuideIntegrationRunnerProvider,
      Provider<Features> featuresProvider,
      Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider,
      Provider<UnsupportedItemOptionActionDialogRunner> unsupportedItemOptionActionDialogRunnerProvider,
      Provider<CheckoutLinksRepository> checkoutLinksRepositoryProvider,
      Provider<EditItemGatewayEventNotifier> editItemGatewayEventNotifierProvider,
      Provider<ExperimentsClient> experimentsClientProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<EcomItemSyncHelper> ecomItemSyncHelperProvider,
      Provider<RxPricingEngineServiceWrapper> pricingEngineServiceProvider,
      Provider<OnlineStoreAnalytics> onlineStoreAnalyticsProvider,
      Provider<Formatter<Money>> moneyFormatterProvider) {
    // Arguments are forwarded in the same order as create's parameters, which is also the
    // constructor's order, so a provider added to the runner must be inserted at the same position
    // here and in the constructor.
    return new EditItemScopeRunner_Factory(editItemStateProvider, cogsProvider,
        catalogServiceEndpointProvider, resProvider, flowProvider, settingsProvider,
        connectivityMonitorProvider, analyticsProvider, adAnalyticsProvider,
        browserLauncherProvider, localeProvider, favoritesTileItemSelectionEventsProvider,
        servicesCustomizationProvider, currencyCodeProvider, adjustInventoryStarterProvider,
        editInventoryStateControllerProvider, tutorialCoreProvider,
        realEditServiceVariationRunnerProvider, eventLoggerProvider,
        catalogIntegrationControllerProvider, setupGuideIntegrationRunnerProvider,
        featuresProvider, appliedLocationCountFetcherProvider,
        unsupportedItemOptionActionDialogRunnerProvider, checkoutLinksRepositoryProvider,
        editItemGatewayEventNotifierProvider, experimentsClientProvider,
        containerConfigProvider, ecomItemSyncHelperProvider, pricingEngineServiceProvider,
        onlineStoreAnalyticsProvider, moneyFormatterProvider);
  }

  /**
   * Builds a runner from values already resolved, apart from the Locale provider. Callers other
   * than get() can use it to construct a runner directly with chosen dependencies, for example in
   * tests, without going through providers. The parameter order mirrors the runner's constructor.
   */
  public static EditItemScopeRunner newInstance(EditItemState editItemState, Cogs cogs,
      CatalogServiceEndpoint catalogServiceEndpoint, Res res, Flow flow,
      AccountStatusSettings settings, ConnectivityMonitor connectivityMonitor,
      Analytics analytics, AdAnalytics adAnalytics, BrowserLauncher browserLauncher,
      Provider<Locale> localeProvider,
      FavoritesTileItemSelectionEvents favoritesTileItemSelectionEvents,
      ServicesCustomization servicesCustomization, CurrencyCode currencyCode,
      AdjustInventoryStarter adjustInventoryStarter,
      EditInventoryStateController editInventoryStateController, TutorialCore tutorialCore,
      RealEditServiceVariationRunner realEditServiceVariationRunner,
      EditItemEventLogger eventLogger,
      CatalogIntegrationController catalogIntegrationController,
      SetupGuideIntegrationRunner setupGuideIntegrationRunner, Features features,
      CatalogAppliedLocationCountFetcher appliedLocationCountFetcher,
      UnsupportedItemOptionActionDialogRunner unsupportedItemOptionActionDialogRunner,
      CheckoutLinksRepository checkoutLinksRepository,
      EditItemGatewayEventNotifier editItemGatewayEventNotifier,
      ExperimentsClient experimentsClient, RootContainerConfiguration containerConfig,
      EcomItemSyncHelper ecomItemSyncHelper,
      RxPricingEngineServiceWrapper pricingEngineService,
      OnlineStoreAnalytics onlineStoreAnalytics, Formatter<Money> moneyFormatter) {
    // Passes every argument straight to the constructor with no checks, so a null handed in here
    // reaches the runner unchanged and any null handling is left to the runner itself.
    return new EditItemScopeRunner(editItemState, cogs, catalogServiceEndpoint, res, flow,
        settings, connectivityMonitor, analytics, adAnalytics, browserLauncher,
        localeProvider, favoritesTileItemSelectionEvents, servicesCustomization, currencyCode,
        adjustInventoryStarter, editInventoryStateController, tutorialCore,
        realEditServiceVariationRunner, eventLogger, catalogIntegrationController,
        setupGuideIntegrationRunner, features, appliedLocationCountFetcher,
        unsupportedItemOptionActionDialogRunner, checkoutLinksRepository,
        editItemGatewayEventNotifier, experimentsClient, containerConfig, ecomItemSyncHelper,
        pricingEngineService, onlineStoreAnalytics, moneyFormatter);
  }
}

/*
 * Creates CheckoutLibraryListPresenter instances for Dagger from one Provider per constructor
 * parameter. create and the constructor only store the twenty-five providers. get() resolves every
 * provider except the Cogs one and passes the values to newInstance, which calls the presenter
 * constructor with them in the same positions. The Cogs provider itself is handed over, matching
 * the constructor's Provider<Cogs> parameter, so looking up Cogs is left to the code that receives
 * it. No presenter is cached, so each get() yields a new one.
 */
package com.squareup.orderentry;

import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadBus;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.checkout.v2.analytics.CheckoutAppletAnalytics;
import com.squareup.cogs.Cogs;
import com.squareup.librarylist.LibraryListStateManager;
import com.squareup.prices.DiscountRulesLibraryCursor;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.utils.DiscountBundle;
import com.squareup.shared.i18n.Localizer;
import com.squareup.text.Formatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.ui.main.CheckoutEntryHandler;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Clock;
import com.squareup.util.Device;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers, so one factory can serve any number of get() calls.
 */
public final class CheckoutLibraryListPresenter_Factory
    implements Factory<CheckoutLibraryListPresenter> {
  /**
   * Providers are kept unresolved so each get() fetches values anew; which instance a provider
   * returns is up to the binding that supplied it.
   */
  private final Provider<Features> featuresProvider;

  /**
   * Supplies the bus whose CartChanged events the presenter turns into adapter refreshes.
   */
  private final Provider<BadBus> busProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<CheckoutEntryHandler> entryHandlerProvider;

  private final Provider<ItemPhoto.Factory> itemPhotosProvider;

  /**
   * The presenter reads this state's animation flag in onLoad and subscribes to its animation and
   * search streams.
   */
  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  /**
   * Unlike every other field, this one is passed on unresolved; get() never calls it.
   */
  private final Provider<Cogs> cogsProvider;

  private final Provider<LibraryListStateManager> libraryStateProvider;

  private final Provider<PerUnitFormatter> priceFormatterProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<Res> resProvider;

  private final Provider<Flow> flowProvider;

  /**
   * The presenter both forwards these settings to its superclass and subscribes to their
   * settingsAvailable stream, so one resolved instance serves both uses.
   */
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<TileAppearanceSettings> tileAppearanceSettingsProvider;

  private final Provider<DiscountRulesLibraryCursor.Factory> discountCursorFactoryProvider;

  private final Provider<DiscountBundle.Factory> discountBundleFactoryProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<CheckoutLibraryListConfiguration> configurationProvider;

  private final Provider<CheckoutLibraryListAssistant> libraryListAssistantProvider;

  private final Provider<Localizer> catalogLocalizerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;

  private final Provider<CheckoutAppletAnalytics> checkoutAppletAnalyticsProvider;

  /**
   * Stores each provider without calling it, so constructing the factory triggers no dependency
   * creation and performs no null checks.
   */
  public CheckoutLibraryListPresenter_Factory(Provider<Features> featuresProvider,
      Provider<BadBus> busProvider, Provider<CurrencyCode> currencyCodeProvider,
      Provider<Device> deviceProvider, Provider<CheckoutEntryHandler> entryHandlerProvider,
      Provider<ItemPhoto.Factory> itemPhotosProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<Cogs> cogsProvider, Provider<LibraryListStateManager> libraryStateProvider,
      Provider<PerUnitFormatter> priceFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<DurationFormatter> durationFormatterProvider, Provider<Res> resProvider,
      Provider<Flow> flowProvider, Provider<AccountStatusSettings> settingsProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<DiscountRulesLibraryCursor.Factory> discountCursorFactoryProvider,
      Provider<DiscountBundle.Factory> discountBundleFactoryProvider, Provider<Clock> clockProvider,
      Provider<CheckoutLibraryListConfiguration> configurationProvider,
      Provider<CheckoutLibraryListAssistant> libraryListAssistantProvider,
      Provider<Localizer> catalogLocalizerProvider, Provider<Analytics> analyticsProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<CheckoutAppletAnalytics> checkoutAppletAnalyticsProvider) {
    this.featuresProvider = featuresProvider;
    this.busProvider = busProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.deviceProvider = deviceProvider;
    this.entryHandlerProvider = entryHandlerProvider;
    this.itemPhotosProvider = itemPhotosProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.cogsProvider = cogsProvider;
    this.libraryStateProvider = libraryStateProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.durationFormatterProvider = durationFormatterProvider;
    this.resProvider = resProvider;
    this.flowProvider = flowProvider;
    this.settingsProvider = settingsProvider;
    this.tileAppearanceSettingsProvider = tileAppearanceSettingsProvider;
    this.discountCursorFactoryProvider = discountCursorFactoryProvider;
    this.discountBundleFactoryProvider = discountBundleFactoryProvider;
    this.clockProvider = clockProvider;
    this.configurationProvider = configurationProvider;
    this.libraryListAssistantProvider = libraryListAssistantProvider;
    this.catalogLocalizerProvider = catalogLocalizerProvider;
    this.analyticsProvider = analyticsProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
    this.checkoutAppletAnalyticsProvider = checkoutAppletAnalyticsProvider;
  }

  @Override
  public CheckoutLibraryListPresenter get() {
    // Arguments follow the presenter constructor's parameter order. Every provider except
    // cogsProvider is called once per get(), left to right, and an exception from any of them
    // stops construction before a presenter exists.
    return newInstance(featuresProvider.get(), busProvider.get(), currencyCodeProvider.get(), deviceProvider.get(), entryHandlerProvider.get(), itemPhotosProvider.get(), orderEntryScreenStateProvider.get(), cogsProvider, libraryStateProvider.get(), priceFormatterProvider.get(), percentageFormatterProvider.get(), durationFormatterProvider.get(), resProvider.get(), flowProvider.get(), settingsProvider.get(), tileAppearanceSettingsProvider.get(), discountCursorFactoryProvider.get(), discountBundleFactoryProvider.get(), clockProvider.get(), configurationProvider.get(), libraryListAssistantProvider.get(), catalogLocalizerProvider.get(), analyticsProvider.get(), catalogIntegrationControllerProvider.get(), checkoutAppletAnalyticsProvider.get());
  }

  /**
   * Returns a new factory over the given providers; it adds nothing to what the constructor does.
   */
  public static CheckoutLibraryListPresenter_Factory create(
      Provider<Features> featuresProvider, Provider<BadBus> busProvider,
      Provider<CurrencyCode> currencyCodeProvider, Provider<Device> deviceProvider,
      Provider<CheckoutEntryHandler> entryHandlerProvider,
      Provider<ItemPhoto.Factory> itemPhotosProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<Cogs> cogsProvider, Provider<LibraryListStateManager> libraryStateProvider,
      Provider<PerUnitFormatter> priceFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<DurationFormatter> durationFormatterProvider, Provider<Res> resProvider,
      Provider<Flow> flowProvider, Provider<AccountStatusSettings> settingsProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<DiscountRulesLibraryCursor.Factory> discountCursorFactoryProvider,
      Provider<DiscountBundle.Factory> discountBundleFactoryProvider,
      Provider<Clock> clockProvider, Provider<CheckoutLibraryListConfiguration> configurationProvider,
      Provider<CheckoutLibraryListAssistant> libraryListAssistantProvider,
      Provider<Localizer> catalogLocalizerProvider, Provider<Analytics> analyticsProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<CheckoutAppletAnalytics> checkoutAppletAnalyticsProvider) {
    return new CheckoutLibraryListPresenter_Factory(featuresProvider, busProvider, currencyCodeProvider, deviceProvider, entryHandlerProvider, itemPhotosProvider, orderEntryScreenStateProvider, cogsProvider, libraryStateProvider, priceFormatterProvider, percentageFormatterProvider, durationFormatterProvider, resProvider, flowProvider, settingsProvider, tileAppearanceSettingsProvider, discountCursorFactoryProvider, discountBundleFactoryProvider, clockProvider, configurationProvider, libraryListAssistantProvider, catalogLocalizerProvider, analyticsProvider, catalogIntegrationControllerProvider, checkoutAppletAnalyticsProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, apart from the Cogs provider, which
   * is passed along as a Provider. Unlike the state manager factory's helper, no null check is
   * applied, since the result comes straight from a constructor call and cannot be null.
   */
  public static CheckoutLibraryListPresenter newInstance(Features features, BadBus bus,
      CurrencyCode currencyCode, Device device, CheckoutEntryHandler entryHandler,
      ItemPhoto.Factory itemPhotos, LegacyOrderEntryScreenState orderEntryScreenState,
      Provider<Cogs> cogsProvider, LibraryListStateManager libraryState,
      PerUnitFormatter priceFormatter, Formatter<Percentage> percentageFormatter,
      DurationFormatter durationFormatter, Res res, Flow flow, AccountStatusSettings settings,
      TileAppearanceSettings tileAppearanceSettings, DiscountRulesLibraryCursor.Factory discountCursorFactory,
      DiscountBundle.Factory discountBundleFactory, Clock clock,
      CheckoutLibraryListConfiguration configuration, CheckoutLibraryListAssistant libraryListAssistant,
      Localizer catalogLocalizer, Analytics analytics,
      CatalogIntegrationController catalogIntegrationController,
      CheckoutAppletAnalytics checkoutAppletAnalytics) {
    return new CheckoutLibraryListPresenter(features, bus, currencyCode, device, entryHandler, itemPhotos, orderEntryScreenState, cogsProvider, libraryState, priceFormatter, percentageFormatter, durationFormatter, res, flow, settings, tileAppearanceSettings, discountCursorFactory, discountBundleFactory, clock, configuration, libraryListAssistant, catalogLocalizer, analytics, catalogIntegrationController, checkoutAppletAnalytics);
  }
}

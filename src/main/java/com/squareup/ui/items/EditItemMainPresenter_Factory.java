/*
 * Builds EditItemMainPresenter instances for Dagger by holding one javax.inject.Provider per
 * constructor dependency, 36 in all. The static create method wraps a set of providers in a new
 * factory. get() then asks every provider for a value and hands the results, in a fixed order, to
 * the static newInstance, which calls the presenter constructor directly. newInstance can also be
 * called on its own with ready-made values, with no providers involved. The factory keeps no state
 * beyond its final provider fields and caches nothing, so each get() call constructs a new
 * presenter.
 */
package com.squareup.ui.items;

import com.squareup.addons.AddOnsTracker;
import com.squareup.analytics.Analytics;
import com.squareup.appointmentsapi.ServicesCustomization;
import com.squareup.autosku.AutoSkuFetcher;
import com.squareup.barcodescanners.BarcodeScannerTracker;
import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.intermission.IntermissionHelper;
import com.squareup.inventory.EditInventoryStateController;
import com.squareup.items.editoption.EditOptionEventLogger;
import com.squareup.librarylist.itemsuggestions.ItemSuggestionsManager;
import com.squareup.onlinestore.analytics.OnlineStoreAnalytics;
import com.squareup.onlinestore.limits.OnlineStoreLimits;
import com.squareup.onlinestore.restrictions.OnlineStoreRestrictions;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.register.widgets.NohoDurationPickerRunner;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.subscription.SubscriptionIntegrationController;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.items.edititemgateway.EditItemGatewayEventNotifier;
import com.squareup.ui.items.sku.DuplicateSkuValidator;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so component code can treat it as a Provider of
 * EditItemMainPresenter and call get() whenever a presenter is needed.
 */
public final class EditItemMainPresenter_Factory implements Factory<EditItemMainPresenter> {
  /**
   * Every provider field is final, is set once in the constructor and is read only by get(). The
   * field order here mirrors the parameter order of the constructor, of create and of newInstance.
   */
  private final Provider<EditItemState> stateProvider;

  private final Provider<EditItemScopeRunner> scopeRunnerProvider;

  private final Provider<LibraryDeleter> libraryDeleterProvider;

  private final Provider<Res> resProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ErrorsBarPresenter> errorPresenterProvider;

  private final Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider;

  private final Provider<TileAppearanceSettings> tileAppearanceSettingsProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<DuplicateSkuValidator> duplicateSkuValidatorProvider;

  /**
   * Holds a PerUnitFormatter supplier. Its value reaches the presenter in the moneyFormatter slot,
   * the thirteenth argument of newInstance.
   */
  private final Provider<PerUnitFormatter> moneyFormatterProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  /**
   * Supplies a plain CurrencyCode value rather than a service. Its get() is still called on every
   * presenter build, like every other provider here.
   */
  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<NohoDurationPickerRunner> durationPickerRunnerProvider;

  private final Provider<ServicesCustomization> servicesCustomizationProvider;

  private final Provider<EditInventoryStateController> editInventoryStateControllerProvider;

  private final Provider<EditServiceVariationScreen.EditServiceVariationRunner> editServiceVariationRunnerProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<EditItemEventLogger> eventLoggerProvider;

  private final Provider<EmployeeHelper> employeeHelperProvider;

  private final Provider<ResourceHelper> resourcesHelperProvider;

  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;

  private final Provider<ItemSuggestionsManager> itemSuggestionsManagerProvider;

  private final Provider<UnsupportedItemOptionActionDialogRunner> unsupportedItemOptionActionDialogRunnerProvider;

  private final Provider<OnlineStoreRestrictions> onlineStoreRestrictionsProvider;

  private final Provider<IntermissionHelper> intermissionHelperProvider;

  private final Provider<OnlineStoreAnalytics> onlineStoreAnalyticsProvider;

  private final Provider<EditOptionEventLogger> editOptionEventLoggerProvider;

  private final Provider<EditItemGatewayEventNotifier> editItemGatewayEventNotifierProvider;

  private final Provider<OnlineStoreLimits> onlineStoreLimitsProvider;

  private final Provider<AddOnsTracker> addOnsTrackerProvider;

  private final Provider<SubscriptionIntegrationController> subscriptionIntegrationControllerProvider;

  private final Provider<CheckoutLinkStatusHelper> checkoutLinkStatusHelperProvider;

  /**
   * Last of the 36 providers. Adding a dependency means adding a field here, a parameter and an
   * assignment in the constructor, a parameter in create, and matching positions in get() and
   * newInstance.
   */
  private final Provider<AutoSkuFetcher> autoSkuFetcherProvider;

  /**
   * Stores each provider without calling it, so no dependency is resolved until get() runs.
   * Nothing is null-checked here, so a null provider would only show up as a NullPointerException
   * on the first get().
   */
  public EditItemMainPresenter_Factory(Provider<EditItemState> stateProvider,
      Provider<EditItemScopeRunner> scopeRunnerProvider,
      Provider<LibraryDeleter> libraryDeleterProvider, Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider, Provider<ErrorsBarPresenter> errorPresenterProvider,
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider,
      Provider<Flow> flowProvider, Provider<DuplicateSkuValidator> duplicateSkuValidatorProvider,
      Provider<PerUnitFormatter> moneyFormatterProvider, Provider<TutorialCore> tutorialCoreProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<NohoDurationPickerRunner> durationPickerRunnerProvider,
      Provider<ServicesCustomization> servicesCustomizationProvider,
      Provider<EditInventoryStateController> editInventoryStateControllerProvider,
      Provider<EditServiceVariationScreen.EditServiceVariationRunner> editServiceVariationRunnerProvider,
      Provider<Features> featuresProvider, Provider<EditItemEventLogger> eventLoggerProvider,
      Provider<EmployeeHelper> employeeHelperProvider,
      Provider<ResourceHelper> resourcesHelperProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<ItemSuggestionsManager> itemSuggestionsManagerProvider,
      Provider<UnsupportedItemOptionActionDialogRunner> unsupportedItemOptionActionDialogRunnerProvider,
      Provider<OnlineStoreRestrictions> onlineStoreRestrictionsProvider,
      Provider<IntermissionHelper> intermissionHelperProvider,
      Provider<OnlineStoreAnalytics> onlineStoreAnalyticsProvider,
      Provider<EditOptionEventLogger> editOptionEventLoggerProvider,
      Provider<EditItemGatewayEventNotifier> editItemGatewayEventNotifierProvider,
      Provider<OnlineStoreLimits> onlineStoreLimitsProvider,
      Provider<AddOnsTracker> addOnsTrackerProvider,
      Provider<SubscriptionIntegrationController> subscriptionIntegrationControllerProvider,
      Provider<CheckoutLinkStatusHelper> checkoutLinkStatusHelperProvider,
      Provider<AutoSkuFetcher> autoSkuFetcherProvider) {
    // Plain field assignments. Their order carries no meaning, since nothing is read until get().
    this.stateProvider = stateProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.libraryDeleterProvider = libraryDeleterProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.barcodeScannerTrackerProvider = barcodeScannerTrackerProvider;
    this.tileAppearanceSettingsProvider = tileAppearanceSettingsProvider;
    this.settingsProvider = settingsProvider;
    this.appliedLocationCountFetcherProvider = appliedLocationCountFetcherProvider;
    this.flowProvider = flowProvider;
    this.duplicateSkuValidatorProvider = duplicateSkuValidatorProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.durationPickerRunnerProvider = durationPickerRunnerProvider;
    this.servicesCustomizationProvider = servicesCustomizationProvider;
    this.editInventoryStateControllerProvider = editInventoryStateControllerProvider;
    this.editServiceVariationRunnerProvider = editServiceVariationRunnerProvider;
    this.featuresProvider = featuresProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.employeeHelperProvider = employeeHelperProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
    this.itemSuggestionsManagerProvider = itemSuggestionsManagerProvider;
    this.unsupportedItemOptionActionDialogRunnerProvider = unsupportedItemOptionActionDialogRunnerProvider;
    this.onlineStoreRestrictionsProvider = onlineStoreRestrictionsProvider;
    this.intermissionHelperProvider = intermissionHelperProvider;
    this.onlineStoreAnalyticsProvider = onlineStoreAnalyticsProvider;
    this.editOptionEventLoggerProvider = editOptionEventLoggerProvider;
    this.editItemGatewayEventNotifierProvider = editItemGatewayEventNotifierProvider;
    this.onlineStoreLimitsProvider = onlineStoreLimitsProvider;
    this.addOnsTrackerProvider = addOnsTrackerProvider;
    this.subscriptionIntegrationControllerProvider = subscriptionIntegrationControllerProvider;
    this.checkoutLinkStatusHelperProvider = checkoutLinkStatusHelperProvider;
    this.autoSkuFetcherProvider = autoSkuFetcherProvider;
  }

  /**
   * Resolves a whole new presenter on each call by going through newInstance.
   */
  @Override
  public EditItemMainPresenter get() {
    // Calls get() on every provider from left to right, because Java evaluates arguments in order.
    // stateProvider is asked first and autoSkuFetcherProvider last. An exception from any provider
    // stops the build before the presenter constructor runs, and the values already fetched are
    // dropped. Each argument position must match the corresponding newInstance parameter one to
    // one.
    return newInstance(stateProvider.get(), scopeRunnerProvider.get(), libraryDeleterProvider.get(), resProvider.get(), analyticsProvider.get(), errorPresenterProvider.get(), barcodeScannerTrackerProvider.get(), tileAppearanceSettingsProvider.get(), settingsProvider.get(), appliedLocationCountFetcherProvider.get(), flowProvider.get(), duplicateSkuValidatorProvider.get(), moneyFormatterProvider.get(), tutorialCoreProvider.get(), currencyCodeProvider.get(), durationPickerRunnerProvider.get(), servicesCustomizationProvider.get(), editInventoryStateControllerProvider.get(), editServiceVariationRunnerProvider.get(), featuresProvider.get(), eventLoggerProvider.get(), employeeHelperProvider.get(), resourcesHelperProvider.get(), catalogIntegrationControllerProvider.get(), itemSuggestionsManagerProvider.get(), unsupportedItemOptionActionDialogRunnerProvider.get(), onlineStoreRestrictionsProvider.get(), intermissionHelperProvider.get(), onlineStoreAnalyticsProvider.get(), editOptionEventLoggerProvider.get(), editItemGatewayEventNotifierProvider.get(), onlineStoreLimitsProvider.get(), addOnsTrackerProvider.get(), subscriptionIntegrationControllerProvider.get(), checkoutLinkStatusHelperProvider.get(), autoSkuFetcherProvider.get());
  }

  /**
   * Static entry point for component code. It only forwards to the constructor and adds no checks
   * or caching, so two create calls with the same providers yield two independent factories.
   */
  public static EditItemMainPresenter_Factory create(Provider<EditItemState> stateProvider,
      Provider<EditItemScopeRunner> scopeRunnerProvider,
      Provider<LibraryDeleter> libraryDeleterProvider, Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider, Provider<ErrorsBarPresenter> errorPresenterProvider,
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider,
      Provider<Flow> flowProvider, Provider<DuplicateSkuValidator> duplicateSkuValidatorProvider,
      Provider<PerUnitFormatter> moneyFormatterProvider, Provider<TutorialCore> tutorialCoreProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<NohoDurationPickerRunner> durationPickerRunnerProvider,
      Provider<ServicesCustomization> servicesCustomizationProvider,
      Provider<EditInventoryStateController> editInventoryStateControllerProvider,
      Provider<EditServiceVariationScreen.EditServiceVariationRunner> editServiceVariationRunnerProvider,
      Provider<Features> featuresProvider, Provider<EditItemEventLogger> eventLoggerProvider,
      Provider<EmployeeHelper> employeeHelperProvider,
      Provider<ResourceHelper> resourcesHelperProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<ItemSuggestionsManager> itemSuggestionsManagerProvider,
      Provider<UnsupportedItemOptionActionDialogRunner> unsupportedItemOptionActionDialogRunnerProvider,
      Provider<OnlineStoreRestrictions> onlineStoreRestrictionsProvider,
      Provider<IntermissionHelper> intermissionHelperProvider,
      Provider<OnlineStoreAnalytics> onlineStoreAnalyticsProvider,
      Provider<EditOptionEventLogger> editOptionEventLoggerProvider,
      Provider<EditItemGatewayEventNotifier> editItemGatewayEventNotifierProvider,
      Provider<OnlineStoreLimits> onlineStoreLimitsProvider,
      Provider<AddOnsTracker> addOnsTrackerProvider,
      Provider<SubscriptionIntegrationController> subscriptionIntegrationControllerProvider,
      Provider<CheckoutLinkStatusHelper> checkoutLinkStatusHelperProvider,
      Provider<AutoSkuFetcher> autoSkuFetcherProvider) {
    // Passes the providers in exactly the constructor's parameter order. Position, not name,
    // decides which field receives which provider.
    return new EditItemMainPresenter_Factory(stateProvider, scopeRunnerProvider, libraryDeleterProvider, resProvider, analyticsProvider, errorPresenterProvider, barcodeScannerTrackerProvider, tileAppearanceSettingsProvider, settingsProvider, appliedLocationCountFetcherProvider, flowProvider, duplicateSkuValidatorProvider, moneyFormatterProvider, tutorialCoreProvider, currencyCodeProvider, durationPickerRunnerProvider, servicesCustomizationProvider, editInventoryStateControllerProvider, editServiceVariationRunnerProvider, featuresProvider, eventLoggerProvider, employeeHelperProvider, resourcesHelperProvider, catalogIntegrationControllerProvider, itemSuggestionsManagerProvider, unsupportedItemOptionActionDialogRunnerProvider, onlineStoreRestrictionsProvider, intermissionHelperProvider, onlineStoreAnalyticsProvider, editOptionEventLoggerProvider, editItemGatewayEventNotifierProvider, onlineStoreLimitsProvider, addOnsTrackerProvider, subscriptionIntegrationControllerProvider, checkoutLinkStatusHelperProvider, autoSkuFetcherProvider);
  }

  /**
   * Builds the presenter from already resolved values without touching any provider, so a caller
   * can supply dependencies directly. It performs no validation of its own.
   */
  public static EditItemMainPresenter newInstance(EditItemState state,
      EditItemScopeRunner scopeRunner, LibraryDeleter libraryDeleter, Res res, Analytics analytics,
      ErrorsBarPresenter errorPresenter, BarcodeScannerTracker barcodeScannerTracker,
      TileAppearanceSettings tileAppearanceSettings, AccountStatusSettings settings,
      CatalogAppliedLocationCountFetcher appliedLocationCountFetcher, Flow flow,
      DuplicateSkuValidator duplicateSkuValidator, PerUnitFormatter moneyFormatter,
      TutorialCore tutorialCore, CurrencyCode currencyCode,
      NohoDurationPickerRunner durationPickerRunner, ServicesCustomization servicesCustomization,
      EditInventoryStateController editInventoryStateController,
      EditServiceVariationScreen.EditServiceVariationRunner editServiceVariationRunner,
      Features features, EditItemEventLogger eventLogger, EmployeeHelper employeeHelper,
      ResourceHelper resourcesHelper, CatalogIntegrationController catalogIntegrationController,
      ItemSuggestionsManager itemSuggestionsManager,
      UnsupportedItemOptionActionDialogRunner unsupportedItemOptionActionDialogRunner,
      OnlineStoreRestrictions onlineStoreRestrictions, IntermissionHelper intermissionHelper,
      OnlineStoreAnalytics onlineStoreAnalytics, EditOptionEventLogger editOptionEventLogger,
      EditItemGatewayEventNotifier editItemGatewayEventNotifier,
      OnlineStoreLimits onlineStoreLimits, AddOnsTracker addOnsTracker,
      SubscriptionIntegrationController subscriptionIntegrationController,
      CheckoutLinkStatusHelper checkoutLinkStatusHelper, AutoSkuFetcher autoSkuFetcher) {
    // Forwards all 36 values in the presenter constructor's parameter order. Any reorder of that
    // constructor has to be matched here and in get().
    return new EditItemMainPresenter(state, scopeRunner, libraryDeleter, res, analytics, errorPresenter, barcodeScannerTracker, tileAppearanceSettings, settings, appliedLocationCountFetcher, flow, duplicateSkuValidator, moneyFormatter, tutorialCore, currencyCode, durationPickerRunner, servicesCustomization, editInventoryStateController, editServiceVariationRunner, features, eventLogger, employeeHelper, resourcesHelper, catalogIntegrationController, itemSuggestionsManager, unsupportedItemOptionActionDialogRunner, onlineStoreRestrictions, intermissionHelper, onlineStoreAnalytics, editOptionEventLogger, editItemGatewayEventNotifier, onlineStoreLimits, addOnsTracker, subscriptionIntegrationController, checkoutLinkStatusHelper, autoSkuFetcher);
  }
}

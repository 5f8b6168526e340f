/*
 * Builds ConfigureItemDetailScreen.Presenter instances for Dagger from thirty-four providers, one
 * per argument of the presenter's constructor. The constructor and create only store the
 * providers. get() resolves them when a presenter is requested and forwards the values to
 * newInstance, which calls the presenter constructor in the same order. Locale is the one
 * exception: get() passes its Provider straight through, so the presenter receives a way to fetch
 * the Locale rather than a fixed value. Nothing is cached, so each get() call builds a new
 * presenter from whatever the providers return. The fields, constructor, create, get and
 * newInstance all keep one shared parameter order.
 */
package com.squareup.configure.item;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.barcodescanners.BarcodeScannerTracker;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.cogs.Cogs;
import com.squareup.configure.item.resource.ConfigureItemResourceHelper;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.intermission.IntermissionHelper;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.prices.RxPricingEngineServiceWrapper;
import com.squareup.prices.analytics.TaxEditAnalytics;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.register.widgets.NohoDurationPickerRunner;
import com.squareup.resource.selection.ResourceAvailabilityFetcher;
import com.squareup.resource.selection.SelectedResourceFetcher;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.scales.ScaleTracker;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.staff.assign.StaffColorProvider;
import com.squareup.subscription.SubscriptionIntegrationController;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Dagger's Factory contract is just get(); any caching or scoping of presenters happens outside
 * this class, which holds only provider references.
 */
public final class ConfigureItemDetailScreen_Presenter_Factory implements Factory<ConfigureItemDetailScreen.Presenter> {
  /**
   * Each field keeps an unresolved provider, and nothing is looked up until get() runs, so
   * building this factory never touches the dependencies.
   */
  private final Provider<ConfigureItemNavigator> navigatorProvider;

  private final Provider<ConfigureItemScopeRunner> scopeRunnerProvider;

  private final Provider<MarinActionBar> actionBarProvider;

  /**
   * Resolved in get(), so each presenter receives a plain CurrencyCode fixed when it was built,
   * not this provider.
   */
  private final Provider<CurrencyCode> currencyProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  /**
   * The only field get() does not resolve: the Provider object itself reaches the presenter, and
   * every presenter built by this factory shares it.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<Res> resProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider;

  /**
   * Named containerConfigProvider though it supplies a RootContainerConfiguration; get() resolves
   * it once per presenter like the others.
   */
  private final Provider<RootContainerConfiguration> containerConfigProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<ConfigureItemHost> hostProvider;

  private final Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<NohoDurationPickerRunner> durationPickerRunnerProvider;

  /**
   * Supplies the ItemAmountValidator type nested in ConfigureItemDetailScreen, resolved once per
   * presenter.
   */
  private final Provider<ConfigureItemDetailScreen.ItemAmountValidator> itemAmountValidatorProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<ConfigureItemResourceHelper> resourceHelperProvider;

  private final Provider<ResourceAvailabilityFetcher> resourceAvailabilityFetcherProvider;

  private final Provider<SelectedResourceFetcher> selectedResourceFetcherProvider;

  private final Provider<ScaleTracker> scaleTrackerProvider;

  private final Provider<IntermissionHelper> intermissionHelperProvider;

  /**
   * The comp screen's presenter takes an EmployeeManagement too; the two factories resolve it
   * separately, so whether they share one instance depends on the binding that feeds both.
   */
  private final Provider<EmployeeManagement> employeeManagementProvider;

  /**
   * The comp screen's presenter calls detailComped on an object of this type; it reaches this
   * presenter only if the binding hands both factories the same instance.
   */
  private final Provider<ConfigureItemScreenEventNotifier> configureItemScreenEventNotifierProvider;

  private final Provider<RxPricingEngineServiceWrapper> rxPricingEngineServiceWrapperProvider;

  private final Provider<TaxEditAnalytics> taxEditAnalyticsProvider;

  /**
   * Carries no qualifier here, so which Scheduler arrives is decided entirely by the code that
   * passes providers into create or the constructor.
   */
  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  /**
   * Named like the type it supplies, without the extra Provider suffix the other fields carry; it
   * is still a Provider of StaffColorProvider, resolved by get() like the rest.
   */
  private final Provider<StaffColorProvider> staffColorProvider;

  /**
   * Last in the shared order; a dependency placed here must take the same last position in the
   * constructor, create, get and newInstance.
   */
  private final Provider<SubscriptionIntegrationController>
  subscriptionIntegrationControllerProvider;

  /**
   * Takes the providers by position in the same order as create and newInstance; every parameter
   * type differs, so a misordered call fails to compile rather than wiring the wrong dependency.
   */
  public ConfigureItemDetailScreen_Presenter_Factory(
      Provider<ConfigureItemNavigator> navigatorProvider,
      Provider<ConfigureItemScopeRunner> scopeRunnerProvider,
      Provider<MarinActionBar> actionBarProvider,
      Provider<CurrencyCode> currencyProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<Locale> localeProvider,
      Provider<Res> resProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<ConfigureItemHost> hostProvider,
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<NohoDurationPickerRunner> durationPickerRunnerProvider,
      Provider<ConfigureItemDetailScreen.ItemAmountValidator> itemAmountValidatorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<Cogs> cogsProvider,
      Provider<ConfigureItemResourceHelper> resourceHelperProvider,
      Provider<ResourceAvailabilityFetcher> resourceAvailabilityFetcherProvider,
      Provider<SelectedResourceFetcher> selectedResourceFetcherProvider,
      Provider<ScaleTracker> scaleTrackerProvider,
      Provider<IntermissionHelper> intermissionHelperProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<ConfigureItemScreenEventNotifier> configureItemScreenEventNotifierProvider,
      Provider<RxPricingEngineServiceWrapper> rxPricingEngineServiceWrapperProvider,
      Provider<TaxEditAnalytics> taxEditAnalyticsProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<StaffColorProvider> staffColorProvider,
      Provider<SubscriptionIntegrationController> subscriptionIntegrationControllerProvider) {
    // Only assignments happen here and no provider is called, so a null provider would show up
    // only when get() dereferences it.
    this.navigatorProvider = navigatorProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.actionBarProvider = actionBarProvider;
    this.currencyProvider = currencyProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.localeProvider = localeProvider;
    this.resProvider = resProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.analyticsProvider = analyticsProvider;
    this.posEs2CdpLoggerProvider = posEs2CdpLoggerProvider;
    this.containerConfigProvider = containerConfigProvider;
    this.featuresProvider = featuresProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.hostProvider = hostProvider;
    this.barcodeScannerTrackerProvider = barcodeScannerTrackerProvider;
    this.durationFormatterProvider = durationFormatterProvider;
    this.durationPickerRunnerProvider = durationPickerRunnerProvider;
    this.itemAmountValidatorProvider = itemAmountValidatorProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
    this.cogsProvider = cogsProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.resourceAvailabilityFetcherProvider = resourceAvailabilityFetcherProvider;
    this.selectedResourceFetcherProvider = selectedResourceFetcherProvider;
    this.scaleTrackerProvider = scaleTrackerProvider;
    this.intermissionHelperProvider = intermissionHelperProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.configureItemScreenEventNotifierProvider = configureItemScreenEventNotifierProvider;
    this.rxPricingEngineServiceWrapperProvider = rxPricingEngineServiceWrapperProvider;
    this.taxEditAnalyticsProvider = taxEditAnalyticsProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.staffColorProvider = staffColorProvider;
    this.subscriptionIntegrationControllerProvider = subscriptionIntegrationControllerProvider;
  }

  /**
   * Builds a new presenter on every call: thirty-three providers are resolved to values and
   * passed, together with the unresolved Locale provider, to newInstance.
   */
  @Override
  public ConfigureItemDetailScreen.Presenter get() {
    // Java evaluates these arguments left to right, so providers are called in this listed order.
    // For example, if cogsProvider.get() throws, the nineteen providers before it have already
    // been called, the thirteen after it are not, and no presenter is created.
    return newInstance(
        navigatorProvider.get(),
        scopeRunnerProvider.get(),
        actionBarProvider.get(),
        currencyProvider.get(),
        perUnitFormatterProvider.get(),
        localeProvider,
        resProvider.get(),
        employeePermissionEnforcerProvider.get(),
        analyticsProvider.get(),
        posEs2CdpLoggerProvider.get(),
        containerConfigProvider.get(),
        featuresProvider.get(),
        accountStatusSettingsProvider.get(),
        hostProvider.get(),
        barcodeScannerTrackerProvider.get(),
        durationFormatterProvider.get(),
        durationPickerRunnerProvider.get(),
        itemAmountValidatorProvider.get(),
        connectivityMonitorProvider.get(),
        catalogIntegrationControllerProvider.get(),
        cogsProvider.get(),
        resourceHelperProvider.get(),
        resourceAvailabilityFetcherProvider.get(),
        selectedResourceFetcherProvider.get(),
        scaleTrackerProvider.get(),
        intermissionHelperProvider.get(),
        employeeManagementProvider.get(),
        configureItemScreenEventNotifierProvider.get(),
        rxPricingEngineServiceWrapperProvider.get(),
        taxEditAnalyticsProvider.get(),
        computationSchedulerProvider.get(),
        tutorialCoreProvider.get(),
        staffColorProvider.get(),
        subscriptionIntegrationControllerProvider.get());
  }

  /**
   * Static counterpart of the constructor with an identical parameter list; it adds no checks or
   * defaults and returns a new factory on each call.
   */
  public static ConfigureItemDetailScreen_Presenter_Factory create(
      Provider<ConfigureItemNavigator> navigatorProvider,
      Provider<ConfigureItemScopeRunner> scopeRunnerProvider,
      Provider<MarinActionBar> actionBarProvider,
      Provider<CurrencyCode> currencyProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<Locale> localeProvider,
      Provider<Res> resProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<ConfigureItemHost> hostProvider,
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<NohoDurationPickerRunner> durationPickerRunnerProvider,
      Provider<ConfigureItemDetailScreen.ItemAmountValidator> itemAmountValidatorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<Cogs> cogsProvider,
      Provider<ConfigureItemResourceHelper> resourceHelperProvider,
      Provider<ResourceAvailabilityFetcher> resourceAvailabilityFetcherProvider,
      Provider<SelectedResourceFetcher> selectedResourceFetcherProvider,
      Provider<ScaleTracker> scaleTrackerProvider,
      Provider<IntermissionHelper> intermissionHelperProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<ConfigureItemScreenEventNotifier> configureItemScreenEventNotifierProvider,
      Provider<RxPricingEngineServiceWrapper> rxPricingEngineServiceWrapperProvider,
      Provider<TaxEditAnalytics> taxEditAnalyticsProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<StaffColorProvider> staffColorProvider,
      Provider<SubscriptionIntegrationController> subscriptionIntegrationControllerProvider) {
    // Passes the providers through untouched, including the Locale provider that get() later hands
    // over unresolved.
    return new ConfigureItemDetailScreen_Presenter_Factory(
        navigatorProvider,
        scopeRunnerProvider,
        actionBarProvider,
        currencyProvider,
        perUnitFormatterProvider,
        localeProvider,
        resProvider,
        employeePermissionEnforcerProvider,
        analyticsProvider,
        posEs2CdpLoggerProvider,
        containerConfigProvider,
        featuresProvider,
        accountStatusSettingsProvider,
        hostProvider,
        barcodeScannerTrackerProvider,
        durationFormatterProvider,
        durationPickerRunnerProvider,
        itemAmountValidatorProvider,
        connectivityMonitorProvider,
        catalogIntegrationControllerProvider,
        cogsProvider,
        resourceHelperProvider,
        resourceAvailabilityFetcherProvider,
        selectedResourceFetcherProvider,
        scaleTrackerProvider,
        intermissionHelperProvider,
        employeeManagementProvider,
        configureItemScreenEventNotifierProvider,
        rxPricingEngineServiceWrapperProvider,
        taxEditAnalyticsProvider,
        computationSchedulerProvider,
        tutorialCoreProvider,
        staffColorProvider,
        subscriptionIntegrationControllerProvider);
  }

  /**
   * Lets a caller build a presenter from ready values without providers, except Locale, which must
   * still be given as a Provider because the presenter constructor takes one.
   */
  public static ConfigureItemDetailScreen.Presenter newInstance(
      ConfigureItemNavigator navigator,
      ConfigureItemScopeRunner scopeRunner,
      MarinActionBar actionBar,
      CurrencyCode currency,
      PerUnitFormatter perUnitFormatter,
      Provider<Locale> localeProvider,
      Res res,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      Analytics analytics,
      PosEs2CdpLogger posEs2CdpLogger,
      RootContainerConfiguration containerConfig,
      Features features,
      AccountStatusSettings accountStatusSettings,
      ConfigureItemHost host,
      BarcodeScannerTracker barcodeScannerTracker,
      DurationFormatter durationFormatter,
      NohoDurationPickerRunner durationPickerRunner,
      ConfigureItemDetailScreen.ItemAmountValidator itemAmountValidator,
      ConnectivityMonitor connectivityMonitor,
      CatalogIntegrationController catalogIntegrationController,
      Cogs cogs,
      ConfigureItemResourceHelper resourceHelper,
      ResourceAvailabilityFetcher resourceAvailabilityFetcher,
      SelectedResourceFetcher selectedResourceFetcher,
      ScaleTracker scaleTracker,
      IntermissionHelper intermissionHelper,
      EmployeeManagement employeeManagement,
      ConfigureItemScreenEventNotifier configureItemScreenEventNotifier,
      RxPricingEngineServiceWrapper rxPricingEngineServiceWrapper,
      TaxEditAnalytics taxEditAnalytics,
      Scheduler computationScheduler,
      TutorialCore tutorialCore,
      StaffColorProvider staffColorProvider,
      SubscriptionIntegrationController subscriptionIntegrationController) {
    // Forwards every argument unchanged and in order; the presenter constructor's signature fixes
    // the order that all the other parameter lists in this class follow.
    return new ConfigureItemDetailScreen.Presenter(
        navigator,
        scopeRunner,
        actionBar,
        currency,
        perUnitFormatter,
        localeProvider,
        res,
        employeePermissionEnforcer,
        analytics,
        posEs2CdpLogger,
        containerConfig,
        features,
        accountStatusSettings,
        host,
        barcodeScannerTracker,
        durationFormatter,
        durationPickerRunner,
        itemAmountValidator,
        connectivityMonitor,
        catalogIntegrationController,
        cogs,
        resourceHelper,
        resourceAvailabilityFetcher,
        selectedResourceFetcher,
        scaleTracker,
        intermissionHelper,
        employeeManagement,
        configureItemScreenEventNotifier,
        rxPricingEngineServiceWrapper,
        taxEditAnalytics,
        computationScheduler,
        tutorialCore,
        staffColorProvider,
        subscriptionIntegrationController);
  }
}

/*
 * Dagger factory for the payment types presenter. It holds one Provider per Presenter constructor
 * parameter, sixteen in all. get() resolves every provider and passes the values to newInstance,
 * which calls the constructor with them in the same order. create and newInstance are static ways
 * to build the factory or the presenter directly. Because each presenter loads tender settings in
 * its constructor, every construction also reads those settings once.
 */
package com.squareup.ui.settings.paymenttypes;

import com.squareup.analytics.Analytics;
import com.squareup.buyercheckout.CustomerCheckoutSettings;
import com.squareup.checkout.v2.data.settings.SettingsDataStore;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.tenderpayment.InvoiceTenderSetting;
import com.squareup.tenderpayment.TenderSettingsManager;
import com.squareup.ui.settings.SettingsAppletScopeRunner;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.SidebarRefresher;
import com.squareup.util.Device;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PaymentTypesSettingsScreen_Presenter_Factory
    implements Factory<PaymentTypesSettingsScreen.Presenter> {
  /**
   * Supplies the base parameters handed to SettingsSectionPresenter's constructor.
   */
  private final Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider;

  private final Provider<TenderSettingsManager> tenderSettingsManagerProvider;

  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;

  private final Provider<InvoiceTenderSetting> invoiceTenderSettingProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<SettingsAppletScopeRunner> scopeRunnerProvider;

  private final Provider<SidebarRefresher> refresherProvider;

  /**
   * Supplies the scheduler on which debounced saves are delivered.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Supplies the scheduler that runs the two-second debounce. It has the same type as the main
   * scheduler provider, so the two are told apart only by their position.
   */
  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CustomerCheckoutSettings> customerCheckoutSettingsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<TenderCountUpdates> tenderCountUpdatesProvider;

  private final Provider<RootContainerConfiguration> rootContainerConfigurationProvider;

  private final Provider<SettingsDataStore> settingsDataStoreProvider;

  private final Provider<Device> deviceProvider;

  /**
   * The parameter order must follow the Presenter constructor. Both schedulers share one type, so
   * swapping them would still compile, but the debounce would run on the main scheduler and the
   * saves would be delivered on the computation one.
   */
  public PaymentTypesSettingsScreen_Presenter_Factory(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<TenderSettingsManager> tenderSettingsManagerProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<InvoiceTenderSetting> invoiceTenderSettingProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<SettingsAppletScopeRunner> scopeRunnerProvider,
      Provider<SidebarRefresher> refresherProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CustomerCheckoutSettings> customerCheckoutSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<TenderCountUpdates> tenderCountUpdatesProvider,
      Provider<RootContainerConfiguration> rootContainerConfigurationProvider,
      Provider<SettingsDataStore> settingsDataStoreProvider,
      Provider<Device> deviceProvider) {
    this.coreParametersProvider = coreParametersProvider;
    this.tenderSettingsManagerProvider = tenderSettingsManagerProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.invoiceTenderSettingProvider = invoiceTenderSettingProvider;
    this.settingsProvider = settingsProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.refresherProvider = refresherProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.customerCheckoutSettingsProvider = customerCheckoutSettingsProvider;
    this.featuresProvider = featuresProvider;
    this.tenderCountUpdatesProvider = tenderCountUpdatesProvider;
    this.rootContainerConfigurationProvider = rootContainerConfigurationProvider;
    this.settingsDataStoreProvider = settingsDataStoreProvider;
    this.deviceProvider = deviceProvider;
  }

  /**
   * Each call resolves all sixteen providers and builds a new Presenter. Nothing is cached here,
   * so repeated calls return distinct presenters, and each one loads tender settings again.
   */
  @Override
  public PaymentTypesSettingsScreen.Presenter get() {
    return newInstance(
        coreParametersProvider.get(),
        tenderSettingsManagerProvider.get(),
        customerManagementSettingsProvider.get(),
        invoiceTenderSettingProvider.get(),
        settingsProvider.get(),
        scopeRunnerProvider.get(),
        refresherProvider.get(),
        mainSchedulerProvider.get(),
        computationSchedulerProvider.get(),
        analyticsProvider.get(),
        customerCheckoutSettingsProvider.get(),
        featuresProvider.get(),
        tenderCountUpdatesProvider.get(),
        rootContainerConfigurationProvider.get(),
        settingsDataStoreProvider.get(),
        deviceProvider.get());
  }

  /**
   * Static counterpart of the constructor that keeps the same parameter order.
   */
  public static PaymentTypesSettingsScreen_Presenter_Factory create(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<TenderSettingsManager> tenderSettingsManagerProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<InvoiceTenderSetting> invoiceTenderSettingProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<SettingsAppletScopeRunner> scopeRunnerProvider,
      Provider<SidebarRefresher> refresherProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CustomerCheckoutSettings> customerCheckoutSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<TenderCountUpdates> tenderCountUpdatesProvider,
      Provider<RootContainerConfiguration> rootContainerConfigurationProvider,
      Provider<SettingsDataStore> settingsDataStoreProvider,
      Provider<Device> deviceProvider) {
    return new PaymentTypesSettingsScreen_Presenter_Factory(
        coreParametersProvider,
        tenderSettingsManagerProvider,
        customerManagementSettingsProvider,
        invoiceTenderSettingProvider,
        settingsProvider,
        scopeRunnerProvider,
        refresherProvider,
        mainSchedulerProvider,
        computationSchedulerProvider,
        analyticsProvider,
        customerCheckoutSettingsProvider,
        featuresProvider,
        tenderCountUpdatesProvider,
        rootContainerConfigurationProvider,
        settingsDataStoreProvider,
        deviceProvider);
  }

  /**
   * Builds a Presenter from values that are already resolved. get() delegates here, so both paths
   * build it the same way.
   */
  public static PaymentTypesSettingsScreen.Presenter newInstance(
      SettingsSectionPresenter.CoreParameters params,
      TenderSettingsManager tenderSettingsManager,
      CustomerManagementSettings customerManagementSettings,
      InvoiceTenderSetting invoiceTenderSetting,
      AccountStatusSettings settings,
      SettingsAppletScopeRunner scopeRunner,
      SidebarRefresher refresher,
      Scheduler mainScheduler,
      Scheduler computationScheduler,
      Analytics analytics,
      CustomerCheckoutSettings customerCheckoutSettings,
      Features features,
      TenderCountUpdates tenderCountUpdates,
      RootContainerConfiguration rootContainerConfiguration,
      SettingsDataStore settingsDataStore,
      Device device) {
    // The arguments are forwarded unchanged, in constructor order, including main before
    // computation.
    return new PaymentTypesSettingsScreen.Presenter(
        params,
        tenderSettingsManager,
        customerManagementSettings,
        invoiceTenderSetting,
        settings,
        scopeRunner,
        refresher,
        mainScheduler,
        computationScheduler,
        analytics,
        customerCheckoutSettings,
        features,
        tenderCountUpdates,
        rootContainerConfiguration,
        settingsDataStore,
        device);
  }
}

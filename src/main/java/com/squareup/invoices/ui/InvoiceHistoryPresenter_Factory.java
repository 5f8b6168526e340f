/*
 * Builds InvoiceHistoryPresenter instances for dependency injection from eighteen providers that
 * are held from construction until a presenter is requested. The constructor and create() only
 * store the providers and resolve nothing. get() resolves them at call time and passes the values
 * to newInstance(), which calls the presenter constructor. The Locale provider is the one
 * exception: it is handed to the presenter unresolved, so the presenter can read the locale
 * whenever it needs it.
 */
package com.squareup.invoices.ui;

import android.content.res.Resources;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.analytics.Analytics;
import com.squareup.applet.ActionBarNavigationHelper;
import com.squareup.applet.AppletSelection;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.invoicesappletapi.InvoiceUnitCache;
import com.squareup.protos.common.Money;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Device;

import dagger.internal.Factory;

import flow.Flow;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

/**
 * A Factory whose get() returns a fresh presenter on every call; this class keeps no instance
 * between calls.
 */
public final class InvoiceHistoryPresenter_Factory implements Factory<InvoiceHistoryPresenter> {
  private final Provider<InvoicesAppletScopeRunner> scopeRunnerProvider;

  private final Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider;

  private final Provider<Resources> resProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<DateFormat> dateFormatProvider;

  private final Provider<InvoiceLoader> invoiceLoaderProvider;

  /**
   * Kept as a Provider all the way into the presenter; get() never calls localeProvider.get().
   */
  private final Provider<Locale> localeProvider;

  private final Provider<InvoiceFilterDropDownPresenter> filterDropDownPresenterProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<InvoiceUnitCache> cacheProvider;

  private final Provider<AppletSelection> appletSelectionProvider;

  private final Provider<Preference<Boolean>> showEstimatesBannerPreferenceProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<RootContainerConfiguration> containerConfigProvider;

  private final Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider;

  /**
   * Stores each provider without calling it, so building the factory resolves no dependency and
   * cannot fail on a missing binding until get() runs.
   */
  public InvoiceHistoryPresenter_Factory(
      Provider<InvoicesAppletScopeRunner> scopeRunnerProvider,
      Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider,
      Provider<Resources> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<InvoiceLoader> invoiceLoaderProvider,
      Provider<Locale> localeProvider,
      Provider<InvoiceFilterDropDownPresenter> filterDropDownPresenterProvider,
      Provider<Device> deviceProvider,
      Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider,
      Provider<InvoiceUnitCache> cacheProvider,
      Provider<AppletSelection> appletSelectionProvider,
      Provider<Preference<Boolean>> showEstimatesBannerPreferenceProvider,
      Provider<Flow> flowProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.actionBarNavigationHelperProvider = actionBarNavigationHelperProvider;
    this.resProvider = resProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.invoiceLoaderProvider = invoiceLoaderProvider;
    this.localeProvider = localeProvider;
    this.filterDropDownPresenterProvider = filterDropDownPresenterProvider;
    this.deviceProvider = deviceProvider;
    this.featuresProvider = featuresProvider;
    this.analyticsProvider = analyticsProvider;
    this.cacheProvider = cacheProvider;
    this.appletSelectionProvider = appletSelectionProvider;
    this.showEstimatesBannerPreferenceProvider = showEstimatesBannerPreferenceProvider;
    this.flowProvider = flowProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.containerConfigProvider = containerConfigProvider;
    this.invoicesCdpLoggerProvider = invoicesCdpLoggerProvider;
  }

  /**
   * Calls get() on seventeen providers in argument order, once per presenter, and forwards
   * localeProvider itself; whether a provider hands back a shared or a new object depends on its
   * own binding.
   */
  @Override
  public InvoiceHistoryPresenter get() {
    return newInstance(
        scopeRunnerProvider.get(),
        actionBarNavigationHelperProvider.get(),
        resProvider.get(),
        moneyFormatterProvider.get(),
        dateFormatProvider.get(),
        invoiceLoaderProvider.get(),
        localeProvider,
        filterDropDownPresenterProvider.get(),
        deviceProvider.get(),
        featuresProvider.get(),
        analyticsProvider.get(),
        cacheProvider.get(),
        appletSelectionProvider.get(),
        showEstimatesBannerPreferenceProvider.get(),
        flowProvider.get(),
        threadEnforcerProvider.get(),
        containerConfigProvider.get(),
        invoicesCdpLoggerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static InvoiceHistoryPresenter_Factory create(
      Provider<InvoicesAppletScopeRunner> scopeRunnerProvider,
      Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider,
      Provider<Resources> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<InvoiceLoader> invoiceLoaderProvider,
      Provider<Locale> localeProvider,
      Provider<InvoiceFilterDropDownPresenter> filterDropDownPresenterProvider,
      Provider<Device> deviceProvider,
      Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider,
      Provider<InvoiceUnitCache> cacheProvider,
      Provider<AppletSelection> appletSelectionProvider,
      Provider<Preference<Boolean>> showEstimatesBannerPreferenceProvider,
      Provider<Flow> flowProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    return new InvoiceHistoryPresenter_Factory(
        scopeRunnerProvider,
        actionBarNavigationHelperProvider,
        resProvider,
        moneyFormatterProvider,
        dateFormatProvider,
        invoiceLoaderProvider,
        localeProvider,
        filterDropDownPresenterProvider,
        deviceProvider,
        featuresProvider,
        analyticsProvider,
        cacheProvider,
        appletSelectionProvider,
        showEstimatesBannerPreferenceProvider,
        flowProvider,
        threadEnforcerProvider,
        containerConfigProvider,
        invoicesCdpLoggerProvider);
  }

  /**
   * Builds the presenter from already-resolved values, so it can also be called directly with
   * hand-made dependencies; the parameter order must match the InvoiceHistoryPresenter
   * constructor, because every argument is passed positionally.
   */
  public static InvoiceHistoryPresenter newInstance(
      InvoicesAppletScopeRunner scopeRunner,
      ActionBarNavigationHelper actionBarNavigationHelper,
      Resources res,
      Formatter<Money> moneyFormatter,
      DateFormat dateFormat,
      InvoiceLoader invoiceLoader,
      Provider<Locale> localeProvider,
      InvoiceFilterDropDownPresenter filterDropDownPresenter,
      Device device,
      Features features,
      Analytics analytics,
      InvoiceUnitCache cache,
      AppletSelection appletSelection,
      Preference<Boolean> showEstimatesBannerPreference,
      Flow flow,
      ThreadEnforcer threadEnforcer,
      RootContainerConfiguration containerConfig,
      InvoicesCdpLogger invoicesCdpLogger) {
    return new InvoiceHistoryPresenter(
        scopeRunner,
        actionBarNavigationHelper,
        res,
        moneyFormatter,
        dateFormat,
        invoiceLoader,
        localeProvider,
        filterDropDownPresenter,
        device,
        features,
        analytics,
        cache,
        appletSelection,
        showEstimatesBannerPreference,
        flow,
        threadEnforcer,
        containerConfig,
        invoicesCdpLogger);
  }
}

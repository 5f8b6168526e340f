/*
 * Builds RootScreenHandler.UpdateRegisterScreenHandler objects for Dagger's dependency graph. It
 * takes the same thirteen dependencies as the tamper handler's factory. The providers are stored
 * at construction and are called only in get(). get() collects one value from each and passes
 * them, in a fixed order, to newInstance, which calls the handler's constructor. create is the
 * static way to wire up the factory. newInstance can be called directly with values already in
 * hand. The providers are the only state, so one factory can be used for any number of get()
 * calls.
 */
package com.squareup.ui.main.errors;

import android.app.Application;
import android.view.accessibility.AccessibilityManager;

import com.squareup.api.ApiReaderSettingsController;
import com.squareup.api.ApiTransactionState;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.Transaction;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.AndroidNfcState;
import com.squareup.ui.main.ReaderStatusMonitor;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.util.BrowserLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Factory, this class serves as the graph's Provider for the update handler. It caches
 * nothing, so every get() returns a newly constructed handler.
 */
public final class RootScreenHandler_UpdateRegisterScreenHandler_Factory
    implements Factory<RootScreenHandler.UpdateRegisterScreenHandler> {
  /**
   * Each dependency is held as a Provider so that resolving it waits until get(). All these fields
   * are final and are assigned once, in the constructor.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AccessibilityManager> accessibilityManagerProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<GoBackAfterWarning> goBackAfterWarningProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<ApiTransactionState> apiTransactionStateProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<TenderStarter> tenderStarterProvider;

  private final Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider;

  private final Provider<ReaderStatusMonitor> readerStatusMonitorProvider;

  private final Provider<AndroidNfcState> nfcStateProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  /**
   * The constructor assigns fields only and calls no provider. Creating the factory resolves no
   * dependency and does not depend on any of them being available yet.
   */
  public RootScreenHandler_UpdateRegisterScreenHandler_Factory(
      Provider<Application> applicationProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<CardReaderHub> cardReaderHubProvider, Provider<HudToaster> hudToasterProvider,
      Provider<GoBackAfterWarning> goBackAfterWarningProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<Transaction> transactionProvider, Provider<TenderStarter> tenderStarterProvider,
      Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider,
      Provider<ReaderStatusMonitor> readerStatusMonitorProvider,
      Provider<AndroidNfcState> nfcStateProvider,
      Provider<BrowserLauncher> browserLauncherProvider) {
    this.applicationProvider = applicationProvider;
    this.accessibilityManagerProvider = accessibilityManagerProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.goBackAfterWarningProvider = goBackAfterWarningProvider;
    this.settingsProvider = settingsProvider;
    this.apiTransactionStateProvider = apiTransactionStateProvider;
    this.transactionProvider = transactionProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.apiReaderSettingsControllerProvider = apiReaderSettingsControllerProvider;
    this.readerStatusMonitorProvider = readerStatusMonitorProvider;
    this.nfcStateProvider = nfcStateProvider;
    this.browserLauncherProvider = browserLauncherProvider;
  }

  @Override
  public RootScreenHandler.UpdateRegisterScreenHandler get() {
    // Every call takes a fresh value from each provider, in constructor-parameter order, and
    // constructs a new handler. Repeated calls give separate handlers, which may share a
    // dependency whose provider returns the same instance. An exception from any provider ends the
    // call before the handler exists.
    return newInstance(applicationProvider.get(), accessibilityManagerProvider.get(), cardReaderHubProvider.get(), hudToasterProvider.get(), goBackAfterWarningProvider.get(), settingsProvider.get(), apiTransactionStateProvider.get(), transactionProvider.get(), tenderStarterProvider.get(), apiReaderSettingsControllerProvider.get(), readerStatusMonitorProvider.get(), nfcStateProvider.get(), browserLauncherProvider.get());
  }

  /**
   * This static method mirrors the constructor: same parameters, same order. It is the method the
   * graph's wiring calls to obtain the factory.
   */
  public static RootScreenHandler_UpdateRegisterScreenHandler_Factory create(
      Provider<Application> applicationProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<CardReaderHub> cardReaderHubProvider, Provider<HudToaster> hudToasterProvider,
      Provider<GoBackAfterWarning> goBackAfterWarningProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<Transaction> transactionProvider, Provider<TenderStarter> tenderStarterProvider,
      Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider,
      Provider<ReaderStatusMonitor> readerStatusMonitorProvider,
      Provider<AndroidNfcState> nfcStateProvider,
      Provider<BrowserLauncher> browserLauncherProvider) {
    return new RootScreenHandler_UpdateRegisterScreenHandler_Factory(applicationProvider, accessibilityManagerProvider, cardReaderHubProvider, hudToasterProvider, goBackAfterWarningProvider, settingsProvider, apiTransactionStateProvider, transactionProvider, tenderStarterProvider, apiReaderSettingsControllerProvider, readerStatusMonitorProvider, nfcStateProvider, browserLauncherProvider);
  }

  /**
   * Accepts resolved values rather than providers, so the handler can be built without the graph;
   * get() calls this method after resolving its providers. Arguments reach the handler's
   * constructor unchanged and in the same order.
   */
  public static RootScreenHandler.UpdateRegisterScreenHandler newInstance(Application application,
      AccessibilityManager accessibilityManager, CardReaderHub cardReaderHub,
      HudToaster hudToaster, GoBackAfterWarning goBackAfterWarning, AccountStatusSettings settings,
      ApiTransactionState apiTransactionState, Transaction transaction,
      TenderStarter tenderStarter, ApiReaderSettingsController apiReaderSettingsController,
      ReaderStatusMonitor readerStatusMonitor, AndroidNfcState nfcState,
      BrowserLauncher browserLauncher) {
    return new RootScreenHandler.UpdateRegisterScreenHandler(application, accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings, apiTransactionState, transaction, tenderStarter, apiReaderSettingsController, readerStatusMonitor, nfcState, browserLauncher);
  }
}

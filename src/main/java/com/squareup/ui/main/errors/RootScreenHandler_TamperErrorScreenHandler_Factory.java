/*
 * Builds RootScreenHandler.TamperErrorScreenHandler objects for Dagger's dependency graph. The
 * thirteen dependency providers are stored at construction, but none of them is called until
 * get(). get() takes one value from each provider and passes them, in a fixed order, to
 * newInstance, which calls the handler's constructor. create is the static way to wire up the
 * factory. newInstance can be called directly when the dependencies are already at hand. The
 * providers are the only state, so one factory can serve any number of get() calls.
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
 * Implementing Factory lets the graph use this class as a Provider of the handler. It keeps no
 * cached instance, so every get() returns a newly constructed handler.
 */
public final class RootScreenHandler_TamperErrorScreenHandler_Factory
    implements Factory<RootScreenHandler.TamperErrorScreenHandler> {
  /**
   * Providers are stored instead of their values so that each dependency is resolved only when
   * get() runs. All these fields are final and are set only in the constructor.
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
   * The constructor only assigns fields and calls no provider. Building the factory therefore
   * resolves nothing, and it cannot fail because a dependency is not yet available.
   */
  public RootScreenHandler_TamperErrorScreenHandler_Factory(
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
  public RootScreenHandler.TamperErrorScreenHandler get() {
    // Each call asks every provider for a value, in the order of the constructor parameters, and
    // builds a new handler from them. Two calls give two separate handler objects, which may still
    // share a dependency if its provider returns the same instance. If any provider throws, the
    // call stops before the handler is built.
    return newInstance(applicationProvider.get(), accessibilityManagerProvider.get(), cardReaderHubProvider.get(), hudToasterProvider.get(), goBackAfterWarningProvider.get(), settingsProvider.get(), apiTransactionStateProvider.get(), transactionProvider.get(), tenderStarterProvider.get(), apiReaderSettingsControllerProvider.get(), readerStatusMonitorProvider.get(), nfcStateProvider.get(), browserLauncherProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and in the same order. The graph's wiring calls
   * this static method rather than using new directly.
   */
  public static RootScreenHandler_TamperErrorScreenHandler_Factory create(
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
    return new RootScreenHandler_TamperErrorScreenHandler_Factory(applicationProvider, accessibilityManagerProvider, cardReaderHubProvider, hudToasterProvider, goBackAfterWarningProvider, settingsProvider, apiTransactionStateProvider, transactionProvider, tenderStarterProvider, apiReaderSettingsControllerProvider, readerStatusMonitorProvider, nfcStateProvider, browserLauncherProvider);
  }

  /**
   * Accepts concrete values instead of providers, so a handler can be built without the graph;
   * get() ends here after resolving its providers. Each argument goes to the handler's constructor
   * unchanged and in the same position.
   */
  public static RootScreenHandler.TamperErrorScreenHandler newInstance(Application application,
      AccessibilityManager accessibilityManager, CardReaderHub cardReaderHub,
      HudToaster hudToaster, GoBackAfterWarning goBackAfterWarning, AccountStatusSettings settings,
      ApiTransactionState apiTransactionState, Transaction transaction,
      TenderStarter tenderStarter, ApiReaderSettingsController apiReaderSettingsController,
      ReaderStatusMonitor readerStatusMonitor, AndroidNfcState nfcState,
      BrowserLauncher browserLauncher) {
    return new RootScreenHandler.TamperErrorScreenHandler(application, accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings, apiTransactionState, transaction, tenderStarter, apiReaderSettingsController, readerStatusMonitor, nfcState, browserLauncher);
  }
}

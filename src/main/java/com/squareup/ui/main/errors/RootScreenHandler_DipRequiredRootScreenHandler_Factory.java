/*
 * Supplies RootScreenHandler.DipRequiredRootScreenHandler instances to Dagger, taking the same
 * thirteen dependency types as the device-unsupported handler's factory. The constructor and
 * create() only store providers. get() resolves all thirteen at call time and forwards them in
 * parameter order to newInstance, which calls the handler's constructor. No result is kept, so two
 * get() calls produce two separate handlers.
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

public final class RootScreenHandler_DipRequiredRootScreenHandler_Factory implements Factory<RootScreenHandler.DipRequiredRootScreenHandler> {
  /**
   * Stored as a Provider so the Application is fetched only when get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AccessibilityManager> accessibilityManagerProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<HudToaster> hudToasterProvider;

  /**
   * Yields the GoBackAfterWarning passed to the handler as goBackAfterWarning.
   */
  private final Provider<GoBackAfterWarning> goBackAfterWarningProvider;

  /**
   * Yields AccountStatusSettings despite the shorter field name; it becomes the handler's settings
   * argument.
   */
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<ApiTransactionState> apiTransactionStateProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<TenderStarter> tenderStarterProvider;

  private final Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider;

  private final Provider<ReaderStatusMonitor> readerStatusMonitorProvider;

  /**
   * Yields AndroidNfcState, which reaches the handler as nfcState.
   */
  private final Provider<AndroidNfcState> nfcStateProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  /**
   * Keeps each provider as given and resolves none, so building this factory needs none of the
   * dependencies to be available yet.
   */
  public RootScreenHandler_DipRequiredRootScreenHandler_Factory(Provider<Application> applicationProvider, Provider<AccessibilityManager> accessibilityManagerProvider, Provider<CardReaderHub> cardReaderHubProvider, Provider<HudToaster> hudToasterProvider, Provider<GoBackAfterWarning> goBackAfterWarningProvider, Provider<AccountStatusSettings> settingsProvider, Provider<ApiTransactionState> apiTransactionStateProvider, Provider<Transaction> transactionProvider, Provider<TenderStarter> tenderStarterProvider, Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider, Provider<ReaderStatusMonitor> readerStatusMonitorProvider, Provider<AndroidNfcState> nfcStateProvider, Provider<BrowserLauncher> browserLauncherProvider) {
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
  public RootScreenHandler.DipRequiredRootScreenHandler get() {
    // Calls every provider once per get(), in the order newInstance declares. Since all thirteen
    // parameter types differ, a swapped argument is a compile error rather than a silent mix-up.
    return newInstance(applicationProvider.get(), accessibilityManagerProvider.get(), cardReaderHubProvider.get(), hudToasterProvider.get(), goBackAfterWarningProvider.get(), settingsProvider.get(), apiTransactionStateProvider.get(), transactionProvider.get(), tenderStarterProvider.get(), apiReaderSettingsControllerProvider.get(), readerStatusMonitorProvider.get(), nfcStateProvider.get(), browserLauncherProvider.get());
  }

  /**
   * Static form of the constructor with the same providers in the same order.
   */
  public static RootScreenHandler_DipRequiredRootScreenHandler_Factory create(Provider<Application> applicationProvider, Provider<AccessibilityManager> accessibilityManagerProvider, Provider<CardReaderHub> cardReaderHubProvider, Provider<HudToaster> hudToasterProvider, Provider<GoBackAfterWarning> goBackAfterWarningProvider, Provider<AccountStatusSettings> settingsProvider, Provider<ApiTransactionState> apiTransactionStateProvider, Provider<Transaction> transactionProvider, Provider<TenderStarter> tenderStarterProvider, Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider, Provider<ReaderStatusMonitor> readerStatusMonitorProvider, Provider<AndroidNfcState> nfcStateProvider, Provider<BrowserLauncher> browserLauncherProvider) {
    return new RootScreenHandler_DipRequiredRootScreenHandler_Factory(applicationProvider, accessibilityManagerProvider, cardReaderHubProvider, hudToasterProvider, goBackAfterWarningProvider, settingsProvider, apiTransactionStateProvider, transactionProvider, tenderStarterProvider, apiReaderSettingsControllerProvider, readerStatusMonitorProvider, nfcStateProvider, browserLauncherProvider);
  }

  /**
   * Lets callers build the handler from values they already hold; no validation happens here, and
   * each argument, null or not, goes straight to the DipRequiredRootScreenHandler constructor.
   */
  public static RootScreenHandler.DipRequiredRootScreenHandler newInstance(Application application, AccessibilityManager accessibility, CardReaderHub cardReaderHub, HudToaster hudToaster, GoBackAfterWarning goBackAfterWarning, AccountStatusSettings settings, ApiTransactionState apiTransactionState, Transaction transaction, TenderStarter tenderStarter, ApiReaderSettingsController apiReaderSettingsController, ReaderStatusMonitor readerStatusMonitor, AndroidNfcState nfcState, BrowserLauncher browserLauncher) {
    return new RootScreenHandler.DipRequiredRootScreenHandler(application, accessibility, cardReaderHub, hudToaster, goBackAfterWarning, settings, apiTransactionState, transaction, tenderStarter, apiReaderSettingsController, readerStatusMonitor, nfcState, browserLauncher);
  }
}

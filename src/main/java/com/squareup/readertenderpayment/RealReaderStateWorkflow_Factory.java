/*
 * Dagger factory for RealReaderStateWorkflow that holds nine providers and resolves them all each
 * time an instance is requested. get() calls every provider's get() and passes the results to
 * newInstance, which calls the constructor in a fixed argument order. create() and the constructor
 * only store providers, so nothing is resolved until get() runs. Whether repeated get() calls
 * share dependencies depends on how each provider is scoped, since this factory caches nothing.
 */
package com.squareup.readertenderpayment;

import com.squareup.api.ApiTransactionState;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.Transaction;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field holds one provider; all nine are assigned in the constructor and never changed, so
 * the factory can be shared and called repeatedly.
 */
public final class RealReaderStateWorkflow_Factory implements Factory<RealReaderStateWorkflow> {
  private final Provider<Transaction> transactionProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<CardReaderOracle> cardReaderOracleProvider;

  private final Provider<ApiTransactionState> apiTransactionStateProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<NfcStateFactory> nfcStateFactoryProvider;

  private final Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider;

  /**
   * Parameter order must match create() and newInstance(); every type differs, so a mismatch fails
   * to compile rather than wiring the wrong value.
   */
  public RealReaderStateWorkflow_Factory(
      Provider<Transaction> transactionProvider,
      Provider<Features> featuresProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<NfcStateFactory> nfcStateFactoryProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider) {
    this.transactionProvider = transactionProvider;
    this.featuresProvider = featuresProvider;
    this.cardReaderOracleProvider = cardReaderOracleProvider;
    this.apiTransactionStateProvider = apiTransactionStateProvider;
    this.settingsProvider = settingsProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.nfcStateFactoryProvider = nfcStateFactoryProvider;
    this.badMaybeSquareDeviceCheckProvider = badMaybeSquareDeviceCheckProvider;
  }

  @Override
  public RealReaderStateWorkflow get() {
    // Providers are resolved in declaration order, one get() per dependency per call, so each call
    // yields a new workflow built from whatever each provider returns at that moment.
    return newInstance(
        transactionProvider.get(),
        featuresProvider.get(),
        cardReaderOracleProvider.get(),
        apiTransactionStateProvider.get(),
        settingsProvider.get(),
        connectivityMonitorProvider.get(),
        offlineModeMonitorProvider.get(),
        nfcStateFactoryProvider.get(),
        badMaybeSquareDeviceCheckProvider.get());
  }

  /**
   * Static entry point used by the generated component; it simply wraps the providers without
   * resolving any of them.
   */
  public static RealReaderStateWorkflow_Factory create(
      Provider<Transaction> transactionProvider,
      Provider<Features> featuresProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<NfcStateFactory> nfcStateFactoryProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider) {
    return new RealReaderStateWorkflow_Factory(transactionProvider, featuresProvider, cardReaderOracleProvider, apiTransactionStateProvider, settingsProvider, connectivityMonitorProvider, offlineModeMonitorProvider, nfcStateFactoryProvider, badMaybeSquareDeviceCheckProvider);
  }

  /**
   * Builds the workflow from already-resolved values, so tests or callers can supply dependencies
   * without providers.
   */
  public static RealReaderStateWorkflow newInstance(
      Transaction transaction,
      Features features,
      CardReaderOracle cardReaderOracle,
      ApiTransactionState apiTransactionState,
      AccountStatusSettings settings,
      ConnectivityMonitor connectivityMonitor,
      OfflineModeMonitor offlineModeMonitor,
      NfcStateFactory nfcStateFactory,
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck) {
    return new RealReaderStateWorkflow(
        transaction,
        features,
        cardReaderOracle,
        apiTransactionState,
        settings,
        connectivityMonitor,
        offlineModeMonitor,
        nfcStateFactory,
        badMaybeSquareDeviceCheck);
  }
}

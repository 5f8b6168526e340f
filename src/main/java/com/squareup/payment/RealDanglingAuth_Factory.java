/*
 * Builds RealDanglingAuth objects for Dagger from ten injected providers. The constructor and
 * create only store the providers, so nothing is resolved until get is called. Each get call asks
 * nine providers for a value and passes those values to newInstance, which calls the
 * RealDanglingAuth constructor. The RetrofitQueue provider is handed over as a provider instead,
 * so RealDanglingAuth decides when to obtain the queue. Every get call builds a new
 * RealDanglingAuth, and newInstance can also build one directly from values that are already
 * available.
 */
package com.squareup.payment;

import com.squareup.account.ServerClock;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.persistent.AtomicSyncedValue;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealDanglingAuth_Factory implements Factory<RealDanglingAuth> {
  private final Provider<ServerClock> serverClockProvider;

  /**
   * Supplies the persisted holder of the last AuthorizationInfo, which the built object receives
   * as its lastAuthKey argument.
   */
  private final Provider<AtomicSyncedValue<RealDanglingAuth.AuthorizationInfo>>
      lastAuthKeyProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  /**
   * Kept as a provider all the way into RealDanglingAuth: get forwards this provider object itself
   * and never calls its get method.
   */
  private final Provider<RetrofitQueue> tasksProvider;

  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  private final Provider<PaymentAccuracyLogger> paymentAccuracyLoggerProvider;

  private final Provider<VoidMonitor> voidMonitorProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Only stores the references, so building the factory neither creates nor looks up any
   * dependency.
   */
  public RealDanglingAuth_Factory(
      Provider<ServerClock> serverClockProvider,
      Provider<AtomicSyncedValue<RealDanglingAuth.AuthorizationInfo>> lastAuthKeyProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<RetrofitQueue> tasksProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<PaymentAccuracyLogger> paymentAccuracyLoggerProvider,
      Provider<VoidMonitor> voidMonitorProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<Features> featuresProvider) {
    this.serverClockProvider = serverClockProvider;
    this.lastAuthKeyProvider = lastAuthKeyProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.settingsProvider = settingsProvider;
    this.tasksProvider = tasksProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
    this.paymentAccuracyLoggerProvider = paymentAccuracyLoggerProvider;
    this.voidMonitorProvider = voidMonitorProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealDanglingAuth get() {
    // Argument order here must follow the parameter order of newInstance, because several
    // parameters would be easy to swap by mistake. All providers are read again on every call, so
    // the result uses whatever values they return at that moment.
    return newInstance(
        serverClockProvider.get(),
        lastAuthKeyProvider.get(),
        currencyCodeProvider.get(),
        settingsProvider.get(),
        tasksProvider,
        transactionLedgerManagerProvider.get(),
        paymentAccuracyLoggerProvider.get(),
        voidMonitorProvider.get(),
        threadEnforcerProvider.get(),
        featuresProvider.get());
  }

  /**
   * Static entry point that wraps the ten providers in a new factory without resolving any of
   * them.
   */
  public static RealDanglingAuth_Factory create(
      Provider<ServerClock> serverClockProvider,
      Provider<AtomicSyncedValue<RealDanglingAuth.AuthorizationInfo>> lastAuthKeyProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<RetrofitQueue> tasksProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<PaymentAccuracyLogger> paymentAccuracyLoggerProvider,
      Provider<VoidMonitor> voidMonitorProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<Features> featuresProvider) {
    return new RealDanglingAuth_Factory(
        serverClockProvider,
        lastAuthKeyProvider,
        currencyCodeProvider,
        settingsProvider,
        tasksProvider,
        transactionLedgerManagerProvider,
        paymentAccuracyLoggerProvider,
        voidMonitorProvider,
        threadEnforcerProvider,
        featuresProvider);
  }

  /**
   * Direct constructor call with ready values. The parameters keep the same order as the
   * RealDanglingAuth constructor, and the queue is still passed as a Provider.
   */
  public static RealDanglingAuth newInstance(
      ServerClock serverClock,
      AtomicSyncedValue<RealDanglingAuth.AuthorizationInfo> lastAuthKey,
      CurrencyCode currencyCode,
      AccountStatusSettings settings,
      Provider<RetrofitQueue> tasksProvider,
      TransactionLedgerManager transactionLedgerManager,
      PaymentAccuracyLogger paymentAccuracyLogger,
      VoidMonitor voidMonitor,
      ThreadEnforcer threadEnforcer,
      Features features) {
    return new RealDanglingAuth(
        serverClock,
        lastAuthKey,
        currencyCode,
        settings,
        tasksProvider,
        transactionLedgerManager,
        paymentAccuracyLogger,
        voidMonitor,
        threadEnforcer,
        features);
  }
}

/*
 * Creates LedgerUploaderRunner instances for Dagger from seven providers, one for each constructor
 * argument. The providers are stored at construction and are not called until get(). Each get()
 * pulls one value from every provider and passes them to newInstance in the constructor's
 * parameter order. The static create and newInstance methods offer the same two steps to callers
 * that already hold providers or plain values.
 */
package com.squareup.payment.ledger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.pushmessages.PushMessageDelegate;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.time.CurrentTime;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LedgerUploaderRunner_Factory implements Factory<LedgerUploaderRunner> {
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;
  private final Provider<CurrentTime> currentTimeProvider;
  private final Provider<Features> featuresProvider;
  private final Provider<RxSharedPreferences> preferencesProvider;
  private final Provider<PushMessageDelegate> pushMessageDelegateProvider;
  private final Provider<Scheduler> rpcSchedulerProvider;
  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  public LedgerUploaderRunner_Factory(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<Features> featuresProvider,
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<PushMessageDelegate> pushMessageDelegateProvider,
      Provider<Scheduler> rpcSchedulerProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider) {
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.featuresProvider = featuresProvider;
    this.preferencesProvider = preferencesProvider;
    this.pushMessageDelegateProvider = pushMessageDelegateProvider;
    this.rpcSchedulerProvider = rpcSchedulerProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
  }

  @Override
  public LedgerUploaderRunner get() {
    // Every call asks each provider again, so a new runner is built each time, while its
    // dependencies are shared only if a provider hands back the same object. All seven parameters
    // have distinct types, so a wrong argument order fails to compile instead of silently swapping
    // values.
    return newInstance(
        accountStatusSettingsProvider.get(),
        currentTimeProvider.get(),
        featuresProvider.get(),
        preferencesProvider.get(),
        pushMessageDelegateProvider.get(),
        rpcSchedulerProvider.get(),
        transactionLedgerManagerProvider.get());
  }

  /**
   * Only stores the providers; none is called until get() runs.
   */
  public static LedgerUploaderRunner_Factory create(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<Features> featuresProvider,
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<PushMessageDelegate> pushMessageDelegateProvider,
      Provider<Scheduler> rpcSchedulerProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider) {
    return new LedgerUploaderRunner_Factory(
        accountStatusSettingsProvider,
        currentTimeProvider,
        featuresProvider,
        preferencesProvider,
        pushMessageDelegateProvider,
        rpcSchedulerProvider,
        transactionLedgerManagerProvider);
  }

  /**
   * Lets code outside the injector build a runner from ready values; it forwards the arguments
   * unchanged and in the same order.
   */
  public static LedgerUploaderRunner newInstance(
      AccountStatusSettings accountStatusSettings,
      CurrentTime currentTime,
      Features features,
      RxSharedPreferences preferences,
      PushMessageDelegate pushMessageDelegate,
      Scheduler rpcScheduler,
      TransactionLedgerManager transactionLedgerManager) {
    return new LedgerUploaderRunner(
        accountStatusSettings,
        currentTime,
        features,
        preferences,
        pushMessageDelegate,
        rpcScheduler,
        transactionLedgerManager);
  }
}

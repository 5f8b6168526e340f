/*
 * Builds ReceiptEmailCollectionHelper instances for Dagger's object graph. The factory holds one
 * Provider per constructor argument. get() asks each provider for a value and passes the six
 * results to newInstance, which calls the helper's constructor. create() and the public
 * constructor do the same wiring, so callers can either build a factory or call newInstance
 * directly with values they already hold.
 */
package com.squareup.ui.buyer.receiptlegacy;

import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.crm.settings.emailcollection.EmailCollectionSettings;
import com.squareup.payment.Transaction;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Keeps no state beyond the six providers, which are fixed at construction, so each get() call
 * builds a new helper from whatever the providers return at that moment.
 */
public final class ReceiptEmailCollectionHelper_Factory implements Factory<ReceiptEmailCollectionHelper> {
  private final Provider<Transaction> transactionProvider;

  private final Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider;

  private final Provider<EmailCollectionSettings> emailCollectionSettingsProvider;

  private final Provider<RolodexServiceHelper> rolodexServiceHelperProvider;

  /**
   * The scheduler and the thread enforcer are passed straight through to the helper; the factory
   * itself never schedules work or checks threads.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  public ReceiptEmailCollectionHelper_Factory(Provider<Transaction> transactionProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<EmailCollectionSettings> emailCollectionSettingsProvider,
      Provider<RolodexServiceHelper> rolodexServiceHelperProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider) {
    this.transactionProvider = transactionProvider;
    this.skipReceiptScreenSettingsProvider = skipReceiptScreenSettingsProvider;
    this.emailCollectionSettingsProvider = emailCollectionSettingsProvider;
    this.rolodexServiceHelperProvider = rolodexServiceHelperProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
  }

  @Override
  public ReceiptEmailCollectionHelper get() {
    // Providers are asked in constructor-argument order, so if one throws, the later ones are not
    // asked and no helper is built.
    return newInstance(
        transactionProvider.get(),
        skipReceiptScreenSettingsProvider.get(),
        emailCollectionSettingsProvider.get(),
        rolodexServiceHelperProvider.get(),
        mainSchedulerProvider.get(),
        mainThreadEnforcerProvider.get());
  }

  /**
   * Static equivalent of the constructor that adds no caching, so two calls give two independent
   * factories.
   */
  public static ReceiptEmailCollectionHelper_Factory create(
      Provider<Transaction> transactionProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<EmailCollectionSettings> emailCollectionSettingsProvider,
      Provider<RolodexServiceHelper> rolodexServiceHelperProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider) {
    return new ReceiptEmailCollectionHelper_Factory(
        transactionProvider,
        skipReceiptScreenSettingsProvider,
        emailCollectionSettingsProvider,
        rolodexServiceHelperProvider,
        mainSchedulerProvider,
        mainThreadEnforcerProvider);
  }

  /**
   * Bypasses the providers entirely: the caller supplies the six values and they reach the helper
   * unchanged and in the same order.
   */
  public static ReceiptEmailCollectionHelper newInstance(
      Transaction transaction,
      SkipReceiptScreenSettings skipReceiptScreenSettings,
      EmailCollectionSettings emailCollectionSettings,
      RolodexServiceHelper rolodexServiceHelper,
      Scheduler mainScheduler,
      ThreadEnforcer mainThreadEnforcer) {
    return new ReceiptEmailCollectionHelper(
        transaction,
        skipReceiptScreenSettings,
        emailCollectionSettings,
        rolodexServiceHelper,
        mainScheduler,
        mainThreadEnforcer);
  }
}

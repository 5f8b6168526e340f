/*
 * Builds ReceiptResultHelper objects for Dagger from seven Providers, one for each helper
 * constructor argument. The providers are stored when the factory is built. Each get() call
 * resolves all of them in turn and hands the values to newInstance, which calls the helper's
 * constructor directly. create does the same thing as the constructor, and newInstance serves
 * callers that already hold the dependency values.
 */
package com.squareup.ui.buyer.receipt;

import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.loyalty.MissedLoyaltyEnqueuer;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.ui.buyer.receiptlegacy.ReceiptEmailCollectionHelper;
import com.squareup.ui.main.TransactionMetrics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no instance between calls, so each get() produces a separate ReceiptResultHelper.
 */
public final class ReceiptResultHelper_Factory implements Factory<ReceiptResultHelper> {
  /**
   * Holds an OfflineModeMonitor provider; the name offlineModeProvider and the parameter name
   * offlineMode are used consistently through create, the constructor and newInstance.
   */
  private final Provider<OfflineModeMonitor> offlineModeProvider;

  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  private final Provider<ReceiptEmailCollectionHelper> receiptEmailCollectionHelperProvider;

  private final Provider<TransactionMetrics> transactionMetricsProvider;

  private final Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider;

  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;

  private final Provider<MissedLoyaltyEnqueuer> missedLoyaltyEnqueuerProvider;

  /**
   * Stores the providers without resolving or null-checking them, so the dependencies are created
   * only when get() is called.
   */
  public ReceiptResultHelper_Factory(
      Provider<OfflineModeMonitor> offlineModeProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<ReceiptEmailCollectionHelper> receiptEmailCollectionHelperProvider,
      Provider<TransactionMetrics> transactionMetricsProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<MissedLoyaltyEnqueuer> missedLoyaltyEnqueuerProvider) {
    this.offlineModeProvider = offlineModeProvider;
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.receiptEmailCollectionHelperProvider = receiptEmailCollectionHelperProvider;
    this.transactionMetricsProvider = transactionMetricsProvider;
    this.checkoutInformationEventLoggerProvider = checkoutInformationEventLoggerProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.missedLoyaltyEnqueuerProvider = missedLoyaltyEnqueuerProvider;
  }

  /**
   * Resolves the seven providers in the order the helper constructor declares them. One call is
   * made per provider each time, and an exception from any provider stops construction.
   */
  @Override
  public ReceiptResultHelper get() {
    return newInstance(
        offlineModeProvider.get(),
        loyaltySettingsProvider.get(),
        receiptEmailCollectionHelperProvider.get(),
        transactionMetricsProvider.get(),
        checkoutInformationEventLoggerProvider.get(),
        customerManagementSettingsProvider.get(),
        missedLoyaltyEnqueuerProvider.get());
  }

  /**
   * Same as calling the constructor; the arguments pass through in the same order.
   */
  public static ReceiptResultHelper_Factory create(
      Provider<OfflineModeMonitor> offlineModeProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<ReceiptEmailCollectionHelper> receiptEmailCollectionHelperProvider,
      Provider<TransactionMetrics> transactionMetricsProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<MissedLoyaltyEnqueuer> missedLoyaltyEnqueuerProvider) {
    return new ReceiptResultHelper_Factory(offlineModeProvider, loyaltySettingsProvider, receiptEmailCollectionHelperProvider, transactionMetricsProvider, checkoutInformationEventLoggerProvider, customerManagementSettingsProvider, missedLoyaltyEnqueuerProvider);
  }

  /**
   * Takes already-resolved values and calls the ReceiptResultHelper constructor with them in the
   * same order. The types are all different, so a reordering here would not compile.
   */
  public static ReceiptResultHelper newInstance(OfflineModeMonitor offlineMode,
      LoyaltySettings loyaltySettings,
      ReceiptEmailCollectionHelper receiptEmailCollectionHelper,
      TransactionMetrics transactionMetrics,
      CheckoutInformationEventLogger checkoutInformationEventLogger,
      CustomerManagementSettings customerManagementSettings,
      MissedLoyaltyEnqueuer missedLoyaltyEnqueuer) {
    return new ReceiptResultHelper(offlineMode, loyaltySettings, receiptEmailCollectionHelper, transactionMetrics, checkoutInformationEventLogger, customerManagementSettings, missedLoyaltyEnqueuer);
  }
}

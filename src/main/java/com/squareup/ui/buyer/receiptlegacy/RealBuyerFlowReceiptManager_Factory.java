/*
 * Builds RealBuyerFlowReceiptManager objects for Dagger from eight stored Providers, one for each
 * of the manager's constructor arguments. get() resolves every provider and passes the values to
 * newInstance, which calls the manager's constructor. The Features value is resolved in get(), and
 * the manager reads the SEPARATED_PRINTOUTS flag in its own constructor, so the flag state at the
 * moment get() runs is the state that instance keeps. create and the constructor are
 * interchangeable.
 */
package com.squareup.ui.buyer.receiptlegacy;

import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.Transaction;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.print.PrinterStations;
import com.squareup.receipt.ReceiptSender;
import com.squareup.receipt.ReceiptValidator;
import com.squareup.separatedprintouts.api.HasSeparatedPrintouts;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no instance between calls, so each get() builds a new manager. Each manager therefore
 * takes its own snapshot of the separated-printouts feature flag.
 */
public final class RealBuyerFlowReceiptManager_Factory
    implements Factory<RealBuyerFlowReceiptManager> {
  /**
   * Resolved only inside get(), so the feature state the manager captures is the state at
   * construction time, not the state when this factory was built.
   */
  private final Provider<Features> featuresProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<PaperSignatureSettings> paperSignatureSettingsProvider;

  private final Provider<OrderPrintingDispatcher> printingDispatcherProvider;

  private final Provider<ReceiptSender> receiptSenderProvider;

  private final Provider<ReceiptValidator> receiptValidatorProvider;

  private final Provider<PrinterStations> printerStationsProvider;

  private final Provider<HasSeparatedPrintouts> hasSeparatedPrintoutsProvider;

  /**
   * Stores the eight providers without resolving or null-checking them.
   */
  public RealBuyerFlowReceiptManager_Factory(
      Provider<Features> featuresProvider,
      Provider<Transaction> transactionProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<OrderPrintingDispatcher> printingDispatcherProvider,
      Provider<ReceiptSender> receiptSenderProvider,
      Provider<ReceiptValidator> receiptValidatorProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<HasSeparatedPrintouts> hasSeparatedPrintoutsProvider) {
    this.featuresProvider = featuresProvider;
    this.transactionProvider = transactionProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
    this.printingDispatcherProvider = printingDispatcherProvider;
    this.receiptSenderProvider = receiptSenderProvider;
    this.receiptValidatorProvider = receiptValidatorProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.hasSeparatedPrintoutsProvider = hasSeparatedPrintoutsProvider;
  }

  /**
   * Resolves each provider once, in the manager's constructor-parameter order. An exception from
   * any provider stops construction and reaches the caller.
   */
  @Override
  public RealBuyerFlowReceiptManager get() {
    return newInstance(
        featuresProvider.get(),
        transactionProvider.get(),
        paperSignatureSettingsProvider.get(),
        printingDispatcherProvider.get(),
        receiptSenderProvider.get(),
        receiptValidatorProvider.get(),
        printerStationsProvider.get(),
        hasSeparatedPrintoutsProvider.get());
  }

  /**
   * Forwards its arguments, in order, to the constructor.
   */
  public static RealBuyerFlowReceiptManager_Factory create(
      Provider<Features> featuresProvider,
      Provider<Transaction> transactionProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<OrderPrintingDispatcher> printingDispatcherProvider,
      Provider<ReceiptSender> receiptSenderProvider,
      Provider<ReceiptValidator> receiptValidatorProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<HasSeparatedPrintouts> hasSeparatedPrintoutsProvider) {
    return new RealBuyerFlowReceiptManager_Factory(featuresProvider, transactionProvider, paperSignatureSettingsProvider, printingDispatcherProvider, receiptSenderProvider, receiptValidatorProvider, printerStationsProvider, hasSeparatedPrintoutsProvider);
  }

  /**
   * Builds the manager from values the caller has already resolved. Because every parameter type
   * differs, an argument passed out of order would fail to compile.
   */
  public static RealBuyerFlowReceiptManager newInstance(Features features,
      Transaction transaction, PaperSignatureSettings paperSignatureSettings,
      OrderPrintingDispatcher printingDispatcher, ReceiptSender receiptSender,
      ReceiptValidator receiptValidator, PrinterStations printerStations,
      HasSeparatedPrintouts hasSeparatedPrintouts) {
    return new RealBuyerFlowReceiptManager(features, transaction, paperSignatureSettings, printingDispatcher, receiptSender, receiptValidator, printerStations, hasSeparatedPrintouts);
  }
}

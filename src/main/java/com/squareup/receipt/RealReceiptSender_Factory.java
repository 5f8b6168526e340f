/*
 * Dagger factory that builds a RealReceiptSender from six providers, one per constructor
 * dependency. create only stores the providers; get pulls a value from each and passes them, in
 * constructor order, to newInstance, which calls the constructor directly.
 */
package com.squareup.receipt;

import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.print.PrinterStations;
import com.squareup.text.PhoneNumberHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Providers are held instead of values, so no dependency is resolved until get runs.
 */
public final class RealReceiptSender_Factory implements Factory<RealReceiptSender> {
  private final Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider;
  private final Provider<ReceiptAnalytics> analyticsProvider;
  private final Provider<PaperSignatureSettings> paperSignatureSettingsProvider;
  private final Provider<PhoneNumberHelper> phoneNumbersProvider;
  private final Provider<ReceiptValidator> receiptValidatorProvider;
  private final Provider<PrinterStations> printerStationsProvider;

  public RealReceiptSender_Factory(
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<ReceiptAnalytics> analyticsProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<PhoneNumberHelper> phoneNumbersProvider,
      Provider<ReceiptValidator> receiptValidatorProvider,
      Provider<PrinterStations> printerStationsProvider) {
    this.orderPrintingDispatcherProvider = orderPrintingDispatcherProvider;
    this.analyticsProvider = analyticsProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
    this.phoneNumbersProvider = phoneNumbersProvider;
    this.receiptValidatorProvider = receiptValidatorProvider;
    this.printerStationsProvider = printerStationsProvider;
  }

  @Override
  public RealReceiptSender get() {
    // Every provider is asked again on each call, so whether the six dependencies are shared or
    // fresh depends on how those providers are scoped; each call returns a new RealReceiptSender.
    return newInstance(orderPrintingDispatcherProvider.get(), analyticsProvider.get(), paperSignatureSettingsProvider.get(), phoneNumbersProvider.get(), receiptValidatorProvider.get(), printerStationsProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it resolves nothing.
   */
  public static RealReceiptSender_Factory create(
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<ReceiptAnalytics> analyticsProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<PhoneNumberHelper> phoneNumbersProvider,
      Provider<ReceiptValidator> receiptValidatorProvider,
      Provider<PrinterStations> printerStationsProvider) {
    return new RealReceiptSender_Factory(orderPrintingDispatcherProvider, analyticsProvider, paperSignatureSettingsProvider, phoneNumbersProvider, receiptValidatorProvider, printerStationsProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build an instance without providers;
   * argument order matches the constructor's.
   */
  public static RealReceiptSender newInstance(OrderPrintingDispatcher orderPrintingDispatcher,
      ReceiptAnalytics analytics, PaperSignatureSettings paperSignatureSettings,
      PhoneNumberHelper phoneNumbers, ReceiptValidator receiptValidator,
      PrinterStations printerStations) {
    return new RealReceiptSender(orderPrintingDispatcher, analytics, paperSignatureSettings, phoneNumbers, receiptValidator, printerStations);
  }
}

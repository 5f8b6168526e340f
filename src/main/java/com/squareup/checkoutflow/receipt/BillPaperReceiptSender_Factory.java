/*
 * Provides BillPaperReceiptSender objects to Dagger from four providers: the last payment's
 * receipt, the printer stations, the order print settings and the buyer-flow receipt manager. The
 * constructor only stores them. get resolves all four on each call and hands them to newInstance,
 * which calls the BillPaperReceiptSender constructor with the values in that same order. create is
 * the static path for building the factory from providers.
 */
package com.squareup.checkoutflow.receipt;

import com.squareup.payment.ReceiptForLastPayment;
import com.squareup.print.OrderPrintSettings;
import com.squareup.print.PrinterStations;
import com.squareup.ui.buyer.receiptlegacy.BuyerFlowReceiptManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillPaperReceiptSender_Factory implements Factory<BillPaperReceiptSender> {
  private final Provider<ReceiptForLastPayment> receiptForLastPaymentProvider;

  private final Provider<PrinterStations> printerStationsProvider;

  private final Provider<OrderPrintSettings> orderPrintSettingsProvider;

  /**
   * BuyerFlowReceiptManager comes from the buyer UI package; it is the only dependency here from
   * outside the print and payment packages.
   */
  private final Provider<BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider;

  public BillPaperReceiptSender_Factory(
      Provider<ReceiptForLastPayment> receiptForLastPaymentProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<OrderPrintSettings> orderPrintSettingsProvider,
      Provider<BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider) {
    this.receiptForLastPaymentProvider = receiptForLastPaymentProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.orderPrintSettingsProvider = orderPrintSettingsProvider;
    this.buyerFlowReceiptManagerProvider = buyerFlowReceiptManagerProvider;
  }

  @Override
  public BillPaperReceiptSender get() {
    // Any exception thrown by one of the four providers propagates out of get before the sender is
    // built, and the providers after it are not asked.
    return newInstance(receiptForLastPaymentProvider.get(), printerStationsProvider.get(), orderPrintSettingsProvider.get(), buyerFlowReceiptManagerProvider.get());
  }

  public static BillPaperReceiptSender_Factory create(
      Provider<ReceiptForLastPayment> receiptForLastPaymentProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<OrderPrintSettings> orderPrintSettingsProvider,
      Provider<BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider) {
    return new BillPaperReceiptSender_Factory(receiptForLastPaymentProvider, printerStationsProvider, orderPrintSettingsProvider, buyerFlowReceiptManagerProvider);
  }

  /**
   * Static construction from values already in hand; get also ends here after resolving its
   * providers.
   */
  public static BillPaperReceiptSender newInstance(
      ReceiptForLastPayment receiptForLastPayment, PrinterStations printerStations,
      OrderPrintSettings orderPrintSettings, BuyerFlowReceiptManager buyerFlowReceiptManager) {
    return new BillPaperReceiptSender(receiptForLastPayment, printerStations, orderPrintSettings, buyerFlowReceiptManager);
  }
}

/*
 * Builds BillDigitalReceiptSender instances for Dagger from providers of ReceiptForLastPayment and
 * ReceiptSender. get resolves both and forwards them to newInstance, and create wraps the
 * providers in a new factory without resolving them.
 */
package com.squareup.checkoutflow.receipt;

import com.squareup.payment.ReceiptForLastPayment;
import com.squareup.receipt.ReceiptSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillDigitalReceiptSender_Factory implements Factory<BillDigitalReceiptSender> {
  private final Provider<ReceiptForLastPayment> receiptForLastPaymentProvider;

  private final Provider<ReceiptSender> receiptSenderProvider;

  public BillDigitalReceiptSender_Factory(
      Provider<ReceiptForLastPayment> receiptForLastPaymentProvider,
      Provider<ReceiptSender> receiptSenderProvider) {
    this.receiptForLastPaymentProvider = receiptForLastPaymentProvider;
    this.receiptSenderProvider = receiptSenderProvider;
  }

  @Override
  public BillDigitalReceiptSender get() {
    // Resolution order is receiptForLastPayment first, then receiptSender, which matches the
    // constructor's parameter order.
    return newInstance(receiptForLastPaymentProvider.get(), receiptSenderProvider.get());
  }

  public static BillDigitalReceiptSender_Factory create(
      Provider<ReceiptForLastPayment> receiptForLastPaymentProvider,
      Provider<ReceiptSender> receiptSenderProvider) {
    return new BillDigitalReceiptSender_Factory(receiptForLastPaymentProvider, receiptSenderProvider);
  }

  /**
   * Does the same construction as get but takes ready values, so callers that already hold the
   * dependencies need no providers.
   */
  public static BillDigitalReceiptSender newInstance(
      ReceiptForLastPayment receiptForLastPayment, ReceiptSender receiptSender) {
    return new BillDigitalReceiptSender(receiptForLastPayment, receiptSender);
  }
}

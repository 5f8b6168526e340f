/*
 * Supplies BillReceiptDecliner instances for Dagger. It uses the same two dependencies as the
 * digital receipt sender above, ReceiptForLastPayment and ReceiptSender, resolved in get and
 * passed on through newInstance.
 */
package com.squareup.checkoutflow.receipt;

import com.squareup.payment.ReceiptForLastPayment;
import com.squareup.receipt.ReceiptSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillReceiptDecliner_Factory implements Factory<BillReceiptDecliner> {
  private final Provider<ReceiptForLastPayment> receiptForLastPaymentProvider;

  private final Provider<ReceiptSender> receiptSenderProvider;

  public BillReceiptDecliner_Factory(Provider<ReceiptForLastPayment> receiptForLastPaymentProvider,
      Provider<ReceiptSender> receiptSenderProvider) {
    this.receiptForLastPaymentProvider = receiptForLastPaymentProvider;
    this.receiptSenderProvider = receiptSenderProvider;
  }

  @Override
  public BillReceiptDecliner get() {
    // Both providers are queried on every call, in constructor parameter order, before the
    // decliner is constructed.
    return newInstance(receiptForLastPaymentProvider.get(), receiptSenderProvider.get());
  }

  public static BillReceiptDecliner_Factory create(
      Provider<ReceiptForLastPayment> receiptForLastPaymentProvider,
      Provider<ReceiptSender> receiptSenderProvider) {
    return new BillReceiptDecliner_Factory(receiptForLastPaymentProvider, receiptSenderProvider);
  }

  /**
   * Static path that builds the decliner from values already in hand; get also uses it after
   * resolving its providers.
   */
  public static BillReceiptDecliner newInstance(ReceiptForLastPayment receiptForLastPayment,
      ReceiptSender receiptSender) {
    return new BillReceiptDecliner(receiptForLastPayment, receiptSender);
  }
}

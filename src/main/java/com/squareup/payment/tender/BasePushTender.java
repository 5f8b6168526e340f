package com.squareup.payment.tender;

import com.squareup.payment.PaymentReceipt;
import com.squareup.protos.client.bills.Tender;

/**
 * A tender the buyer pays from an app of their own, which pushes the payment to the server; the
 * app only sends what identifies that payment. The server completes it, so it can't be taken
 * offline.
 */
public abstract class BasePushTender extends BaseTender {
  protected BasePushTender(Builder builder) {
    super(builder);
  }

  @Override public boolean isLocalTender() {
    return false;
  }

  @Override public boolean offlineCompatible() {
    return false;
  }

  @Override public PaymentReceipt captureAndCreateReceipt(
      PaymentReceipt.Factory paymentReceiptFactory) {
    return paymentReceiptFactory.createTenderReceipt(null, null);
  }

  public abstract static class Builder extends BaseTender.Builder {
    protected Builder(TenderFactory tenderFactory, String clientId) {
      super(tenderFactory, Tender.Type.PUSH, clientId);
    }
  }
}

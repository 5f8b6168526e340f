/*
 * Base for tenders settled on the device. On capture it may record the tender amount against the
 * open cash drawer shift, and it reports that shift's id. Blank server ids and receipt numbers
 * fall back to values stored in the local tender cache under the tender's client id. Subclass
 * builders supply the cash drawer event type and the tender type, and the factory supplies the
 * shift manager factory and the cache.
 */
package com.squareup.payment.tender;

import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.payment.PaymentReceipt;
import com.squareup.print.LocalTenderCache;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import com.squareup.util.Strings;

public abstract class BaseLocalTender extends BaseTender {

  private final CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory;
  private final CashDrawerShiftEvent.Type eventType;
  private final LocalTenderCache localTenderCache;

  BaseLocalTender(Builder builder) {
    super(builder);

    cashDrawerShiftManagerFactory = builder.cashDrawerShiftManagerFactory;
    eventType = builder.eventType;
    localTenderCache = builder.localTenderCache;
  }

  @Override public PaymentReceipt captureAndCreateReceipt(PaymentReceipt.Factory receiptFactory) {
    // A null event type means this tender is not recorded in the drawer. Otherwise it is added
    // under clientId only while cash management is enabled and a shift is open.
    if (eventType != null
        && cashDrawerShiftManagerFactory.getCashDrawerShiftManager()
        .getCashManagementEnabledAndIsOpenShift()) {
      cashDrawerShiftManagerFactory.getCashDrawerShiftManager()
          .addTenderWithId(getAmount(), eventType, clientId);
    }
    // The receipt is built the same way whether or not the drawer was updated.
    return receiptFactory.createTenderReceipt(null, null);
  }

  @Override protected String getCashDrawerShiftId() {
    if (cashDrawerShiftManagerFactory.getCashDrawerShiftManager()
        .getCashManagementEnabledAndIsOpenShift()) {
      return cashDrawerShiftManagerFactory.getCashDrawerShiftManager()
          .getCurrentCashDrawerShiftId();
    } else {
      // There is no shift id when cash management is off or no shift is open.
      return null;
    }
  }

  // Falls back to the server id kept in the local tender cache
  @Override public String getServerId() {
    // A blank value, such as null or whitespace, triggers the cache lookup. A non-blank server id
    // from the base tender is always kept.
    String serverId = super.getServerId();
    return Strings.isBlank(serverId) ? localTenderCache.getLastTenderServerId(getClientId()) : serverId;
  }

  // Falls back to the receipt number kept in the local tender cache
  @Override public String getReceiptNumber() {
    String receiptNumber = super.getReceiptNumber();
    return Strings.isBlank(receiptNumber)
        ? localTenderCache.getLastReceiptNumber(getClientId()) : receiptNumber;
  }

  @Override public boolean isLocalTender() {
    return true;
  }

  abstract public static class Builder extends BaseTender.Builder {

    private final CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory;
    private final CashDrawerShiftEvent.Type eventType;
    private final LocalTenderCache localTenderCache;

    Builder(TenderFactory factory, CashDrawerShiftEvent.Type cashDrawerShiftEventType, Tender.Type tenderType) {
      super(factory, tenderType, null);
      cashDrawerShiftManagerFactory = factory.cashDrawerShiftManagerFactory;
      this.eventType = cashDrawerShiftEventType;
      this.localTenderCache = factory.localTenderCache;
    }
  }
}

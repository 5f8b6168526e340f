/*
 * Queues a no-sale bill: a LocalBillTask fixed to the NO_SALE tender type with a zero total. It
 * reports itself as a NoSaleTenderHistory and describes its tender with an empty NoSaleTender
 * method.
 */
package com.squareup.queue.bills;

import com.squareup.billhistory.model.NoSaleTenderHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.money.MoneyBuilder;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.NoSaleTender;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.queue.TransactionTasksComponent;

import java.util.Date;

import mortar.MortarScope;

/**
 * Wraps the creation of a no sale to be sent to the server.
 */
@Deprecated public class NoSaleBillTask extends LocalBillTask {
  /**
   * Fixed serial version. Changing it makes tasks serialized earlier unreadable through Java
   * serialization.
   */
  private static final long serialVersionUID = 0L;

  private NoSaleBillTask(String billUuid, String tenderUuid, long time, CurrencyCode currencyCode,
      String merchantToken, Cart cart, String ticketId, String cashDrawerShiftId,
      String employeeToken) {
    // The total is 0 in the given currency, and tip, itemizations and adjustments are all null, so
    // no priced content travels with a no sale.
    super(Tender.Type.NO_SALE, billUuid, tenderUuid, time, MoneyBuilder.of(0L, currencyCode), null,
        null, null, merchantToken, cart, ticketId, cashDrawerShiftId, employeeToken);
  }

  /**
   * The history entry uses the bill UUID as its id rather than the tender UUID, and its amount
   * comes from getTotal, which the constructor set to zero.
   */
  @Override protected TenderHistory asTenderHistory(Date instant) {
    return new NoSaleTenderHistory.Builder()
        .id(getBillUuid())
        .amount(getTotal())
        .timestamp(instant)
        .build();
  }

  /**
   * The method carries an empty NoSaleTender, with no fields set, because a no sale has no payment
   * details.
   */
  @Override protected Tender.Method getSingleTenderMethod() {
    return new Tender.Method.Builder()
        .no_sale_tender(new NoSaleTender.Builder().build())
        .build();
  }

  @Override
  public void injectTask(TransactionTasksComponent transactionTasksComponent,
      MortarScope transactionScope) {
    transactionTasksComponent.inject(this);
  }
}

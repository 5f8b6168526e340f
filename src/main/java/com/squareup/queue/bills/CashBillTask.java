/*
 * Describes a queued single cash payment: it stores what the buyer handed over and the change
 * returned, and it passes everything else to LocalBillTask. LocalBillTask calls the two overrides
 * when it needs this tender's history entry or the method part of the tender proto, and both draw
 * on the same tendered and change values. Instances are built only through createForTesting,
 * because the constructor is private.
 */
package com.squareup.queue.bills;

import com.squareup.billhistory.model.CashTenderHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.CashTender;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.queue.TransactionTasksComponent;
import com.squareup.server.payment.AdjustmentMessage;
import com.squareup.server.payment.ItemizationMessage;

import java.util.Date;
import java.util.List;

import mortar.MortarScope;

/**
 * A representation of capturing a single cash tender for a bill, with a total and an itemization.
 */
@Deprecated
public class CashBillTask extends LocalBillTask {
  /**
   * Stored tasks are read back through Java serialization, which checks this value; changing it
   * makes earlier serialized CashBillTasks unreadable.
   */
  private static final long serialVersionUID = 0L;

  /** The amount the buyer gave to the seller with which to pay the bill. */
  private final Money tendered;

  /** The change, in cash, given back to the buyer. */
  private final Money change;

  /** You know, don't actually make one of these by hand outside of tests. Thanks. */
  public static CashBillTask createForTesting(String uuid, String tenderUuid, long time,
      Money total, Money tendered, Money change, List<AdjustmentMessage> adjustments,
      List<ItemizationMessage> itemizations, String merchantToken, Cart cart, String ticketId,
      String clientCashDrawerShiftId, String employeeToken) {
    // The shift-id parameter here is named clientCashDrawerShiftId and is passed on unchanged as
    // the constructor's cashDrawerShiftId.
    return new CashBillTask(uuid, tenderUuid, time, total, tendered, change, adjustments,
        itemizations, merchantToken, cart, ticketId, clientCashDrawerShiftId, employeeToken);
  }

  private CashBillTask(String uuid, String tenderUuid, long time, Money total, Money tendered,
      Money change,
      List<AdjustmentMessage> adjustments, List<ItemizationMessage> itemizations,
      String merchantToken, Cart cart, String ticketId, String cashDrawerShiftId,
      String employeeToken) {
    // The tip is always passed as null, so a cash bill never carries a tip. The itemizations are
    // passed before the adjustments, which is the reverse of this constructor's own parameter
    // order, to match the superclass signature.
    super(Tender.Type.CASH, uuid, tenderUuid, time, total, null, itemizations, adjustments,
        merchantToken, cart, ticketId, cashDrawerShiftId, employeeToken);
    this.tendered = tendered;
    this.change = change;
  }

  /**
   * The history entry uses the bill uuid as its id, not the tender uuid, and uses the bill total
   * as its amount.
   */
  @Override protected TenderHistory asTenderHistory(Date timestamp) {
    return new CashTenderHistory.Builder()
        .id(getBillUuid())
        .amount(getTotal())
        .timestamp(timestamp)
        .tenderedAmount(tendered)
        .changeAmount(change)
        .build();
  }

  /**
   * Only the buyer-tendered and change amounts go into the cash method. The total and tip are set
   * separately in the tender's amounts by LocalBillTask.getAddTendersRequest.
   */
  @Override protected Tender.Method getSingleTenderMethod() {
    return new Tender.Method.Builder()
        .cash_tender(new CashTender.Builder()
            .amounts(new CashTender.Amounts.Builder()
                .buyer_tendered_money(tendered)
                .change_back_money(change)
                .build())
            .build())
        .build();
  }

  public Money getTendered() {
    return tendered;
  }

  public Money getChange() {
    return change;
  }

  @Override public void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}

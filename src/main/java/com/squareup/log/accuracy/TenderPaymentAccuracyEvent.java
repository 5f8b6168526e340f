/*
 * Holds the fields shared by every tender-level accuracy event: currency and total from the
 * tender, bill IDs, whether the bill has more than one tender, the tender's client ID, delayed
 * capture, and whether the order has a unit-priced item. The public constructor pulls these from
 * the tender and bill and passes them to the private one, which also records the subclass's
 * paymentType(). Both tender and bill are dereferenced, and so is the bill's order, so none of
 * them may be null.
 */
package com.squareup.log.accuracy;

import com.squareup.analytics.RegisterPaymentAccuracyName;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.payment.AcceptsTips;
import com.squareup.payment.BillPayment;
import com.squareup.payment.tender.BaseTender;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;

public abstract class TenderPaymentAccuracyEvent extends PaymentAccuracyEvent {
  public final CurrencyCode _currency;
  public final Long _total_amount;
  public final boolean _is_split_tender;
  public final String _payment_type;
  public final String _client_id;
  public final boolean _is_delayed_captured;
  public final boolean contains_unit_priced_item;

  private TenderPaymentAccuracyEvent(EventStream.Name eventStreamName,
      RegisterPaymentAccuracyName action, Money totalMoney, IdPair billId, boolean isSplitTender,
      String clientId, boolean isDelayedCaptured, boolean containsUnitPricedItem) {
    super(eventStreamName, action, billId);
    // paymentType() runs here, during superclass construction and before any subclass field is
    // assigned, so an override must return a value that needs no subclass state, as the constant
    // strings do.
    _payment_type = paymentType();
    // A null total becomes an empty Money, so reading its currency and amount does not throw.
    final Money money = optionalMoney(totalMoney);
    _currency = money.currency_code;
    _total_amount = money.amount;
    _is_split_tender = isSplitTender;
    _client_id = clientId;
    _is_delayed_captured = isDelayedCaptured;
    this.contains_unit_priced_item = containsUnitPricedItem;
  }

  public TenderPaymentAccuracyEvent(EventStream.Name eventStreamName,
      RegisterPaymentAccuracyName action, BaseTender tender, BillPayment bill) {
    // Split tender is the negation of isSingleTender, so on a bill with two tenders each tender's
    // event logs true.
    this(eventStreamName, action, tender.getTotal(), bill.getBillId(), !bill.isSingleTender(),
        tender.clientId, isTenderDelayedCapture(tender),
        bill.getOrder().hasAtLeastOneUnitPricedItem());
  }

  /**
   * Accepts nullable Money instances; a null value is replaced by an empty Money.
   */
  protected static Money optionalMoney(Money money) {
    return money == null ? new Money.Builder().build() : money;
  }

  private static boolean isTenderDelayedCapture(BaseTender tender) {
    // Only tip-accepting tenders can count as delayed capture; for those, the flag follows
    // tipOnPrintedReceipt.
    if (!(tender instanceof AcceptsTips)) {
      return false;
    }
    return ((AcceptsTips) tender).tipOnPrintedReceipt();
  }

  protected abstract String paymentType();
}

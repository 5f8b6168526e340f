package com.squareup.payment;

import com.squareup.analytics.Analytics;
import com.squareup.log.cart.TaxRuleAppliedInTransactionEvent;
import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.money.MoneyMath;
import com.squareup.payment.crm.HoldsCustomer;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.common.Money;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;

import java.security.InvalidKeyException;

public abstract class Payment implements HoldsCustomer {
  protected static final String note = "";

  protected Money tip;
  protected final Analytics analytics;
  private OrderSnapshot order;
  private Coupon availableCoupon;

  public Payment(Order order, Analytics analytics) {
    // A null order is rejected. Because a snapshot is stored, later changes to the Order are not
    // seen by this payment.
    this.order = Preconditions.nonNull(order, "order").snapshot();
    this.tip = null;
    this.analytics = analytics;
  }

  /**
   * Stable snapshot of order for the payment.
   */
  public OrderSnapshot getOrder() {
    return order;
  }

  /**
   * The percentage is ignored here; only the amount is kept.
   */
  public void setTip(Money tip, Percentage percentage) {
    this.tip = tip;
  }

  public Money getTip() {
    return tip;
  }

  public Money getAutoGratuityAmount() {
    return getOrder().getAutoGratuityAmount();
  }

  public Order applyCoupon(Coupon coupon, boolean getDiscountApplicationIdEnabled) {
    // Replaces the stored snapshot, so getOrder() and every total derived from it reflect the
    // coupon afterwards.
    order = order.newSnapshotWithCoupon(coupon, getDiscountApplicationIdEnabled);
    return order;
  }

  public void setAvailableCoupon(Coupon availableCoupon) {
    this.availableCoupon = availableCoupon;
  }

  public Coupon getAvailableCoupon() {
    return availableCoupon;
  }

  public Money getTenderAmount() {
    return getOrder().getAmountDue();
  }

  public abstract String getReceiptTenderName(Res res);

  /** Whether to skip the receipt options screen. */
  public abstract boolean shouldSkipReceipt();

  /** Whether to immediately send the receipt, without asking the user. */
  public boolean shouldAutoSendReceipt() {
    return false;
  }

  abstract PaymentReceipt endCurrentTenderAndCreateReceipt();

  public Money getTotal() {
    // A tip that was never set is null and adds nothing. For example, 1000 due with no tip totals
    // 1000.
    return MoneyMath.sumNullSafe(getTenderAmount(), getTip());
  }

  /**
   * Captures the payment. The default implementation requires the payment to be captured
   * already and logs the {@link TaxRuleAppliedInTransactionEvent}, if any.
   */
  public boolean capture(boolean userInitiated)
      throws InvalidKeyException {
    // Subclasses must finish capturing before relying on this default, or the call fails with an
    // AssertionError. The tax rule event is logged only after this check passes.
    if (!isCaptured()) throw new AssertionError("Default capture check failed");
    TaxRuleAppliedInTransactionEvent taxRuleAppliedInTransactionEvent =
        getOrder().createTaxRuleAppliedInTransactionEvent();
    if (taxRuleAppliedInTransactionEvent != null) {
      analytics.logEvent(taxRuleAppliedInTransactionEvent);
    }
    return true;
  }

  /**
   * Whether the payment is complete; by default, whether it has been captured.
   */
  public boolean isComplete() {
    return isCaptured();
  }

  public abstract boolean isCaptured();

  /**
   * Returns true if this payment is local.
   */
  public abstract boolean isLocalPayment();

  /**
   * Returns true if the payment is going to be processed in store-and-forward mode.
   */
  public boolean isStoreAndForward() {
    return false;
  }

  /**
   * The client bill id of this payment.
   */
  public String getUniqueClientId() {
    // Taken from the snapshot, so it stays stable across coupon snapshots. getBillId wraps it with
    // only the client id set.
    return getOrder().getSensitiveValues().getUniqueClientId();
  }

  public String getTicketId() {
    return order.getTicketId();
  }

  public IdPair getBillId() {
    return new IdPair.Builder().client_id(getUniqueClientId()).build();
  }

  /**
   * Return true to block entry into offline mode.
   */
  public boolean blockOfflineModeEntry() {
    return false;
  }

  /**
   * Return true to block exit from offline mode.
   */
  public boolean blockOfflineModeExit() {
    return false;
  }

  /**
   * The receipt number of the payment, if any.
   */
  public String getReceiptNumber() {
    return null;
  }

  /**
   * The authorization id of the payment, if any.
   */
  public String getAuthorizationId() {
    return null;
  }

  public abstract void enqueueAttachContactTask();

  /**
   * The tender type used when logging checkout information.
   */
  public abstract CheckoutInformationEvent.TenderType getTenderTypeForLogging();
}

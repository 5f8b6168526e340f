/*
 * Wraps DefaultTenderCompleter and changes cash and other-tender handling when
 * x2ScreenRunner.isBranReady() returns true. In that case the tender builder goes to the runner
 * instead of the default completer, and the flow ends in completeTenderAndAuthorize, which then
 * returns DO_NOTHING unless the transaction has an invoice payment. When the runner is not ready,
 * every method delegates unchanged. Card tenders, card-on-file charges and change-HUD preparation
 * always delegate, and cancel notifies the runner before delegating.
 */
package com.squareup.tenderpayment;

import com.squareup.Card;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.cashdrawer.CashDrawerTracker;
import com.squareup.payment.BillPayment;
import com.squareup.payment.CompletedPayment;
import com.squareup.payment.SwedishRounding;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.CashTender;
import com.squareup.payment.tender.OtherTender;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.common.Money;
import com.squareup.server.account.status.OtherTenderType;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import io.reactivex.Observable;

import javax.inject.Inject;

public class X2TenderCompleter implements TenderCompleter {
  private final Transaction transaction;
  private final MaybeX2SellerScreenRunner x2ScreenRunner;
  private final DefaultTenderCompleter defaultTenderCompleter;
  private final CashDrawerTracker cashDrawerTracker;
  private final Analytics analytics;
  private final TenderInEdit tenderInEdit;
  private final TenderFactory tenderFactory;

  @Inject public X2TenderCompleter(
      Transaction transaction,
      MaybeX2SellerScreenRunner x2ScreenRunner,
      DefaultTenderCompleter defaultTenderCompleter,
      CashDrawerTracker cashDrawerTracker,
      Analytics analytics,
      TenderInEdit tenderInEdit,
      TenderFactory tenderFactory) {
    this.transaction = transaction;
    this.x2ScreenRunner = x2ScreenRunner;
    this.defaultTenderCompleter = defaultTenderCompleter;
    this.cashDrawerTracker = cashDrawerTracker;
    this.analytics = analytics;
    this.tenderInEdit = tenderInEdit;
    this.tenderFactory = tenderFactory;
  }

  @Override public Observable<CompletedPayment> onPrepareChangeHud() {
    return defaultTenderCompleter.onPrepareChangeHud();
  }

  @Override public CancelPaymentResult cancelPaymentFlow(CancelBillRequest.CancelBillType cancelType,
      String reason) {
    // The runner is told first, and the result returned is always the default completer's.
    x2ScreenRunner.tenderFlowCanceled();
    return defaultTenderCompleter.cancelPaymentFlow(cancelType, reason);
  }

  @Override public CompleteTenderResult completeTenderAndAuthorize(boolean requestCheckoutNow) {
    // Runs on every call, before the readiness check, so the cart is locked against renaming even
    // when DO_NOTHING is returned.
    transaction.setCanRenameCart(false);

    // Ready runner with no invoice payment: authorization is left to the runner. With an invoice
    // payment the default completer runs even though the runner is ready.
    if (x2ScreenRunner.isBranReady() && !transaction.hasInvoicePayment()) {
      return CompleteTenderResult.DO_NOTHING;
    }

    return defaultTenderCompleter.completeTenderAndAuthorize(requestCheckoutNow);
  }

  @Override public CompleteTenderResult chargeCardOnFile(
      Cart.FeatureDetails.InstrumentDetails instrumentDetails) {
    return defaultTenderCompleter.chargeCardOnFile(instrumentDetails);
  }

  @Override public CompleteTenderResult payCashTender(Money tendered) {
    // When not ready, the default completer does all the work, and no drawer opening or tap
    // logging happens here.
    if (!x2ScreenRunner.isBranReady()) {
      return defaultTenderCompleter.payCashTender(tendered);
    }

    cashDrawerTracker.openAllCashDrawers();
    analytics.logTap(RegisterTapName.PAYMENT_FLOW_CASH_TENDER_SELECTED);
    // Split tender reuses the tender in edit, clearing its cash tender and setting the tendered
    // amount. A single tender starts a new single-tender bill payment and builds a cash tender for
    // the remaining amount due after SwedishRounding.apply.
    if (transaction.hasSplitTenderBillPayment()) {
      CashTender.Builder partialPayment = tenderInEdit.clearCashTender().setTendered(tendered);
      x2ScreenRunner.tenderCash(partialPayment);
    } else {
      BillPayment payment = transaction.startSingleTenderBillPayment();
      CashTender.Builder builder = tenderFactory.createCash(
          SwedishRounding.apply(payment.getRemainingAmountDue()), tendered);
      x2ScreenRunner.tenderCash(builder);
    }
    // The runner is ready at this point, so this returns DO_NOTHING unless the transaction has an
    // invoice payment.
    return completeTenderAndAuthorize(false);
  }

  @Override
  public CompleteTenderResult payOtherTender(String name, OtherTenderType type, Money amount) {
    // Delegates with a null tip.
    return payOtherTender(name, type, amount, null);
  }

  @Override
  public CompleteTenderResult payOtherTender(String name, OtherTenderType type, Money amount,
      Money tip) {
    if (!x2ScreenRunner.isBranReady()) {
      return defaultTenderCompleter.payOtherTender(name, type, amount, tip);
    }

    analytics.logTap(RegisterTapName.PAYMENT_FLOW_OTHER_TENDER_SELECTED);

    // tender_opens_cash_drawer is a boxed Boolean, and the null check keeps unboxing from
    // throwing. A null value leaves the drawers closed.
    if (type.tender_opens_cash_drawer != null && type.tender_opens_cash_drawer) {
      cashDrawerTracker.openAllCashDrawers();
    }

    if (transaction.hasSplitTenderBillPayment()) {
      OtherTender.Builder partialPayment = tenderFactory.createOther(type, name, amount);
      x2ScreenRunner.tenderOther(partialPayment);
    } else {
      OtherTender.Builder builder = tenderFactory.createOther(type, name, amount);
      // The tip is applied only on this single-tender path; the split-tender builder above never
      // receives it.
      builder.setTip(tip, null);
      x2ScreenRunner.tenderOther(builder);
    }
    return completeTenderAndAuthorize(false);
  }

  @Override public CompleteTenderResult payCardTender(Card card, Money amount) {
    return payCardTender(card, amount, null);
  }

  @Override public CompleteTenderResult payCardTender(Card card, Money amount, Money tip) {
    // Card tenders go to the default completer whether or not the runner is ready.
    return defaultTenderCompleter.payCardTender(card, amount, tip);
  }
}

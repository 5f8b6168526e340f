package com.squareup.tenderpayment;

import com.squareup.Card;
import com.squareup.payment.CompletedPayment;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.common.Money;
import com.squareup.server.account.status.OtherTenderType;

import io.reactivex.Observable;

/**
 * Used to begin tender flow or authorization and get the result. The return value will usually
 * start a buyer flow.
 */
public interface TenderCompleter {
  /**
   * Every pay and complete method returns one of these so that the caller decides which screen or
   * flow to open next.
   */
  enum CompleteTenderResult {
    DO_NOTHING,
    START_BUYER_FLOW,
    START_BUYER_FLOW_AND_AUTHORIZE,
    START_SPLIT_TENDER,
    SHOW_OFFLINE_MODE_TRANSACTION_LIMIT_REACHED_WARNING_DIALOG_SCREEN,
    SHOW_HOME_APPLET,
    SHOW_THIRD_PARTY,
  }

  CompleteTenderResult completeTenderAndAuthorize(boolean faking);

  CompleteTenderResult payCashTender(Money amountTendered);

  CompleteTenderResult payCardTender(
      Card card,
      Money tipAmount);

  /**
   * Same as the two-argument overload but also passes the amount still remaining. A change to one
   * card overload usually belongs in the other as well.
   */
  CompleteTenderResult payCardTender(
      Card card,
      Money tipAmount,
      Money remaining);

  CompleteTenderResult payOtherTender(
      String name,
      OtherTenderType type,
      Money tipAmount);

  /**
   * Counterpart of payCardTender with a remaining amount, for other tender types. Keep the pair
   * consistent with the card overloads.
   */
  CompleteTenderResult payOtherTender(
      String name,
      OtherTenderType type,
      Money tipAmount,
      Money remaining);

  CompleteTenderResult chargeCardOnFile(Cart.FeatureDetails.InstrumentDetails cardOnFileDetails);

  /**
   * Result of cancelPaymentFlow. Each value names what was ended so that the caller can take the
   * matching follow-up step.
   */
  enum CancelPaymentResult {
    ENDED_APPOINTMENT_PAYMENT,
    ENDED_INVOICE_PAYMENT,
    ENDED_API_TRANSACTION,
    ENDED
  }

  /**
   * Callers must subscribe to receive completed payments and must dispose of the subscription
   * themselves.
   */
  Observable<CompletedPayment> onPrepareChangeHud();

  /**
   * Cancels payment and takes the appropriate action (resets screen, ends transaction, ends
   * appointment) based on the cancel reason and the transaction metadata.
   *
   * @param cancelation is what the seller did: cancel bill, cancel quick tip, back out
   */
  CancelPaymentResult cancelPaymentFlow(
      CancelBillRequest.CancelBillType cancelation,
      String messageShownToOfflineCardBuyer);
}

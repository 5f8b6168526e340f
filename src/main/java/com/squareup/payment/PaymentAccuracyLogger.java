/*
 * Builds payment accuracy analytics events and logs them. Each public method chooses the event
 * name and stream kind. Payment-level calls go through accuracyEventForPayment, which uses the
 * last added tender of a BillPayment, and tender dispatch then picks an event subclass by the
 * tender's runtime type. InvoicePayment gives a null event, and the single-argument
 * logAccuracyEvent drops nulls. Void-last-auth events are built from an id pair rather than from a
 * payment.
 */
package com.squareup.payment;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterPaymentAccuracyName;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.giftcard.GiftCards;
import com.squareup.log.accuracy.CardTenderEvent;
import com.squareup.log.accuracy.CashTenderEvent;
import com.squareup.log.accuracy.EmoneyTenderEvent;
import com.squareup.log.accuracy.GiftCardTenderEvent;
import com.squareup.log.accuracy.InstrumentTenderEvent;
import com.squareup.log.accuracy.OtherTenderEvent;
import com.squareup.log.accuracy.PaymentAccuracyEvent;
import com.squareup.log.accuracy.PushTenderEvent;
import com.squareup.log.accuracy.ZeroTenderEvent;
import com.squareup.payment.tender.BaseCardTender;
import com.squareup.payment.tender.BasePushTender;
import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.CashTender;
import com.squareup.payment.tender.EmoneyTender;
import com.squareup.payment.tender.InstrumentTender;
import com.squareup.payment.tender.OtherTender;
import com.squareup.payment.tender.SmartCardTender;
import com.squareup.payment.tender.ZeroTender;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.common.Money;

import javax.inject.Inject;

public class PaymentAccuracyLogger {
  private final GiftCards giftCards;
  private final Analytics analytics;

  @Inject public PaymentAccuracyLogger(GiftCards giftCards, Analytics analytics) {
    this.giftCards = giftCards;
    this.analytics = analytics;
  }

  /**
   * Logs one event per tender that the bill payment returns for logging.
   */
  public void logStoredTransaction(BillPayment billPayment) {
    for (BaseTender tender : billPayment.getTendersForLogging()) {
      PaymentAccuracyEvent logEvent =
          accuracyEventForBillPaymentAndTender(EventStream.Name.ACTION,
              RegisterPaymentAccuracyName.STORED_TRANSACTION, billPayment, tender);
      logAccuracyEvent(logEvent);
    }
  }

  public void logOfflineCheckmarkForAuthorization(Payment payment) {
    logAccuracyEvent(EventStream.Name.ACTION,
        RegisterPaymentAccuracyName.OFFLINE_CHECKMARK_VIEW_FOR_AUTHORIZED, payment);
  }

  public void logOnlineCheckmarkForAuthorization(Payment payment) {
    logAccuracyEvent(EventStream.Name.ACTION,
        RegisterPaymentAccuracyName.ONLINE_CHECKMARK_VIEW_FOR_AUTH, payment);
  }

  public void logReceiptAccuracyEvent(Payment payment) {
    logAccuracyEvent(EventStream.Name.VIEW, RegisterPaymentAccuracyName.RECEIPT_SCREEN, payment);
  }

  public void logCancelTenderAccuracyEvent(BillPayment billPayment, BaseTender tender) {
    PaymentAccuracyEvent logData = accuracyEventForBillPaymentAndTender(EventStream.Name.ACTION,
        RegisterPaymentAccuracyName.CANCEL_TENDER, billPayment, tender);
    logAccuracyEvent(logData);
  }

  /**
   * This event is built straight from the payment, with no tender lookup, so it also works for
   * payments that are not BillPayments.
   */
  public void logCancelBillAccuracyEvent(Payment payment) {
    PaymentAccuracyEvent logData = new PaymentAccuracyEvent(EventStream.Name.ACTION,
        RegisterPaymentAccuracyName.CANCEL_BILL, payment);
    logAccuracyEvent(logData);
  }

  public void logVoidLastAuth(CancelBillRequest.CancelBillType reason, String logReason,
      IdPair idPair, Money amountToReport, String voidableType) {
    VoidLastAuthEvent event =
        new VoidLastAuthEvent(reason, logReason, idPair, amountToReport, voidableType);
    logAccuracyEvent(event);
  }

  private void logAccuracyEvent(EventStream.Name name, RegisterPaymentAccuracyName eventName,
      Payment payment) {
    PaymentAccuracyEvent logData = accuracyEventForPayment(name, eventName, payment);
    logAccuracyEvent(logData);
  }

  private void logAccuracyEvent(PaymentAccuracyEvent log) {
    if (log != null) {
      analytics.logEvent(log);
    }
  }

  /**
   * BillPayment maps to an event for its last tender, InvoicePayment to null so nothing is logged,
   * and any other Payment subclass throws.
   */
  private PaymentAccuracyEvent accuracyEventForPayment(EventStream.Name name,
      RegisterPaymentAccuracyName eventName, Payment payment) {
    if (payment instanceof BillPayment) {
      return accuracyEventForBillPayment((BillPayment) payment, name, eventName);
    } else if (payment instanceof InvoicePayment) {
      return null;
    } else {
      throw new UnsupportedOperationException("Unsupported new payment type: "
          + payment.getClass().getName());
    }
  }

  private PaymentAccuracyEvent accuracyEventForBillPayment(BillPayment payment,
      EventStream.Name name, RegisterPaymentAccuracyName eventName) {
    BaseTender lastTender = payment.requireLastAddedTender();
    return accuracyEventForBillPaymentAndTender(name, eventName, payment, lastTender);
  }

  /**
   * Creates the {@link PaymentAccuracyEvent} matching the type of the tender.
   */
  private PaymentAccuracyEvent accuracyEventForBillPaymentAndTender(EventStream.Name name,
      RegisterPaymentAccuracyName eventName, BillPayment payment, BaseTender tender) {
    // The checks run in this order, so a tender that is an instance of several of these types gets
    // the event of the first match.
    if (tender instanceof EmoneyTender) {
      return new EmoneyTenderEvent(name, eventName, tender, payment);
    } else if (tender instanceof BaseCardTender) {
      return accuracyForCardTender(payment, name, eventName, (BaseCardTender) tender);
    } else if (tender instanceof CashTender) {
      return new CashTenderEvent(name, eventName, (CashTender) tender, payment);
    } else if (tender instanceof OtherTender) {
      return new OtherTenderEvent(name, eventName, (OtherTender) tender, payment);
    } else if (tender instanceof ZeroTender) {
      return new ZeroTenderEvent(name, eventName, (ZeroTender) tender, payment);
    } else if (tender instanceof InstrumentTender) {
      return new InstrumentTenderEvent(name, eventName, tender, payment);
    } else if (tender instanceof BasePushTender) {
      return new PushTenderEvent(name, eventName, tender, payment);
    } else {
      throw new UnsupportedOperationException("Unsupported new tender type: "
          + tender.getClass().getName());
    }
  }

  private PaymentAccuracyEvent accuracyForCardTender(BillPayment payment, EventStream.Name name,
      RegisterPaymentAccuracyName eventName, BaseCardTender tender) {
    // Smart card tenders always produce a CardTenderEvent. Other card tenders produce a
    // GiftCardTenderEvent when GiftCards reports that the card may be a gift card.
    if (!(tender instanceof SmartCardTender) && giftCards.isPossiblyGiftCard(tender.getCard())) {
      return new GiftCardTenderEvent(name, eventName, tender, payment);
    } else {
      return new CardTenderEvent(name, eventName, tender, payment);
    }
  }

  /**
   * Carries the cancel type, the log reason, the reported amount and the voidable type as public
   * fields, in addition to what PaymentAccuracyEvent holds for the id pair.
   */
  private static class VoidLastAuthEvent extends PaymentAccuracyEvent {
    public final CancelBillRequest.CancelBillType reason;
    public final String logReason;
    public final Money amountToReport;
    public final String voidableType;

    private VoidLastAuthEvent(CancelBillRequest.CancelBillType reason, String logReason,
        IdPair idPair, Money amountToReport, String voidableType) {
      super(EventStream.Name.ACTION, RegisterPaymentAccuracyName.VOID_LAST_AUTH, idPair);
      this.reason = reason;
      this.logReason = logReason;
      this.amountToReport = amountToReport;
      this.voidableType = voidableType;
    }
  }
}

package com.squareup.payment;

import com.squareup.account.ServerClock;
import com.squareup.analytics.Analytics;
import com.squareup.checkoutflow.datamodels.payment.PaymentConfig;
import com.squareup.payment.tender.BaseTender;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.AddTendersRequest;
import com.squareup.protos.client.bills.Bill;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.CompleteBillRequest;
import com.squareup.protos.client.bills.CompleteTender;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.queue.CancelTask;
import com.squareup.queue.CaptureTask;
import com.squareup.queue.LocalPaymentsQueueTask;
import com.squareup.queue.bills.AddAndCaptureTendersTask;
import com.squareup.queue.bills.CancelBill;
import com.squareup.queue.bills.CompleteBill;
import com.squareup.server.payment.AdjustmentMessage;
import com.squareup.server.payment.ItemizationMessage;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.Percentage;
import com.squareup.util.Times;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Builds the queue tasks that finish the payment flow of one bill payment: completing the bill
 * (capturing its tenders), adding and capturing the tenders of a payment taken on this device in
 * one task, and canceling the bill. The bill's amounts come from the payment config of the flow.
 */
public class PaymentFlowTaskProvider {
  private final AccountStatusSettings settings;
  private final ServerClock serverClock;
  private final CurrencyCode currencyCode;
  private final Features features;
  private final Analytics analytics;
  private final PaymentConfig paymentConfig;

  /** The last complete-bill task this provider built, or null. */
  private CompleteBill completeBill;

  PaymentFlowTaskProvider(AccountStatusSettings settings, ServerClock serverClock,
      CurrencyCode currencyCode, Features features, Analytics analytics,
      PaymentConfig paymentConfig) {
    this.settings = settings;
    this.serverClock = serverClock;
    this.currencyCode = currencyCode;
    this.features = features;
    this.analytics = analytics;
    this.paymentConfig = paymentConfig;
  }

  /** The task that completes the bill, capturing the tenders added to it. */
  public CaptureTask createCaptureTask(boolean userInitiated, Collection<BaseTender> flushedTenders,
      Date createdAt, Order order, IdPair billId, String apiClientId,
      List<BaseTender> capturedTenders) {
    return createCompleteBill(userInitiated, flushedTenders, createdAt, order, billId, apiClientId,
        capturedTenders);
  }

  /**
   * Completes the bill with the tenders added to it that the payment has captured (each tender is
   * captured before the bill completes). The request is checked against its cart before it is
   * queued.
   */
  public CompleteBill createCompleteBill(boolean userInitiated,
      Collection<BaseTender> flushedTenders, Date createdAt, Order order, IdPair billId,
      String apiClientId, List<BaseTender> capturedTenders) {
    List<BaseTender> tendersToCapture = captured(flushedTenders, capturedTenders);

    List<CompleteTender> completeTenders = new ArrayList<>(tendersToCapture.size());
    List<Tender> tenders = new ArrayList<>(tendersToCapture.size());
    Money total = zero();
    // The cart's tip is the tenders' tips, zero without any (the bill's check compares the two).
    Money tip = zero();
    for (BaseTender tender : tendersToCapture) {
      Tender tenderProto = tender.requireTender();
      tenders.add(tenderProto);
      Percentage tipPercentage = tender.getTipPercentage();
      completeTenders.add(new CompleteTender.Builder()
          .tender_id_pair(tenderProto.tender_id_pair)
          .amounts(new CompleteTender.Amounts.Builder()
              .total_charged_money(tender.getTotal())
              .tip_money(tender.getTip())
              .tip_percentage(tipPercentage == null ? null : tipPercentage.toString())
              .build())
          .complete_details(tender.getCompleteDetails())
          .build());
      total = sum(total, tender.getTotal());
      if (tender.getTip() != null) {
        tip = sum(tip, tender.getTip());
      }
    }

    Money billTotal = sum(total, paymentConfig.getAmountPaidOnBill());
    Cart cart = order.getCartProtoForBill(billTotal, tip, null);
    Date completedAt = serverClock.getCurrentTime();
    CompleteBillRequest request = new CompleteBillRequest.Builder()
        .bill_id_pair(billId)
        .merchant_token(settings.getMerchantLocationSettings().getToken())
        .tender(completeTenders)
        .cart(cart)
        .dates(new Bill.Dates.Builder()
            .created_at(new ISO8601Date(Times.asIso8601(createdAt)))
            .completed_at(new ISO8601Date(Times.asIso8601(completedAt)))
            .build())
        .complete_bill_type(userInitiated
            ? CompleteBillRequest.CompleteBillType.COMPLETE_BILL_HUMAN_INITIATED
            : CompleteBillRequest.CompleteBillType.COMPLETE_BILL_AUTOMATIC)
        .request_uuid(UUID.randomUUID().toString())
        .build();

    CompleteBill task = new CompleteBill(request, Collections.<ItemizationMessage>emptyList(),
        Collections.<AdjustmentMessage>emptyList(), tenders, order.getTicketId(), apiClientId,
        paymentConfig.getAmountPaidOnBill());
    task.sanityCheckCompleteBillRequest(features, analytics);
    completeBill = task;
    return task;
  }

  /**
   * The task that adds the tenders of a payment taken on this device and captures them, for the
   * local payments queue. It captures the tenders of the add-tenders request.
   */
  public LocalPaymentsQueueTask getLocalQueueTask(AddTendersRequest addTendersRequest,
      boolean userInitiated, Collection<BaseTender> flushedTenders, Date createdAt, Order order,
      IdPair billId, String apiClientId, List<BaseTender> capturedTenders) {
    CompleteBill completeBill = createCompleteBill(userInitiated, flushedTenders, createdAt, order,
        billId, apiClientId, capturedTenders);
    return new AddAndCaptureTendersTask(addTendersRequest, completeBill);
  }

  /** The task that cancels the bill, with the receipt number it was given when there is one. */
  public CancelTask cancelTenders(IdPair billId, CancelBillRequest.CancelBillType reason,
      String merchantToken, boolean billAllowsMultipleCheckouts,
      Collection<BaseTender> stagedTenders, List<BaseTender> capturedTenders,
      Collection<BaseTender> canceledTenders, Collection<BaseTender> flushedTenders,
      String receiptNumber) {
    if (receiptNumber == null) {
      return new CancelBill(billId, reason, merchantToken);
    }
    return new CancelBill(billId, reason, merchantToken, receiptNumber);
  }

  /** The last complete-bill task built, or null when none was. */
  public CompleteBill completeBill() {
    return completeBill;
  }

  private static List<BaseTender> captured(Collection<BaseTender> flushedTenders,
      List<BaseTender> capturedTenders) {
    Set<BaseTender> captured = new LinkedHashSet<>(capturedTenders);
    List<BaseTender> result = new ArrayList<>();
    for (BaseTender tender : flushedTenders) {
      if (captured.contains(tender)) {
        result.add(tender);
      }
    }
    return result;
  }

  private Money zero() {
    return new Money(0L, currencyCode);
  }

  private static Money sum(Money a, Money b) {
    if (a == null) return b;
    if (b == null) return a;
    return new Money(a.amount + b.amount, a.currency_code);
  }

  /** Builds a provider for the payment config of one payment flow. */
  public static class Factory {
    private final AccountStatusSettings settings;
    private final ServerClock serverClock;
    private final CurrencyCode currencyCode;
    private final Features features;
    private final Analytics analytics;

    @Inject public Factory(AccountStatusSettings settings, ServerClock serverClock,
        CurrencyCode currencyCode, Features features, Analytics analytics) {
      this.settings = settings;
      this.serverClock = serverClock;
      this.currencyCode = currencyCode;
      this.features = features;
      this.analytics = analytics;
    }

    public PaymentFlowTaskProvider create(PaymentConfig paymentConfig) {
      return new PaymentFlowTaskProvider(settings, serverClock, currencyCode, features, analytics,
          paymentConfig);
    }
  }
}

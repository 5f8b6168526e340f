/*
 * Base for queued tasks that complete a bill: it holds the CompleteBillRequest with the
 * itemizations, adjustments and tender list, and from them checks totals, builds a redacted copy
 * and builds a BillHistory for display. asBillBuilder pairs each entry of tenders with the
 * request's CompleteTender by tender client id, using a map built on first use and cached in a
 * transient field. The completion time is parsed from the request's completed_at ISO 8601 string,
 * and a parse failure escapes from getTime and asBillBuilder as a RuntimeException. Equality and
 * the hash code cover request, itemizations, adjustments and tenders only.
 */
package com.squareup.queue.bills;

import com.squareup.analytics.Analytics;
import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.BillHistoryId;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.checkoutflow.datamodels.payment.DanglingAuth;
import com.squareup.logging.RemoteLog;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.payment.DanglingPayment;
import com.squareup.payment.OrderTaskHelper;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.CompleteBillRequest;
import com.squareup.protos.client.bills.CompleteTender;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.queue.EnqueueableTask;
import com.squareup.server.bills.BillCreationService;
import com.squareup.server.payment.AdjustmentMessage;
import com.squareup.server.payment.ItemizationMessage;
import com.squareup.settings.server.Features;
import com.squareup.util.Objects;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import com.squareup.util.Times;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public abstract class AbstractCompleteBillTask extends BillTask implements EnqueueableTask {
  public final String clientId;

  public final CompleteBillRequest request;
  public final List<ItemizationMessage> itemizations;
  public final List<AdjustmentMessage> adjustments;
  public final List<Tender> tenders;

  /**
   * Money already paid through a payment configuration.
   * This is part of the total money for the bill.
   */
  public final Money paymentConfigAmountPaidOnBill;

  @Inject @DanglingPayment transient DanglingAuth danglingAuth;
  @Inject transient BillCreationService service;
  @Inject transient TransactionLedgerManager transactionLedgerManager;

  /**
   * Complete tenders of the request keyed by tender client id, built lazily.
   */
  private transient Map<String, CompleteTender> completeTenders;

  /**
   * The lists are stored by reference, not copied.
   */
  AbstractCompleteBillTask(CompleteBillRequest request, List<ItemizationMessage> itemizations,
      List<AdjustmentMessage> adjustments, List<Tender> tenders, String ticketId,
      String clientId, Money paymentConfigAmountPaidOnBill) {
    super(ticketId);
    this.clientId = clientId;
    this.paymentConfigAmountPaidOnBill = paymentConfigAmountPaidOnBill;
    this.request = request;
    this.itemizations = itemizations;
    this.adjustments = adjustments;
    this.tenders = tenders;
  }

  /**
   * Adds up charged money and tip over every request tender, adds any payment-config amount to the
   * charged total, and passes both to sanityCheck; for example, tenders charging 10.00 and 5.00
   * with a config payment of 2.00 give a charged total of 17.00.
   */
  public void sanityCheckCompleteBillRequest(Features features, Analytics analytics) {
    Cart cart = request.cart;
    CurrencyCode currencyCode = cart.amounts.total_money.currency_code;
    // If the request has no tenders, we don't care about total_charged or tip.
    // It should just be 0.
    Money totalChargedMoney = MoneyBuilder.of(0, currencyCode);
    // Starting at null lets sumNullSafe keep "no tender reported a tip" apart from a zero tip.
    Money totalTipMoney = null;

    boolean hasNoTender = true;
    for (CompleteTender completeTender : request.tender) {
      totalChargedMoney = MoneyMath.sum(totalChargedMoney,
          completeTender.amounts.total_charged_money);
      totalTipMoney = MoneyMath.sumNullSafe(totalTipMoney,
          completeTender.amounts.tip_money);
      // Stays true only while every tender lacks complete_details, so an empty tender list also
      // leaves it true.
      hasNoTender &= completeTender.complete_details == null;
    }
    // The tip is set to zero only when no tender has details and none reported tip money; in any
    // other case a null tip is passed on unchanged.
    if (hasNoTender && totalTipMoney == null) {
      // If tender is null then no tip will be paid on this bill.
      totalTipMoney = MoneyBuilder.of(0, currencyCode);
    }

    final Money configAmountPaid = paymentConfigAmountPaidOnBill;
    if (configAmountPaid != null) {
      // Money already paid on a payment config counts toward the charged total.
      totalChargedMoney = MoneyMath.sum(totalChargedMoney, configAmountPaid);
    }

    sanityCheck(cart, totalChargedMoney, totalTipMoney, features, analytics);
  }

  /**
   * Redacts the request and each Tender through their Wire adapters; the itemizations and
   * adjustments lists are passed on as they are.
   */
  public CompleteBill secureCopyWithoutPIIForStoreAndForwardPayments() {
    List<Tender> tenders = new ArrayList<>();
    for (Tender tender : this.tenders) {
      tenders.add(Tender.ADAPTER.redact(tender));
    }
    return new CompleteBill(
        CompleteBillRequest.ADAPTER.redact(request),
        itemizations,
        adjustments,
        tenders,
        ticketId,
        null,
        paymentConfigAmountPaidOnBill
    );
  }

  @Override public IdPair getBillId() {
    return request.bill_id_pair;
  }

  @Override public Money getTotal() {
    return request.cart.amounts.total_money;
  }

  @Override public List<ItemizationMessage> getItemizations() {
    return itemizations;
  }

  @Override public List<AdjustmentMessage> getAdjustments() {
    return adjustments;
  }

  public List<Tender> getTenders() {
    return tenders;
  }

  /**
   * Reads from the request's bill id pair, not from the clientId field, so the two values can
   * differ.
   */
  public String getClientId() {
    return request.bill_id_pair.client_id;
  }

  @Override public long getTime() {
    return getCompletionDate().getTime();
  }

  public CompleteBillRequest getCompleteBillRequest() {
    return request;
  }

  @Override public void logEnqueued(TransactionLedgerManager transactionLedgerManager) {
    transactionLedgerManager.logCompleteBillEnqueued(request);
  }

  /**
   * Built once and cached; when two tenders share a client id, the later one in request order
   * wins.
   */
  private Map<String, CompleteTender> requireCompleteTenders() {
    if (completeTenders == null) {
      completeTenders = new LinkedHashMap<>();
      for (CompleteTender completeTender : request.tender) {
        completeTenders.put(completeTender.tender_id_pair.client_id, completeTender);
      }
    }
    return completeTenders;
  }

  @Override
  public BillHistory asBill(Res res) {
    return asBillBuilder(res).build();
  }

  public BillHistory.Builder asBillBuilder(Res res) {
    return asBillBuilder(res, BillHistoryId.forBillIdPair(request.bill_id_pair));
  }

  public BillHistory.Builder asBillBuilder(Res res, BillHistoryId id) {
    List<TenderHistory> tenderHistories = new ArrayList<>();
    Map<String, CompleteTender> completeTenders = requireCompleteTenders();
    for (Tender tender : tenders) {
      // A Tender with no matching CompleteTender gives null here, and the next line then throws,
      // so tenders and request.tender must share client ids.
      CompleteTender completeTender = completeTenders.get(tender.tender_id_pair.client_id);
      CompleteTender.Amounts tenderAmounts = completeTender.amounts;
      Percentage tipPercentage = null;
      if (tenderAmounts.tip_percentage != null) {
        try {
          // A malformed percentage is logged, and this tender's history gets a null tip percentage
          // instead of failing the whole bill.
          tipPercentage = Percentage.fromString(tenderAmounts.tip_percentage);
        } catch (NumberFormatException e) {
          // Keep building the bill without a tip percentage.
          RemoteLog.w(e, "Unable to parse tip percentage " + tenderAmounts.tip_percentage);
        }
      }
      TenderHistory tenderHistory = TenderHistory.fromTender(
          tender, id.getId(), tenderAmounts.tip_money,
          tenderAmounts.total_charged_money, tipPercentage);
      tenderHistories.add(tenderHistory);
    }
    
    // The cart-level tip is passed as the bill's auto gratuity, apart from the per-tender tips.
    Money autoGratuity = request.cart.amounts.tip_money;
    BillHistory.ItemizationsNote note = Bills.createBillNoteFromCart(request.cart, res);

    return new BillHistory.Builder(id,
        tenderHistories,
        OrderTaskHelper.orderSnapshotForTask(this),
        autoGratuity,
        getCompletionDate(),
        note,
        null,
        true)
        .setCart(request.cart);
  }

  /**
   * getTime and asBillBuilder both call this, so an unparseable completion date makes both throw.
   */
  private Date getCompletionDate() {
    try {
      return Times.parseIso8601Date(request.dates.completed_at.date_string);
    } catch (ParseException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Any instance of any subclass compares on these four fields, so tasks of different subclasses
   * holding the same data are equal.
   */
  @Override public boolean equals(Object object) {
    if (!(object instanceof AbstractCompleteBillTask)) return false;
    AbstractCompleteBillTask that = (AbstractCompleteBillTask) object;
    return this.request.equals(that.request)
        && this.itemizations.equals(that.itemizations)
        && this.adjustments.equals(that.adjustments)
        && this.tenders.equals(that.tenders);
  }

  @Override public int hashCode() {
    return Objects.hashCode(request, itemizations, adjustments, tenders);
  }
}

/*
 * Holds an immutable snapshot of one bill for transaction history: its tenders, order, cart, tip
 * and total, plus related bills such as refunds and exchanges. It answers questions about that
 * data, such as how much is still refundable, which glyph to show and whether the bill has an
 * error. Instances are made through the nested Builder, either from its public constructors, which
 * fill defaults from the order, or by copying an existing bill with Builder(BillHistory), changing
 * fields and calling build(). The private constructor sorts related bills newest first and derives
 * the refund total and the voided flag, so every copy made by replaceTender or refund recomputes
 * them. ItemizationsNote turns item components into a combined description of what was bought,
 * with an optional localized form that is cached.
 */
package com.squareup.billhistory.model;

import com.squareup.billhistory.Bills;
import com.squareup.checkout.SubtotalType;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.payment.Order;
import com.squareup.payment.OrderAdjustment;
import com.squareup.payment.OrderVariationNames;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.quantity.ItemQuantities;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.server.payment.RelatedBillHistory;
import com.squareup.text.Formatter;
import com.squareup.text.ListPhrase;
import com.squareup.transactionhistory.pending.StoreAndForwardState;
import com.squareup.util.BigDecimals;
import com.squareup.util.Dates;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;
import com.squareup.util.ProtoGlyphs;
import com.squareup.util.Res;
import com.squareup.util.SquareCollections;
import com.squareup.util.Strings;
import com.squareup.util.Times;
import com.squareup.utilities.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class BillHistory  {
  /**
   * Holds the same value as billHistoryId, since both are assigned from the same constructor
   * argument.
   */
  @Deprecated
  public final BillHistoryId id; // TODO: Access this only via getId().

  /**
   * Read by idsEqual, getId and toString, and carried over by Builder(BillHistory).
   */
  private final BillHistoryId billHistoryId; // TODO: Make this the only BillHistoryId.
  public final IdPair sourceBillId;
  public final List<TenderHistory> tenders;
  public final Order order;
  /**
   * replaceTender recomputes this as the sum of the new tenders' tips. It may be null, which
   * hasNonZeroTip treats as no tip.
   */
  public final Money tip;

  /** Total money paid by customer. This includes any tips and surcharges. */
  public final Money total;
  public final Date time;

  /** Describes item(s) purchased */
  public final ItemizationsNote note;
  public final boolean pending;

  /**
   * Indicates which unit this bill was processed on, e.g., register unit
   * token. May be {@code null}.
   */
  public final String unitToken;

  /**
   * The constructor wraps this list as unmodifiable and sorts it newest first by creation time.
   * getFirstBill, refundsForTender and the other related-bill queries all read this list, so they
   * see entries in that order.
   */
  private final List<RelatedBillHistory> relatedBills;

  /**
   * Derived in the constructor from relatedBills by computeRefundTotal and never passed in, so it
   * always matches the related bills this instance holds.
   */
  public final Money refundTotal;

  public final List<String> receiptNumbers;

  public final String electronicSignature;

  public final String creatorName;

  /** Generally to identify the state of the single tender (ex: AWAITING_MERCHANT_TIP). */
  public final Tender.State paymentState;

  /** See {@link StoreAndForwardState} */
  public final StoreAndForwardState storeAndForward;
  /**
   * Passed through from the builder, whose public constructors default it to zero in the order's
   * currency. Unlike refundTotal, it is not derived from related bills.
   */
  public final Money refundAmount;

  public final String errorTitle; // e.g. "Canceled"
  public final String errorMessage;
  /**
   * The constructor falls back to this bill's own id pair when none is given. In that case
   * getRelatedBillsExceptFirst skips the related-bill entry for this bill itself.
   */
  private final IdPair firstBillId;
  /**
   * Like firstBillId, firstOrder and firstCart fall back to this bill's own order and cart when
   * null. firstCart therefore stays null only when cart is also null.
   */
  private final Order firstOrder;
  private final Cart firstCart;
  private final String sequentialNumber;

  /**
   * Needs a non-null id and order, because id.getId() and order.getCurrencyCode() are called
   * unconditionally. The derived fields refundTotal and isVoided are computed here rather than
   * taken from the caller.
   */
  private BillHistory(BillHistoryId id,
      IdPair sourceBillId,
      List<TenderHistory> tenders,
      Order order,
      Money tip,
      Money total,
      Date time,
      ItemizationsNote note,
      boolean pending,
      String unitToken,
      List<RelatedBillHistory> relatedBillHistories,
      List<String> receiptNumbers,
      String electronicSignature,
      String creatorName,
      Tender.State paymentState,
      StoreAndForwardState storeAndForward,
      Money refundAmount,
      String errorTitle,
      String errorMessage,
      Cart cart,
      boolean isRefund,
      Tender.LoyaltyDetails loyaltyDetails,
      IdPair firstBillId,
      Order firstOrder,
      Cart firstCart,
      String sequentialNumber) {
    this.billHistoryId = id;
    this.id = id;
    this.sourceBillId = sourceBillId;
    this.tenders = tenders;
    this.order = order;
    this.tip = tip;
    this.total = total;
    this.time = time;
    this.note = note;
    this.pending = pending;
    this.unitToken = unitToken;
    // Sorting here rather than in the builder means build() and refund() both give newest-first
    // order, whatever order the bills were added in.
    this.relatedBills =
        Collections.unmodifiableList(SquareCollections.sortedCopy(relatedBillHistories,
            RelatedBillHistory.getCreatedByDescendingComparator()));
    // Must run after relatedBills is assigned, since it reads the sorted list. It uses the order's
    // currency, so an empty list yields zero in that currency.
    this.refundTotal = computeRefundTotal(this.relatedBills, order.getCurrencyCode());
    this.receiptNumbers = receiptNumbers;
    this.electronicSignature = electronicSignature;
    this.creatorName = creatorName;
    this.paymentState = paymentState;
    this.storeAndForward = storeAndForward;
    this.refundAmount = refundAmount;
    this.errorTitle = errorTitle;
    this.errorMessage = errorMessage;
    this.cart = cart;
    // Reads both order and cart, so it must follow their assignment.
    this.isVoided = doesCartOnlyHaveVoidedItems(order, cart);
    this.isRefund = isRefund;
    this.loyaltyDetails = loyaltyDetails;
    // The fallbacks use the already-resolved arguments, so copies made by refund() or
    // Builder(BillHistory) keep the resolved values.
    this.firstBillId = firstBillId != null ? firstBillId : id.getId();
    this.firstOrder = firstOrder != null ? firstOrder : order;
    this.firstCart = firstCart != null ? firstCart : cart;
    this.sequentialNumber = sequentialNumber;
  }

  /**
   * Compares only ids, so two snapshots of the same bill with different tenders or refunds count
   * as equal here. A null argument gives false.
   */
  public boolean idsEqual(BillHistory other) {
    if (other == null) return false;
    return billHistoryId.equals(other.billHistoryId);
  }

  public BillHistoryId getId() {
    return billHistoryId;
  }

  public IdPair getSourceBillId() {
    return sourceBillId;
  }

    /** See {@link StoreAndForwardState}. */
  public boolean isStoreAndForward() {
    return storeAndForward != null;
  }

  /** A description of the state if {@link #isStoreAndForward()} is true. */
  public StoreAndForwardState getStoreAndForwardState() {
    return storeAndForward;
  }

  /**
   * Returns the amount paid by the customer.
   */
  public Money getTotal() {
    return total;
  }

  /**
   * @return Whether this bill is awaiting a merchant tip on a card tender and one of its tenders
   * was tipped on a paper receipt.
   */
  public boolean isAwaitingMerchantTip() {
    // Both bill-level conditions must hold before tenders are scanned: the payment state is
    // AWAITING_MERCHANT_TIP and at least one tender is a card.
    boolean awaitingTip = paymentState == Tender.State.AWAITING_MERCHANT_TIP && hasCardTender();
    if (!awaitingTip) {
      return false;
    }

    for (TenderHistory tender : tenders) {
      if (tender.didTipOnPaperReceipt()) {
        return true;
      }
    }

    return false;
  }

  public boolean hasNonZeroTip() {
    // A null tip, a zero amount and a negative amount all give false.
    return tip != null && tip.amount > 0;
  }

  /** Computes the sum of all the tips in a set of tenders. */
  public static Money sumTips(List<TenderHistory> tenders) {
    // Starts as null, so an empty tender list yields null rather than a zero amount.
    Money sum = null;
    for (TenderHistory tender : tenders) {
      sum = MoneyMath.sumNullSafe(sum, tender.tip());
    }
    return sum;
  }

  /** Returns true if this bill represents a No Sale transaction. */
  public boolean isNoSale() {
    // Needs exactly one tender, so a NoSaleTenderHistory inside a split bill does not count.
    return tenders.size() == 1 && tenders.get(0) instanceof NoSaleTenderHistory;
  }

  /** Returns true if there is more than one tender that was paid. */
  public boolean isSplitTender() {
    return tenders.size() > 1;
  }

  /** Returns true if any tender was paid with a card. */
  public boolean hasCardTender() {
    for (TenderHistory tender : tenders) {
      if (tender.type == TenderHistory.Type.CARD) {
        return true;
      }
    }

    return false;
  }

  /** Returns the number of tenders paid with a card */
  public int numCardTenders() {
    int numCardTenders = 0;
    for (TenderHistory tender : tenders) {
      if (tender.type == TenderHistory.Type.CARD) {
        numCardTenders++;
      }
    }

    return numCardTenders;
  }

  /** Returns true if any tender was paid with cash. */
  public boolean hasCashTender() {
    for (TenderHistory tender : tenders) {
      if (tender.type == TenderHistory.Type.CASH) {
        return true;
      }
    }

    return false;
  }

  /**
   * Returns true as soon as one tender is in any state other than LOST. An empty tender list gives
   * false.
   */
  public boolean hasNonLostTender() {
    for (TenderHistory tender : tenders) {
      if (tender.tenderState != Tender.State.LOST) {
        return true;
      }
    }

    return false;
  }

  public TenderHistory getTender(String tenderId) {
    // Searches linearly by tender id. A missing id throws IllegalArgumentException instead of
    // returning null, so callers must pass an id from this bill.
    Preconditions.nonNull(tenderId, "tenderId");
    for (TenderHistory tender : tenders) {
      if (tender.id.equals(tenderId)) {
        return tender;
      }
    }

    throw new IllegalArgumentException("Tender " + tenderId + " not found in bill " + id);
  }

  public List<TenderHistory> getTenders() {
    return tenders;
  }

  public Date mostRecentTenderTimestamp() {
    // Throws on an empty list before reading the first element. Among equal timestamps, the
    // earliest tender in the list wins, because only strictly later timestamps replace it.
    Preconditions.nonEmpty(tenders, "tenders");
    Date mostRecent = tenders.get(0).timestamp;

    for (TenderHistory tender : tenders) {
      if (tender.timestamp.after(mostRecent)) {
        mostRecent = tender.timestamp;
      }
    }

    return mostRecent;
  }

  /** Returns a new {@link BillHistory} in which the given tender has replaced its previous self. */
  public BillHistory replaceTender(TenderHistory newTender) {
    Preconditions.nonNull(newTender, "newTender");

    // Builds a new list in the original order, putting newTender in the position of each tender
    // with the same id.
    List<TenderHistory> newTenders = new ArrayList<>(tenders.size());
    boolean found = false;
    for (TenderHistory tender : tenders) {
      if (tender.id.equals(newTender.id)) {
        newTenders.add(newTender);
        found = true;
      } else {
        newTenders.add(tender);
      }
    }

    // When no tender matched, the exception lists every existing id, each followed by a comma.
    if (!found) {
      StringBuilder tenderIds = new StringBuilder("Existing tender ids: ");
      for (TenderHistory tender : tenders) {
        tenderIds.append(tender.id);
        tenderIds.append(",");
      }
      throw new IllegalArgumentException(
          "Tender " + newTender.id + " not found in bill " + id + ". " + tenderIds.toString());
    }
    Money newTotal = MoneyMath.sumNullSafe(total, newTender.tip());
    // The copy recomputes the tip as the sum of the new tenders' tips and the payment state from
    // the new tenders. setTenders also rejects an empty list.
    return new Builder(this)
        .setTenders(newTenders)
        .tip(BillHistory.sumTips(newTenders))
        .total(newTotal)
        .setPaymentState(Bills.calculatePaymentState(newTenders))
        .build();
  }

  /** Return a copy of this bill, with the given refund added. */
  public BillHistory refund(RelatedBillHistory refund) {
    // Builds directly through the private constructor, which re-sorts the extended list and
    // recomputes refundTotal, so the new refund counts at once. This instance is left unchanged.
    Preconditions.nonNull(refund, "refund");
    List<RelatedBillHistory> newRelatedBillHistories = new ArrayList<>(relatedBills); //
    newRelatedBillHistories.add(refund);
    return new BillHistory( //
        id, //
        sourceBillId, //
        tenders, //
        order, //
        tip, //
        total, //
        time, //
        note, //
        pending, //
        unitToken, //
        newRelatedBillHistories, //
        receiptNumbers, //
        electronicSignature, //
        creatorName, //
        paymentState, //
        storeAndForward, //
        refundAmount, //
        errorTitle, //
        errorMessage, //
        cart, //
        isRefund, //
        loyaltyDetails, //
        firstBillId, //
        firstOrder, //
        firstCart, //
        sequentialNumber);
  }

  /**
   * A tender is refundable unless it is LOST or its successful refunds have brought it to zero.
   * One unrefunded, non-lost tender makes this false, while a bill with no tenders or only LOST
   * ones reports true.
   */
  public boolean isFullyRefunded() {
    for (TenderHistory tender : tenders) {
      if (isRefundable(tender)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Indicates whether there's a refund for this bill that was successful or is still pending.
   */
  public boolean hasSuccessfulOrPendingRefund() {
    for (RelatedBillHistory relatedBill : relatedBills) {
      if (relatedBill.isRefund() && !relatedBill.isFailedOrRejected()) {
        return true;
      }
    }
    return false;
  }

  /** Returns true if all of this bill's tenders have passed their refund window. */
  public boolean areAllTendersPastRefundDate(long nowMillis) {
    // An empty tender list yields true.
    for (TenderHistory tender : tenders) {
      if (!tender.isPastRefundDate(nowMillis)) {
        return false;
      }
    }
    return true;
  }

  /** Returns the sum of all refunds for this bill that have not failed or been rejected. */
  public Money getRefundTotal() {
    return refundTotal;
  }

  /**
   * @return {@code max(total - successfulRefunds, 0)} where <code>total</code> is the total amount
   * paid on this bill and {@code successfulRefunds} is the total of refunds for this bill that have
   * not failed or been rejected.
   */

  public Money refundableAmount() {
    // For example, a total of 1000 with 300 refunded gives 700, and a total of 1000 with refunds
    // of 1200 gives 0 rather than -200.
    return MoneyMath.subtractWithZeroMinimum(total, refundTotal);
  }

  /**
   * @return {@code max(tenderAmount - successfulRefundsForTender, 0)} and returns {@code
   * refundableAmount} if the given {@code TenderHistory} is null.
   */
  public Money refundableAmount(TenderHistory tenderHistory) {
    if (tenderHistory == null) {
      return refundableAmount();
    }
    // Only refunds that have not failed or been rejected, and that carry a non-null amount for
    // this tender's id, are subtracted.
    return refundableAmount(tenderHistory, refundsForTender(tenderHistory));
  }

  /**
   * @return if this bill has a related bill with a refund destination that is recorded within a
   * second of the creation timestamp of the bill.
   */
  public boolean hasMatchingRefundToGiftCard() {
    // Any related bill with a destination qualifies, not only refunds, as long as its creation
    // time is within a second of this bill's time.
    for (RelatedBillHistory refundBill : relatedBills) {
      if ((refundBill.getDestination() != null) && timestampsMatch(this, refundBill)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns whether this BillHistory represents an Exchanged Bill. We check whether the related
   * bill that has this bill's id is an exchange.
   */
  public boolean isExchange() {
    // Finds the related-bill entry whose id equals this bill's own id pair. If there is no such
    // entry, the bill is not an exchange.
    RelatedBillHistory relatedBillHistory = null;
    for (RelatedBillHistory relatedBill : getAllRelatedBills()) {
      if (relatedBill.getBillId().equals(id.getId())) {
        relatedBillHistory = relatedBill;
        break;
      }
    }

    return relatedBillHistory != null
        && relatedBillHistory.isExchange();
  }

  public boolean hasReceipt() {
    // Null or empty lists give false. Otherwise at least one receipt number must be non-blank.
    if (receiptNumbers == null || receiptNumbers.isEmpty()) return false;

    for (String receiptNumber : receiptNumbers) {
      if (! Strings.isBlank(receiptNumber)) return true;
    }
    return false;
  }

  public boolean hasError() {
    // A LOST payment state counts as an error even with no title or message.
    return (!Strings.isBlank(errorTitle)
        || !Strings.isBlank(errorMessage)
        || paymentState == Tender.State.LOST);
  }

  @Override
  public String toString() {
    return String.format("BillHistory(id=%s)", billHistoryId);
  }

  public static boolean timestampsMatch(BillHistory bill, RelatedBillHistory relatedBill) {
    // Parses the related bill's ISO 8601 creation time, and an unparseable value gives false. The
    // gap must be strictly under 1000 ms in either direction, so 999 ms matches and 1000 ms does
    // not.
    Date relatedBillDate = Times.tryParseIso8601Date(relatedBill.getCreatedAt());
    if (relatedBillDate == null) {
      return false;
    }
    long dateDeltaMillis = Math.abs(bill.time.getTime() - relatedBillDate.getTime());
    return (dateDeltaMillis < 1000);
  }

  public static Money computeRefundTotal(List<RelatedBillHistory> relatedBills,
      CurrencyCode currencyCode) {
    // Starts at zero in the given currency, so an empty list returns zero rather than null.
    Money result = MoneyBuilder.of(0, currencyCode);
    for (RelatedBillHistory bill : relatedBills) {
      // Skips failed or rejected bills and bills without a per-tender refund map, then adds every
      // value in the remaining maps. For example, bills refunding 300 and 200 plus a rejected one
      // of 100 give 500.
      if (bill.isFailedOrRejected() || bill.getTendersRefundMoney() == null) {
        continue;
      }
      for (Money money : bill.getTendersRefundMoney().values()) {
        result = MoneyMath.sum(result, money);
      }
    }
    return result;
  }

  private boolean isRefundable(TenderHistory tenderHistory) {
    // A LOST tender is never refundable. A tender with no successful refunds is refundable
    // whatever its amount, because the amount is checked only when refunds exist.
    if (tenderHistory.tenderState == Tender.State.LOST) {
      return false;
    }

    List<RelatedBillHistory> successfulRefundsForCard = refundsForTender(tenderHistory);

    return ( //
        successfulRefundsForCard.isEmpty() || MoneyMath.isPositive(
            refundableAmount(tenderHistory, successfulRefundsForCard))); //
  }

  private Money refundableAmount(TenderHistory tenderHistory,
      List<RelatedBillHistory> refunds) {
    // LOST tenders have nothing left to refund, so this returns zero in the tender's currency.
    if (tenderHistory.tenderState == Tender.State.LOST) {
      return MoneyBuilder.of(0, tenderHistory.amount.currency_code);
    }
    Money amountDue = tenderHistory.amount;
    // Subtracts each refund's amount for this tender in turn and clamps at zero after every step.
    // For example, a tender of 500 with refunds of 200 and 400 goes 500, then 300, then 0. Callers
    // pass lists from refundsForTender, whose entries each hold a non-null amount for this
    // tender's id.
    for (RelatedBillHistory existingRefund : refunds) {
      Money refundedAmount = existingRefund.getTendersRefundMoney().get(tenderHistory.id);
      amountDue = MoneyMath.subtractWithZeroMinimum(amountDue, refundedAmount);
    }
    return amountDue;
  }

  public List<RelatedBillHistory> refundsForTender(TenderHistory tenderHistory) {
    // Keeps the newest-first order of relatedBills. An entry whose value for the tender id is null
    // is skipped, just like a missing key.
    List<RelatedBillHistory> refunds = new ArrayList<>();
    for (RelatedBillHistory bill : relatedBills) {
      if (bill.isFailedOrRejected() || bill.getTendersRefundMoney() == null) {
        continue;
      }
      if (bill.getTendersRefundMoney().containsKey(tenderHistory.id) && (
          bill.getTendersRefundMoney().get(tenderHistory.id) != null)) {
        refunds.add(bill);
      }
    }
    return refunds;
  }

  public String getTicketName() {
    // An open ticket's name takes precedence over a kitchen printing name. Returns null when the
    // cart or its feature details are absent.
    if (cart == null || cart.feature_details == null) return null;
    if (cart.feature_details.open_ticket != null) {
      return cart.feature_details.open_ticket.name;
    }
    if (cart.feature_details.kitchen_printing != null) {
      return cart.feature_details.kitchen_printing.name;
    }
    return null;
  }

  public String getTicketNote() {
    if (cart == null || cart.feature_details == null) return null;
    // Only open tickets supply a note here; kitchen printing details give none.
    return cart.feature_details.open_ticket != null ? cart.feature_details.open_ticket.note : null;
  }

  /**
   * May be null; the ticket lookups and the voided check both handle that.
   */
  public final Cart cart;

  /**
   * Computed once in the constructor by doesCartOnlyHaveVoidedItems.
   */
  public final boolean isVoided;

  private boolean
      doesCartOnlyHaveVoidedItems(Order order, Cart cart){
    // True only when the cart has a non-empty void itemization list whose size equals the number
    // of items in the order's cart. An order with 3 items and 3 void itemizations is voided, while
    // one with 3 items and 2 is not. Only the counts are compared.
    boolean result = false;
    if (cart != null) {
      if (cart.line_items != null && cart.line_items.void_itemization != null) {
        List<Itemization> voidItemizations = cart.line_items.void_itemization;
        if (voidItemizations.isEmpty()) {
          result = false;
        } else {
          if (order.getCart().getItems().size() == voidItemizations.size()) {
            result = true;
          }
        }
      }
    }
    return result;
  }

  /**
   * Set only through the builder, whose public constructors default it to false; it is not derived
   * from related bills.
   */
  public final boolean isRefund;

  public final Tender.LoyaltyDetails loyaltyDetails;

  public Tender.LoyaltyDetails getLoyaltyDetails() {
    return loyaltyDetails;
  }

  public GlyphTypeface.Glyph getGlyph() {
    // Split tenders are checked before the voided flag, so a voided split bill still gets a split
    // glyph. The branches after this one read the first tender, so they need at least one tender.
    if (isSplitTender()) {
      return ProtoGlyphs.splitTender(hasCardTender(), hasCashTender(), order.getCurrencyCode());
    }
    if (isVoided) {
      return null;
    }
    // A gift-card refund recorded with the sale takes priority over the card brand glyph.
    if (hasMatchingRefundToGiftCard()) {
       return GlyphTypeface.Glyph.GIFT_CARD_SMALL;
    }
    if (hasCardTender()) {
      return tenders.get(0).getBrandedTenderGlyphGlyph();
    }
    return tenders.get(0).getUnbrandedTenderGlyph();
  }

  /** See {@link TenderHistory#getImageResId}. */
  public int getImageResId() {
    // Reads only the first tender, so an empty tender list throws.
    return tenders.get(0).getImageResId();
  }

  public boolean hasMultipleBills() {
    // Because firstBillId falls back to this bill's id, a bill with no explicit first bill has
    // multiple bills whenever any related bill has a different id.
    return !getRelatedBillsExceptFirst().isEmpty();
  }

  public boolean containsBillWithId(String billServerId) {
    // Checks the source bill's server id first, then each related bill's server id, skipping
    // related bills with no id.
    if (Objects.eq(sourceBillId.server_id, billServerId)) {
      return true;
    }

    for (RelatedBillHistory billHistory : getAllRelatedBills()) {
      if (billHistory.getBillId() != null && Objects.eq(
          billHistory.getBillId().server_id, billServerId)) {
        return true;
      }
    }
    return false;
  }

  public List<RelatedBillHistory> getAllRelatedBills() {
    return relatedBills;
  }

  public List<RelatedBillHistory> getRelatedBillsExceptFirst() {
    // Drops related bills whose id equals firstBillId and keeps the newest-first order. Each
    // related bill must have an id, since equals is called on it.
    List<RelatedBillHistory> relatedBills = new ArrayList<>();
    for (RelatedBillHistory relatedBill : getAllRelatedBills()) {
      if (!relatedBill.getBillId().equals(firstBillId)) {
        relatedBills.add(relatedBill);
      }
    }
    return relatedBills;
  }

  public List<RelatedBillHistory> getAllRelatedSaleBills() {
    List<RelatedBillHistory> result = new ArrayList<>();
    for (RelatedBillHistory relatedBill : relatedBills) {
      if (!relatedBill.isRefund()) {
        result.add(relatedBill);
      }
    }
    return result;
  }

  public List<RelatedBillHistory> getRelatedRefundBills() {
    List<RelatedBillHistory> result = new ArrayList<>();
    for (RelatedBillHistory relatedBill : relatedBills) {
      if (relatedBill.isRefund()) {
        result.add(relatedBill);
      }
    }
    return result;
  }

  public List<TenderHistory> getAllRelatedTenders() {
    // Starts with this bill's own tenders, then appends converted tenders from each non-refund
    // related bill, skipping bills with no tender list.
    List<TenderHistory> allTenders = new ArrayList<>(getTenders());
    for (RelatedBillHistory relatedBill : getAllRelatedSaleBills()) {
      if (relatedBill.getTenders() == null) {
        continue;
      }
      for (Tender tender : relatedBill.getTenders()) {
        allTenders.add(TenderHistory.fromHistoricalTender(tender, relatedBill.getBillId()));
      }
    }
    return allTenders;
  }

  private RelatedBillHistory getFirstBill() {
    // Searches linearly and returns null when no related bill has the first bill's id;
    // getFirstBillTenders handles that as its fallback case.
    for (RelatedBillHistory relatedBill : getAllRelatedBills()) {
      if (relatedBill.getBillId().equals(firstBillId)) {
        return relatedBill;
      }
    }
    return null;
  }

  public List<TenderHistory> getFirstBillTenders() {
    // Without a matching related bill, this bill's own tenders are used. A matching bill with no
    // tender list gives an empty list.
    if (getFirstBill() == null) {
      return getTenders();
    }
    List<TenderHistory> firstBillTenders = new ArrayList<>();
    List<Tender> tenders = getFirstBill().getTenders();
    if (tenders != null) {
      for (Tender tender : tenders) {
        firstBillTenders.add(
            TenderHistory.fromHistoricalTender(tender, getFirstBill().getBillId()));
      }
    }
    return firstBillTenders;
  }

  private Cart getFirstCart() {
    return firstCart;
  }

  public Order getFirstOrder() {
    return firstOrder;
  }

  /**
   * Get subtotal of the first order.
   *
   * Equivalent to:
   *
   * cart.amounts.total
   * - cart.amounts.surcharge_money
   * - cart.amounts.tip_money
   * - tax adjustments
   * - Swedish rounding adjustments
   */
  public Money getFirstOrderSubtotal() {
    // Starts from the first cart's total and removes the tip, the surcharge and each TAX or
    // SWEDISH_ROUNDING adjustment of the first order. For example, a total of 1100 with a tip of
    // 100, no surcharge and tax of 80 gives 920. Needs a non-null first cart with amounts and a
    // total.
    Cart.Amounts amounts = getFirstCart().amounts;
    long amount = amounts.total_money.amount;
    if (amounts.tip_money != null) {
      amount -= amounts.tip_money.amount;
    }
    if (amounts.surcharge_money != null) {
      amount -= amounts.surcharge_money.amount;
    }
    Set<SubtotalType> ignoredSubtotals =
        SquareCollections.asSet(SubtotalType.TAX, SubtotalType.SWEDISH_ROUNDING);
    for (OrderAdjustment adj : getFirstOrder().getOrderAdjustments()) {
      if (ignoredSubtotals.contains(adj.subtotalType)) {
        amount -= adj.appliedMoney.amount;
      }
    }
    // The result takes the currency of the cart total.
    return MoneyBuilder.of(amount, amounts.total_money.currency_code);
  }

  public String getSequentialNumber() {
    return sequentialNumber;
  }

  /** See {@link #unitToken} */
  public boolean belongsToUnit(String unitToken) {
    // A bill with no unit token belongs to every unit.
    return this.unitToken == null || this.unitToken.equals(unitToken);
  }

  /**
   * The builder's fields mirror BillHistory except the derived refundTotal and isVoided, which the
   * constructor computes on build(). The final fields change only when asNewBill replaces id, time
   * and note.
   */
  public static class Builder {
    private BillHistoryId id;
    private final IdPair sourceBillId;
    private Order order;
    private Money tip;
    private Money total;
    private final Date time;
    private final ItemizationsNote note;
    private final List<String> receiptNumbers;
    private final boolean pending;
    private String unitToken;
    private List<TenderHistory> tenders;
    private String creatorName;
    private String electronicSignature;
    private List<RelatedBillHistory> relatedBills;
    private Tender.State paymentState;
    private Money refundAmount;
    private StoreAndForwardState storeAndForward;
    private String errorTitle;
    private String errorMessage;
    private Cart cart;
    private boolean isRefund;
    private Tender.LoyaltyDetails loyaltyDetails;
    private IdPair firstBillId;
    private Order firstOrder;
    private Cart firstCart;
    private String sequentialNumber;

    /**
     * Copies the {@link BillHistory} input into an instance of {@link Builder}.
     */
    public Builder(BillHistory input) {
      // Copies relatedBills into a new mutable list, so addRelatedBill can extend it without
      // touching the source bill. All other fields, including tenders, are passed as they are.
      this(
          input.billHistoryId,
          input.sourceBillId,
          input.order,
          input.tip,
          input.total,
          input.time,
          input.note,
          input.receiptNumbers,
          input.pending,
          input.unitToken,
          input.tenders,
          input.creatorName,
          input.electronicSignature,
          new ArrayList<>(input.relatedBills),
          input.paymentState,
          input.refundAmount,
          input.storeAndForward,
          input.errorTitle,
          input.errorMessage,
          input.cart,
          input.isRefund,
          input.loyaltyDetails,
          input.firstBillId,
          input.firstOrder,
          input.firstCart,
          input.sequentialNumber);
    }

    public Builder(
        BillHistoryId id,
        List<TenderHistory> tenders,
        Order order,
        Money tip,
        Date time,
        ItemizationsNote note,
        List<String> receiptNumbers,
        boolean pending) {
      // Uses the bill id's own id pair as the source bill id and sets no unit token.
      this(id, id.getId(), tenders, order, tip, time, note, receiptNumbers, pending, null);
    }

    public Builder(
        BillHistoryId id,
        List<TenderHistory> tenders,
        Order order,
        Money tip,
        Date time,
        ItemizationsNote note,
        List<String> receiptNumbers,
        boolean pending,
        String unitToken) {
      this(id, id.getId(), tenders, order, tip, time, note, receiptNumbers, pending, unitToken);
    }

    public Builder(
        BillHistoryId id,
        IdPair sourceBillId,
        List<TenderHistory> tenders,
        Order order,
        Money tip,
        Date time,
        ItemizationsNote note,
        List<String> receiptNumbers,
        boolean pending) {
      this(id, sourceBillId, tenders, order, tip, time, note, receiptNumbers, pending, null);
    }
    public Builder(
        BillHistoryId id,
        IdPair sourceBillId,
        List<TenderHistory> tenders,
        Order order,
        Money tip,
        Date time,
        ItemizationsNote note,
        List<String> receiptNumbers,
        boolean pending,
        String unitToken) {
      // Fills in defaults. The total comes from the order's amount due, and time is copied and
      // must be non-null. Receipt numbers and tenders become unmodifiable copies, with null read
      // as empty. Related bills start as an empty mutable list, the state is UNKNOWN_STATE, the
      // refund amount is zero in the order's currency, and the order doubles as first order.
      this(id, sourceBillId, order, tip, order.getAmountDue(), //
          Dates.copy(Preconditions.nonNull(time, "time")), note, //
          Collections.unmodifiableList(
              new ArrayList<>(SquareCollections.emptyIfNull(receiptNumbers))),
          pending, unitToken, //
          Collections.unmodifiableList(new ArrayList<>(SquareCollections.emptyIfNull(tenders))),
          null, // no creator name
          null, // no electronic signature
          new ArrayList<>(),
          Tender.State.UNKNOWN_STATE,
          new Money(0L, order.getCurrencyCode()),
          null /* storeAndForward */,
          null /* errorTitle */,
          null /* errorMessage */,
          null /* Cart */,
          false /* isRefund */,
          null, // loyaltyDetails
          null /* firstBillId */,
          order /* firstOrder */,
          null, /* firstCart */
          null /* sequentialNumber */);
    }

    /**
     * Stores every argument as given, with no copying or defaults. The public constructors,
     * Builder(BillHistory) and asNewBill all end here.
     */
    Builder(
        BillHistoryId id,
        IdPair sourceBillId,
        Order order,
        Money tip,
        Money total,
        Date time,
        ItemizationsNote note,
        List<String> receiptNumbers,
        boolean pending,
        String unitToken,
        List<TenderHistory> tenders,
        String creatorName,
        String electronicSignature,
        List<RelatedBillHistory> relatedBills,
        Tender.State paymentState,
        Money refundAmount,
        StoreAndForwardState storeAndForward,
        String errorTitle,
        String errorMessage,
        Cart cart,
        boolean isRefund,
        Tender.LoyaltyDetails loyaltyDetails,
        IdPair firstBillId,
        Order firstOrder,
        Cart firstCart,
        String sequentialNumber) {
      this.id = id;
      this.sourceBillId = sourceBillId;
      this.order = order;
      this.tip = tip;
      this.total = total;
      this.time = time;
      this.note = note;
      this.receiptNumbers = receiptNumbers;
      this.pending = pending;
      this.unitToken = unitToken;
      this.tenders = tenders;
      this.creatorName = creatorName;
      this.electronicSignature = electronicSignature;
      this.relatedBills = relatedBills;
      this.paymentState = paymentState;
      this.refundAmount = refundAmount;
      this.storeAndForward = storeAndForward;
      this.errorTitle = errorTitle;
      this.errorMessage = errorMessage;
      this.cart = cart;
      this.isRefund = isRefund;
      this.loyaltyDetails = loyaltyDetails;
      this.firstBillId = firstBillId;
      this.firstOrder = firstOrder;
      this.firstCart = firstCart;
      this.sequentialNumber = sequentialNumber;
    }

    /**
     * Changes only the id; the source bill id set at construction stays.
     */
    public Builder setId(BillHistoryId billHistoryId) {
      this.id = billHistoryId;
      return this;
    }

    public Order getOrder() {
      return order;
    }

    public Builder setOrder(Order order) {
      this.order = order;
      // Also resets total to the new order's amount due, so a custom total must be set after
      // calling setOrder.
      total(order.getAmountDue());
      return this;
    }

    public Builder setCreatorName(String creatorName) {
      this.creatorName = creatorName;
      return this;
    }

    public Builder addRelatedBill(RelatedBillHistory relatedBillHistory) {
      // Rejects null. The list must be mutable, which it is when it comes from the public
      // constructors or Builder(BillHistory).
      this.relatedBills.add(Preconditions.nonNull(relatedBillHistory, "relatedBill"));
      return this;
    }

    public Builder addRelatedBills(RelatedBillHistory[] relatedBillHistories) {
      Collections.addAll(this.relatedBills,
          Preconditions.nonNull(relatedBillHistories, "relatedBills"));
      return this;
    }

    public Builder setRelatedBills(List<RelatedBillHistory> relatedBillHistories) {
      // Stores an unmodifiable view, so addRelatedBill and addRelatedBills cannot usefully follow
      // this call.
      this.relatedBills = Collections.unmodifiableList(Preconditions.nonNull(relatedBillHistories,
          "relatedBillHistories"));
      return this;
    }

    public Builder setPaymentState(Tender.State paymentState) {
      this.paymentState = paymentState;
      return this;
    }

    public Builder setStoreAndForward(StoreAndForwardState storeAndForward) {
      this.storeAndForward = storeAndForward;
      return this;
    }

    public Builder setError(String errorTitle, String errorMessage) {
      this.errorTitle = errorTitle;
      this.errorMessage = errorMessage;
      return this;
    }

    public Builder setCart(Cart cart) {
      this.cart = cart;
      return this;
    }

    public Builder setTenders(List<TenderHistory> tenders) {
      // Rejects an empty list and keeps an unmodifiable copy.
      this.tenders =
          Collections.unmodifiableList(new ArrayList<>(Preconditions.nonEmpty(tenders, "tenders")));
      return this;
    }

    public Builder tip(Money tip) {
      this.tip = tip;
      return this;
    }

    public Builder total(Money total) {
      this.total = total;
      return this;
    }

    public Builder signature(String signature) {
      this.electronicSignature = signature;
      return this;
    }

    public Builder setIsRefund(boolean isRefund) {
      this.isRefund = isRefund;
      return this;
    }

    public Builder setRefundAmount(Money refundAmount) {
      this.refundAmount = refundAmount;
      return this;
    }

    public Builder setLoyaltyDetails(Tender.LoyaltyDetails loyaltyDetails) {
      this.loyaltyDetails = loyaltyDetails;
      return this;
    }

    public Builder setFirstBillId(IdPair firstBillId) {
      // A null value leaves the constructor to fall back to the bill's own id pair.
      this.firstBillId = firstBillId;
      return this;
    }

    public Builder setFirstOrder(Order firstOrder) {
      this.firstOrder = firstOrder;
      return this;
    }

    public Builder setFirstCart(Cart firstCart) {
      this.firstCart = firstCart;
      return this;
    }

    public Builder setUnitToken(String unitToken) {
      this.unitToken = unitToken;
      return this;
    }

    public Builder setSequentialNumber(String sequentialNumber) {
      this.sequentialNumber = sequentialNumber;
      return this;
    }

    /**
     * Creates a copy of this `Builder` with the given `id`, `time` and `note`; all other data is
     * carried over unchanged.
     */
    public Builder asNewBill(BillHistoryId id, Date time, ItemizationsNote note) {
      // The relatedBills list is passed as the same reference, so both builders share it.
      return new BillHistory.Builder(
          id,
          this.sourceBillId,
          this.order,
          this.tip,
          this.total,
          time,
          note,
          this.receiptNumbers,
          this.pending,
          this.unitToken,
          this.tenders,
          this.creatorName,
          this.electronicSignature,
          this.relatedBills,
          this.paymentState,
          this.refundAmount,
          this.storeAndForward,
          this.errorTitle,
          this.errorMessage,
          this.cart,
          this.isRefund,
          this.loyaltyDetails,
          this.firstBillId,
          this.firstOrder,
          this.firstCart,
          this.sequentialNumber
      );
    }

    /**
     * Builds a new {@link BillHistory} instance.
     *
     * @return a {@link BillHistory} generated from current {@link Builder} state.
     */
    public BillHistory build() {
      // Each call creates a new instance from the current state, so the builder can be reused.
      return new BillHistory(
          this.id,
          this.sourceBillId,
          this.tenders,
          this.order,
          this.tip,
          this.total,
          this.time,
          this.note,
          this.pending,
          this.unitToken,
          this.relatedBills,
          this.receiptNumbers,
          this.electronicSignature,
          this.creatorName,
          this.paymentState,
          this.storeAndForward,
          this.refundAmount,
          this.errorTitle,
          this.errorMessage,
          this.cart,
          this.isRefund,
          this.loyaltyDetails,
          this.firstBillId,
          this.firstOrder,
          this.firstCart,
          this.sequentialNumber
      );
    }
  }

  /**
   * Holds one line item's data for an ItemizationsNote. quantityPrecision and unitAbbreviation
   * matter only when the quantity is printed.
   */
  public static class ItemizationsNoteComponent {
    public final String itemName;
    public final String notes;
    public final BigDecimal quantity;
    public final int quantityPrecision;
    public final boolean isUnitPriced;
    public final String unitAbbreviation;
    public final boolean isCustomAmount;

    public ItemizationsNoteComponent(String itemName, String notes, BigDecimal quantity,
        int quantityPrecision, boolean isUnitPriced, String unitAbbreviation, boolean isCustomAmount) {
      this.itemName = itemName;
      this.notes = notes;
      this.quantity = quantity;
      this.quantityPrecision = quantityPrecision;
      this.isUnitPriced = isUnitPriced;
      this.unitAbbreviation = unitAbbreviation;
      this.isCustomAmount = isCustomAmount;
    }
  }

  public static class ItemizationsNote {

    private static final String EMPTY_NOTE = "";
    /**
     * A shared instance with no components and an empty note. Its localizedNote always returns the
     * empty string, because the note is blank.
     */
    public static final ItemizationsNote EMPTY = new ItemizationsNote();

    private final List<ItemizationsNoteComponent> components;
    private final String note;

    // Holds localized version of the note.
    private String localizedNote;

    /**
     * Builds the plain note eagerly from the components using the given resources. The components
     * are stored as given and reused later for the localized note.
     */
    public ItemizationsNote(Res resources, List<ItemizationsNoteComponent> components) {
      this.components = components;
      this.note =
          createCombinedNote(resources, (ItemizationsNoteComponent itemizationsNoteComponent) -> {
            return createComponentNote(resources, itemizationsNoteComponent);
          }, components);
    }

    private ItemizationsNote() {
      this.components = Collections.emptyList();
      this.note = EMPTY_NOTE;
    }

    public String getNote() {
      return Strings.valueOrDefault(note, EMPTY_NOTE);
    }

    public String localizedNote(Res res, PerUnitFormatter perUnitFormatter) {
      // A blank plain note short-circuits here, so the single blank custom-amount case also gives
      // an empty localized note.
      if (Strings.isBlank(note)) {
        return EMPTY_NOTE;
      }

      // Computed on the first call and cached. Later calls return the cached text even when given
      // a different res or perUnitFormatter.
      if (localizedNote == null) {
        localizedNote =
            createCombinedNote(res,
                (ItemizationsNoteComponent itemizationsNoteComponent) -> {
                return createLocalizedComponentNote(res, perUnitFormatter, itemizationsNoteComponent);
              }, components);
      }

      return localizedNote;
    }

    private static String createCombinedNote(Res resources,
        Formatter<ItemizationsNoteComponent> componentNoteFormatter,
        List<ItemizationsNoteComponent> components) {
      ListPhrase listPhrase =
          ListPhrase.from(resources.getString(R.string.list_pattern_long_two_separator),
              resources.getString(R.string.list_pattern_long_nonfinal_separator),
              resources.getString(R.string.list_pattern_long_final_separator));

      // A lone custom-amount component with blank notes and a blank name gives an empty note
      // instead of a default item name. Otherwise the components are joined with the two-item,
      // non-final and final list separators from resources.
      if (components.size() == 1
          && components.get(0).isCustomAmount
          && Strings.isBlank(components.get(0).notes)
          && Strings.isBlank(components.get(0).itemName)) {
        return EMPTY_NOTE;
      }

      return listPhrase.format(components, componentNoteFormatter).toString();
    }

    private static String createComponentNote(Res resources, ItemizationsNoteComponent component) {
      String componentName = toNameNotesOrDefaultName(resources, component);
      BigDecimal quantity = component.quantity;

      // Unit-priced items always show the quantity, with its precision applied, and the unit
      // abbreviation, even when the quantity is one or less.
      if (component.isUnitPriced) {
        BigDecimal appliedPrecision = ItemQuantities.applyQuantityPrecision(quantity, component.quantityPrecision);
        return resources.phrase(com.squareup.common.strings.R.string.payment_note_item_name_quantity_unit)
            .put("name", componentName)
            .put("quantity", appliedPrecision.toPlainString())
            .put("unit", component.unitAbbreviation)
            .format()
            .toString();
      }

      // Otherwise the quantity is shown only when it is strictly greater than one. A quantity of 2
      // gives the name-with-quantity phrase, while 1 or 0.5 gives the bare name.
      if (BigDecimals.greaterThan(quantity, BigDecimal.ONE)) {
        return resources.phrase(com.squareup.common.strings.R.string.payment_note_item_name_quantity)
            .put("name", componentName)
            .put("quantity", quantity.toPlainString())
            .format()
            .toString();
      }

      return componentName;
    }

    private static String createLocalizedComponentNote(Res resources,
        PerUnitFormatter perUnitFormatter, ItemizationsNoteComponent component) {
      String componentName = toNameNotesOrDefaultName(resources, component);
      BigDecimal quantity = component.quantity;
      // Unlike createComponentNote, the unit-priced and quantity-above-one cases share one phrase,
      // and the formatter applies the precision and unit.
      if (component.isUnitPriced || BigDecimals.greaterThan(quantity, BigDecimal.ONE)) {
        CharSequence formattedQuantity =
            perUnitFormatter.quantityAndPrecision(quantity, component.quantityPrecision)
            .unit(component.unitAbbreviation)
            .format();
        return resources.phrase(com.squareup.common.strings.R.string.payment_note_item_name_quantity)
            .put("name", componentName)
            .put("quantity", formattedQuantity)
            .format()
            .toString();
      }

      return componentName;
    }

    private static String toNameNotesOrDefaultName(Res resources,
        ItemizationsNoteComponent component) {
      // Notes replace the name when the name is blank or the item is a custom amount, but only if
      // the notes are non-blank.
      if ((Strings.isBlank(component.itemName) || component.isCustomAmount)
          && !Strings.isBlank(component.notes)) {
        return component.notes;
      }

      String name = component.itemName;
      // With no usable notes and a blank name, falls back to the variable display name for an
      // empty input.
      if (Strings.isBlank(name)) {
        name = OrderVariationNames.getVariableDisplayName(resources, "");
      }
      return name;
    }
  }
}

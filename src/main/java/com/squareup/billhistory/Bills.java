/*
 * Converts server bill protos into client BillHistory records, builds the short itemization notes
 * shown for them, and formats their list titles. The toBill overloads and toRefundBill all go
 * through toBillBuilder, which takes the identity, time, note and creator from the given bill. For
 * a bill with refunds it takes the order, tenders, receipts, tip and signature from a separate
 * sale bill; for a sale it takes them from the bill itself. Related bills are then attached from
 * legacy V1 refunds, from a bill family, or from an existing history plus one new refund. Payment
 * state is folded over the tenders with the priority LOST, AWAITING_CUSTOMER_TIP,
 * AWAITING_MERCHANT_TIP, SETTLED, then UNKNOWN_STATE. Every method is static and no state is
 * shared between calls.
 */
package com.squareup.billhistory;

import com.squareup.api.items.Discount;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.BillHistoryId;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.logging.RemoteLog;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.payment.Order;
import com.squareup.payment.OrderSnapshot;
import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Bill;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.DiscountLineItem;
import com.squareup.protos.client.bills.FeeLineItem;
import com.squareup.protos.client.bills.GetBillFamiliesResponse;
import com.squareup.protos.client.bills.Refund;
import com.squareup.protos.client.bills.RefundV1;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.quantity.UnitDisplayData;
import com.squareup.server.payment.Itemization;
import com.squareup.server.payment.RelatedBillHistory;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.text.Formatter;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Times;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Static utility methods for {@link com.squareup.billhistory.model.BillHistory}. */
public class Bills {
  /**
   * Builds a note from server payment itemizations. A null list becomes a null array, and the
   * generic createBillNote answers that with ItemizationsNote.EMPTY.
   */
  public static BillHistory.ItemizationsNote createBillNote(List<Itemization> itemizations,
      Res res) {
    Itemization[] array = itemizations == null ? null //
        : itemizations.toArray(new Itemization[itemizations.size()]);
    return createBillNote(array, new ItemizationAdapter(), res);
  }

  /**
   * Sale line items win whenever the cart has an itemization list. Return line items are used only
   * when line_items or its itemization list is absent, and with neither the note is EMPTY. The
   * cart itself must be non-null, because it is dereferenced straight away.
   */
  public static BillHistory.ItemizationsNote createBillNoteFromCart(Cart cart, Res res) {
    com.squareup.protos.client.bills.Itemization[] itemizations;
    if (cart.line_items == null || cart.line_items.itemization == null) {
      if (cart.return_line_items == null) {
        itemizations = null;
      } else {
        // A return-only cart, such as a refund bill's, still gets a note, built from every
        // returned itemization.
        itemizations = itemizationsFromRefund(cart.return_line_items);
      }
    } else {
      List<com.squareup.protos.client.bills.Itemization> itemsList = cart.line_items.itemization;
      itemizations =
          itemsList.toArray(new com.squareup.protos.client.bills.Itemization[itemsList.size()]);
    }
    return createBillNote(itemizations, new ItemizationProtoAdapter(), res);
  }

  /**
   * Converts a list of {@link com.squareup.protos.client.bills.Cart.ReturnLineItems} to an array
   * of {@link com.squareup.protos.client.bills.Itemization}. All of the return line items in all
   * the groups are included in a single array.
   */
  private static com.squareup.protos.client.bills.Itemization[] itemizationsFromRefund(
      List<Cart.ReturnLineItems> returnLineItems) {
    // Output order is group order first, then itemization order within each group.
    List<com.squareup.protos.client.bills.Itemization> itemizationList = new ArrayList<>();
    for (Cart.ReturnLineItems returnLineItemGroup : returnLineItems) {
      for (Cart.ReturnLineItems.ReturnItemization returnItemization : returnLineItemGroup
          .return_itemization) {
        itemizationList.add(returnItemization.itemization);
      }
    }

    return itemizationList
        .toArray(new com.squareup.protos.client.bills.Itemization[itemizationList.size()]);
  }

  /**
   * Generic over the itemization type so that both server payment and bill protos share one note
   * builder. The adapter supplies each field.
   */
  private static <T> BillHistory.ItemizationsNote createBillNote(final T[] itemizations,
      final BillItemAdapter<T> adapter, final Res res) {
    if (itemizations == null || itemizations.length == 0) {
      return BillHistory.ItemizationsNote.EMPTY;
    }

    // If there's a single custom amount numberpad entry with no notes or name,
    // then there is no interesting information to display in the ItemizationsNote
    if (itemizations.length == 1
        && adapter.isCustomAmount(itemizations[0])
        && Strings.isBlank(adapter.getNotes(itemizations[0]))
        && Strings.isBlank(adapter.getName(itemizations[0]))) {
      return BillHistory.ItemizationsNote.EMPTY;
    }

    // Exactly one component per itemization, kept in array order. Custom amounts are included here
    // once there is more than one itemization.
    List<BillHistory.ItemizationsNoteComponent> components =
        new ArrayList<>(itemizations.length);

    for (T b : itemizations) {
      components.add(new BillHistory.ItemizationsNoteComponent(adapter.getName(b),
          adapter.getNotes(b), adapter.getQuantity(b), adapter.getQuantityPrecision(res, b),
          adapter.isUnitPriced(res, b), adapter.getUnitAbbreviation(res, b),
          adapter.isCustomAmount(b)));
    }
    return new BillHistory.ItemizationsNote(res, components);
  }

  /** Converts an API {@link Bill} to a client {@link BillHistory} */
  public static BillHistory toBill(Bill bill, Res res, boolean readVoidedItems,
      CatalogModelCategoryFactory categoryFactory) {
    // Legacy path. The bill serves as both bill and sale bill, compound discounts are not split,
    // and related bills come only from the bill's read_only_refund entries.
    return toRefundV1BillBuilder(bill, res, readVoidedItems, categoryFactory) //
        .setRelatedBills(getV1Refunds(bill)) //
        .build();
  }

  public static BillHistory toBill(GetBillFamiliesResponse.BillFamily billFamily,
      Res res, boolean readVoidedItems, boolean splitCompoundDiscountPermission,
      CatalogModelCategoryFactory categoryFactory) {
    // Earliest-completed bill in related_bill with no refunds. This is null when the family holds
    // no sale.
    Bill saleBill = getFirstSaleBillForFamily(billFamily);
    BillHistory.Builder builder = toBillBuilder(billFamily.bill, saleBill, res,
        readVoidedItems, splitCompoundDiscountPermission, categoryFactory);
    // A bill with any refund entry is shown as a refund. Its amount comes from the net when
    // present and otherwise from the return total.
    if (!billFamily.bill.refund.isEmpty()) {
      builder.setIsRefund(true);
      Money refundAmount;
      if (billFamily.bill.cart.amount_details.net != null) {
        // This amount represents the negated value of the sale's net because the original refund
        // total_money amount was zeroed out by the payment server.
        refundAmount = MoneyMath.negate(billFamily.bill.cart.amount_details.net.total_money);
      } else {
        // Without a net amount, the return total is used as the refund amount directly, with no
        // negation.
        refundAmount = billFamily.bill.cart.amount_details.return_.total_money;
      }
      builder.setRefundAmount(refundAmount);
    }

    // Related bills always come from the family: one entry per sale and one merged entry per
    // linked bill for each refund bill.
    builder //
        .setRelatedBills(getRelatedBills(billFamily)) //
        .setSequentialNumber(billFamily.bill.sequential_number);

    return builder.build();
  }

  /**
   * Builds a refund history from an already-built sale history rather than from a server family.
   * Both checks throw when the refund bill has no refunds or when its first refund links to a bill
   * outside sourceBill's family.
   */
  public static BillHistory toRefundBill(BillHistory sourceBill, Bill refundBill, Res res) {
    Preconditions.checkState(!refundBill.refund.isEmpty(), "Must have refund.");
    Preconditions.checkState(sourceBill.containsBillWithId(refundBill.refund.get(0)
        .write_only_linked_bill_server_token),
        "Source bill family must contain the refund's source bill.");

    BillHistoryId id = BillHistoryId.forBill(refundBill);
    Date time = getCompletedAt(refundBill);
    BillHistory.ItemizationsNote note = createBillNoteFromCart(refundBill.cart, res);

    String creatorName = getCreatorName(refundBill);

    // Keeps the source's related bills and appends one combined entry describing every refund in
    // this bill.
    List<RelatedBillHistory> relatedBills = new ArrayList<>(sourceBill.getAllRelatedBills());
    relatedBills.add(refundsToRefundHistory(sourceBill, refundBill));

    // The builder starts from sourceBill, and asNewBill swaps in the refund's id, time and note.
    // The refund amount is the return total of the refund bill's cart.
    return new BillHistory.Builder(sourceBill) //
        .asNewBill(id, time, note) //
        .setCreatorName(creatorName) //
        .setRelatedBills(relatedBills) //
        .setIsRefund(true) //
        .setRefundAmount(refundBill.cart.amount_details.return_.total_money)
        .build();
  }

  /**
   * Used only by the V1 toBill, where no separate sale bill is known.
   */
  private static BillHistory.Builder toRefundV1BillBuilder(Bill bill, Res res,
      boolean readVoidedItems, CatalogModelCategoryFactory categoryFactory) {
    return toBillBuilder(bill, bill, res, readVoidedItems, false, categoryFactory);
  }

  /**
   * Id, completion time, note, creator and loyalty details always come from bill. Which bill
   * supplies the order, tenders, receipts, tip, signature and merchant token depends on whether
   * bill has refunds. For a refund bill R whose sale is S, the result carries R's id but S's
   * tenders and order, and its first bill id is S's.
   */
  static BillHistory.Builder toBillBuilder(Bill bill, Bill saleBill, Res res,
      boolean readVoidedItems, boolean splitCompoundDiscountPermission,
      CatalogModelCategoryFactory categoryFactory) {
    BillHistoryId id = BillHistoryId.forBill(bill);
    Date time = getCompletedAt(bill);
    BillHistory.ItemizationsNote note = createBillNoteFromCart(bill.cart, res);
    CreatorDetails creatorDetails = getCreatorDetails(bill);
    String creatorName = getCreatorName(creatorDetails);
    Tender.LoyaltyDetails loyaltyDetails = bill.read_only_loyalty_details;

    // A null or empty refund list marks a sale. The sale's own data is used, while the first*
    // fields come from saleBill.
    if (bill.refund == null || bill.refund.isEmpty()) {
      IdPair billIdPair = bill.bill_id_pair;
      Order order = OrderSnapshot
          .forBill(bill, res, readVoidedItems, splitCompoundDiscountPermission, categoryFactory);
      Order firstOrder = OrderSnapshot
          .forBill(saleBill, res, readVoidedItems, splitCompoundDiscountPermission,
              categoryFactory);
      // Employee attribution uses the creator of bill, not of saleBill.
      attributeOrderIfPossible(order, creatorDetails);
      // Throws with the message when the cart is missing.
      Cart cart = Preconditions.nonNull(bill.cart, "Sale bill must have a cart.");
      Cart firstCart = Preconditions.nonNull(saleBill.cart, "Sale bill must have a cart.");
      List<String> receipts = getReceiptNumbers(bill.tender);
      List<TenderHistory> tenders = addTenders(bill);
      // Tip is null when the cart has no amounts block.
      Money totalTip = bill.cart.amounts == null ? null : bill.cart.amounts.tip_money;
      String signature = getElectronicSignature(bill);
      String merchantToken = bill.merchant == null ? null : bill.merchant.merchant_token;

      return new BillHistory.Builder(id, billIdPair, tenders, order, totalTip, time, note,
          receipts, false, merchantToken) //
          .setPaymentState(calculatePaymentState(tenders)) //
          .signature(signature) //
          .setCreatorName(creatorName) //
          .setIsRefund(false) //
          .setCart(cart)
          .setLoyaltyDetails(loyaltyDetails)
          .setFirstBillId(saleBill.bill_id_pair)
          .setFirstOrder(firstOrder)
          .setFirstCart(firstCart);
    } else {
      // Refund branch. Everything but the identity, note, creator and loyalty comes from saleBill,
      // and saleBill's id doubles as the bill id pair and first bill id.
      IdPair billIdPair = saleBill.bill_id_pair;
      Order order = OrderSnapshot
          .forBill(saleBill, res, readVoidedItems, splitCompoundDiscountPermission,
              categoryFactory);
      // For a refund bill with no tenders, the creator comes from its first refund's write-only
      // creator details.
      attributeOrderIfPossible(order, creatorDetails);
      Cart cart = Preconditions.nonNull(saleBill.cart, "Sale bill must have a cart.");
      List<String> receipts = getReceiptNumbers(saleBill.tender);
      List<TenderHistory> tenders = addTenders(saleBill);
      // Same null rule for the tip as in the sale branch, applied to the sale's cart.
      Money totalTip = saleBill.cart.amounts == null ? null : saleBill.cart.amounts.tip_money;
      String signature = getElectronicSignature(saleBill);
      String merchantToken = saleBill.merchant == null ? null : saleBill.merchant.merchant_token;

      return new BillHistory.Builder(id, billIdPair, tenders, order, totalTip, time, note,
          receipts, false, merchantToken) //
          .setPaymentState(calculatePaymentState(tenders)) //
          .signature(signature) //
          .setCreatorName(creatorName) //
          .setIsRefund(false)
          .setCart(cart)
          .setLoyaltyDetails(loyaltyDetails)
          .setFirstBillId(billIdPair);
    }
  }

  /**
   * Linear scan keeping the earliest sale. Ties keep the one listed first. For example, with sales
   * completed at 10:00 and 09:00 and a refund at 08:00, the 09:00 sale is returned. Returns null
   * if every related bill has refunds.
   */
  private static Bill getFirstSaleBillForFamily(GetBillFamiliesResponse.BillFamily billFamily) {
    Bill firstBill = null;
    for (Bill relatedBill : billFamily.related_bill) {
      // A bill counts as a sale exactly when its refund list is empty.
      boolean isSale = relatedBill.refund.isEmpty();
      if ((firstBill == null
          || getCompletedAt(relatedBill).compareTo(getCompletedAt(firstBill)) < 0)
          && isSale) {
        firstBill = relatedBill;
      }
    }

    return firstBill;
  }

  /**
   * Parses the ISO 8601 completion string. On a parse failure the error is logged and the current
   * time is used, so such a bill sorts as just completed.
   */
  private static Date getCompletedAt(Bill bill) {
    try {
      return Times.parseIso8601Date(bill.dates.completed_at.date_string);
    } catch (ParseException e) {
      RemoteLog.w(e, "Cannot parse bill completion date");
      return new Date();
    }
  }

  /**
   * One entry per V1 refund, each linked to this bill's id pair. The list is wrapped as
   * unmodifiable.
   */
  private static List<RelatedBillHistory> getV1Refunds(Bill bill) {
    List<RelatedBillHistory> refunds = new ArrayList<>();
    for (RefundV1 refundV1 : bill.read_only_refund) {
      refunds.add(RelatedBillHistory.fromRefundV1(refundV1, bill.bill_id_pair));
    }
    return Collections.unmodifiableList(refunds);
  }

  /**
   * Entries follow the family's related_bill order. Within one refund bill, the order of its
   * merged refunds is not defined because they come from a HashMap.
   */
  private static List<RelatedBillHistory> getRelatedBills(
      GetBillFamiliesResponse.BillFamily billFamily) {
    List<RelatedBillHistory> relatedBills = new ArrayList<>();
    for (Bill related : billFamily.related_bill) {
      if (related.refund.isEmpty()) {
        relatedBills.add(RelatedBillHistory.fromBill(related));
      } else {
        relatedBills.addAll(getUniqueRefunds(related));
      }
    }
    return Collections.unmodifiableList(relatedBills);
  }

  /**
   * A single {@link Bill} may contain multiple {@link Refund} objects.
   *
   * This method returns a distinct {@link RelatedBillHistory} per linked bill by merging the
   * refunds that share the same linked bill server token into a single object.
   */
  private static Collection<RelatedBillHistory> getUniqueRefunds(Bill bill) {
    // Keyed by the linked bill server token, whatever the map's name says. For refunds A and B
    // linked to token X and C linked to token Y, the result holds A.merge(B) and C, two entries.
    Map<String, RelatedBillHistory> refundByTenderId = new HashMap<>();
    for (Refund refund : bill.refund) {
      RelatedBillHistory related = RelatedBillHistory.fromRefund(refund, bill);
      if (refundByTenderId.containsKey(refund.write_only_linked_bill_server_token)) {
        related =
            refundByTenderId.get(refund.write_only_linked_bill_server_token).merge(related);
      }
      refundByTenderId.put(refund.write_only_linked_bill_server_token, related);
    }
    // A live view of the map's values. The caller copies it with addAll, and no order is defined.
    return refundByTenderId.values();
  }

  /**
   * Given a {@link Bill} with multiple refunds, returns a single {@link RelatedBillHistory} that
   * contains details about the refunds. Given a {@link BillHistory} that contains the Bill's
   * refund's source sale, the returned {@link RelatedBillHistory} will contain the line items
   * returned across all of the Bill's refunds.
   */
  private static RelatedBillHistory refundsToRefundHistory(BillHistory sourceBill,
      Bill refundBill) {
    // Throws when the bill has no refunds, because the first refund is used to seed the result.
    Preconditions.checkState(!refundBill.refund.isEmpty(), "Must have at least one refund.");

    // There is guaranteed to be a refund in the Bill so create the related bill from the first
    // one, then record the refunded amount of every refund per tender.
    RelatedBillHistory refund = RelatedBillHistory.fromRefund(refundBill.refund.get(0), refundBill)
        .copyWithReturnLineItems(
            returnLineItemsWithDisplayDetails(
                refundBill.cart.return_line_items,
                sourceBill.cart.line_items.itemization));

    // Writes each refund's amount into the map from getTendersRefundMoney, keyed by tender token.
    // Two refunds on the same tender leave only the later amount.
    for (Refund r : refundBill.refund) {
      refund.getTendersRefundMoney().put(r.write_only_linked_tender_server_token, r.write_only_amount);
    }

    return refund;
  }

  /**
   * Copies the read_only_display_details of the original sale's itemizations onto the matching
   * return itemizations, and consolidates the discounts and fees applied to them.
   */
  private static List<Cart.ReturnLineItems> returnLineItemsWithDisplayDetails(List<Cart.ReturnLineItems> returnLineItems, List<com.squareup.protos.client.bills.Itemization> sourceItemization) {
    // Maps each sale itemization's id pair to its display details. A return itemization whose
    // source id is absent gets null display details.
    Map<IdPair, com.squareup.protos.client.bills.Itemization.DisplayDetails> lookupResolvedItem = new HashMap<>();
    for (com.squareup.protos.client.bills.Itemization item : sourceItemization) {
      lookupResolvedItem.put(item.itemization_id_pair, item.read_only_display_details);
    }

    // These maps are created once, outside the loop over return line item groups, and cleared at
    // the start of each group. Each group's discount and fee lists therefore include only the
    // discounts and fees consolidated within that group.
    LinkedHashMap<String, DiscountLineItem> removeDuplicateCompDiscountLineItem = new LinkedHashMap<>();
    LinkedHashMap<String, DiscountLineItem> removeDuplicateDiscountLineItem = new LinkedHashMap<>();
    LinkedHashMap<String, FeeLineItem> removeDuplicateFeeLineItem = new LinkedHashMap<>();
    List<Cart.ReturnLineItems> results = new ArrayList<>();

    // One output group per input group, in the same order. Each group's discounts and fees are
    // consolidated independently.
    for (Cart.ReturnLineItems lineItem : returnLineItems) {
      removeDuplicateCompDiscountLineItem.clear();
      removeDuplicateDiscountLineItem.clear();
      removeDuplicateFeeLineItem.clear();
      List<Cart.ReturnLineItems.ReturnItemization> returnItemizations = new ArrayList<>();
      for (Cart.ReturnLineItems.ReturnItemization itemization : lineItem.return_itemization) {
        // The lookup uses the return itemization's source id pair, so the sale's display details
        // replace the returned copy's.
        com.squareup.protos.client.bills.Itemization.DisplayDetails details = lookupResolvedItem.get(itemization.source_itemization_id_pair);
        // A return line item may be associated with discounts which may be associated with
        // multiple return itemizations. We want to group all encountered discounts applied to
        // return itemizations associated with the line item.
        com.squareup.protos.client.bills.Itemization.Configuration.SelectedOptions selected_options = itemization.itemization.configuration.selected_options;
        // Itemizations without selected options contribute no discounts or fees to the group.
        if (selected_options != null) {
          for (DiscountLineItem discountLineItem : selected_options.discount) {
            // Comp discounts go to a separate map so they can be listed ahead of other discounts.
            if (discountLineItem.read_only_display_details.application_method == Discount.ApplicationMethod.COMP) {
              addOrConsolidate(removeDuplicateCompDiscountLineItem, discountLineItem);
            } else {
              addOrConsolidate(removeDuplicateDiscountLineItem, discountLineItem);
            }
          }
          for (FeeLineItem feeLineItem : selected_options.fee) {
            addOrConsolidate(removeDuplicateFeeLineItem, feeLineItem);
          }
        }
        // Only the display details are replaced. newBuilder keeps every other field of the return
        // itemization and its inner itemization.
        returnItemizations.add(itemization.newBuilder()
            .itemization(itemization.itemization.newBuilder()
                .read_only_display_details(details)
                .build())
            .build());
      }

      // Comp discounts come first, then other discounts, each in first-seen order because the maps
      // are LinkedHashMaps.
      List<DiscountLineItem> discountLineItems = new ArrayList<>();
      discountLineItems.addAll(removeDuplicateCompDiscountLineItem.values());
      discountLineItems.addAll(removeDuplicateDiscountLineItem.values());

      List<FeeLineItem> feeLineItems =
          new ArrayList<>(removeDuplicateFeeLineItem.values());

      // Replaces the group's return itemizations, discount list and fee list with the rebuilt
      // ones. Other group fields are kept.
      results.add(lineItem.newBuilder()
          .return_itemization(returnItemizations)
          .discount_line_item(discountLineItems)
          .fee_line_item(feeLineItems)
          .build());
    }
    return results;
  }

  /**
   * Adds the discount keyed by its catalog object id, summing its applied money with any
   * discount already stored under that id.
   */
  private static void addOrConsolidate(LinkedHashMap<String, DiscountLineItem> map, DiscountLineItem discount) {
    // For example, discounts sharing one cogs_object_id and applying 100 and 250 end up as one
    // entry of 350. The currency comes from the stored entry and every other field from the newer
    // discount. Discounts with a null id share the null key and are summed together.
    DiscountLineItem item = map.get(discount.read_only_display_details.cogs_object_id);
    DiscountLineItem toBeAdded = item == null ?
      discount :
      discount.newBuilder()
          .amounts(discount.amounts.newBuilder()
            .applied_money(MoneyBuilder.of(
                discount.amounts.applied_money.amount + item.amounts.applied_money.amount,
                    item.amounts.applied_money.currency_code)).build()).build();
    // Re-putting an existing key keeps its original position in the LinkedHashMap.
    map.put(discount.read_only_display_details.cogs_object_id, toBeAdded);
  }

  /**
   * Adds the fee keyed by its catalog object id, summing its applied money with any fee already
   * stored under that id.
   */
  private static void addOrConsolidate(LinkedHashMap<String, FeeLineItem> map, FeeLineItem fee) {
    // Same rule as for discounts. Fees with the same cogs_object_id, such as two taxes applying 50
    // and 75, become one fee applying 125.
    FeeLineItem item = map.get(fee.read_only_display_details.cogs_object_id);
    FeeLineItem toBeAdded = item == null ?
        fee :
        fee.newBuilder()
            .amounts(fee.amounts.newBuilder()
                .applied_money(MoneyBuilder.of(
                    fee.amounts.applied_money.amount + item.amounts.applied_money.amount,
                    item.amounts.applied_money.currency_code)).build()).build();
    map.put(fee.read_only_display_details.cogs_object_id, toBeAdded);
  }

  /**
   * Creator comes from the first tender when any tender exists, otherwise from the first refund's
   * write-only creator details, otherwise null.
   */
  private static CreatorDetails getCreatorDetails(Bill bill) {
    return (bill.tender.size() > 0) ? bill.tender.get(0).creator_details :
        (bill.refund.size() > 0) ? bill.refund.get(0).write_only_creator_details : null;
  }

  /**
   * Leaves the order unchanged unless an employee is present. The token, first name and last name
   * are then copied as given, even when null.
   */
  private static void attributeOrderIfPossible(Order order, CreatorDetails creatorDetails) {
    if (creatorDetails != null && creatorDetails.employee != null) {
      order.setEmployeeToken(creatorDetails.employee.employee_token);
      order.setEmployeeFirstName(creatorDetails.employee.first_name);
      order.setEmployeeLastName(creatorDetails.employee.last_name);
    }
  }

  /**
   * Mobile staff takes precedence over the employee's full name. Returns null when neither is
   * present.
   */
  private static String getCreatorName(CreatorDetails creatorDetails) {
    if (creatorDetails != null) {
      if (creatorDetails.read_only_mobile_staff != null) {
        return creatorDetails.read_only_mobile_staff.full_name;
      }
      if (creatorDetails.employee != null) {
        return creatorDetails.employee.read_only_full_name;
      }
    }
    return null;
  }

  /**
   * Same lookup as toBillBuilder uses, so refund histories name their creator by the same rule.
   */
  private static String getCreatorName(Bill bill) {
    return getCreatorName(getCreatorDetails(bill));
  }

  /**
   * Null when the bill carries no electronic signature details.
   */
  private static String getElectronicSignature(Bill bill) {
    if (bill.read_only_electronic_signature_details != null) {
      return bill.read_only_electronic_signature_details.display_signature;
    }
    return null;
  }

  /**
   * One TenderHistory per tender, in tender order, each tied to this bill's id pair.
   */
  private static List<TenderHistory> addTenders(Bill bill) {
    List<TenderHistory> tenders = new ArrayList<>();
    for (Tender tender : bill.tender) {
      tenders.add(TenderHistory.fromHistoricalTender(tender, bill.bill_id_pair));
    }
    return tenders;
  }

  /**
   * Returns true iff the Bill IDs are equivalent.
   * <p>
   * Two bills are equivalent if they are the same {@link BillHistoryId.Type} and either their
   * server tokens or their client tokens are the same and non-null.
   */
  public static boolean idsMatch(BillHistoryId one, BillHistoryId two) {
    // A null on either side never matches.
    if (one != null && two != null) {
      // Ids of different types never match, even with equal tokens.
      if (one.type != two.type) {
        return false;
      }

      // For Local bill ids getId()#server_id will be null, so test
      // for null first to avoid treating empty (null) ids as
      // identical.
      String serverToken = one.getId().server_id;
      // The server token is tried first. If both server tokens are null or they differ, the client
      // tokens decide, so ids with null server ids and the same client id match.
      if (serverToken != null && serverToken.equals(two.getId().server_id)) {
        return true;
      }

      String clientToken = one.getId().client_id;
      if (clientToken != null && clientToken.equals(two.getId().client_id)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Calculates the payment state of the bill, based on its tender states.
   *
   * A LOST payment has the highest priority. UNKNOWN_STATE has the lowest priority because we
   * want the most certain state.
   */
  public static Tender.State calculatePaymentState(List<TenderHistory> tenders) {
    // An empty list yields UNKNOWN_STATE. For tenders SETTLED, AWAITING_MERCHANT_TIP, SETTLED, the
    // state goes SETTLED, then AWAITING_MERCHANT_TIP, which the last SETTLED does not replace.
    Tender.State paymentState = Tender.State.UNKNOWN_STATE;
    for (TenderHistory tender : tenders) {
      paymentState = accumulateTenderState(tender.tenderState, paymentState);
    }
    return paymentState;
  }

  /**
   * A bill's state can be complex potentially involving multiple tenders.  Here, if the
   * previousState is higher priority than the tenderState, previousState is returned.
   */
  public static Tender.State accumulateTenderState(Tender.State tenderState,
      Tender.State previousState) {
    // Tenders with no state are ignored.
    if (tenderState == null) {
      return previousState;
    }
    switch (tenderState) {
      // SETTLED replaces only UNKNOWN_STATE and never a pending-tip or lost state.
      case SETTLED:
        if (previousState == Tender.State.UNKNOWN_STATE) {
          return Tender.State.SETTLED;
        }
        return previousState;
      // A pending customer tip outranks everything but LOST.
      case AWAITING_CUSTOMER_TIP:
        if (previousState == Tender.State.LOST) {
          return previousState;
        } else {
          return Tender.State.AWAITING_CUSTOMER_TIP;
        }
      // A pending merchant tip yields only to LOST and to a pending customer tip.
      case AWAITING_MERCHANT_TIP:
        if (previousState == Tender.State.LOST
            || previousState == Tender.State.AWAITING_CUSTOMER_TIP) {
          return previousState;
        } else {
          return Tender.State.AWAITING_MERCHANT_TIP;
        }
      // LOST wins regardless of what came before.
      case LOST:
        return Tender.State.LOST;
    }
    // Any state not handled above leaves the accumulated state unchanged.
    return previousState;
  }

  /**
   * Title checks run in this order: no sale, voided, refund, then payment. A null bill yields an
   * empty string, and only refunds use refundAmount rather than total.
   */
  public static CharSequence formatTitleOf(BillHistory bill, Res res,
      Formatter<Money> moneyFormatter) {

    if (bill == null) {
      return "";
    }

    if (bill.isNoSale()) {
      return res.getString(R.string.no_sale);
    }

    if (bill.isVoided) {
      return res.getString(R.string.voided_sale);
    }

    if (bill.isRefund) {
      return res.phrase(R.string.refund_caption)
          .put("amount", moneyFormatter.format(bill.refundAmount))
          .format()
          .toString();
    }

    return res.phrase(R.string.payment_caption)
        .put("amount", moneyFormatter.format(bill.total))
        .format()
        .toString();
  }

  /**
   * Same case order as the shorter overload, with the date and time both formatted from bill.time.
   * The refund branch converts to String, while the others return the formatted CharSequence
   * directly.
   */
  public static CharSequence formatTitleOf(BillHistory bill, Res res,
      Formatter<Money> moneyFormatter,
      DateFormat mediumDateFormat, DateFormat shortTimeFormat) {

    if (bill == null) {
      return "";
    }

    if (bill.isNoSale()) {
      return res.phrase(R.string.no_sale_on_date_time_format)
          .put("date", mediumDateFormat.format(bill.time))
          .put("time", shortTimeFormat.format(bill.time))
          .format();
    }

    if (bill.isVoided) {
      return res.phrase(R.string.voided_sale_on_date_time_format)
          .put("date", mediumDateFormat.format(bill.time))
          .put("time", shortTimeFormat.format(bill.time))
          .format();
    }

    if (bill.isRefund) {
      return res.phrase(R.string.refund_caption_on_date_time_format)
          .put("amount", moneyFormatter.format(bill.refundAmount))
          .put("date", mediumDateFormat.format(bill.time))
          .put("time", shortTimeFormat.format(bill.time))
          .format()
          .toString();

    }

    return res.phrase(R.string.payment_caption_on_date_time_format)
        .put("amount", moneyFormatter.format(bill.total))
        .put("date", mediumDateFormat.format(bill.time))
        .put("time", shortTimeFormat.format(bill.time))
        .format();
  }

  /**
   * One entry per tender, in tender order, including null receipt numbers.
   */
  private static List<String> getReceiptNumbers(List<Tender> tenders) {
    List<String> receiptNumbers = new ArrayList<>();
    for (Tender tender : tenders) {
      receiptNumbers.add(tender.read_only_receipt_number);
    }
    return receiptNumbers;
  }

  /**
   * Throws so that even reflective instantiation fails.
   */
  private Bills() {
    throw new AssertionError();
  }

  /**
   * Lets createBillNote read the same fields from both itemization types. Some getters take Res
   * because the proto adapter resolves unit data through it.
   */
  private interface BillItemAdapter<T> {

    /** Returns a name for the bill item. */
    String getName(T bill);

    /** Returns the custom notes for the bill item. */
    String getNotes(T bill);

    /** Returns the quantity of the bill item. */
    BigDecimal getQuantity(T bill);

    /** Returns the quantity precision of the bill item */
    int getQuantityPrecision(Res res, T bill);

    /** Returns whether or not the bill item is itemized by unit price. */
    boolean isUnitPriced(Res res, T bill);

    /** Returns the unit of measurement abbreviation of the bill item. */
    String getUnitAbbreviation(Res res, T bill);

    /** Returns true iff the bill item is a custom amount. */
    boolean isCustomAmount(T bill);
  }

  /**
   * Reads server payment itemizations through their accessor methods. Res is unused here.
   */
  private static class ItemizationAdapter implements BillItemAdapter<Itemization> {
    @Override public String getName(Itemization itemization) {
      return itemization.getItemName();
    }

    @Override public String getNotes(Itemization itemization) {
      return itemization.getNotes();
    }

    @Override public BigDecimal getQuantity(Itemization itemization) {
      return itemization.getItemQuantity();
    }

    @Override public int getQuantityPrecision(Res res, Itemization itemization) {
      return itemization.getQuantityPrecision();
    }

    /**
     * Treated as unit priced when unit data built from the name, abbreviation and precision is not
     * empty.
     */
    @Override public boolean isUnitPriced(Res res, Itemization itemization) {
      return !UnitDisplayData.of(itemization.getUnitName(), itemization.getUnitAbbreviation(),
          itemization.getQuantityPrecision()).isEmpty();
    }

    @Override public String getUnitAbbreviation(Res res, Itemization itemization) {
      return itemization.getUnitAbbreviation();
    }

    /**
     * Custom amount means the itemization has no item id.
     */
    @Override public boolean isCustomAmount(Itemization itemization) {
      return itemization.item_id == null;
    }
  }

  /**
   * Reads bill proto itemizations. The unit-related getters each rebuild UnitDisplayData from the
   * itemization and Res.
   */
  private static class ItemizationProtoAdapter
      implements BillItemAdapter<com.squareup.protos.client.bills.Itemization> {

    @Override
    public String getName(com.squareup.protos.client.bills.Itemization itemization) {
      // Backing details' item name is preferred over display details. Null when neither carries an
      // item.
      if (itemization.write_only_backing_details != null
          && itemization.write_only_backing_details.item != null) {
        return itemization.write_only_backing_details.item.name;
      } else if (itemization.read_only_display_details != null
          && itemization.read_only_display_details.item != null) {
        return itemization.read_only_display_details.item.name;
      } else {
        return null;
      }
    }

    @Override public String getNotes(com.squareup.protos.client.bills.Itemization itemization) {
      return itemization.custom_note;
    }

    @Override public BigDecimal getQuantity(com.squareup.protos.client.bills.Itemization itemization) {
      return new BigDecimal(itemization.quantity);
    }

    @Override
    public int getQuantityPrecision(Res res,
        com.squareup.protos.client.bills.Itemization itemization) {
      return UnitDisplayData.fromItemization(res, itemization).getQuantityPrecision();
    }

    @Override public boolean isUnitPriced(Res res,
        com.squareup.protos.client.bills.Itemization itemization) {
      return !UnitDisplayData.fromItemization(res, itemization).isEmpty();
    }

    @Override
    public String getUnitAbbreviation(Res res,
        com.squareup.protos.client.bills.Itemization itemization) {
      return UnitDisplayData.fromItemization(res, itemization).getUnitAbbreviation();
    }

    @Override
    public boolean isCustomAmount(com.squareup.protos.client.bills.Itemization itemization) {
      // The configuration must be present, since it is dereferenced without a check.
      return itemization.configuration.backing_type ==
          com.squareup.protos.client.bills.Itemization.Configuration.BackingType.CUSTOM_AMOUNT;
    }
  }

  /**
   * Immutable pairing of a bill's previous and replacement ids.
   */
  public static class BillIdChanged {

    public final BillHistoryId oldBillId;
    public final BillHistoryId newBillId;

    public BillIdChanged(BillHistoryId oldBillId, BillHistoryId newBillId) {
      this.oldBillId = oldBillId;
      this.newBillId = newBillId;
    }
  }
}

/*
 * Turns discounts, taxes, fees and rounding into one immutable adjustment type. The sources are
 * checkout Discount and Tax objects, server Adjustment prototypes, and the line items of a Bill
 * proto. Every factory funnels into the one constructor, and the of(...) overloads check that the
 * applied money and subtotal type are non-null. For a bill, discounts come first, then fees, then
 * the rounding line. A bill discount either stays one combined adjustment or is split per matching
 * itemization or per unit of quantity, and a quantity split sums back to the original amount.
 */
package com.squareup.payment;

import com.squareup.api.items.Discount;
import com.squareup.api.items.Fee;
import com.squareup.checkout.SubtotalType;
import com.squareup.checkout.Tax;
import com.squareup.money.MoneyMath;
import com.squareup.protos.client.bills.ApplicationScope;
import com.squareup.protos.client.bills.Bill;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.DiscountLineItem;
import com.squareup.protos.client.bills.FeeLineItem;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.client.bills.RoundingAdjustmentLineItem;
import com.squareup.protos.common.Money;
import com.squareup.server.payment.value.Adjustment;
import com.squareup.text.Formatter;
import com.squareup.util.Numbers;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderAdjustment {
  /**
   * The applied amount. The of(...) factories reject null here; the constructor itself does not
   * check.
   */
  public final Money appliedMoney;
  /**
   * Display name; null for a rounding adjustment.
   */
  public final String name;

  /** The percentage applied, if any. */
  public final Percentage decimalPercentage;

  /** The kind of adjustment, e.g. discount, tax or rounding. */
  public final SubtotalType subtotalType;
  /**
   * Empty from the shorter of(...) overload and from prototypes, the cogs type id from fromTax,
   * the fee's tax type id for bill fees, and null for bill discounts and rounding.
   */
  public final String taxTypeId;

  // Tax type name and number as recorded on the bill.
  public final String historicalTaxTypeName;
  /**
   * Filled only from a bill's fee line items. The of(...) factories set both to empty strings, and
   * bill discounts and rounding leave them null.
   */
  public final String historicalTaxTypeNumber;

  // Set only for discounts.
  public final Discount.ApplicationMethod discountApplicationMethod;
  // Set only for discounts.
  public final com.squareup.checkout.Discount.Scope discountScope;

  /**
   * Stores every argument as given with no checks; the of(...) factories add the non-null checks
   * on money and type.
   */
  public OrderAdjustment(
      Money appliedMoney,
      String name,
      SubtotalType subtotalType,
      Percentage decimalPercentage,
      String taxTypeId,
      String historicalTaxTypeName,
      String historicalTaxTypeNumber,
      Discount.ApplicationMethod discountApplicationMethod,
      com.squareup.checkout.Discount.Scope discountScope) {
    this.appliedMoney = appliedMoney;
    this.name = name;
    this.decimalPercentage = decimalPercentage;
    this.subtotalType = subtotalType;
    this.taxTypeId = taxTypeId;
    this.historicalTaxTypeName = historicalTaxTypeName;
    this.historicalTaxTypeNumber = historicalTaxTypeNumber;
    this.discountApplicationMethod = discountApplicationMethod;
    this.discountScope = discountScope;
  }

  /**
   * Records the discount's percentage, application method and scope, and leaves the tax type id
   * empty.
   */
  public static OrderAdjustment fromDiscount(com.squareup.checkout.Discount discount, Money appliedMoney) {
    return of(appliedMoney, discount.name, SubtotalType.DISCOUNT,
        discount.percentage, discount.applicationMethod, discount.getScope());
  }

  /**
   * Takes the subtotal type from tax.subtotalType() rather than fixing it, uses the tax's
   * cogsTypeId as taxTypeId, and leaves the discount fields null.
   */
  public static OrderAdjustment fromTax(Tax tax, Money appliedMoney) {
    return of(appliedMoney, tax.name, tax.subtotalType(),
        tax.percentage, tax.cogsTypeId, null, null);
  }

  /**
   * Falls back to UNKNOWN when fromString gives null, so callers never get a null type.
   */
  private static SubtotalType getSubtotalType(String messageType) {
    SubtotalType result = SubtotalType.fromString(messageType);
    return result == null ? SubtotalType.UNKNOWN : result;
  }

  /**
   * Upgrades TAX to INCLUSIVE_TAX when the inclusion type is INCLUSIVE; any other type, or a
   * non-inclusive tax, passes through unchanged.
   */
  private static SubtotalType getSubtotalType(String messageType, Fee.InclusionType inclusionType) {
    SubtotalType subtotalType = getSubtotalType(messageType);

    return subtotalType == SubtotalType.TAX && inclusionType == Fee.InclusionType.INCLUSIVE
        ? SubtotalType.INCLUSIVE_TAX
        : subtotalType;
  }

  /**
   * Converts prototypes one for one, in input order; the tax type id, name and number are empty
   * strings and the discount fields are null.
   */
  public static List<OrderAdjustment> of(List<Adjustment> prototypes) {
    List<OrderAdjustment> result = new ArrayList<>();
    for (Adjustment prototype : prototypes) {
      result.add(new OrderAdjustment(prototype.getApplied(),
          prototype.getName(),
          getSubtotalType(prototype.getType(), prototype.getInclusionType()),
          prototype.getPercentage(),
          "", "", "", null, null));
    }
    // The result is read-only; an empty input gives an empty read-only list.
    return Collections.unmodifiableList(result);
  }

  /**
   * Shorthand for the overload below with an empty tax type id.
   */
  public static OrderAdjustment of(Money appliedMoney, String name,
      SubtotalType subtotalType, Percentage decimalPercentage,
      Discount.ApplicationMethod discountApplicationMethod,
      com.squareup.checkout.Discount.Scope discountScope) {
    return of(appliedMoney, name, subtotalType, decimalPercentage, "",
        discountApplicationMethod, discountScope);
  }

  /**
   * Make an {@link OrderAdjustment} given some primitives.
   */
  public static OrderAdjustment of(Money appliedMoney, String name, SubtotalType subtotalType,
      Percentage decimalPercentage, String taxTypeId,
      Discount.ApplicationMethod discountApplicationMethod,
      com.squareup.checkout.Discount.Scope discountScope) {
    // Rejects a null applied amount or subtotal type here; on this path the historical tax type
    // name and number are always empty strings.
    return new OrderAdjustment(
        Preconditions.nonNull(appliedMoney, "appliedMoney"),
        name,
        Preconditions.nonNull(subtotalType, "type"),
        decimalPercentage,
        taxTypeId,
        "",
        "",
        discountApplicationMethod,
        discountScope);
  }

    /**
     * Convert the line items of a Bill into a list of adjustments. When splitCompoundDiscounts is
     * set, a combined discount is split into one adjustment per matching item or per quantity.
     */
    public static List<OrderAdjustment> of(Bill bill, boolean splitCompoundDiscounts) {
        // The list is returned mutable. With no line items it comes back empty.
        List<OrderAdjustment> result = new ArrayList<>();

        if (bill.cart.line_items == null) {
            return result;
        }

        Cart.LineItems lineItems = bill.cart.line_items;

        // Each discount line item becomes one adjustment, or several when splitting; a missing
        // discount list is skipped.
        if (lineItems.discount != null) {
            for (DiscountLineItem discountLineItem : lineItems.discount) {
                if (splitCompoundDiscounts) {
                    buildSplitAdjustmentsFrom(lineItems, result, discountLineItem);
                } else {
                    buildCompoundAdjustmentFrom(result, discountLineItem);
                }
            }
        }

        if (lineItems.fee != null) {
            for (FeeLineItem feeLineItem : lineItems.fee) {
                FeeLineItem.DisplayDetails feeDisplayDetails = feeLineItem.read_only_display_details;
                // Fees always become TAX or INCLUSIVE_TAX by inclusion type, with the tax type id,
                // name and number copied from the display details into the historical fields.
                result.add(new OrderAdjustment(feeLineItem.amounts.applied_money,
                        feeDisplayDetails.name,
                        feeDisplayDetails.inclusion_type == Fee.InclusionType.INCLUSIVE
                                ? SubtotalType.INCLUSIVE_TAX
                                : SubtotalType.TAX,
                        Numbers.parsePercentage(feeDisplayDetails.percentage, null),
                        feeDisplayDetails.tax_type_id, feeDisplayDetails.tax_type_name,
                        feeDisplayDetails.tax_type_number, null, null));
            }
        }

        // Swedish rounding is reported as an adjustment of its own.
        if (lineItems.rounding_adjustment != null) {
            // Only the amount is kept; the name, percentage and all tax and discount fields are
            // null.
            RoundingAdjustmentLineItem roundingAdjustment = lineItems.rounding_adjustment;
            result.add(new OrderAdjustment(roundingAdjustment.amounts.applied_money, null,
                    SubtotalType.SWEDISH_ROUNDING, null, null, null, null, null, null));
        }

        return result;
    }

  /**
   * Returns null when no percentage was recorded, e.g. for rounding adjustments; otherwise the
   * formatter decides the text.
   */
  public CharSequence getPercentage(Formatter<Percentage> formatter) {
    if (decimalPercentage == null) {
      return null;
    }
    return formatter.format(decimalPercentage);
  }

  public com.squareup.checkout.Discount.Scope getDiscountScope() {
    return discountScope;
  }

    /**
     * Keeps the combined discount as one adjustment with its full applied amount.
     */
    private static void buildCompoundAdjustmentFrom(List<OrderAdjustment> result,
                                                    DiscountLineItem discountLineItem) {
        result.add(newAdjustmentFromDiscount(discountLineItem, discountLineItem.amounts.applied_money,
                getDiscountPercentage(discountLineItem)));
    }

    /**
     * Splits in one of two ways. An itemization-level discount is replaced by its copies on each
     * itemization, found by matching cogs_object_id, and each copy keeps that itemization's own
     * amount. Any other discount is divided evenly by its quantity.
     */
    private static void buildSplitAdjustmentsFrom(Cart.LineItems lineItems, List<OrderAdjustment> result,
                                                  DiscountLineItem compoundDiscount) {

        if (ApplicationScope.ITEMIZATION_LEVEL.equals(compoundDiscount.application_scope)) {
            for (Itemization itemization : lineItems.itemization) {
                // Itemizations carrying no discounts add nothing.
                if (itemization.configuration.selected_options.discount.isEmpty()) {
                    continue;
                }

                for (DiscountLineItem discount : itemization.configuration.selected_options.discount) {
                    if (discountsMatch(compoundDiscount, discount)) {
                        result.add(newAdjustmentFromDiscount(discount, discount.amounts.applied_money,
                                getDiscountPercentage(discount)));
                    }
                }
            }

            // Itemization-level discounts never fall through to the quantity split. If no
            // itemization carries a match, nothing is added for this discount.
            return;
        }

        // A blank quantity means 1, which yields a single adjustment holding the whole amount. A
        // non-numeric quantity makes parseInt throw NumberFormatException.
        int quantity = !Strings.isBlank(compoundDiscount.discount_quantity) ? Integer.parseInt(
                compoundDiscount.discount_quantity) : 1;//default to 1

        Money remainingMoney = compoundDiscount.amounts.applied_money;
        // Per-unit share, rounded half-even.
        Money quantityBasedAmount = MoneyMath.divide(compoundDiscount.amounts.applied_money,
                BigDecimal.valueOf(quantity), RoundingMode.HALF_EVEN);

        // Adds quantity minus one equal shares and subtracts each from the remainder, so the last
        // adjustment absorbs the rounding. E.g. an applied amount of 1000 over quantity 3 gives
        // shares of 333 and 333 and a last one of 334, adding back to 1000.
        for (int i = 0; i < quantity - 1; i++) {
            result.add(newAdjustmentFromDiscount(compoundDiscount, quantityBasedAmount,
                    getDiscountPercentage(compoundDiscount)));

            remainingMoney = MoneyMath.subtract(remainingMoney, quantityBasedAmount);
        }

        // Add the adjustment with the remaining of the total amount.
        result.add(newAdjustmentFromDiscount(compoundDiscount, remainingMoney,
                getDiscountPercentage(compoundDiscount)));
    }

    /**
     * Prefers the configuration's variable_percentage over the display percentage whenever a
     * configuration with one is present.
     */
    private static String getDiscountPercentage(DiscountLineItem discount) {
        if (discount.configuration != null && discount.configuration.variable_percentage != null) {
            return discount.configuration.variable_percentage;
        }

        return discount.read_only_display_details.percentage;
    }

    private static OrderAdjustment newAdjustmentFromDiscount(DiscountLineItem discount, Money amount,
                                                             String percentage) {

        // A line item with no application scope gives a null scope rather than a converted one.
        com.squareup.checkout.Discount.Scope discountScope = discount.application_scope == null
                ? null
                : com.squareup.checkout.Discount.applicationScopeToScope(discount.application_scope);

        // Discount adjustments carry no tax type id, name or number.
        return new OrderAdjustment(amount,
                discount.read_only_display_details.name, SubtotalType.DISCOUNT,
                Numbers.parsePercentage(percentage, null), null, null, null,
                discount.read_only_display_details.application_method, discountScope);
    }

    /**
     * Two discount line items count as the same discount when their display details share a
     * cogs_object_id; amounts and percentages are not compared.
     */
    private static boolean discountsMatch(DiscountLineItem d1, DiscountLineItem d2) {
        return d1.read_only_display_details.cogs_object_id.equals(
                d2.read_only_display_details.cogs_object_id);
    }
}

/*
 * Holds the value a user enters for a variable catalog discount until it is applied. Callers write
 * percentageString or amountMoney directly, and finish turns whichever field matches the discount
 * type into a checkout Discount applied at cart scope.
 */
package com.squareup.configure.item;

import com.squareup.api.items.Discount;
import com.squareup.checkout.Discounts;
import com.squareup.money.MoneyBuilder;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.util.Numbers;
import com.squareup.util.Percentage;

public class WorkingDiscount {

  private final CatalogDiscount catalogDiscount;
  // Should be a String that parses to a Percentage
  public String percentageString;
  // Amount applied when the discount is not a percentage; starts at zero.
  public Money amountMoney;

  private static final String ZERO = "0";

  public WorkingDiscount(CatalogDiscount catalogDiscount, CurrencyCode currencyCode) {
    this.catalogDiscount = catalogDiscount;
    // Both values start at zero, so finish on an untouched instance yields a zero percentage or a
    // zero amount in the given currency.
    percentageString = ZERO;
    amountMoney = MoneyBuilder.of(0L, currencyCode);
  }

  public String getName() {
    return catalogDiscount.getName();
  }

  public boolean isPercentage() {
    // Only VARIABLE_PERCENTAGE counts as a percentage; every other discount type takes the amount
    // branch in finish.
    return catalogDiscount.getDiscountType() == Discount.DiscountType.VARIABLE_PERCENTAGE;
  }

  public Discount.DiscountType getDiscountType() {
    return catalogDiscount.getDiscountType();
  }

  public com.squareup.checkout.Discount finish(boolean discountApplicationIdEnabled) {
    com.squareup.checkout.Discount.Builder builder =
        new com.squareup.checkout.Discount.Builder(catalogDiscount);
    if (isPercentage()) {
      // Percentage.ZERO is passed as the fallback value for parsing the entered text.
      builder.percentage(Numbers.parsePercentage(percentageString, Percentage.ZERO));
    } else {
      builder.amount(amountMoney);
    }
    // The flag is handed on to Discounts.toAppliedDiscount unchanged along with the builder.
    return Discounts.toAppliedDiscount(builder, com.squareup.checkout.Discount.Scope.CART,
        discountApplicationIdEnabled);
  }
}

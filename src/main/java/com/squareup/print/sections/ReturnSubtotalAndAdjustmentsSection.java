/*
 * Builds the totals block printed under returned items and draws it onto a thermal bitmap.
 * fromReturnCart adds up the returned itemizations into a subtotal, shows the returned discounts
 * as a negative amount, lists each additive return tax, and takes the tip and total from the
 * return cart. renderBitmap prints the subtotal, the optional discount, the taxes and the optional
 * tip, then a small space and the bold total.
 */
package com.squareup.print.sections;

import com.squareup.checkout.ReturnCart;
import com.squareup.checkout.ReturnTax;
import com.squareup.money.MoneyBuilder;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.payload.LabelAmountPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.common.Money;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The lines under the returned items of an exchange: their subtotal, the discounts and additive
 * taxes the return takes back, the tips given back, and the amount going back to the buyer.
 */
public class ReturnSubtotalAndAdjustmentsSection {
  public final LabelAmountPair returnSubtotal;
  public final LabelAmountPair discount;
  public final List<LabelAmountPair> taxes;
  public final LabelAmountPair tip;
  public final LabelAmountPair total;

  public static ReturnSubtotalAndAdjustmentsSection fromReturnCart(ReceiptFormatter formatter,
      ReturnCart returnCart) {
    // An itemization missing any link down to its amount adds nothing. For example, returned
    // totals of 500 and 250 give a subtotal of 750 in the cart's currency.
    long itemsTotal = 0L;
    for (Cart.ReturnLineItems.ReturnItemization returned
        : returnCart.toReturnLineItems().return_itemization) {
      if (returned.itemization != null && returned.itemization.amounts != null
          && returned.itemization.amounts.total_money != null
          && returned.itemization.amounts.total_money.amount != null) {
        itemsTotal += returned.itemization.amounts.total_money.amount;
      }
    }
    LabelAmountPair returnSubtotal =
        formatter.returnSubtotal(MoneyBuilder.of(itemsTotal, returnCart.getCurrencyCode()));

    // A null or zero discount prints no line. A returned discount of 300 is negated and prints as
    // -300.
    long discountAmount = amountOf(returnCart.getReturnDiscountsAmount());
    LabelAmountPair discount = discountAmount == 0L ? null
        : formatter.discount(MoneyBuilder.of(-discountAmount, returnCart.getCurrencyCode()));

    // One line per additive return tax, labeled with the tax name and showing its applied amount.
    // A cart with none leaves the list empty.
    List<LabelAmountPair> taxes = new ArrayList<>();
    for (ReturnTax returnTax : returnCart.getAdditiveReturnTaxes()) {
      taxes.add(formatter.formatMoney(returnTax.getTax().name,
          MoneyBuilder.of(returnTax.getAppliedAmount(), returnCart.getCurrencyCode())));
    }

    // The tip may be null, and renderBitmap skips it when it is. The total is always set.
    return new ReturnSubtotalAndAdjustmentsSection(returnSubtotal, discount,
        Collections.unmodifiableList(taxes), formatter.tipOrNullIfZero(returnCart.getTipAmount()),
        formatter.total(returnCart.getTotalReturnAmount()));
  }

  /**
   * Treats a missing Money, or a missing amount inside it, as zero.
   */
  private static long amountOf(Money money) {
    return money == null || money.amount == null ? 0L : money.amount;
  }

  public ReturnSubtotalAndAdjustmentsSection(LabelAmountPair returnSubtotal,
      LabelAmountPair discount, List<LabelAmountPair> taxes, LabelAmountPair tip,
      LabelAmountPair total) {
    this.returnSubtotal = returnSubtotal;
    this.discount = discount;
    this.taxes = taxes;
    this.tip = tip;
    this.total = total;
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    // The subtotal and total are drawn without a null check, so fromReturnCart must always set
    // both.
    builder.titleAndAmount(returnSubtotal);
    if (discount != null) builder.titleAndAmount(discount);
    for (LabelAmountPair tax : taxes) {
      builder.titleAndAmount(tax);
    }
    if (tip != null) builder.titleAndAmount(tip);
    builder.smallSpace();
    builder.boldTitleAndBoldAmount(total);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ReturnSubtotalAndAdjustmentsSection that = (ReturnSubtotalAndAdjustmentsSection) o;
    return Objects.equals(returnSubtotal, that.returnSubtotal)
        && Objects.equals(discount, that.discount)
        && Objects.equals(taxes, that.taxes)
        && Objects.equals(tip, that.tip)
        && Objects.equals(total, that.total);
  }

  @Override public int hashCode() {
    return Objects.hash(returnSubtotal, discount, taxes, tip, total);
  }
}

/*
 * Turns the order's non-comp discounts into a "savings" line and prints it bold under a small
 * space, or prints nothing when nothing was saved.
 */
package com.squareup.print.sections;

import com.squareup.money.MoneyBuilder;
import com.squareup.payment.Order;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.payload.LabelAmountPair;
import com.squareup.protos.common.Money;
import com.squareup.util.Res;

import java.util.Objects;

/** What the buyer saved through the order's discounts, printed under the total. */
public class SavingsSection {
  /** Null when the order saved nothing. */
  public final LabelAmountPair savings;

  public static SavingsSection fromOrder(Order order, Res res, ReceiptFormatter formatter) {
    // Discounts arrive as a negative amount and are negated here. For example, -250 becomes a
    // saving of 250. A null value counts as zero.
    Money negativeDiscounts = order.getNegativeAllNonCompDiscounts();
    long saved = negativeDiscounts == null || negativeDiscounts.amount == null
        ? 0L : -negativeDiscounts.amount;
    // Zero or a negative saving gives a section with a null line, which renderBitmap skips.
    if (saved <= 0L) return new SavingsSection(null);
    return new SavingsSection(formatter.formatMoney(
        res.getString(R.string.buyer_printed_receipt_savings),
        MoneyBuilder.of(saved, order.getCurrencyCode())));
  }

  public SavingsSection(LabelAmountPair savings) {
    this.savings = savings;
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    if (savings == null) return;
    builder.smallSpace();
    builder.boldTitleAndBoldAmount(savings);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    return Objects.equals(savings, ((SavingsSection) o).savings);
  }

  @Override public int hashCode() {
    return Objects.hashCode(savings);
  }
}

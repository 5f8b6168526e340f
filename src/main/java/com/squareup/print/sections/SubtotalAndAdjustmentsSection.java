package com.squareup.print.sections;

import com.squareup.calc.AdjustedItem;
import com.squareup.checkout.Surcharge;
import com.squareup.money.MoneyBuilder;
import com.squareup.payment.Order;
import com.squareup.payment.OrderAdjustment;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.payload.LabelAmountPair;
import com.squareup.protos.common.Money;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The lines between the items and the total: the subtotal, the discounts and comps, the
 * surcharges, the additive taxes, then the tip and the rounding of a cash payment.
 */
public class SubtotalAndAdjustmentsSection {
  public final LabelAmountPair subtotal;
  public final LabelAmountPair discount;
  public final LabelAmountPair comp;
  public final List<LabelAmountPair> surcharges;
  public final List<LabelAmountPair> taxes;
  public final LabelAmountPair tip;
  public final LabelAmountPair swedishRounding;

  /**
   * @param cachedTenderTipAmount the tip to print; a null or zero tip prints no tip line.
   * @param cachedTenderChangeAmount the rounding of the tendered amount to the smallest coin
   * (Swedish rounding); a null or zero amount prints no rounding line.
   * @param includeBuyerLocation taken for the callers; this section prints no location line.
   */
  public static SubtotalAndAdjustmentsSection fromOrder(ReceiptFormatter formatter, Order order,
      Money cachedTenderTipAmount, Money cachedTenderChangeAmount,
      boolean includeBuyerLocation) {
    LabelAmountPair subtotal = order.hasReturn()
        ? formatter.purchaseSubtotal(order.getSubtotal())
        : formatter.subtotal(order.getSubtotal());

    Money negativeNonCompDiscounts = order.getNegativeAllNonCompDiscounts();
    LabelAmountPair discount = isZero(negativeNonCompDiscounts) ? null
        : formatter.discount(negativeNonCompDiscounts);

    // Comps are the discounts that are not counted among the non-comp ones.
    long compAmount = order.getNegativeAllDiscounts().amount - negativeNonCompDiscounts.amount;
    LabelAmountPair comp = compAmount == 0 ? null
        : formatter.comp(MoneyBuilder.of(compAmount, order.getCurrencyCode()));

    List<LabelAmountPair> surcharges = new ArrayList<>();
    for (Surcharge surcharge : order.getSurcharges()) {
      AdjustedItem adjusted = order.getSurchargeAdjustedItemFor(surcharge);
      if (adjusted == null) continue;
      surcharges.add(formatter.formatSurcharge(surcharge,
          MoneyBuilder.of(adjusted.getBaseAmount(), order.getCurrencyCode())));
    }

    List<LabelAmountPair> taxes = new ArrayList<>();
    for (OrderAdjustment tax : order.getAdditiveTaxOrderAdjustments()) {
      taxes.add(formatter.formatAdditiveTax(tax));
    }

    return new SubtotalAndAdjustmentsSection(subtotal, discount, comp,
        Collections.unmodifiableList(surcharges), Collections.unmodifiableList(taxes),
        formatter.tipOrNullIfZero(cachedTenderTipAmount),
        formatter.swedishRoundingOrNullIfZero(cachedTenderChangeAmount));
  }

  private static boolean isZero(Money money) {
    return money == null || money.amount == null || money.amount == 0L;
  }

  public SubtotalAndAdjustmentsSection(LabelAmountPair subtotal, LabelAmountPair discount,
      LabelAmountPair comp, List<LabelAmountPair> surcharges, List<LabelAmountPair> taxes,
      LabelAmountPair tip, LabelAmountPair swedishRounding) {
    this.subtotal = subtotal;
    this.discount = discount;
    this.comp = comp;
    this.surcharges = surcharges;
    this.taxes = taxes;
    this.tip = tip;
    this.swedishRounding = swedishRounding;
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    builder.titleAndAmount(subtotal);
    if (discount != null) builder.titleAndAmount(discount);
    if (comp != null) builder.titleAndAmount(comp);
    for (LabelAmountPair surcharge : surcharges) {
      builder.titleAndAmount(surcharge);
    }
    for (LabelAmountPair tax : taxes) {
      builder.titleAndAmount(tax);
    }
    if (tip != null) builder.titleAndAmount(tip);
    if (swedishRounding != null) builder.titleAndAmount(swedishRounding);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    SubtotalAndAdjustmentsSection that = (SubtotalAndAdjustmentsSection) o;
    return Objects.equals(subtotal, that.subtotal)
        && Objects.equals(discount, that.discount)
        && Objects.equals(comp, that.comp)
        && Objects.equals(surcharges, that.surcharges)
        && Objects.equals(taxes, that.taxes)
        && Objects.equals(tip, that.tip)
        && Objects.equals(swedishRounding, that.swedishRounding);
  }

  @Override public int hashCode() {
    return Objects.hash(subtotal, discount, comp, surcharges, taxes, tip, swedishRounding);
  }
}

package com.squareup.print.sections;

import com.squareup.checkout.OrderDestination;
import com.squareup.checkout.SubtotalType;
import com.squareup.money.MoneyBuilder;
import com.squareup.payment.Order;
import com.squareup.payment.OrderAdjustment;
import com.squareup.print.PrintableOrderItem;
import com.squareup.print.PrintableOrderItemModifier;
import com.squareup.print.ReceiptFormatter;
import com.squareup.protos.client.bills.Cart.FeatureDetails.Seating.Seat;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.TaxBreakdown;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Rules that several receipt and ticket sections share. */
public final class SectionUtils {

  private SectionUtils() {
  }

  /** The per-rate tax table prints only where the account's features ask for it. */
  public static boolean canShowTaxBreakDownTable(AccountStatusSettings settings,
      Features features) {
    return features.isEnabled(Features.Feature.SHOW_TAX_BREAKDOWN_TABLE_ON_RECEIPT);
  }

  /**
   * The "taxes included" line of the totals, or null when the order has no tax to tell. When the
   * tax table prints, the additive taxes are in the table too, so the line names them as well and
   * its amount is all the order's taxes; otherwise it tells the inclusive taxes only.
   */
  public static String createInclusiveTaxes(ReceiptFormatter formatter, Order order,
      TaxBreakdown taxBreakdown, boolean canShowBreakDown) {
    List<OrderAdjustment> inclusiveTaxes = new ArrayList<>();
    for (OrderAdjustment adjustment : order.getOrderAdjustments()) {
      if (adjustment.subtotalType == SubtotalType.INCLUSIVE_TAX) {
        inclusiveTaxes.add(adjustment);
      }
    }
    List<OrderAdjustment> additiveTaxes = canShowBreakDown
        ? order.getAdditiveTaxOrderAdjustments()
        : Collections.<OrderAdjustment>emptyList();
    Money amount = canShowBreakDown && !additiveTaxes.isEmpty()
        ? order.getAllTaxes()
        : MoneyBuilder.of(order.getInclusiveTaxesAmount(), order.getCurrencyCode());
    return formatter.inclusiveTaxTitleAndAmount(taxBreakdown.taxBreakdownType, additiveTaxes,
        inclusiveTaxes, amount);
  }

  /**
   * The lines printed under an item's name: its seats, its variation and its modifiers, in that
   * order. A modifier hidden from the customer prints only with {@code includeHiddenModifiers};
   * with {@code removeDuplicateModifiers} a modifier name prints once.
   */
  public static List<String> getSeatsVariationsAndModifiersToPrint(ReceiptFormatter formatter,
      PrintableOrderItem item, boolean removeDuplicateModifiers, boolean includeVariation,
      boolean includeHiddenModifiers, Res res, boolean shouldPrintSeats) {
    List<String> lines = new ArrayList<>();

    if (shouldPrintSeats) {
      String seats = seatsLine(item.getDestination());
      if (seats != null) lines.add(seats);
    }

    if (includeVariation && item.shouldShowVariationName(res)
        && !Strings.isBlank(item.getSelectedVariationDisplayName())) {
      lines.add(item.getSelectedVariationDisplayName());
    }

    Set<String> seen = new LinkedHashSet<>();
    for (PrintableOrderItemModifier modifier : item.getSelectedModifiers()) {
      if (modifier.getHideFromCustomer() && !includeHiddenModifiers) continue;
      String name = modifier.getDisplayName(res);
      if (Strings.isBlank(name)) continue;
      if (removeDuplicateModifiers && !seen.add(name)) continue;
      lines.add(name);
    }
    return lines;
  }

  /** "1, 2": the ordinals of the item's seats, or null when it has none. */
  private static String seatsLine(OrderDestination destination) {
    if (destination == null || destination.getSeats().isEmpty()) return null;
    StringBuilder line = new StringBuilder();
    for (Seat seat : destination.getSeats()) {
      if (seat.ordinal == null) continue;
      if (line.length() > 0) line.append(", ");
      line.append(seat.ordinal);
    }
    return line.length() == 0 ? null : line.toString();
  }
}

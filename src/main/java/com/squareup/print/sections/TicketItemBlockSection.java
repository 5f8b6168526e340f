/*
 * Draws a run of ticket items under a dining option header, or under a plain divider when there is
 * no dining option, to either a thermal bitmap or impact text. For text output the caller passes a
 * quantity column width, which maxQuantityWidth can compute from these items so the quantities
 * line up.
 */
package com.squareup.print.sections;

import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.text.ImpactTextBuilder;
import com.squareup.util.Objects;

import java.util.List;

/**
 * Groups ticket items under an optional dining option header.
 */
public class TicketItemBlockSection {
  /**
   * Rendered in list order. It must not be null, because rendering, width and hashCode all iterate
   * over it or call into it.
   */
  public final List<TicketItemSection> items;

  /** Optional dining option name. */
  public final String diningOptionName;

  public TicketItemBlockSection(
      List<TicketItemSection> items,
      String diningOptionName) {
    this.items = items;
    this.diningOptionName = diningOptionName;
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    if (diningOptionName != null) {
      builder.diningOptionHeader(diningOptionName, false);
    } else {
      builder.mediumDivider();
    }

    // Tiny spaces surround the items only in bitmap output; text output adds none.
    builder.tinySpace();

    for (TicketItemSection item : items) {
      item.renderBitmap(builder);
    }

    builder.tinySpace();
  }

  public void renderText(ImpactTextBuilder builder, int maxQuantityLength) {
    if (diningOptionName != null) {
      builder.diningOptionHeader(diningOptionName);
    } else {
      builder.divider();
    }

    for (TicketItemSection item : items) {
      item.renderText(builder, maxQuantityLength);
    }
  }

  /**
   * @return The maximum string length in the quantity field of a
   * single item in the list of items.
   */
  public int maxQuantityWidth() {
    // An empty list gives 0. Example: quantities "2" and "12" give 2.
    int max = 0;
    for (TicketItemSection ticketItemSection : items) {
      max = Math.max(max, ticketItemSection.quantity.length());
    }
    return max;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TicketItemBlockSection)) return false;
    TicketItemBlockSection that = (TicketItemBlockSection) o;
    // The double negation reduces to: items equal and dining option names equal.
    return !(!Objects.equal(items, that.items)
        || !Objects.equal(diningOptionName, that.diningOptionName));
  }

  @Override public int hashCode() {
    int result = items.hashCode();
    // A null dining option leaves the items hash as it is, instead of folding in 0.
    if (diningOptionName != null) {
      result = 31 * result + diningOptionName.hashCode();
    }
    return result;
  }
}

/*
 * Builds and draws one ticket line for an order item: quantity, optional unit quantity, times
 * sign, name, modifier lines, note and dining option name. fromOrderItem derives these strings
 * through ReceiptFormatter and SectionUtils. renderBitmap and renderText hand them to the matching
 * builder; text output also takes a quantity width shared by the whole block.
 */
package com.squareup.print.sections;

import com.squareup.checkout.DiningOption;
import com.squareup.print.PrintableOrderItem;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.text.ImpactTextBuilder;
import com.squareup.util.Objects;
import com.squareup.util.Res;

import java.util.List;
import java.util.Locale;

/**
 * Section for one item.
 */
public class TicketItemSection {

  /**
   * Shown as the count for unit-priced items, whose measured amount goes into unitQuantity
   * instead.
   */
  private static final String ONE = Integer.toString(1);

  public final String quantity;
  public final String unitQuantity;
  public final String timesSign;
  public final String name;
  public final List<String> seatsModifiersAndVariations;
  public final String note;
  public final String diningOptionName;

  public static TicketItemSection fromOrderItem(ReceiptFormatter formatter, Locale locale,
      PrintableOrderItem item, boolean removeDuplicateModifiers, Res res,
      boolean shouldPrintSeats, DiningOption diningOption) {
    // removeDuplicateModifiers and shouldPrintSeats are passed through unchanged to SectionUtils,
    // which builds the list of extra lines.
    List<String> seatsVariationsAndModifiers =
        SectionUtils.getSeatsVariationsAndModifiersToPrint(
            formatter,
            item,
            removeDuplicateModifiers,
            true,
            true,
            res,
            shouldPrintSeats);

    String diningOptionName = null;
    if (diningOption != null) {
      // Upper-casing with the given locale makes case mapping follow that locale's rules. A null
      // diningOption leaves the name null.
      diningOptionName = diningOption.getName().toUpperCase(locale);
    }

    return new TicketItemSection(
        formatter.quantity(item.isUnitPriced() ? ONE : item.getQuantityAsString()),
        item.isUnitPriced()
            ? formatter.unitQuantity(item.getQuantityAsString(),
                item.quantityPrecision(res),
                item.unitAbbreviation(res))
            : null,
        formatter.ticketQuantityX(),
        formatter.itemNameOrCustomIfBlank(item.getItemName()),
        seatsVariationsAndModifiers,
        item.getNotes(),
        diningOptionName
    );
  }

  public TicketItemSection(
      String quantity,
      String unitQuantity,
      String timesSign,
      String name,
      List<String> seatsModifiersAndVariations,
      String note,
      String diningOptionName) {
    this.quantity = quantity;
    this.unitQuantity = unitQuantity;
    this.timesSign = timesSign;
    this.name = name;
    this.seatsModifiersAndVariations = seatsModifiersAndVariations;
    this.note = note;
    this.diningOptionName = diningOptionName;
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    // Adds spacing before each item, so it is set apart from the previous line or the block
    // header.
    builder.mediumSpace();
    builder.ticketQuantityAndItem(quantity,
            unitQuantity,
            timesSign,
            name,
            seatsModifiersAndVariations,
            note);
  }

  public void renderText(ImpactTextBuilder builder, int maxQuantityLength) {
    builder.spacing();
    builder.ticketQuantityAndItem(quantity,
            maxQuantityLength,
            unitQuantity,
            timesSign,
            name,
            seatsModifiersAndVariations,
            note);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TicketItemSection)) return false;
    TicketItemSection that = (TicketItemSection) o;
    // Objects.equal compares null-safely, so two null fields match.
    return !(!Objects.equal(quantity, that.quantity)
        || !Objects.equal(timesSign, that.timesSign)
        || !Objects.equal(name, that.name)
        || !Objects.equal(seatsModifiersAndVariations, that.seatsModifiersAndVariations)
        || !Objects.equal(note, that.note)
        || !Objects.equal(diningOptionName, that.diningOptionName));
  }

  @Override public int hashCode() {
    // Hashes the same fields as equals, in the same order, with null counted as 0.
    int result = quantity != null ? quantity.hashCode() : 0;
    result = 31 * result + (timesSign != null ? timesSign.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (seatsModifiersAndVariations != null ? seatsModifiersAndVariations.hashCode() : 0);
    result = 31 * result + (note != null ? note.hashCode() : 0);
    result = 31 * result + (diningOptionName != null ? diningOptionName.hashCode() : 0);
    return result;
  }
}

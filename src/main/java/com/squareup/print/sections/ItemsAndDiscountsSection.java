/*
 * Turns cart items into printable rows and draws them onto a thermal bitmap. There are two
 * factories: one for the order's purchased items, which has a heading only when the order also has
 * a return, and one for a return's items, which always has a heading. Both delegate to rows, which
 * reads the feature switches once and then builds each item's title, formatted total and detail
 * lines. The two render methods draw the heading and then every row with its details joined by
 * newlines. They differ only in whether the amount is shown. The row list and each details list
 * are unmodifiable.
 */
package com.squareup.print.sections;

import com.squareup.checkout.CartItem;
import com.squareup.checkout.OrderModifier;
import com.squareup.checkout.ReturnCart;
import com.squareup.payment.Order;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;
import com.squareup.util.TaxBreakdown;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.SortedMap;

/**
 * The items of a receipt or bill, one row each: the quantity and name with the item's total, and
 * under it the variation, modifiers, note, comp mark and, with the tax table, the item's tax
 * labels. A cart with a return prints its purchases and its returns in two such sections, each
 * under its heading.
 */
public class ItemsAndDiscountsSection {
  /** "Purchase" or "Return" when the cart holds both; null otherwise. */
  public final String header;
  public final List<ItemRow> items;

  /** The purchased items of the order; voided items are left out. */
  public static ItemsAndDiscountsSection createPurchaseItemsAndDiscountsSection(
      AccountStatusSettings settings, ReceiptFormatter formatter, Order order,
      TaxBreakdown taxBreakdown, Features features, Locale locale, boolean voidCompEnabled,
      Res res) {
    // A plain sale has no return, so it prints no heading. The heading appears only when purchases
    // and returns share the receipt.
    String header = order.hasReturn() ? res.getString(R.string.receipt_header_purchase) : null;
    return new ItemsAndDiscountsSection(header,
        rows(settings, formatter, order.getNotVoidedItems(), taxBreakdown, features,
            voidCompEnabled, res));
  }

  /** The items a return gives back, under the return heading. */
  public static ItemsAndDiscountsSection createReturnItemsAndDiscountSection(
      AccountStatusSettings settings, ReceiptFormatter formatter, ReturnCart returnCart,
      TaxBreakdown taxBreakdown, Features features, boolean voidCompEnabled, Res res) {
    // Returned items always carry the return heading, because they print beside the purchases.
    return new ItemsAndDiscountsSection(res.getString(R.string.receipt_header_return),
        rows(settings, formatter, returnCart.getReturnItems(), taxBreakdown, features,
            voidCompEnabled, res));
  }

  private static List<ItemRow> rows(AccountStatusSettings settings, ReceiptFormatter formatter,
      List<CartItem> cartItems, TaxBreakdown taxBreakdown, Features features,
      boolean voidCompEnabled, Res res) {
    // The switches are read once before the loop, so every row follows the same rules.
    boolean alwaysShowQuantity =
        features.isEnabled(Features.Feature.ALWAYS_SHOW_ITEM_QUANTITIES_ON_RECEIPTS);
    boolean hideModifiers = features.isEnabled(Features.Feature.HIDE_MODIFIERS_ON_RECEIPTS);
    // Tax labels need both the tax table feature and a breakdown of type TABLE.
    boolean showTaxLabels = SectionUtils.canShowTaxBreakDownTable(settings, features)
        && taxBreakdown.taxBreakdownType == TaxBreakdown.TaxBreakdownType.TABLE;

    List<ItemRow> rows = new ArrayList<>();
    for (CartItem item : cartItems) {
      String name = formatter.itemNameOrCustomIfBlank(item.itemName);
      // A null quantity counts as one.
      BigDecimal quantity = item.quantity == null ? BigDecimal.ONE : item.quantity;
      // compareTo ignores scale, so a quantity of 1.00 counts as one and prints only the name,
      // where equals would not match. A quantity of 2 prints the quantity text, the formatter's
      // times mark and the name, joined by spaces. toPlainString keeps 1E+1 from printing in
      // exponent form; it prints as 10.
      String title = alwaysShowQuantity || quantity.compareTo(BigDecimal.ONE) != 0
          ? formatter.quantity(quantity.toPlainString()) + " " + formatter.ticketQuantityX() + " "
              + name
          : name;

      // Detail lines follow a fixed order: variation, modifiers, note, comp mark, tax labels.
      List<String> details = new ArrayList<>();
      if (item.shouldShowVariationName()) {
        details.add(item.selectedVariation.getDisplayName());
      }
      if (!hideModifiers) {
        // Each inner map is sorted by its Integer key, so modifiers within a group print in
        // ascending key order.
        for (SortedMap<Integer, OrderModifier> modifiers : item.selectedModifiers.values()) {
          for (OrderModifier modifier : modifiers.values()) {
            // Modifiers hidden from the customer are skipped, and so are modifiers whose display
            // name is null or empty.
            if (modifier.getHideFromCustomer()) continue;
            CharSequence modifierName = modifier.getDisplayName(res);
            if (modifierName != null && modifierName.length() > 0) {
              details.add(modifierName.toString());
            }
          }
        }
      }
      String note = formatter.noteOrNull(item.notes);
      if (note != null) details.add(note);
      // The comp mark prints only when void and comp is enabled and the item is comped.
      if (voidCompEnabled && item.isComped()) {
        details.add(formatter.compLabel());
      }
      // Labels are looked up by the item's client id. An item with no id pair, or with no labels,
      // gets no tax line, and several labels share one line, separated by spaces.
      if (showTaxLabels && item.idPair != null) {
        List<String> labels = taxBreakdown.taxLabelsByCartItemId.get(item.idPair.client_id);
        if (labels != null && !labels.isEmpty()) {
          details.add(String.join(" ", labels));
        }
      }
      rows.add(new ItemRow(title, formatter.formatMoney(item.total()),
          Collections.unmodifiableList(details)));
    }
    return Collections.unmodifiableList(rows);
  }

  public ItemsAndDiscountsSection(String header, List<ItemRow> items) {
    this.header = header;
    this.items = items;
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    if (header != null) {
      builder.appendSectionHeader(header);
    }
    for (ItemRow row : items) {
      // An item with no details joins to an empty string.
      builder.multilineTitleAmountAndText(row.title, row.amount, String.join("\n", row.details));
      builder.tinySpace();
    }
  }

  /** The rows without their amounts, as a gift receipt prints them. */
  public void renderBitmapWithoutAmounts(ThermalBitmapBuilder builder) {
    if (header != null) {
      builder.appendSectionHeader(header);
    }
    for (ItemRow row : items) {
      // An empty string takes the place of the amount, so the title and details keep the same
      // layout with no price.
      builder.multilineTitleAmountAndText(row.title, "", String.join("\n", row.details));
      builder.tinySpace();
    }
  }

  /**
   * Compares the heading and the rows, including each row's title, amount and details.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ItemsAndDiscountsSection that = (ItemsAndDiscountsSection) o;
    return Objects.equals(header, that.header) && Objects.equals(items, that.items);
  }

  @Override public int hashCode() {
    return Objects.hash(header, items);
  }

  /** One item: its title (quantity and name), its formatted total and the lines under it. */
  public static class ItemRow {
    public final String title;
    public final String amount;
    public final List<String> details;

    public ItemRow(String title, String amount, List<String> details) {
      this.title = title;
      this.amount = amount;
      this.details = details;
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      ItemRow that = (ItemRow) o;
      return Objects.equals(title, that.title) && Objects.equals(amount, that.amount)
          && Objects.equals(details, that.details);
    }

    @Override public int hashCode() {
      return Objects.hash(title, amount, details);
    }
  }
}

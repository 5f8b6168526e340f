/*
 * Adapts an in-person order snapshot for printing. Order-level getters read the snapshot directly.
 * The two item lists wrap each cart item in an Item that carries the same three flags, and Item
 * wraps modifiers and applied discounts in small adapters. An item's total and pre-discount total
 * both depend on its discount list, so that list decides whether a pre-discount total prints at
 * all. Nothing is cached: each call builds its list again.
 */
package com.squareup.print;

import com.squareup.checkout.CartItem;
import com.squareup.checkout.Discount;
import com.squareup.checkout.DiningOption;
import com.squareup.checkout.OrderDestination;
import com.squareup.checkout.OrderModifier;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyFormatter;
import com.squareup.payment.Order;
import com.squareup.payment.OrderSnapshot;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.common.Money;
import com.squareup.quantity.ItemQuantities;
import com.squareup.util.Res;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

/**
 * An order taken in person, as tickets and stubs print it. The three flags choose which
 * discounts print under each item (the item's own, or the cart's too) and whether the name of a
 * single variation that the seller named prints.
 */
public class PrintablePaymentOrder implements PrintableOrder {
  /**
   * The snapshot is also passed as the Order to each Item. Items use it for per-item adjustment
   * amounts, after-discount totals and the currency code.
   */
  private final OrderSnapshot order;
  private final boolean printItemScopedDiscounts;
  private final boolean printAllDiscounts;
  private final boolean printNonDefaultSingleVariationName;

  public PrintablePaymentOrder(OrderSnapshot order, boolean printItemScopedDiscounts,
      boolean printAllDiscounts, boolean printNonDefaultSingleVariationName) {
    this.order = order;
    this.printItemScopedDiscounts = printItemScopedDiscounts;
    this.printAllDiscounts = printAllDiscounts;
    this.printNonDefaultSingleVariationName = printNonDefaultSingleVariationName;
  }

  /** The items of {@code order} given, as printable items, in their order. */
  public static List<PrintableOrderItem> convertCartItemsToItems(List<CartItem> items,
      Order order, boolean printItemScopedDiscounts, boolean printAllDiscounts,
      boolean printNonDefaultSingleVariationName) {
    // The list is presized to the input and keeps the cart order. An empty input gives an empty
    // list.
    List<PrintableOrderItem> result = new ArrayList<>(items.size());
    for (CartItem item : items) {
      result.add(new Item(item, order, printItemScopedDiscounts, printAllDiscounts,
          printNonDefaultSingleVariationName));
    }
    return result;
  }

  @Override public Date getTimestamp() {
    return order.timestampAsDate();
  }

  @Override public Date getTimestampForReprint() {
    return order.requireTimestampForReprint();
  }

  @Override public void setTimestampForReprint(Date timestampForReprint) {
    order.setTimestampForReprint(timestampForReprint);
  }

  @Override public int getEnabledSeatCount() {
    return order.getSeatingHandler().getEnabledSeatCount();
  }

  /** An order taken in person goes to no recipient. */
  @Override public PrintableRecipient getRecipient() {
    return null;
  }

  @Override public String getEmployeeToken() {
    return order.getEmployeeToken();
  }

  @Override public DiningOption getDiningOption(Res res) {
    return order.getDiningOption();
  }

  @Override public String itemsAddedText(Res res) {
    return null;
  }

  /** Empty when the order has no identifier yet. */
  @Override public String getOrderIdentifier() {
    String id = order.orderIdentifierOrNull();
    return id == null ? "" : id;
  }

  /** An order not yet paid has no receipt number. */
  @Override public List<String> getReceiptNumbers() {
    return Collections.emptyList();
  }

  @Override public String getOpenTicketNote() {
    return order.getOpenTicketNote();
  }

  /** No payment status prints for an order taken in person, so its total doesn't either. */
  @Override public String paymentStatus(Res res) {
    return null;
  }

  @Override public String totalAmount(MoneyFormatter moneyFormatter) {
    // Prints the amount due on the order, formatted by the caller's formatter.
    return moneyFormatter.format(order.getAmountDue());
  }

  @Override public List<PrintableOrderItem> getNotVoidedUnlockedItems() {
    // Unlocked and locked items go through the same conversion with the same flags. Only the
    // source list differs.
    return convertCartItemsToItems(order.getNotVoidedUnlockedItems(), order,
        printItemScopedDiscounts, printAllDiscounts, printNonDefaultSingleVariationName);
  }

  @Override public List<PrintableOrderItem> getNotVoidedLockedItems() {
    return convertCartItemsToItems(order.getNotVoidedLockedItems(), order,
        printItemScopedDiscounts, printAllDiscounts, printNonDefaultSingleVariationName);
  }

  /** A cart item as printouts show it. */
  static class Item implements PrintableOrderItem {
    private final CartItem item;
    /**
     * Used to look up how much each discount took off this item, the total after discounts, and
     * the currency of both.
     */
    private final Order order;
    private final boolean printItemScopedDiscounts;
    private final boolean printAllDiscounts;
    private final boolean printNonDefaultSingleVariationName;

    Item(CartItem item, Order order, boolean printItemScopedDiscounts, boolean printAllDiscounts,
        boolean printNonDefaultSingleVariationName) {
      this.item = item;
      this.order = order;
      this.printItemScopedDiscounts = printItemScopedDiscounts;
      this.printAllDiscounts = printAllDiscounts;
      this.printNonDefaultSingleVariationName = printNonDefaultSingleVariationName;
    }

    @Override public String getCategoryId() {
      return item.categoryId();
    }

    @Override public boolean isUncategorized() {
      return item.isUncategorized();
    }

    @Override public OrderDestination getDestination() {
      return item.destination;
    }

    @Override public String getSelectedVariationDisplayName() {
      return item.selectedVariation.getDisplayName();
    }

    /**
     * A choice among several variations shows its name; with the flag on, so does a single
     * variation the seller named.
     */
    @Override public boolean shouldShowVariationName(Res res) {
      if (item.shouldShowVariationName()) {
        return true;
      }
      // All three must hold: the flag is on, a backing item variation exists, and the seller
      // configured a name. A null variation stops the check before hasUserConfiguredName is
      // called.
      return printNonDefaultSingleVariationName
          && item.selectedVariation.getItemVariation() != null
          && item.selectedVariation.hasUserConfiguredName();
    }

    @Override public List<PrintableOrderItemModifier> getSelectedModifiers() {
      List<PrintableOrderItemModifier> modifiers = new ArrayList<>();
      // Flattens the groups of selectedModifiers in that map's iteration order. Within a group,
      // modifiers come in ascending key order of its SortedMap.
      for (SortedMap<Integer, OrderModifier> list : item.selectedModifiers.values()) {
        for (OrderModifier modifier : list.values()) {
          modifiers.add(new Modifier(modifier));
        }
      }
      return modifiers;
    }

    /**
     * The discounts that print under the item, with what each took off it: the item's own when
     * that flag is on, every one when the other is. Comps print as the item being comped.
     */
    @Override public List<PrintableItemDiscount> getAppliedItemScopedDiscounts() {
      List<PrintableItemDiscount> discounts = new ArrayList<>();
      // With both flags off, no discount prints. getPreDiscountTotal then returns null, and
      // getTotal falls back to the item's own total.
      if (!printItemScopedDiscounts && !printAllDiscounts) {
        return discounts;
      }
      // Maps adjustment ids to what each took off this item. A discount with no entry here took
      // nothing off it.
      Map<String, Long> amounts = order.getAdjustmentAmountsByIdForItem(item);
      for (Discount discount : item.appliedDiscounts().values()) {
        // Skipping ids missing from amounts means amounts.get below never returns null.
        if (discount.isComp() || !amounts.containsKey(discount.id)) {
          continue;
        }
        // printAllDiscounts lets cart-scoped discounts through; otherwise only item-scoped ones
        // pass. For example, an item with one item discount and one cart discount prints one line
        // with only printItemScopedDiscounts on, and two lines with printAllDiscounts on.
        if (printAllDiscounts || discount.getScope().getAtItemScope()) {
          discounts.add(new ItemDiscount(discount,
              MoneyBuilder.of(amounts.get(discount.id), order.getCurrencyCode())));
        }
      }
      return discounts;
    }

    @Override public IdPair getIdPair() {
      return item.idPair;
    }

    @Override public String getItemName() {
      return item.itemName;
    }

    @Override public int getQuantityAsInt() {
      // A unit-priced item counts as one. Otherwise intValue drops the fraction toward zero, so
      // 2.5 becomes 2.
      return isUnitPriced() ? 1 : item.quantity.intValue();
    }

    @Override public String getQuantityAsString() {
      BigDecimal quantity = item.quantity;
      // Zero returns "0" directly. Other values drop trailing zeros without exponent notation, so
      // 2.500 prints as "2.5" and 100 stays "100" instead of "1E+2".
      return quantity.signum() == 0 ? "0" : quantity.stripTrailingZeros().toPlainString();
    }

    @Override public String getNotes() {
      return item.notes;
    }

    @Override public boolean isComped() {
      return item.isComped();
    }

    @Override public DiningOption getSelectedDiningOption() {
      return item.getSelectedDiningOption();
    }

    @Override public PrintableOrderItem setSelectedDiningOption(DiningOption diningOption) {
      // Wraps the cart item that setSelectedDiningOption returns in a new Item with the same order
      // and flags.
      return new Item(item.setSelectedDiningOption(diningOption), order, printItemScopedDiscounts,
          printAllDiscounts, printNonDefaultSingleVariationName);
    }

    @Override public boolean isTaxed() {
      return item.isTaxed();
    }

    @Override public int quantityPrecision(Res res) {
      return item.selectedVariation.getQuantityPrecision();
    }

    @Override public String quantityEntrySuffix(Res res) {
      return ItemQuantities.toQuantityEntrySuffix(item.quantityEntryType, res);
    }

    @Override public String unitAbbreviation(Res res) {
      String abbreviation = item.selectedVariation.getUnitAbbreviation();
      // A missing abbreviation gives an empty string, never null.
      return abbreviation == null ? "" : abbreviation;
    }

    @Override public boolean isDownConvertedCustomAmount() {
      return item.backingType == Itemization.Configuration.BackingType.CUSTOM_AMOUNT;
    }

    @Override public boolean isVoided() {
      return item.isVoided();
    }

    @Override public Money getUnitPrice() {
      return item.unitPriceOrNull();
    }

    @Override public Money getUnitPriceWithModifiers() {
      return item.unitPriceWithModifiers();
    }

    /** After the discounts that print under the item, so the lines add up. */
    @Override public Money getTotal() {
      // Each call builds the discount list again through getPreDiscountTotal. When discounts
      // print, the order computes the amount; printAllDiscounts tells it whether cart-scoped
      // discounts come off as well.
      if (getPreDiscountTotal() == null) {
        return item.total();
      }
      return MoneyBuilder.of(
          order.getItemizationAmountAfterDiscountsApplied(item, printAllDiscounts),
          order.getCurrencyCode());
    }

    /** The total before discounts, only when discounts print under the item. */
    @Override public Money getPreDiscountTotal() {
      // An empty list covers both cases: both flags off, or no printable discount with an amount
      // for this item.
      if (getAppliedItemScopedDiscounts().isEmpty()) {
        return null;
      }
      return item.total();
    }

    @Override public boolean isUnitPriced() {
      return item.selectedVariation.isUnitPriced();
    }
  }

  /**
   * Each getter forwards to the wrapped OrderModifier. The display name is turned into a String.
   */
  private static class Modifier implements PrintableOrderItemModifier {
    private final OrderModifier modifier;

    Modifier(OrderModifier modifier) {
      this.modifier = modifier;
    }

    @Override public String getDisplayName(Res res) {
      return modifier.getDisplayName(res).toString();
    }

    @Override public boolean getFreeModifier() {
      return modifier.isFreeModifier();
    }

    @Override public Money getBasePriceTimesModifierQuantity() {
      return modifier.getBasePriceTimesModifierQuantityOrNull();
    }

    @Override public boolean getHideFromCustomer() {
      return modifier.getHideFromCustomer();
    }
  }

  /**
   * Pairs a discount with the amount it took off this one item, as computed in
   * getAppliedItemScopedDiscounts.
   */
  private static class ItemDiscount implements PrintableItemDiscount {
    private final Discount discount;
    private final Money amount;

    ItemDiscount(Discount discount, Money amount) {
      this.discount = discount;
      this.amount = amount;
    }

    @Override public String getDisplayName(Res res) {
      // Prints the discount's name field; res is not used.
      return discount.name;
    }

    @Override public Money getAmount() {
      return amount;
    }
  }
}

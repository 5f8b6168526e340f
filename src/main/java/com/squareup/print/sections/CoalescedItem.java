package com.squareup.print.sections;

import com.squareup.checkout.CartItem;
import com.squareup.util.BigDecimals;
import com.squareup.util.Objects;
import com.squareup.util.Strings;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps a cart item together with a running quantity that coalesce() adds to. Equality is by item
 * content, not by identity.
 */
class CoalescedItem {

  final CartItem item;
  BigDecimal quantity;

  CoalescedItem(CartItem item) {
    this.item = item;
    quantity = item.quantity;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CoalescedItem)) return false;

    CoalescedItem that = (CoalescedItem) other;

    //noinspection SimplifiableIfStatement
    if (Strings.isBlank(this.item.itemId)) return false; // custom-item, never coalesced

    // A blank itemId is equal only to the same instance, because of the check above. hashCode
    // leaves out itemName, which still keeps equal items in the same bucket.
    return Objects.equal(this.item.itemId, that.item.itemId) &&
        Objects.equal(this.item.itemName, that.item.itemName) &&
        Objects.equal(this.item.variablePrice, that.item.variablePrice) &&
        Objects.equal(this.item.overridePrice, that.item.overridePrice) &&
        Objects.equal(this.item.selectedVariation, that.item.selectedVariation) &&
        Objects.equal(this.item.selectedModifiers, that.item.selectedModifiers) &&
        Objects.equal(this.item.getSelectedDiningOption(), that.item.getSelectedDiningOption()) &&
        !Strings.hasTextDifference(this.item.notes, that.item.notes);
  }

  @Override public int hashCode() {
    return Objects.hashCode(item.itemId,
        item.variablePrice,
        item.overridePrice,
        item.selectedVariation,
        item.selectedModifiers,
        item.getSelectedDiningOption(),
        item.notes);
  }

  /**
   * Combines equivalent items in the {@code originalSequence}, removing them and increasing the
   * quantity of the earlier equivalent item accordingly.
   *
   * Un-coalesceable items can't be equivalent to anything, and are thus never combined.
   */
  public static List<CartItem> coalesce(List<CartItem> originalSequence) {
    Map<CoalescedItem, CoalescedItem> itemsByEquivalence = new LinkedHashMap<>();

    for (CartItem item : originalSequence) {
      CoalescedItem equivalent = new CoalescedItem(item);
      // The merged entry keeps the position and the CartItem of its first occurrence. For example,
      // A×1, B×1, A×2 becomes A×3, B×1.
      CoalescedItem existing = itemsByEquivalence.get(equivalent);
      if (existing != null) {
        existing.quantity = existing.quantity.add(equivalent.quantity);
      } else {
        itemsByEquivalence.put(equivalent, equivalent);
      }
    }

    List<CartItem> deduped = new ArrayList<>(itemsByEquivalence.size());
    for (CoalescedItem i : itemsByEquivalence.values()) {
      // Quantities like 1 and 1.00 count as unchanged, so the original item is returned as is and
      // is not rebuilt.
      if (BigDecimals.equalsIgnoringScale(i.item.quantity, i.quantity)) {
        deduped.add(i.item);
      } else {
        deduped.add(i.item.buildUpon().quantity(i.quantity).build());
      }
    }

    return deduped;
  }
}

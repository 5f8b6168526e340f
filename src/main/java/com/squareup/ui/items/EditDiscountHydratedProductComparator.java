/*
 * Orders discount targets with categories first, then items, then variations, and by name within
 * each kind; any other subtype throws.
 */
package com.squareup.ui.items;

import java.util.Comparator;

class EditDiscountHydratedProductComparator implements Comparator<EditDiscountHydratedProduct> {
  @Override public int compare(EditDiscountHydratedProduct a,
      EditDiscountHydratedProduct b) {
    // The ordinal is prefixed to the name and compared as a string, e.g. category "Tea" becomes
    // "0Tea" and sorts before item "Apple" as "1Apple"; ordinals are single digits, so the prefix
    // decides first and names compare case-sensitively after it.
    return (getOrdinal(a) + a.getName()).compareTo(getOrdinal(b) + b.getName());
  }

  private int getOrdinal(EditDiscountHydratedProduct product) {
    if (product instanceof CategoryWithItemCount) {
      return 0;
    } else if (product instanceof ItemWithVariation) {
      return 1;
    } else if (product instanceof VariationWithParentItem) {
      return 2;
    } else {
      throw new IllegalArgumentException(
          "Unsupported subtype of EditDiscountHydratedProduct for comparison: " + product.getClass()
              .getName());
    }
  }
}

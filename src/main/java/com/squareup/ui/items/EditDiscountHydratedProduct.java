/*
 * Named type for discount targets, ordered by the shared COMPARATOR.
 */
package com.squareup.ui.items;

import java.util.Comparator;

interface EditDiscountHydratedProduct {

  Comparator<EditDiscountHydratedProduct> COMPARATOR = new EditDiscountHydratedProductComparator();

  public String getName();
}

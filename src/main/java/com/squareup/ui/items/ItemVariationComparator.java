/*
 * Sorts catalog item variations through one shared, stateless comparator that hands every
 * comparison to the static price-amount comparison in ItemWithVariation.
 */
package com.squareup.ui.items;

import com.squareup.shared.catalog.models.CatalogItemVariation;

import java.util.Comparator;

/** Orders item variations using the comparison defined in {@link ItemWithVariation}. */
public final class ItemVariationComparator implements Comparator<CatalogItemVariation> {
  public static final ItemVariationComparator INSTANCE = new ItemVariationComparator();

  /**
   * Private so INSTANCE stays the only instance.
   */
  private ItemVariationComparator() { }
  @Override public int compare(CatalogItemVariation left, CatalogItemVariation right) {
    return ItemWithVariation.compareByPriceAmount(left, right);
  }
}

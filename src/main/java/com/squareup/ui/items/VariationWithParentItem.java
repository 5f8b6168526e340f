/*
 * Pairs a catalog item variation with its parent item, taking the name, price and color that
 * EditDiscountHydratedProduct and callers need from whichever of the two holds them.
 */
package com.squareup.ui.items;

import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemVariation;

/**
 * A catalog item variation together with the item it belongs to.
 */
class VariationWithParentItem implements EditDiscountHydratedProduct {
  private CatalogItemVariation variation;
  private CatalogItem parentItem;

  VariationWithParentItem(CatalogItemVariation variation, CatalogItem parentItem) {
    this.variation = variation;
    this.parentItem = parentItem;
  }

  /**
   * Joins both names, so an item "Coffee" with variation "Large" gives "Coffee: Large".
   */
  @Override public String getName() {
    return parentItem.getName() + ": " + variation.getName();
  }

  /**
   * Price comes from the variation alone; color comes from the parent item.
   */
  public Money getPrice() {
    return variation.getPrice();
  }

  public String getParentItemColor() {
    return parentItem.getColor();
  }
}

/*
 * Summarises an item's prices from its variations. The constructor rejects an empty list. If any
 * variation has no price, the item is marked as variable pricing and both price fields are left
 * null. Otherwise one variation gives singleVariationPrice, and two or more give a minimum and
 * maximum price pair.
 */
package com.squareup.ui.items;

import androidx.core.util.Pair;

import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.util.SquareCollections;

import java.util.List;

/** Minimal implementation of {@link EditDiscountHydratedProduct} */
class ItemWithVariation implements EditDiscountHydratedProduct {
  private CatalogItem item;
  private Money singleVariationPrice;

  /**
   * If there are multiple variations, this will have the min and max prices of the variations.
   * If there is only one variation, it should be null.
   */
  private Pair<Money, Money> multiVariationPriceRange;

  final boolean isVariablePricing;

  ItemWithVariation(CatalogItem item, List<CatalogItemVariation> variations) {
    this.item = item;
    if (variations.size() <= 0) {
      throw new IllegalArgumentException("Expected at least 1 variation per item");
    }
    // Returns at the first unpriced variation, so no price field is set for a variable-priced
    // item. isVariablePricing is assigned on both paths, as its final declaration requires.
    for (CatalogItemVariation variation : variations) {
      if (variation.getPrice() == null) {
        isVariablePricing = true;
        return;
      }
    }
    isVariablePricing = false;
    if (variations.size() == 1) {
      singleVariationPrice = variations.get(0).getPrice();
    } else {
      // Sorts a copy by amount, leaving the caller's list unchanged. For example, prices 300, 100
      // and 200 sort to 100, 200, 300, giving the range (100, 300).
      List<CatalogItemVariation> sortedVariations = SquareCollections.sortedCopy(
          variations,
          (variation, otherVariation) ->
          (int) (variation.getPrice().amount - otherVariation.getPrice().amount)
      );
      multiVariationPriceRange =
          new Pair<>(sortedVariations.get(0).getPrice(),
              sortedVariations.get(variations.size() - 1).getPrice());
    }
  }

  @Override public String getName() {
    return item.getName();
  }

  public Money getSingleVariationPrice() {
    return singleVariationPrice;
  }

  public Pair<Money, Money> getMultiVariationPriceRange() {
    return multiVariationPriceRange;
  }

  public String getColor() {
    return item.getColor();
  }
}

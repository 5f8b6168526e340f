/*
 * Caches the catalog's comp discounts, sorted by comp ordinal. getReasons turns them into a list
 * of names, and getCompDiscountWithId looks one up by id. Both scan the base class's cached list,
 * so they reflect the most recent loadAndPost.
 */
package com.squareup.tickets.voidcomp;

import com.squareup.cogs.Cogs;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.util.SquareCollections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class CompDiscountsCache extends CogsCache<CatalogDiscount> {
  @Inject public CompDiscountsCache(Cogs cogs) {
    super(cogs);
  }

  public CompDiscountsCache(Cogs cogs, CatalogDiscount... discounts) {
    super(cogs, discounts);
  }

  @Override public List<String> getReasons() {
    List<String> discountNames = new ArrayList<>();
    for (CatalogDiscount discount : getAll()) {
      discountNames.add(discount.getName());
    }
    return discountNames;
  }

  public CatalogDiscount getCompDiscountWithId(String id) {
    for (CatalogDiscount discount : getAll()) {
      // Returns the first discount whose id equals the argument, or null when the scan finds none.
      if (discount.getId().equals(id)) {
        return discount;
      }
    }
    return null;
  }

  @Override protected List<CatalogDiscount> readDataFromCogsLocal(Catalog.Local cogs) {
    List<CatalogDiscount> list = cogs.readCompDiscounts();
    CatalogDiscount[] array = list.toArray(new CatalogDiscount[list.size()]);
    // Sorts by ascending comp ordinal: ordinals 3 and 1 compare as 3 - 1 = 2, so the discount with
    // ordinal 1 comes first.
    Arrays.sort(array, (first, second) -> first.getCompOrdinal() - second.getCompOrdinal());
    return SquareCollections.unmodifiableList(array);
  }
}

/*
 * Counts items, discounts and per-category items from the local catalog once, when from() builds
 * the object, and turns each count into a tile label. Gift cards are left out of the item types
 * for both the total item count and the category counts. Labels use a singular string for exactly
 * one and a plural phrase for all other counts.
 */
package com.squareup.orderentry;

import com.squareup.api.items.Item;
import com.squareup.api.items.Placeholder;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.models.PageTiles;
import com.squareup.shared.catalog.synthetictables.LibraryTableReader;
import com.squareup.util.Res;

import java.util.List;
import java.util.Map;

/**
 * Holds onto item and categories counts, and
 * produces strings that can be used for the different
 * tile placeholders.
 */
public class PlaceholderCounts {
  private final Res res;
  private final int itemCount;
  private final int discountCount;
  private final Map<String, Integer> categoryCount;
  private final PageTiles pageTiles;

  public static PlaceholderCounts from(AccountStatusSettings accountStatusSettings,
      Catalog.Local cogsCatalog, Res res, PageTiles pageTiles) {

    List<Item.Type> supportedCatalogItemTypesExcludingGiftCard =
        accountStatusSettings.supportedCatalogItemTypesExcluding(Item.Type.GIFT_CARD);

    int itemCount = cogsCatalog.countItems(supportedCatalogItemTypesExcludingGiftCard);
    // Comp discounts are not counted; with 10 discounts of which 3 are comps, the count is 7.
    int discountCount = cogsCatalog.countDiscounts() - cogsCatalog.readCompDiscounts().size();
    Map<String, Integer> categoryCount = cogsCatalog.getSyntheticTableReader(
        LibraryTableReader.class).countCatalogItemsForAllNonEmptyCategory(
            supportedCatalogItemTypesExcludingGiftCard);

    return new PlaceholderCounts(res, itemCount, discountCount, categoryCount, pageTiles);
  }

  private PlaceholderCounts(Res res, int itemCount, int discountCount,
      Map<String, Integer> categoryCount, PageTiles pageTiles) {
    this.res = res;
    this.itemCount = itemCount;
    this.discountCount = discountCount;
    this.categoryCount = categoryCount;
    this.pageTiles = pageTiles;
  }

  public PageTiles getPageTiles() {
    return pageTiles;
  }

  public String categoryCount(String categoryId) {
    // A category missing from the map counts as 0, which gets the plural phrase with count 0.
    int count = categoryCount.containsKey(categoryId) ? categoryCount.get(categoryId) : 0;
    return getItemCountString(count);
  }

  public String getItemCountString(Placeholder.PlaceholderType placeholderType) {

    // Only ALL_ITEMS and DISCOUNTS_CATEGORY have counts; every other type falls through to the
    // exception, and a null type throws when the switch runs.
    switch (placeholderType) {
      case ALL_ITEMS:
        return getItemCountString(itemCount);
      case DISCOUNTS_CATEGORY:
        return getItemCountString(discountCount);
    }

    throw new UnsupportedOperationException("Do not have count for type: " + placeholderType);
  }

  private String getItemCountString(int count) {
    // Exactly 1 picks the singular string; 0, 2 and larger values go through the plural phrase, so
    // 3 fills "count" with 3.
    return count == 1 ? res.getString(R.string.item_count_single)
        : res.phrase(R.string.item_count_plural).put("count", count).format().toString();
  }
}

package com.squareup.shared.catalog.engines;

import com.squareup.shared.catalog.models.CatalogItemVariation;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * How an item's variations share stock: each stock-by variation holds stock, and its sell-by
 * variations are sold from that stock.
 */
public interface ItemStockConversionEngine {
  /** The variations that hold their own stock, in the item's order. */
  List<CatalogItemVariation> allStockByVariations();

  /** The variations sold from the stock of {@code stockByVariationId}, in the item's order. */
  List<CatalogItemVariation> sellByVariationsForStockByVariationId(String stockByVariationId);

  /** The sell-by variations of every stock-by variation, by the stock-by variation's id. */
  Map<String, List<CatalogItemVariation>> sellByVariationsByStockByVariationIds();

  /** The variation whose stock {@code sellByVariationId} is sold from. */
  CatalogItemVariation stockByVariationForSellByVariationId(String sellByVariationId);

  /**
   * The stock count of each sell-by variation of {@code stockByVariationId} when that variation
   * holds {@code stockCount}, by the sell-by variation's id.
   */
  Map<String, BigDecimal> stockCountsBySellByVariationIds(String stockByVariationId,
      BigDecimal stockCount);
}

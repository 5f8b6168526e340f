/*
 * Answers stock questions for a list of variations copied when the engine is made, so later
 * changes to the caller's list are not seen. Every query comes back to
 * stockByVariationForSellByVariationId, which looks one level up a variation's stock-by id. The
 * other methods scan the list in order, so their results keep the list's order.
 */
package com.squareup.shared.catalog.engines;

import com.squareup.shared.catalog.models.CatalogItemVariation;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stock relations of a fixed list of variations. A variation sells from the variation its
 * stock-by id names; one without that id (or naming none of the list) holds its own stock. A
 * sell-by variation sells from its stock one to one, as the catalog keeps no conversion ratio.
 */
public final class ItemStockConversionEngineImpl implements ItemStockConversionEngine {
  private final List<CatalogItemVariation> variations;

  public ItemStockConversionEngineImpl(List<CatalogItemVariation> variations) {
    this.variations = new ArrayList<>(variations);
  }

  @Override public List<CatalogItemVariation> allStockByVariations() {
    List<CatalogItemVariation> result = new ArrayList<>();
    for (CatalogItemVariation variation : variations) {
      // A variation counts as stock-by when it maps to itself: it has no stock-by id, or that id
      // names no variation in the list.
      if (stockByVariationForSellByVariationId(variation.getId()) == variation) {
        result.add(variation);
      }
    }
    return result;
  }

  @Override
  public List<CatalogItemVariation> sellByVariationsForStockByVariationId(String stockByVariationId) {
    List<CatalogItemVariation> result = new ArrayList<>();
    for (CatalogItemVariation variation : variations) {
      // A stock-by variation maps to itself, so it is listed among its own sell-by variations when
      // sellable, while non-sellable variations are left out. Example: A has no stock-by id and B
      // names A, both sellable, so A gives [A, B].
      if (variation.isSellable()
          && stockByVariationForSellByVariationId(variation.getId()).getId()
          .equals(stockByVariationId)) {
        result.add(variation);
      }
    }
    return result;
  }

  @Override public Map<String, List<CatalogItemVariation>> sellByVariationsByStockByVariationIds() {
    Map<String, List<CatalogItemVariation>> result = new LinkedHashMap<>();
    for (CatalogItemVariation stockBy : allStockByVariations()) {
      result.put(stockBy.getId(), sellByVariationsForStockByVariationId(stockBy.getId()));
    }
    return result;
  }

  @Override
  public CatalogItemVariation stockByVariationForSellByVariationId(String sellByVariationId) {
    CatalogItemVariation sellBy = byId(sellByVariationId);
    // An id that is not in the list gives null.
    if (sellBy == null) return null;
    String stockById = sellBy.getStockByVariationId();
    CatalogItemVariation stockBy = stockById == null ? null : byId(stockById);
    return stockBy == null ? sellBy : stockBy;
  }

  @Override public Map<String, BigDecimal> stockCountsBySellByVariationIds(
      String stockByVariationId, BigDecimal stockCount) {
    Map<String, BigDecimal> result = new LinkedHashMap<>();
    for (CatalogItemVariation sellBy : sellByVariationsForStockByVariationId(stockByVariationId)) {
      // Each sell-by variation gets the same count, one to one: A holding 5 gives {A: 5, B: 5}.
      result.put(sellBy.getId(), stockCount);
    }
    return result;
  }

  private CatalogItemVariation byId(String id) {
    for (CatalogItemVariation variation : variations) {
      if (variation.getId().equals(id)) return variation;
    }
    return null;
  }
}

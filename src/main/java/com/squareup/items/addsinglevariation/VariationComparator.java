package com.squareup.items.addsinglevariation;

import com.squareup.shared.catalog.models.CatalogItemVariation;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders variations by the position stored for their id in the given map.
 */
public final class VariationComparator implements Comparator<CatalogItemVariation> {
  public final Map<String, Integer> map;

  public VariationComparator(Map<String, Integer> map) {
    this.map = map;
  }

  @Override
  public final int compare(CatalogItemVariation a, CatalogItemVariation b) {
    Integer aPos = map.get(a.getId());
    Integer bPos = map.get(b.getId());
    // Two unmapped variations compare as equal, so a stable sort keeps their incoming order.
    if (aPos == null && bPos == null) {
      return 0;
    }
    // Variations without a stored position sort after those with one.
    if (aPos == null) {
      return 1;
    } else if (bPos == null) {
      return -1;
    } else {
      // The lower stored position comes first. For example, positions {"b":0,"a":2} put b before
      // a.
      return aPos.compareTo(bPos);
    }
  }
}

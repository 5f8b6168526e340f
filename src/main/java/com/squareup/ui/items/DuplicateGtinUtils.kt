package com.squareup.ui.items

import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2ItemVariation
import com.squareup.shared.catalog.models.CatalogItemVariation

object DuplicateGtinUtils {
  /**
   * Given a list of items, creates a map of items grouped by GTIN.
   */
  @JvmStatic
  fun groupVariationsByGtin(variations: List<VariationWithGtin>): Map<String, List<VariationWithGtin>> =
    variations.filter { !it.gtin.isNullOrEmpty() }
      .groupBy { it.gtin!! }

  /**
   * Assume that [map] comes from calling [groupVariationsByGtin] on a list of items.
   * Adds [variations] to [map]
   */
  @JvmStatic
  fun addVariationsToMap(
    map: Map<String, List<VariationWithGtin>>,
    variations: List<VariationWithGtin>
  ): Map<String, List<VariationWithGtin>> {
    // Each group is copied into a new mutable list so groupByTo can append to existing GTIN keys
    // without changing the caller's map or its lists.
    val mutableMap = map.mapValuesTo(mutableMapOf()) { (_, value) -> value.toMutableList() }
    // Null or empty GTINs are skipped, as in groupVariationsByGtin, so no key is ever empty.
    variations.filter { !it.gtin.isNullOrEmpty() }
      .groupByTo(mutableMap, { it.gtin!! })
    return mutableMap
  }

  /**
   * This ensures the two lists of items share no common items.
   */
  @JvmStatic
  fun filterDuplicateVariations(
    variationList1: List<VariationWithGtin>,
    variationList2: List<VariationWithGtin>
  ): List<VariationWithGtin> {
    // Null and empty ids never enter the set, so variations in list 1 without an id are always
    // kept.
    val variationList2IdsSet = variationList2.filter { !it.id.isNullOrEmpty() }
      .map { it.id }
      .toSet()
    return variationList1.filter { it.id !in variationList2IdsSet }
  }

  /**
   * Given a list of items, returns a set of the non-empty GTINs associated with these items.
   */
  @JvmStatic
  fun getNonEmptyGtins(variations: List<CatalogItemVariation>): Set<String> {
    // Duplicate GTINs collapse into one entry, e.g. two variations sharing a GTIN give a
    // single-element set.
    return variations.mapNotNull { it.gtin }.filter { it.isNotEmpty() }.toSet()
  }

  /**
   * Converts a list of [CatalogItemVariation]s to a list of [VariationWithGtin]s.
   */
  @JvmStatic
  fun variationsToVariationWithGtins(variations: List<CatalogItemVariation>): List<VariationWithGtin> =
    variations.map { VariationWithGtin(it.merchantCatalogObjectToken, it.name, it.gtin) }

  /**
   * Converts a list of [CatalogConnectV2ItemVariation]s to a list of [VariationWithGtin]s.
   */
  @JvmStatic
  fun connectVariationsToVariationWithGtins(
    variations: List<CatalogConnectV2ItemVariation>
  ): List<VariationWithGtin> =
    variations.map { VariationWithGtin(it.id, it.name, it.gtin) }
}

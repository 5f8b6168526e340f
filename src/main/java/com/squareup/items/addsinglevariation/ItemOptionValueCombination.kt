package com.squareup.items.addsinglevariation

import com.squareup.cogs.itemoptions.ItemOptionValue
import com.squareup.shared.catalog.models.CatalogItemVariation

/**
 * A combination of option values. Its name joins the names of the values, and it can build a new
 * [CatalogItemVariation] that carries exactly these option values.
 */
internal data class ItemOptionValueCombination(val values: List<ItemOptionValue>) {
  
  /**
   * Values are joined with ", ", so "Small" and "Red" give "Small, Red"; no values give an empty
   * name.
   */
  val name = values.joinToString { it.name }
  
  fun buildNewVariation(itemCogsId: String): CatalogItemVariation =
      CatalogItemVariation.Builder(itemCogsId).apply {
        values.forEach {
          addOptionValue(it.toCatalogItemOptionValue())
        }
        // Uses the same join as name, so the variation's name matches the combination's name.
        setName(values.joinToString { it.name })
      }.build()
}

package com.squareup.checkout.v2.data.libraryitems.model

import com.squareup.protos.client.bills.Itemization.BackingDetails
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.shared.catalog.data.models.CatalogModelCategory
import com.squareup.shared.catalog.models.CatalogItem
import com.squareup.shared.catalog.models.CatalogItemImage
import com.squareup.shared.catalog.models.CatalogItemModifierList
import com.squareup.shared.catalog.models.CatalogItemModifierOption
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.shared.catalog.models.CatalogTax
import com.squareup.shared.catalog.models.ItemModifierOverride

/**
 * An item with everything read from the catalog alongside it; measurement units are keyed by
 * their token.
 */
data class LibraryItemDetail(
  val item: CatalogItem,
  val itemImage: CatalogItemImage?,
  val category: CatalogModelCategory?,
  val measurementUnits: Map<String, CatalogMeasurementUnit?>,
  val taxes: List<CatalogTax>,
  val variations: List<CatalogItemVariation>,
  val modifierLists: Map<CatalogItemModifierList, List<CatalogItemModifierOption>>,
  val modifierOverrides: Map<String, ItemModifierOverride>,
  val itemOptions: List<CatalogItemOption>,
  val backingDetails: BackingDetails
)

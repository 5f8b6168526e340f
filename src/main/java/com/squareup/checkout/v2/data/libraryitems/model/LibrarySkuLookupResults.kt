/*
 * Converts a catalog variation-lookup row matched by SKU into a LibrarySkuLookupResult. It copies
 * the row's fields across and turns the item and variation ids into BackingId values, where a
 * missing id becomes BackingId.UnknownId.
 */
package com.squareup.checkout.v2.data.libraryitems.model

import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader

internal fun ItemVariationLookupTableReader.IdentifierLookupInfo.toLibrarySkuLookupResult(
  unitAbbreviation: String
): LibrarySkuLookupResult {
  // Any row whose identifier is not a SKU fails with IllegalArgumentException, because the
  // identifier is stored as the sku.
  require(identifierType == ItemVariationLookupTableReader.IdentifierType.SKU) {
    "SKU expected but was $identifierType"
  }
  return LibrarySkuLookupResult(
    sku = identifier,
    itemId = itemId.asBackingId(),
    variationId = variationId.asBackingId(),
    itemName = itemName,
    variationName = variationName,
    variationPrice = variationPrice,
    type = type.toLibraryItemType(),
    variationOrdinal = variationOrdinal,
    isSingleVariation = isSingleVariation,
    unitAbbreviation = unitAbbreviation
  )
}

/** Non-existent IDs (null) default to [BackingId.UnknownId]. */
private fun String?.asBackingId(): BackingId = when (this) {
  null -> BackingId.UnknownId
  else -> BackingId.Id(this)
}

/*
 * Maps library object types back to the catalog object types whose update events concern them, the
 * reverse of the grouping used when converting update events.
 */
package com.squareup.checkout.v2.data.libraryitems

import com.squareup.checkout.v2.data.libraryitems.model.LibraryObjectType
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.shared.catalog.data.models.CatalogModelObjectType.CATEGORY
import com.squareup.shared.catalog.data.models.CatalogModelObjectType.DISCOUNT
import com.squareup.shared.catalog.data.models.CatalogModelObjectType.ITEM
import com.squareup.shared.catalog.data.models.CatalogModelObjectType.ITEM_IMAGE
import com.squareup.shared.catalog.data.models.CatalogModelObjectType.ITEM_VARIATION
import com.squareup.shared.catalog.data.models.CatalogModelObjectType.SURCHARGE

public fun LibraryObjectType.updateEventObjectTypes(): Array<CatalogModelObjectType> =
  when (this) {
    LibraryObjectType.DISCOUNT -> arrayOf(DISCOUNT)
    LibraryObjectType.SERVICE_CHARGE -> arrayOf(SURCHARGE)
    LibraryObjectType.ITEM -> arrayOf(ITEM, ITEM_IMAGE, ITEM_VARIATION)
    LibraryObjectType.ITEM_CATEGORY -> arrayOf(CATEGORY)
  }

/**
 * Concatenates each type's array in order, e.g. [DISCOUNT, ITEM] gives [DISCOUNT, ITEM,
 * ITEM_IMAGE, ITEM_VARIATION]; reduce throws on an empty array, so at least one type is required.
 */
public fun Array<out LibraryObjectType>.updateEventObjectTypes(): Array<CatalogModelObjectType> =
  this
    .map(LibraryObjectType::updateEventObjectTypes)
    .reduce { acc, array -> acc + array }

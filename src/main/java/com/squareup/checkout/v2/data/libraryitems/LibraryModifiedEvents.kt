/*
 * Converts catalog update events into library modified events, keeping only catalog objects whose
 * type has a library counterpart and tagging each with its id and library type.
 */
package com.squareup.checkout.v2.data.libraryitems

import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.checkout.v2.data.libraryitems.model.LibraryModifiedEvent
import com.squareup.checkout.v2.data.libraryitems.model.LibraryObjectType
import com.squareup.cogs.CatalogUpdateEvent
import com.squareup.shared.catalog.data.models.CatalogModelObject
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.shared.catalog.data.models.CatalogModelObjectType.CATEGORY
import com.squareup.shared.catalog.data.models.CatalogModelObjectType.DISCOUNT
import com.squareup.shared.catalog.data.models.CatalogModelObjectType.ITEM
import com.squareup.shared.catalog.data.models.CatalogModelObjectType.ITEM_IMAGE
import com.squareup.shared.catalog.data.models.CatalogModelObjectType.ITEM_VARIATION
import com.squareup.shared.catalog.data.models.CatalogModelObjectType.SURCHARGE

/**
 * Only Batch events carry objects; any other update event becomes an event with empty updated and
 * deleted lists.
 */
public fun CatalogUpdateEvent.toLibraryModifiedEvent(): LibraryModifiedEvent =
  when (this) {
    is CatalogUpdateEvent.Batch -> LibraryModifiedEvent(
      updated = updated.mapNotNull { it.toObjectInformation() },
      deleted = deleted.mapNotNull { it.toObjectInformation() },
    )

    else -> LibraryModifiedEvent(
      updated = emptyList(),
      deleted = emptyList(),
    )
  }

/**
 * Returns null for unmapped types, which mapNotNull above drops from the lists.
 */
private fun CatalogModelObject<*>.toObjectInformation(): LibraryModifiedEvent.ObjectInformation? =
  modelObjectType.toLibraryObjectType()?.let {
    LibraryModifiedEvent.ObjectInformation(BackingId.Id(id), it)
  }

private fun CatalogModelObjectType.toLibraryObjectType(): LibraryObjectType? =
  when (this) {
    DISCOUNT -> LibraryObjectType.DISCOUNT
    SURCHARGE -> LibraryObjectType.SERVICE_CHARGE
    // Image and variation changes are reported as ITEM changes but keep the image's or variation's
    // own id rather than the parent item's.
    ITEM,
    ITEM_IMAGE,
    ITEM_VARIATION,
    -> LibraryObjectType.ITEM

    CATEGORY -> LibraryObjectType.ITEM_CATEGORY
    else -> null
  }

package com.squareup.ui.items

import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.shared.catalog.connectv2.models.CatalogResource
import com.squareup.shared.catalog.synthetictables.LibraryEntry

/**
 * One object a detail searchable list shows, of any of the lists' kinds, with the id the list
 * selects and edits it by.
 */
sealed class DetailSearchableObject {
  abstract val id: String

  data class Item(val item: LibraryEntry) : DetailSearchableObject() {
    override val id: String get() = item.objectId
  }

  data class Service(val service: LibraryEntry) : DetailSearchableObject() {
    override val id: String get() = service.objectId
  }

  data class Category(val category: LibraryEntry) : DetailSearchableObject() {
    override val id: String get() = category.objectId
  }

  data class ModifierSet(val modifierSet: LibraryEntry) : DetailSearchableObject() {
    override val id: String get() = modifierSet.objectId
  }

  /** [discountDescription] is what the list shows under the discount's name. */
  data class Discount(
    val discount: LibraryEntry,
    val discountDescription: String
  ) : DetailSearchableObject() {
    override val id: String get() = discount.objectId
  }

  data class MeasurementUnit(val measurementUnit: CatalogMeasurementUnit) : DetailSearchableObject() {
    override val id: String get() = measurementUnit.id
  }

  data class Option(val option: CatalogItemOption) : DetailSearchableObject() {
    override val id: String get() = option.id
  }

  data class Resource(val resource: CatalogResource) : DetailSearchableObject() {
    override val id: String get() = resource.id
  }
}

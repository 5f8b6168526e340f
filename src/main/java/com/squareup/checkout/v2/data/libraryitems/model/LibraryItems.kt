/*
 * Maps catalog library entries into the LibraryItem subtypes shown in the library. toLibraryItem
 * chooses a builder by the entry's object type and, for items, by its item type. Every builder
 * starts from getCommonData for the shared fields. The discount and category builders also read
 * from caches the caller passes in. Any other object type raises an error instead of returning a
 * value.
 */
package com.squareup.checkout.v2.data.libraryitems.model

import com.squareup.api.items.Item
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.checkout.v2.data.common.model.mapLegacyCatalogColor
import com.squareup.checkout.v2.data.libraryitems.model.categories.CategoryItemCountCache
import com.squareup.checkout.v2.data.libraryitems.model.discounts.DiscountRulesCache
import com.squareup.checkout.v2.data.libraryitems.model.discounts.toLibraryDiscountType
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.shared.catalog.synthetictables.LibraryEntry

/**
 * Converts a [LibraryEntry] to a [LibraryItem].
 */
fun LibraryEntry.toLibraryItem(
  discountRulesCache: DiscountRulesCache,
  categoryItemCountCache: CategoryItemCountCache
): LibraryItem {
  return when (type) {
    CatalogModelObjectType.DISCOUNT -> toDiscountLibraryItem(discountRulesCache)
    CatalogModelObjectType.SURCHARGE -> toServiceChargeLibraryItem()
    CatalogModelObjectType.ITEM -> {
      // Appointment services are routed away from toRegularLibraryItem. For example, a GIFT_CARD
      // item still becomes LibraryItem.Item, with GIFT_CARD as its item type.
      if (Item.Type.APPOINTMENTS_SERVICE == itemType) {
        toServiceLibraryItem()
      } else {
        toRegularLibraryItem()
      }
    }
    CatalogModelObjectType.CATEGORY -> toLibraryItemCategory(categoryItemCountCache)
    else -> error("Unhandled library object type: $type")
  }
}

fun Item.Type.toLibraryItemType(): LibraryItemType =
  when (this) {
    Item.Type.REGULAR -> LibraryItemType.REGULAR
    Item.Type.GIFT_CARD -> LibraryItemType.GIFT_CARD
    Item.Type.APPOINTMENTS_SERVICE -> LibraryItemType.APPOINTMENTS_SERVICE
    // Class tickets, restaurant and retail items are sold as items like regular ones.
    Item.Type.CLASS_TICKET, Item.Type.RESTAURANT_ITEM, Item.Type.RETAIL_ITEM -> LibraryItemType.REGULAR
  }

private fun LibraryEntry.toDiscountLibraryItem(
  discountRulesCache: DiscountRulesCache
): LibraryItem.Discount {
  val discountType = discountType
  // The display text comes from the bundle the rules cache returns for this entry. A null
  // discountType stays null on the result.
  val bundle = discountRulesCache.getBundleForEntry(this)
  return LibraryItem.Discount(
    commonData = getCommonData(),
    displayAmount = percentage,
    discountType = discountType?.toLibraryDiscountType(),
    displayText = bundle.description()
  )
}

private fun LibraryEntry.toServiceChargeLibraryItem(): LibraryItem.ServiceCharge {
  return LibraryItem.ServiceCharge(
    commonData = getCommonData(),
    displayAmount = percentage,
    calculationType = surchargeCalculationType
  )
}

private fun LibraryEntry.toServiceLibraryItem(): LibraryItem.Service {
  return LibraryItem.Service(
    commonData = getCommonData(),
    imageUrl = imageUrl,
    variationCount = variationCount,
    duration = duration
  )
}

private fun LibraryEntry.toRegularLibraryItem(): LibraryItem.Item {
  val libraryItemType = itemType.toLibraryItemType()
  val libMeasurementUnit = catalogMeasurementUnit
  return LibraryItem.Item(
    commonData = getCommonData(),
    libraryItemType = libraryItemType,
    imageUrl = imageUrl,
    minPrice = minPrice,
    maxPrice = maxPrice,
    variationCount = variationCount,
    uniqueVariationId = defaultVariationId?.let { BackingId.Id(it) } ?: BackingId.UnknownId,
    measurementUnit = libMeasurementUnit?.toLibraryMeasurementUnit(),
    numOfSoldOutVariations = soldOutVariationCount
  )
}

private fun LibraryEntry.toLibraryItemCategory(
  categoryItemCountCache: CategoryItemCountCache
): LibraryItem.ItemCategory {
  val libraryItemCommonData = getCommonData()
  return LibraryItem.ItemCategory(
    commonData = libraryItemCommonData,
    numberOfItems = categoryItemCountCache.getNumberOfItems(libraryItemCommonData.objectId)
  )
}

/**
 * Maps the fields from [LibraryEntry] which are common
 * between [LibraryItem] subtypes.
 */
private fun LibraryEntry.getCommonData(): LibraryItemCommonData {
  return LibraryItemCommonData(
    objectId = getLibraryItemId(),
    name = name,
    price = price,
    abbreviation = abbreviation,
    displayColor = color?.mapLegacyCatalogColor() ?: "",
    categoryId = categoryId
  )
}

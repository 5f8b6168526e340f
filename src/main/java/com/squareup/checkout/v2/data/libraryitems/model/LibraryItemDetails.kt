/*
 * Builds a LibraryItemDetail for a catalog item from the local catalog. It loads the item's image,
 * menu category, taxes, variations, enabled modifier lists, measurement units, item options and
 * modifier overrides. It also packs the item, image, category, variations and modifier lists into
 * an Itemization BackingDetails proto. Both the proto and the returned detail use the same
 * variation list.
 */
package com.squareup.checkout.v2.data.libraryitems.model

import com.squareup.api.items.ItemModifierList
import com.squareup.api.items.ItemModifierOption
import com.squareup.api.items.ItemVariation
import com.squareup.protos.client.bills.Itemization.BackingDetails
import com.squareup.protos.client.bills.Itemization.BackingDetails.AvailableOptions
import com.squareup.shared.catalog.Catalog
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.shared.catalog.data.models.CatalogModelCategory
import com.squareup.shared.catalog.models.CatalogItem
import com.squareup.shared.catalog.models.CatalogItemImage
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.shared.catalog.models.ItemModifierOverride

fun CatalogItem.toLibraryItemDetail(cogs: Catalog.Local): LibraryItemDetail {
  // The item is looked up again by its own id, and that stored copy is used for the category id,
  // the option ids and the proto.
  val catalogItem = cogs.findById<CatalogItem>(id)

  val itemImage = ifTrueElseNull(hasImage()) {
    cogs.findById<CatalogItemImage>(imageId)
  }

  val cogsMigrationFlags = cogs.cogsMigrationFlags

  // The category is looked up only when hasMenuCategory is true under the current migration flags.
  // Otherwise it stays null.
  val category = ifTrueElseNull(hasMenuCategory(cogsMigrationFlags)) {
    cogs.findByTypeAndIdOrNull(
      CatalogModelCategory::class.java,
      catalogItem.getMenuCategoryId(cogsMigrationFlags)
    )
  }

  val taxes = cogs.findItemTaxes(id)

  var variations: List<CatalogItemVariation> = cogs.findItemVariations(id)
  // When the item has no variations, a single default variation built from the item id replaces
  // the list. Because variations is also reassigned, the returned detail and the proto both get
  // this one-element list rather than an empty one.
  val variationsWithDefault = if (variations.isEmpty()) {
    variations = defaultVariations(id)
    variations
  } else {
    variations
  }

  val enabledItemModifiers = cogs.findEnabledItemModifiers(id)
  // Pairs each enabled modifier list with its options as v1 protos, in map-entry order, for the
  // proto's available options.
  val modifierKey: List<Pair<ItemModifierList, List<ItemModifierOption>>> = enabledItemModifiers
      .entries.map { (modifierListObject, modifierOptionCatalogObjects) ->
        val list = modifierListObject.`object`() as ItemModifierList
        list to modifierOptionCatalogObjects.map { it.`object`() as ItemModifierOption }
      }

  val modifierLists = modifierKey
      .map { (list, options) ->
        AvailableOptions.ModifierList.Builder()
            .modifier_list(list)
            .modifier_option(options)
            .build()
      }

  val variationsV1 = variationsWithDefault.map { it.`object`() as ItemVariation }
  // Null or blank tokens are dropped. Repeated tokens collapse into one map key, and a value is
  // null when no unit is found for its token.
  val measurementUnitTokens = variationsV1.map { it.measurement_unit_token }.filter { !it.isNullOrBlank() }
  val measurementUnits = measurementUnitTokens.map {
    it to cogs.findCatalogConnectV2Object<CatalogMeasurementUnit>(it)
  }.toMap()

  val itemOptions = cogs.findCatalogConnectV2Objects<CatalogItemOption>(catalogItem.allItemOptionIds)

  val itemDetails = BackingDetails.Builder()
      .item(catalogItem.`object`())
      .item_image(itemImage?.`object`())
      .category(category?.menuCategory)
      .available_options(
          AvailableOptions.Builder()
              .item_variation(variationsV1)
              .modifier_list(modifierLists)
              .build()
      )
      .build()

  // Keeps only memberships that are both enabled and advanced-modifier-enabled, keyed by modifier
  // list id. If an id repeats, the last membership wins.
  val modifierOverrides = getModifierOverrides(cogs, id)

  return LibraryItemDetail(
    catalogItem,
    itemImage,
      category,
      measurementUnits,
      taxes,
      variations,
      enabledItemModifiers,
      modifierOverrides,
      itemOptions,
      itemDetails
  )
}

private fun defaultVariations(itemId: String): List<CatalogItemVariation> =
    listOf(CatalogItemVariation.Builder(itemId).build())

private fun getModifierOverrides(
  cogs: Catalog.Local,
  itemId: String
): Map<@JvmSuppressWildcards String, @JvmSuppressWildcards ItemModifierOverride> =
  cogs.findItemModifierMemberships(itemId)
      .filter { it.isEnabled && it.isAdvancedModifierEnabled }
      .map { it.modifierListId to it.itemModifierOverride }
      .toMap()

/**
 * Runs block only when condition is true, so a lookup such as the image fetch never happens for
 * items without an image.
 */
private fun <T> ifTrueElseNull(
  condition: Boolean,
  block: () -> T
): T? {
  return if (condition) {
    block()
  } else {
    null
  }
}

package com.squareup.checkout.v2.data.common.utilities

import com.squareup.api.items.Item
import com.squareup.checkout.OrderModifier
import com.squareup.checkout.OrderModifierList
import com.squareup.checkout.OrderVariation
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.checkout.v2.data.common.model.requireValue
import com.squareup.cogs.Cogs
import com.squareup.configure.item.WorkingItem
import com.squareup.payment.OrderVariationNames
import com.squareup.quantity.UnitDisplayData
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.shared.catalog.Catalog
import com.squareup.shared.catalog.CatalogResult
import com.squareup.shared.catalog.CatalogTask
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.shared.catalog.models.CatalogItem
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.shared.catalog.models.CatalogObject
import com.squareup.shared.catalog.models.ItemModifierOverride
import com.squareup.util.Res
import java.util.TreeMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Executes [block] against the local catalog and suspends until its result is available.
 * A failure while reading the result is rethrown to the caller.
 */
suspend fun <R> Cogs.usingLocal(block: Catalog.Local.() -> R): R {
  // Turns the callback-based execute into a suspend call; the continuation resumes once, with
  // either the value or the exception thrown by get().
  return suspendCoroutine { continuation ->
    execute(CatalogTask { local -> local.block() }) { result: CatalogResult<R> ->
      try {
        continuation.resume(result.get())
      } catch (e: Exception) {
        continuation.resumeWithException(e)
      }
    }
  }
}

/**
 * Throws when itemId is UnknownId, through requireValue.
 */
inline fun <reified T : CatalogObject<*>> Catalog.Local.findByBackingId(itemId: BackingId): T {
  return findById(T::class.java, itemId.requireValue())
}

suspend fun Cogs.countItems(catalogItemType: Item.Type) =
  usingLocal { countItems(listOf(catalogItemType)) }

fun CatalogItem.directlyAddedToCart(
  cogs: Catalog.Local,
  res: Res,
  accountSettings: AccountStatusSettings
): Boolean {
  val modifierLists = cogs.findEnabledItemModifiers(id)
  val overrides = cogs.getModifierOverrides(id)

  val modifierListsWithOverrides = OrderModifierList.modifierListsFrom(modifierLists, overrides)

  // The selected modifiers start off as the modifiers that are on by default.
  var hasChosenTooFewModifiers = false
  val selectedModifiers =
    TreeMap<Int, TreeMap<Int, OrderModifier>>()
  for (orderModifierList in modifierListsWithOverrides.values) {
    val modsForList = TreeMap<Int, OrderModifier>()
    for (ordinal in orderModifierList.modifiers.keys) {
      val orderModifier = orderModifierList.modifiers.get(ordinal)
      if (orderModifier != null && orderModifier.onByDefault) {
        modsForList[ordinal] = orderModifier
      }
    }
    // If the default-on modifiers fall short of a list's minimum, the user must choose, so the
    // modifier screen cannot be skipped.
    if (modsForList.size < orderModifierList.minSelectedModifiers) {
      hasChosenTooFewModifiers = true
    }
    // TreeMap keeps lists and modifiers ordered by their ordinals.
    selectedModifiers[orderModifierList.clientOrdinal] = modsForList
  }

  // Build the order variations, with their measurement units, of the catalog item.
  val filteredVariationsWithUnits = ArrayList<OrderVariation>()
  // An item with no stored variations gets one built default variation, so the check below still
  // has a single candidate.
  val variations = cogs.findItemVariations(id).ifEmpty {
    defaultVariations(id)
  }
  val itemVariations = variations.map {
    it.`object`()
  }
  // Missing or blank measurement unit tokens are dropped before the catalog lookup.
  val measurementUnitTokens = itemVariations.mapNotNull {
    it.measurement_unit_token
  }.filter {
    it.isNotBlank()
  }
  val tokensToUnits = measurementUnitTokens.associateWith {
    cogs.findCatalogConnectV2Object(CatalogMeasurementUnit::class.java, it)
  }.toMap()
  for (variation in variations) {
    val unit =
      WorkingItem.getCatalogMeasurementUnit(variation, tokensToUnits)
    val orderVariation = OrderVariation.of(
      variation,
      unit,
      UnitDisplayData.fromCatalogMeasurementUnit(res, unit),
      OrderVariationNames.displayNameFromCatalogVariation(res, variation)
    )
    filteredVariationsWithUnits.add(orderVariation)
  }

  // singleOrNull gives null for zero or several variations, and null blocks adding directly to the
  // cart.
  val singleFixedPricedVariationWithUnit =
    filteredVariationsWithUnits.singleOrNull()
  // The item goes straight to the cart when it has a single fixed-priced variation and either no
  // modifier lists or a modifier screen that can be skipped.
  if (!(
    !modifierListsWithOverrides.isEmpty() &&
      !(
        accountSettings.isSkipModifierDetailScreenEnabled &&
          skipsModifierScreen() &&
          !hasChosenTooFewModifiers &&
          !(singleFixedPricedVariationWithUnit?.isUnitPriced ?: false)
        )
    ) &&
    singleFixedPricedVariationWithUnit != null &&
    (
      singleFixedPricedVariationWithUnit.isFixedPriced ||
        singleFixedPricedVariationWithUnit.isUnitPriced
      ) &&
    !(singleFixedPricedVariationWithUnit?.isUnitPriced ?: false)
  ) {
    return true
  }
  return false
}

/**
 * Returns the [modifier list overrides][ItemModifierOverride] of the enabled, advanced modifier
 * list memberships of the item with the given ID, keyed by their modifier list ID.
 */
fun Catalog.Local.getModifierOverrides(itemId: String): Map<String, ItemModifierOverride> {
  // toMap keeps the last override when two memberships share a modifier list ID.
  return findItemModifierMemberships(itemId)
    .filter { it.isEnabled && it.isAdvancedModifierEnabled }
    .map { it.modifierListId to it.itemModifierOverride }
    .toMap()
}

private fun defaultVariations(itemId: String): List<CatalogItemVariation> =
  listOf(CatalogItemVariation.Builder(itemId).build())

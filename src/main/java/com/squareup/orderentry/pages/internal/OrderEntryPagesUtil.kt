/*
 * Converts between order entry page keys, library list filters and legacy order entry filters,
 * picks the default page key from the device type and account settings, chooses the display string
 * id for a page, and selects which catalog object types to watch for the current screen size. The
 * conversions are partial: each throws IllegalStateException for any value its when does not list,
 * so a new enum constant needs a matching branch.
 */
@file:JvmName("OrderEntryPagesUtil")

package com.squareup.orderentry.pages.internal

import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.librarylist.LibraryListState
import com.squareup.orderentry.pages.LegacyOrderEntryFilter
import com.squareup.orderentry.pages.LegacyOrderEntryPageKey
import com.squareup.orderentry.pages.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.util.Device

/**
 * Returns the default order entry page key.
 *
 * - It returns [LegacyOrderEntryPageKey.LIBRARY] on Tablets.
 * - For Phones, it returns [LegacyOrderEntryPageKey.KEYPAD] if all of the following conditions
 *   are satisfied, otherwise returns [LegacyOrderEntryPageKey.LIBRARY]
 *   - [AccountStatusSettings.shouldShowLibraryFirstPhone] is not enabled.
 *   - [AccountStatusSettings.hasPosBestAvailableProductIntent] is not enabled
 */
fun AccountStatusSettings.getDefaultOrderEntryPageKey(isTablet: Boolean): LegacyOrderEntryPageKey {
  // Because the checks short-circuit, a tablet returns LIBRARY without querying either setting; a
  // phone gets KEYPAD only when both settings return false.
  return if (isTablet ||
    shouldShowLibraryFirstPhone() ||
    hasPosBestAvailableProductIntent()
  ) {
    LegacyOrderEntryPageKey.LIBRARY
  } else {
    LegacyOrderEntryPageKey.KEYPAD
  }
}

/**
 * Both category filters collapse into CATEGORIES, so a round trip through toLibraryFilter turns
 * SINGLE_CATEGORY into ALL_CATEGORIES.
 */
fun LibraryListState.Filter.toOrderEntryPageKey(): LegacyOrderEntryPageKey {
  return when (this) {
    LibraryListState.Filter.ALL_CATEGORIES, LibraryListState.Filter.SINGLE_CATEGORY -> LegacyOrderEntryPageKey.CATEGORIES
    LibraryListState.Filter.ALL_ITEMS -> LegacyOrderEntryPageKey.ALL_ITEMS
    LibraryListState.Filter.ALL_DISCOUNTS -> LegacyOrderEntryPageKey.DISCOUNTS
    LibraryListState.Filter.ALL_GIFT_CARDS -> LegacyOrderEntryPageKey.GIFT_CARDS
    else -> throw IllegalStateException("Unexpected library filter $this")
  }
}

/**
 * Uses the same mapping as the library filter version, but on the legacy enum's constants, so the
 * two sets of branches are kept side by side.
 */
fun LegacyOrderEntryFilter.toOrderEntryPageKey(): LegacyOrderEntryPageKey {
  return when (this) {
    LegacyOrderEntryFilter.ALL_CATEGORIES, LegacyOrderEntryFilter.SINGLE_CATEGORY -> LegacyOrderEntryPageKey.CATEGORIES
    LegacyOrderEntryFilter.ALL_ITEMS -> LegacyOrderEntryPageKey.ALL_ITEMS
    LegacyOrderEntryFilter.ALL_DISCOUNTS -> LegacyOrderEntryPageKey.DISCOUNTS
    LegacyOrderEntryFilter.ALL_GIFT_CARDS -> LegacyOrderEntryPageKey.GIFT_CARDS
    else -> throw IllegalStateException("Unexpected legacy library filter $this")
  }
}

/**
 * Only the four library tabs have a filter; LIBRARY, KEYPAD and any other key throw.
 */
fun LegacyOrderEntryPageKey.toLibraryFilter(): LibraryListState.Filter {
  return when (this) {
    LegacyOrderEntryPageKey.ALL_ITEMS -> LibraryListState.Filter.ALL_ITEMS
    LegacyOrderEntryPageKey.CATEGORIES -> LibraryListState.Filter.ALL_CATEGORIES
    LegacyOrderEntryPageKey.DISCOUNTS -> LibraryListState.Filter.ALL_DISCOUNTS
    LegacyOrderEntryPageKey.GIFT_CARDS -> LibraryListState.Filter.ALL_GIFT_CARDS
    else -> throw IllegalStateException("Unexpected tab $this")
  }
}

fun LegacyOrderEntryPageKey.getNameId(
  catalogIntegrationController: CatalogIntegrationController
): Int {
  // Matches on the key's nameId, so every key whose nameId is the all-items string gets the
  // substitution; when the controller reports the partially rolled out feature, the all items and
  // services string is returned, otherwise the key's own nameId.
  return when (this.nameId) {
    R.string.navigation_open_tab_all_items -> {
      val shouldShowPartiallyRolledOutFeature =
        catalogIntegrationController.shouldShowPartiallyRolledOutFeature()
      if (shouldShowPartiallyRolledOutFeature) {
        R.string.navigation_open_tab_all_items_and_services
      } else {
        this.nameId
      }
    }
    else -> this.nameId
  }
}

/**
 * Keeps track of what [CatalogModelObjectType]s are of interest for the short or long library
 * list versions. For a short library list, these are [CatalogModelObjectType.PAGE] and
 * [CatalogModelObjectType.ITEM_PAGE_MEMBERSHIP]. The longer version additionally includes
 * [CatalogModelObjectType.DISCOUNT], [CatalogModelObjectType.ITEM] and
 * [CatalogModelObjectType.CATEGORY].
 */

private val INTERESTING_TYPES =
  arrayOf(CatalogModelObjectType.PAGE, CatalogModelObjectType.ITEM_PAGE_MEMBERSHIP)
/**
 * Built by array concatenation, so it holds the two short-list types first and then the three
 * extra ones, five entries in all.
 */
private val INTERESTING_TYPES_LONG =
  INTERESTING_TYPES + arrayOf(
    CatalogModelObjectType.DISCOUNT, CatalogModelObjectType.ITEM, CatalogModelObjectType.CATEGORY
  )

/**
 * Long tablets watch all five types; every other screen size watches only PAGE and
 * ITEM_PAGE_MEMBERSHIP.
 */
internal fun Device.interestingCatalogTypes(): Array<CatalogModelObjectType> {
  return if (currentScreenSize.isLongTablet) INTERESTING_TYPES_LONG else INTERESTING_TYPES
}

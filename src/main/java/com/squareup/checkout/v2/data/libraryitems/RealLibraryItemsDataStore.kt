/*
 * Reads the checkout library from the local catalog and reports catalog changes. Each list query
 * picks a LibraryTableReader query by whether a category and a nonblank search term are given, and
 * buildItemCursor wraps the result in a RealLibraryItemCursor, adding a discount-rule or
 * category-count cache only where asked. Change notices come from CatalogUpdateEvents on the bus
 * filtered by object type, and hasItems and hasServices recount on each item change. Placeholders
 * and item suggestions depend on the first hasItems value, and Cogs is resolved only on first use.
 */
package com.squareup.checkout.v2.data.libraryitems

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.api.items.Item
import com.squareup.api.items.Item.Type.APPOINTMENTS_SERVICE
import com.squareup.api.items.Item.Type.GIFT_CARD
import com.squareup.api.items.Surcharge.Type.CUSTOM
import com.squareup.badbus.BadBus
import com.squareup.checkout.v2.data.barcodescanner.Barcode
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.checkout.v2.data.common.model.requireValue
import com.squareup.checkout.v2.data.common.utilities.countItems
import com.squareup.checkout.v2.data.common.utilities.usingLocal
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItem
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItemCommonData
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItemDetail
import com.squareup.checkout.v2.data.libraryitems.model.LibraryModifiedEvent
import com.squareup.checkout.v2.data.libraryitems.model.LibraryObjectType
import com.squareup.checkout.v2.data.libraryitems.model.LibraryObjectType.ITEM
import com.squareup.checkout.v2.data.libraryitems.model.LibrarySkuLookupResult
import com.squareup.checkout.v2.data.libraryitems.model.categories.CategoryItemCountCache
import com.squareup.checkout.v2.data.libraryitems.model.discounts.DiscountRulesCache
import com.squareup.checkout.v2.data.libraryitems.model.discounts.LibraryDiscountDetail
import com.squareup.checkout.v2.data.libraryitems.model.discounts.toLibraryDiscountDetail
import com.squareup.checkout.v2.data.libraryitems.model.servicecharge.toServiceCharge
import com.squareup.checkout.v2.data.libraryitems.model.toLibraryItemDetail
import com.squareup.checkout.v2.data.libraryitems.model.toLibrarySkuLookupResult
import com.squareup.checkout.v2.data.libraryitems.placeholders.LibraryPlaceholders
import com.squareup.checkout.v2.data.libraryitems.subcursors.asLibraryItemCursor
import com.squareup.cogs.CatalogUpdateEvent
import com.squareup.cogs.Cogs
import com.squareup.dagger.ActivityScope
import com.squareup.librarylist.itemsuggestions.ItemSuggestion
import com.squareup.librarylist.itemsuggestions.ItemSuggestionsManager
import com.squareup.prices.PricingEngineService
import com.squareup.protos.common.Money
import com.squareup.quantity.UnitDisplayData
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.shared.catalog.Catalog
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.shared.catalog.models.CatalogDiscount
import com.squareup.shared.catalog.models.CatalogItem
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader.IdentifierType.SKU
import com.squareup.shared.catalog.synthetictables.LibraryCursor
import com.squareup.shared.catalog.synthetictables.LibraryTableReader
import com.squareup.util.Res
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow

/**
 * Negation of isNullOrBlank: null, empty and whitespace-only strings give false, so the query
 * methods treat them as no search term.
 */
internal fun String?.isNotNullOrBlank(): Boolean = isNullOrBlank().not()

/**
 * Builds the id from icon text, name and amount, so suggestions equal in all three share an id;
 * the price uses the suggestion's own currency.
 */
internal fun ItemSuggestion.toLibraryItem(): LibraryItem =
  LibraryItem.ItemSuggestion(
    commonData = LibraryItemCommonData(
      objectId = BackingId.Id("item-suggestion-$iconText-$name-$amount"),
      name = name,
      price = Money(amount, currencyCode),
      iconText = iconText,
    ),
  )

@ContributesBinding(ActivityScope::class)
class RealLibraryItemsDataStore @Inject constructor(
  cogs: Lazy<Cogs>,
  private val badBus: BadBus,
  private val discountRulesCacheFactory: DiscountRulesCache.Factory,
  private val categoryItemCountCacheFactory: CategoryItemCountCache.Factory,
  private val placeholders: LibraryPlaceholders,
  private val settings: AccountStatusSettings,
  private val pricingEngineService: PricingEngineService,
  private val itemSuggestionsManager: ItemSuggestionsManager,
  private val res: Res,
) : LibraryItemsDataStore {

  // Defers Cogs.get() to the first catalog access, then reuses the same instance.
  private val cogsInstance by lazy { cogs.get() }

  /**
   * Create a flow from all CatalogUpdateEvents caused by changes within the given object
   * types.
   *
   * @param objectTypes the types of library objects, such as [LibraryObjectType.ITEM]
   *
   * @return a flow that emits each time the library was modified
   */
  override fun onLibraryModified(
    vararg objectTypes: LibraryObjectType
  ): Flow<LibraryModifiedEvent> =
    badBus.events(CatalogUpdateEvent::class.java)
      .asFlow()
      .filter { event -> event.hasOneOf(*objectTypes.updateEventObjectTypes()) }
      .map { it.toLibraryModifiedEvent() }

  /**
   * Create a flow that emits whether the library has any regular items. This flow emits initially
   * and again each time underlying data changes.
   */
  override fun hasItems(): Flow<Boolean> {
    // Counts only REGULAR items, so a library holding just services or gift cards reports false.
    return hasAtLeastOneOf(catalogItemType = Item.Type.REGULAR)
  }

  /**
   * Create a flow that emits whether the library has any services. This flow emits initially and
   * again each time underlying data changes.
   */
  override fun hasServices(): Flow<Boolean> {
    // Shares the ITEM change stream with hasItems; only the counted item type differs.
    return hasAtLeastOneOf(catalogItemType = Item.Type.APPOINTMENTS_SERVICE)
  }

  /**
   * Get the top-level placeholder items and categories, depending on whether the library has
   * items.
   *
   * @return a cursor over all top-level placeholders
   */
  override suspend fun getPlaceholders(): LibraryItemCursor {
    // The flow emits an initial count on start, so first() returns without waiting for a catalog
    // change.
    val hasAnyItems = hasItems().first() // Consume latest data once
    return placeholders.getTopLevelPlaceholders(hasAnyItems).asLibraryItemCursor()
  }

  /** Returns a list of preset items when the library is empty. */
  override suspend fun getItemSuggestions(searchTerm: String?): LibraryItemCursor {
    // Suggestions are offered only for a library without regular items; otherwise the cursor is
    // empty regardless of the search term.
    val libraryHasItems = hasItems().first()
    return if (libraryHasItems) {
      listOf() // Return empty list if library has items
    } else {
      // A null term keeps every suggestion; otherwise names are matched case-insensitively by
      // substring, and unlike the catalog queries a blank term is matched as given, so an empty
      // string keeps all.
      itemSuggestionsManager.getTopLevelItemSuggestions()
        .filter { searchTerm == null || it.name.contains(searchTerm, /* ignoreCase = */ true) }
        .map { it.toLibraryItem() }
    }.asLibraryItemCursor()
  }

  // The id is unwrapped with requireValue, and the same local catalog is passed to
  // toLibraryItemDetail so its further lookups run within this usingLocal block.
  override suspend fun getLibraryItemDetail(itemId: BackingId): LibraryItemDetail {
    return cogsInstance.usingLocal {
      val local = this
      local.findById(CatalogItem::class.java, itemId.requireValue()).toLibraryItemDetail(local)
    }
  }

  // Looks up the discount in the local catalog and converts it without further catalog access.
  override suspend fun getLibraryDiscountDetail(discountId: BackingId): LibraryDiscountDetail {
    return cogsInstance.usingLocal {
      val local = this
      local.findById(CatalogDiscount::class.java, discountId.requireValue()).toLibraryDiscountDetail()
    }
  }

  override suspend fun getItems(
    searchTerm: String?,
    categoryId: BackingId?
  ): LibraryItemCursor {
    // Gift cards are left out of the supported types, so they never appear in item lists or
    // searches here; getGiftCards reads them.
    val supportedItemTypes = settings.supportedCatalogItemTypesExcluding(GIFT_CARD)

    return buildItemCursor { libraryCursor ->
      when {
        // Branch order matters: the combined case must come before the category-only case, or a
        // search within a category would ignore its term. A category with term "  " falls to the
        // category listing because blank terms do not count.
        categoryId != null && searchTerm.isNotNullOrBlank() -> {
          // search for items in category
          libraryCursor.wordPrefixSearchForItemsInCategory(
            categoryId.requireValue(), searchTerm, supportedItemTypes, /* searchAllFields = */ false
          )
        }
        categoryId != null -> {
          // query items in category
          libraryCursor.findCatalogItemsForCategoryId(
            categoryId.requireValue(), supportedItemTypes
          )
        }
        // Without a category, a nonblank term runs a catalog-wide item search limited to the
        // supported types.
        searchTerm.isNotNullOrBlank() -> {
          // search for all items
          libraryCursor.wordPrefixSearchByNameAndTypes(
            searchTerm,
            CatalogModelObjectType.ITEM,
            supportedItemTypes,
            false,
            /*searchAllFields=*/false,
            /*catalogServiceTypes=*/null
          )
        }
        else -> {
          // query all items
          libraryCursor.readItemsWithTypes(supportedItemTypes)
        }
      }
    }
  }

  override suspend fun getDiscounts(searchTerm: String?): LibraryItemCursor {
    // Only discount lists get the discount-rule cache, which buildItemCursor builds from the
    // result cursor.
    return buildItemCursor(
      applyDiscountRuleCache = true
    ) { libraryCursor ->
      when {
        searchTerm.isNotNullOrBlank() -> {
          // search for discounts
          libraryCursor.wordPrefixSearchByNameAndTypes(
            searchTerm,
            CatalogModelObjectType.DISCOUNT,
            /*catalogItemTypes=*/null,
            false,
            /*searchAllFields=*/false,
            /*catalogServiceTypes=*/null
          )
        }
        else -> {
          // query all discounts
          libraryCursor.readAllDiscounts()
        }
      }
    }
  }

  // Reads the surcharge through the pricing engine rather than a library cursor, and converts it
  // together with its default fees.
  override suspend fun getServiceCharge(chargeId: BackingId): LibraryItem.ServiceCharge {
    val (surcharge, defaultFees) = pricingEngineService.findCatalogSurchargeWithDefaultFees(
      chargeId.requireValue()
    )
    return surcharge.toServiceCharge(defaultFees)
  }

  override suspend fun getServiceCharges(
    searchTerm: String?
  ): LibraryItemCursor {
    // Both branches restrict surcharges to the CUSTOM type, so other surcharge types never appear.
    return buildItemCursor { libraryCursor ->
      when {
        searchTerm.isNotNullOrBlank() -> {
          // search for fee
          libraryCursor.wordPrefixSearchByNameAndTypes(
            searchTerm,
            CatalogModelObjectType.SURCHARGE,
            /*catalogItemTypes=*/null,
            false,
            /*searchAllFields=*/false,
            listOf(CUSTOM)
          )
        }
        else -> {
          // query all fees
          libraryCursor.readAllSurcharges(listOf(CUSTOM))
        }
      }
    }
  }

  override suspend fun getItemCategories(searchTerm: String?): LibraryItemCursor {
    // Called with no exclusions, unlike getItems, and used only by the category listing branch;
    // the search branch passes no item types.
    val supportedItemTypes = settings.supportedCatalogItemTypesExcluding()

    // Requests the category item-count cache, built from the local catalog; getItemCategories is
    // its only user.
    return buildItemCursor(applyCategoryItemCountCache = true) { libraryCursor ->
      when {
        searchTerm.isNotNullOrBlank() -> {
          // search for categories
          libraryCursor.wordPrefixSearchByNameAndTypes(
            searchTerm,
            CatalogModelObjectType.CATEGORY,
            /*catalogItemTypes=*/null,
            false,
            /*searchAllFields=*/false,
            /*catalogServiceTypes=*/null
          )
        }
        else -> {
          // query categories
          libraryCursor.readAllUsedCategoriesAndEmpty(supportedItemTypes).categoryCursor
        }
      }
    }
  }

  // The search branch limits ITEM results to the GIFT_CARD type.
  override suspend fun getGiftCards(searchTerm: String?): LibraryItemCursor {
    return buildItemCursor { libraryCursor ->
      when {
        searchTerm.isNotNullOrBlank() -> {
          // search for gift cards
          libraryCursor.wordPrefixSearchByNameAndTypes(
            searchTerm,
            CatalogModelObjectType.ITEM,
            listOf(GIFT_CARD),
            false,
            /*searchAllFields=*/false,
            /*catalogServiceTypes=*/null
          )
        }
        else -> {
          // query gift cards
          libraryCursor.readAllGiftCards()
        }
      }
    }
  }

  // The search branch limits ITEM results to the APPOINTMENTS_SERVICE type; neither branch
  // consults the supported item types from settings.
  override suspend fun getServices(searchTerm: String?): LibraryItemCursor {
    return buildItemCursor { libraryCursor ->
      when {
        searchTerm.isNotNullOrBlank() -> {
          // search for services
          libraryCursor.wordPrefixSearchByNameAndTypes(
            searchTerm,
            CatalogModelObjectType.ITEM,
            listOf(APPOINTMENTS_SERVICE),
            false,
            /*searchAllFields=*/false,
            /*catalogServiceTypes=*/null
          )
        }
        else -> {
          // query services
          libraryCursor.readAllServices()
        }
      }
    }
  }

  // Matches the barcode value against SKU identifiers only, within supported types excluding gift
  // cards, and makes one full item lookup per match to find the unit abbreviation of the matched
  // variation.
  override suspend fun lookupSkusForBarcode(
    barcode: Barcode
  ): List<LibrarySkuLookupResult> {
    return cogsInstance.usingLocal {
      val local = this
      val supportedItemTypes = settings.supportedCatalogItemTypesExcluding(GIFT_CARD)

      local.getSyntheticTableReader(ItemVariationLookupTableReader::class.java)
        .getInfoForIdentifier(
          barcode.value,
          setOf(SKU),
          supportedItemTypes
        )
        .map { info ->
          // Attach the unit abbreviation of the matched variation to each result.
          val item =
            local.findById(CatalogItem::class.java, BackingId.Id(info.itemId).requireValue())
              .toLibraryItemDetail(local)
          val variationUnit = item.getVariationUnitAbbreviation(info.variationId)
          info.toLibrarySkuLookupResult(unitAbbreviation = variationUnit)
        }
    }
  }

  // Finds the variation by id and resolves its measurement unit token in the item's unit map; when
  // no variation matches, the token used as the lookup key is null.
  private fun LibraryItemDetail.getVariationUnitAbbreviation(variationId: String): String {
    val variation = variations.firstOrNull { it.id == variationId }
    return UnitDisplayData.fromCatalogMeasurementUnit(
      res,
      measurementUnits[variation?.catalogMeasurementUnitToken]
    ).unitAbbreviation
  }

  // The block chooses the reader query, and the resulting LibraryCursor stays open inside the
  // returned cursor, which releases it on close. Both caches default to EMPTY, so rows are
  // converted without discount rules or category counts unless a caller opts in.
  private suspend fun buildItemCursor(
    applyDiscountRuleCache: Boolean = false,
    applyCategoryItemCountCache: Boolean = false,
    block: (LibraryTableReader) -> LibraryCursor
  ): LibraryItemCursor {
    return cogsInstance.usingLocal {
      val local = this
      val cursor = block(local.getSyntheticTableReader(LibraryTableReader::class.java))

      // The discount-rule cache is created from the same cursor and local catalog, after the query
      // runs and before any row is read.
      val discountRulesCache =
        if (applyDiscountRuleCache) getDiscountRulesCache(local, cursor) else DiscountRulesCache.EMPTY
      val categoryItemCountCache =
        if (applyCategoryItemCountCache) getCategoryItemCountCache(local) else CategoryItemCountCache.EMPTY

      RealLibraryItemCursor(cursor, discountRulesCache, categoryItemCountCache)
    }
  }

  internal fun getDiscountRulesCache(
    local: Catalog.Local,
    cursor: LibraryCursor
  ) = discountRulesCacheFactory.createFromCursor(cursor, local)

  internal fun getCategoryItemCountCache(local: Catalog.Local) =
    categoryItemCountCacheFactory.createWithLocal(local)

  // Emits whether at least one item of the type exists, recounting after every ITEM change,
  // including image and variation changes.
  private fun hasAtLeastOneOf(catalogItemType: Item.Type): Flow<Boolean> {
    // Event contents are discarded; each change only triggers a recount.
    return onLibraryModified(ITEM)
      .map { Unit }
      .onStart { emit(Unit) } // Ensure at least one initial event is emitted
      .mapLatest {
        // Counts with the lazily resolved Cogs; repeated results are then suppressed, so counts of
        // 3 and then 5 emit true only once.
        val numberOfItems = cogsInstance.countItems(catalogItemType)
        numberOfItems > 0 // Has items when number of items is greater than zero
      }
      .distinctUntilChanged()
  }
}

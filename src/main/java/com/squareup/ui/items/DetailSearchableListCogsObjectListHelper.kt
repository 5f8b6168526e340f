/*
 * Builds a live stream of list data for one catalog object type. It runs a catalog query as soon
 * as it is subscribed and again each time a catalog update event touches a related type. Each run
 * either reads every object of the type or does a word-prefix name search, logs analytics for some
 * runs, and for discounts wraps the cursor with the caller's decoration. The cursor is then
 * exposed as a data source that turns each row into a typed searchable object only when that row
 * is requested.
 */
package com.squareup.ui.items

import com.squareup.analytics.Analytics
import com.squareup.api.items.Item
import com.squareup.badbus.BadBus
import com.squareup.catalog.event.CatalogFeature
import com.squareup.cogs.CatalogUpdateEvent
import com.squareup.cogs.Cogs
import com.squareup.cycler.DataSource
import com.squareup.prices.DiscountRulesLibraryCursor
import com.squareup.shared.catalog.Catalog
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.shared.catalog.synthetictables.LibraryCursor
import com.squareup.shared.catalog.synthetictables.LibraryTableReader
import io.reactivex.Observable
import kotlin.random.Random

internal object DetailSearchableListCogsObjectListHelper {
  fun listCogsObjects(
    cogs: Cogs,
    badBus: BadBus,
    objectType: CatalogModelObjectType,
    searchTerm: String,
    analytics: Analytics,
    itemTypes: List<Item.Type>? = null,
    discountCursorDecoration: ((LibraryCursor, Catalog.Local) -> DiscountRulesLibraryCursor)? = null
  ): Observable<DetailSearchableListData> {
    val catalogUpdates = badBus.events(CatalogUpdateEvent::class.java)
    // startWith triggers the first query without waiting for an event, and switchMapSingle drops
    // an in-flight query's result once a newer update arrives, so only the latest run reaches
    // subscribers.
    return catalogUpdates
        .filter { it.hasOneOf(*updateEventTarget(objectType)) }
        .map { Unit }
        .startWith(Unit)
        .switchMapSingle {
          // Each query run measures its timing from when that run starts.
          val runStartTime = System.currentTimeMillis()
          cogs.asSingle { local ->
            val libraryTableReader = local.getSyntheticTableReader(LibraryTableReader::class.java)
            // A blank term, whether empty or only whitespace, reads the whole table for the type,
            // narrowed by itemTypes when it is given, instead of searching by name.
            val cursor = if (searchTerm.isBlank()) {
              libraryTableReader.readAllObjectsOfTypeFromLibraryTable(objectType, itemTypes)
            } else {
              libraryTableReader.wordPrefixSearchByNameAndTypes(
                  searchTerm, objectType, itemTypes, false, false, null
              )
            }

            logLibraryLoaded(
                objectType, analytics, searchTerm, cursor.count,
                System.currentTimeMillis() - runStartTime,
                local.catalogFeatureFlags.verbosePosSyncAnalytics
            )

            when (objectType) {
              // For DISCOUNT the decoration must be supplied or the !! throws; get() later casts
              // the cursor back to DiscountRulesLibraryCursor for its descriptions.
              CatalogModelObjectType.DISCOUNT -> discountCursorDecoration!!(cursor, local)
              else -> cursor
            }
          }
              .map {
                // The same data source serves as both the filtered and the unfiltered data, and
                // rows are read from the cursor on demand.
                val searchableObjects = it.toDataSourceOfDetailSearchableListObject()
                DetailSearchableListData(searchableObjects)
              }
        }
  }

  private fun LibraryCursor.toDataSourceOfDetailSearchableListObject(): DataSource<DetailSearchableObject> {
    val libraryCursor = this
    return object : DataSource<DetailSearchableObject> {
      override val size: Int
        get() = libraryCursor.count

      @Suppress("IMPLICIT_CAST_TO_ANY")
      override fun get(index: Int): DetailSearchableObject {
        // Every get repositions the one shared cursor before reading, so the entry always comes
        // from the most recently requested index.
        libraryCursor.moveToPosition(index)

        val libraryEntry = libraryCursor.libraryEntry
        return when (libraryEntry.type) {
          // ITEM rows must carry a non-null itemType; appointment services become Service, and
          // every other item type becomes Item.
          CatalogModelObjectType.ITEM -> when (libraryEntry.itemType!!) {
            Item.Type.APPOINTMENTS_SERVICE -> DetailSearchableObject.Service(libraryEntry)
            else -> DetailSearchableObject.Item(libraryEntry)
          }
          CatalogModelObjectType.ITEM_MODIFIER_LIST -> DetailSearchableObject.ModifierSet(libraryEntry)
          CatalogModelObjectType.CATEGORY -> DetailSearchableObject.Category(libraryEntry)
          CatalogModelObjectType.DISCOUNT -> (libraryCursor as DiscountRulesLibraryCursor).run {
            DetailSearchableObject.Discount(libraryEntry, discountDescription())
          }
          else -> throw IllegalStateException(
              "${libraryEntry.type} is not supported to show in a Detail Searchable List"
          )
        }
      }
    }
  }

  private fun logLibraryLoaded(
    objectType: CatalogModelObjectType,
    analytics: Analytics,
    searchTerm: String,
    resultsCount: Int,
    searchTiming: Long,
    verbose: Boolean
  ) {
    // Random.nextFloat is in [0, 1), so when verbose is false roughly one run in five passes the
    // check.
    if (!shouldLog(verbose)) return

    // A blank term logs a load event that uses the object type name in both name slots, while any
    // other term logs a search event that uses the term.
    if (searchTerm.isBlank()) {
      CatalogFeature.ITEM_LIBRARY_LOADED.log(
          analytics,
          objectType.name,
          resultsCount,
          null,
          objectType.name,
          null,
          searchTiming
      )
    } else {
      CatalogFeature.ITEM_LIBRARY_SEARCHED.log(
          analytics,
          searchTerm,
          resultsCount,
          null,
          searchTerm,
          null,
          searchTiming
      )
    }
  }

  /**
   * When verbose is false, logging at the rate of 20%.
   */
  private fun shouldLog(
    verbose: Boolean
  ): Boolean = verbose || Random.nextFloat() <= 0.2

  /**
   * Lists the catalog types whose updates trigger a reload for the shown type; for example,
   * CATEGORY lists reload on both CATEGORY and ITEM changes, and an unsupported type throws once
   * the first update event is checked.
   */
  private fun updateEventTarget(objectType: CatalogModelObjectType): Array<CatalogModelObjectType> {
    return when (objectType) {
      CatalogModelObjectType.ITEM -> arrayOf(
          CatalogModelObjectType.ITEM,
          CatalogModelObjectType.ITEM_IMAGE,
          CatalogModelObjectType.ITEM_VARIATION
      )
      CatalogModelObjectType.ITEM_MODIFIER_LIST -> arrayOf(
          CatalogModelObjectType.ITEM_MODIFIER_LIST,
          CatalogModelObjectType.ITEM_MODIFIER_OPTION
      )
      CatalogModelObjectType.CATEGORY -> arrayOf(CatalogModelObjectType.ITEM, CatalogModelObjectType.CATEGORY)
      CatalogModelObjectType.DISCOUNT -> arrayOf(CatalogModelObjectType.DISCOUNT)
      else -> throw IllegalStateException(
          "$objectType is not supported to show in a Detail Searchable List"
      )
    }
  }
}

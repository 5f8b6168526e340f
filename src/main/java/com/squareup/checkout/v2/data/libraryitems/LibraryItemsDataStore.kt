/*
 * Declares the catalog reads that checkout's library makes. It offers flows of change events and
 * of whether items or services exist, and suspend listing calls that each return a
 * LibraryItemCursor. It also reads one item, discount or service charge by its BackingId, and
 * looks up SKUs by barcode.
 */
package com.squareup.checkout.v2.data.libraryitems

import com.squareup.checkout.v2.data.barcodescanner.Barcode
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItem
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItemDetail
import com.squareup.checkout.v2.data.libraryitems.model.LibraryModifiedEvent
import com.squareup.checkout.v2.data.libraryitems.model.LibraryObjectType
import com.squareup.checkout.v2.data.libraryitems.model.LibrarySkuLookupResult
import com.squareup.checkout.v2.data.libraryitems.model.discounts.LibraryDiscountDetail
import kotlinx.coroutines.flow.Flow

/**
 * Reads the checkout library (items, discounts, service charges, categories, gift cards,
 * services and placeholders) from the catalog. A null search term lists everything.
 */
interface LibraryItemsDataStore {
  /**
   * Each event names the updated and deleted objects by id and by LibraryObjectType.
   */
  fun onLibraryModified(vararg objectTypes: LibraryObjectType): Flow<LibraryModifiedEvent>

  fun hasItems(): Flow<Boolean>

  fun hasServices(): Flow<Boolean>

  suspend fun getPlaceholders(): LibraryItemCursor

  suspend fun getItemSuggestions(searchTerm: String?): LibraryItemCursor

  suspend fun getLibraryItemDetail(itemId: BackingId): LibraryItemDetail

  suspend fun getLibraryDiscountDetail(discountId: BackingId): LibraryDiscountDetail

  /**
   * This is the only listing that takes a category filter besides the search term.
   */
  suspend fun getItems(searchTerm: String?, categoryId: BackingId?): LibraryItemCursor

  suspend fun getDiscounts(searchTerm: String?): LibraryItemCursor

  suspend fun getServiceCharge(chargeId: BackingId): LibraryItem.ServiceCharge

  suspend fun getServiceCharges(searchTerm: String?): LibraryItemCursor

  suspend fun getItemCategories(searchTerm: String?): LibraryItemCursor

  suspend fun getGiftCards(searchTerm: String?): LibraryItemCursor

  suspend fun getServices(searchTerm: String?): LibraryItemCursor

  /**
   * A list rather than a single result, so one barcode can match several SKUs or none.
   */
  suspend fun lookupSkusForBarcode(barcode: Barcode): List<LibrarySkuLookupResult>
}

/*
 * Lists what the detail searchable list workflow can emit. Objects carry no data, and data classes
 * carry the ids the next flow needs. The class is sealed, so a when over a result can cover every
 * case without an else branch.
 */
package com.squareup.ui.items

import com.squareup.api.items.Item

/** Where an items applet list sends the seller next. */
sealed class DetailSearchableListResult {
  /**
   * Leaves the list with no follow-up flow.
   */
  object ExitList : DetailSearchableListResult()
  object GoToEditFavGrid : DetailSearchableListResult()
  object GoToCreateItem : DetailSearchableListResult()
  object GoToCreateService : DetailSearchableListResult()
  object GoToCreateCategory : DetailSearchableListResult()
  object GoToCreateDiscount : DetailSearchableListResult()
  object GoToCreateModifierSet : DetailSearchableListResult()
  object GoToCreateResource : DetailSearchableListResult()

  /**
   * imageUrl may be null, and the object is still opened by its id.
   */
  data class GoToEditItem(val itemId: String, val imageUrl: String?) : DetailSearchableListResult()
  data class GoToEditService(
    val serviceId: String,
    val imageUrl: String?
  ) : DetailSearchableListResult()
  /**
   * categoryName may be null; the category is identified by categoryId alone.
   */
  data class GoToEditCategory(
    val categoryId: String,
    val categoryName: String?
  ) : DetailSearchableListResult()
  data class GoToEditDiscount(val discountId: String) : DetailSearchableListResult()
  data class GoToEditModifierSet(val modifierSetId: String) : DetailSearchableListResult()
  data class GoToEditResource(val resourceId: String) : DetailSearchableListResult()

  /** A scanned barcode, looked up among the variations of items of [itemTypes]. */
  data class GoToHandleScannedBarcode(
    val barcode: String,
    val itemTypes: List<Item.Type>
  ) : DetailSearchableListResult()
}

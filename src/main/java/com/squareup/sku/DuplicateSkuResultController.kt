package com.squareup.sku

import com.squareup.api.items.Item
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader.IdentifierLookupInfo
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader.IdentifierType
import com.squareup.util.Optional
import io.reactivex.Observable

/**
 * Shows the variations that a scanned or typed code matches, when it matches more than one, and
 * tells which one the seller chose.
 */
interface DuplicateSkuResultController {
  /** Shows the result screen with [variationsWithDuplicateSku]. */
  fun showDuplicateSkuResult(variationsWithDuplicateSku: List<IdentifierLookupInfo>)

  fun onVariationSelectedOnDuplicateSkuResultScreen(
    itemName: String,
    itemId: String,
    variationId: String,
    type: Item.Type
  )

  fun onBackPressedOnDuplicateSkuResultScreen()

  /** Once the screen is left: the variation chosen, or empty when none was. */
  fun variationSelection(): Observable<Optional<VariationSelection>>

  /** The variations the screen shows, with their units. */
  fun variationsWithDuplicateSku(): Observable<List<VariationInfo>>

  /** The variation chosen on the result screen. */
  data class VariationSelection(
    val itemName: String,
    val itemId: String,
    val variationId: String,
    val type: Item.Type
  )

  /** A variation the code matched, as the result screen shows it. */
  data class VariationInfo(
    val identifierType: IdentifierType,
    val identifier: String,
    val itemId: String,
    val variationId: String,
    val itemName: String,
    val variationName: String,
    /** Null when the variation is variable priced. */
    val variationPrice: Money?,
    val type: Item.Type,
    val variationOrdinal: Int,
    val isSingleVariation: Boolean,
    val unitAbbreviation: String
  )
}

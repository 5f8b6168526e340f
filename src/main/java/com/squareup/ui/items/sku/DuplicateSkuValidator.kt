package com.squareup.ui.items.sku

import android.os.Parcel
import android.os.Parcelable
import com.squareup.shared.catalog.models.CatalogItemVariation
import io.reactivex.Observable
import javax.inject.Scope
import mortar.Scoped

/**
 * Detects duplicate skus across variations and updates the errors bar. Returns an Observable of a
 * set of variation ids with duplicate skus and an associated error message.
 */
interface DuplicateSkuValidator : Scoped {

  /** Scope annotation */
  @Scope
  @Retention(AnnotationRetention.RUNTIME)
  annotation class SharedScope

  /**
   * Emitted when skus change to remove entries of cards when there are no longer duplicate skus or
   * add entries of cards when the sku becomes no longer unique. Also emitted when a variation's
   * name changes and that variation has a sku that matches a sku on another variation. Empty Set
   * and null String are emitted when all previous cards related to sku VLD should be removed.
   */
  fun duplicateSkuValidationResult(): Observable<DuplicateSkuValidationResult>

  /**
   * Validate a newly entered sku on a variation field.
   */
  fun validateSkuAndUpdateErrorsBarForSingleVariation(
    variationId: String,
    variationName: String,
    itemId: String,
    itemName: String,
    originalVariations: List<CatalogItemVariation>,
    skuText: String?,
    sellByVariationIdListsByStockByVariationIds: Map<String, List<String>>
  )

  /**
   * Validate a variation group's SKU values.
   */
  fun validateSkuAndUpdateErrorsBarForVariationGroup(
    variationNamesByIds: Map<String, String>,
    skusByVariationIds: Map<String, String?>,
    itemId: String?,
    itemName: String?,
    originalVariations: List<CatalogItemVariation>,
    sellByVariationIdListsByStockByVariationIds: Map<String, List<String>>
  )

  /**
   * Validate the skus of all variations.
   */
  fun validateSkuAndUpdateErrorsBarForAllVariations(
    itemId: String?,
    itemName: String?,
    originalVariations: List<CatalogItemVariation>,
    sellByVariationIdListsByStockByVariationIds: Map<String, List<String>>
  )

  data class DuplicateSkuValidationResult(
    val idsOfVariationsWithDuplicateSku: Set<String?>,
    val errorMessage: String?
  ) : Parcelable {
    // Derived from the set alone, so results with equal id sets share an errorId even when
    // messages differ. Set hash ignores order; the empty set yields "0".
    val errorId = idsOfVariationsWithDuplicateSku.hashCode().toString()

    override fun describeContents() = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // The count goes first so createFromParcel knows how many strings to read. Write order must
      // match read order exactly.
      parcel.writeInt(idsOfVariationsWithDuplicateSku.size)
      idsOfVariationsWithDuplicateSku.forEach {
        parcel.writeString(it)
      }

      // Written after the ids and read last; null survives the round trip.
      parcel.writeString(errorMessage)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<DuplicateSkuValidationResult> {
        override fun createFromParcel(parcel: Parcel): DuplicateSkuValidationResult {
          val size = parcel.readInt()
          return DuplicateSkuValidationResult(
              LinkedHashSet<String?>(size).apply {
                for (i in 0 until size) {
                  add(parcel.readString())
                }
              },
              parcel.readString()
          )
        }

        override fun newArray(i: Int): Array<DuplicateSkuValidationResult?> = arrayOfNulls(i)
      }

      /**
       * Empty set with null message tells observers to remove every duplicate-sku card.
       */
      @JvmStatic
      val emptyResult = DuplicateSkuValidationResult(setOf(), null)
    }
  }
}

/*
 * Models each kind of library row as a sealed subclass, all of them Parcelable through
 * kotlinx.parcelize so that rows can be written to a Parcel. Every kind except Placeholder holds a
 * LibraryItemCommonData with the object id, name and optional price, and adds the fields its own
 * row shows. Code that takes a LibraryItem usually branches with when over these subclasses.
 */
package com.squareup.checkout.v2.data.libraryitems.model

import android.os.Parcelable
import com.squareup.api.items.CalculationPhase
import com.squareup.api.items.Surcharge
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.checkout.v2.data.libraryitems.model.discounts.LibraryDiscountType
import com.squareup.checkout.v2.data.libraryitems.model.placeholders.LibraryPlaceholder
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize

/**
 * One row of the checkout library: a catalog object, a suggestion or a placeholder.
 */
sealed class LibraryItem : Parcelable {

  /**
   * minPrice and maxPrice are each nullable, so a row may carry no price, one bound or both,
   * beside its variation counts.
   */
  @Parcelize
  data class Item(
    val commonData: LibraryItemCommonData,
    val libraryItemType: LibraryItemType,
    val imageUrl: String?,
    val minPrice: Money?,
    val maxPrice: Money?,
    val variationCount: Int,
    val uniqueVariationId: BackingId,
    val measurementUnit: LibraryMeasurementUnit?,
    val numOfSoldOutVariations: Int
  ) : LibraryItem()

  @Parcelize
  data class Service(
    val commonData: LibraryItemCommonData,
    val imageUrl: String?,
    val variationCount: Int,
    val duration: Long?
  ) : LibraryItem()

  @Parcelize
  data class Discount(
    val commonData: LibraryItemCommonData,
    val displayAmount: String?,
    val discountType: LibraryDiscountType?,
    val displayText: String?
  ) : LibraryItem()

  /**
   * [displayAmount] is the charge's percentage; [fees] are the taxes applied to it by default.
   */
  @Parcelize
  data class ServiceCharge(
    val commonData: LibraryItemCommonData,
    val displayAmount: String?,
    val calculationType: Surcharge.CalculationType,
    val calculationPhase: CalculationPhase? = null,
    val taxable: Boolean? = null,
    val fees: List<FeeLineItem> = emptyList()
  ) : LibraryItem() {
    /**
     * These getters read through to commonData on every access. They are not constructor
     * properties, so they are never parcelled and never take part in equals.
     */
    val id: BackingId get() = commonData.objectId
    val name: String get() = commonData.name
  }

  @Parcelize
  data class ItemCategory(
    val commonData: LibraryItemCommonData,
    val numberOfItems: Int
  ) : LibraryItem()

  @Parcelize
  data class ItemSuggestion(
    val commonData: LibraryItemCommonData
  ) : LibraryItem()

  /**
   * Holds a LibraryPlaceholder instead of commonData, so any code reading id or name must treat
   * this kind apart.
   */
  @Parcelize
  data class Placeholder(
    val placeholder: LibraryPlaceholder
  ) : LibraryItem()
}

package com.squareup.inventory.componentinventory

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import org.threeten.bp.Instant

/**
 * A stock-by variation together with the sell-by variations it is sold as.
 */
data class StockByVariation(
    val id: String,
    val merchantCatalogToken: String?,
    val name: String,
    val measurementUnitToken: String,
    val isSoldOut: Boolean,
    val soldOutExpirationTime: Instant?,
    val isInventoryTracked: Boolean,
    val sellByVariations: List<SellByVariation>
) : Parcelable {

  /**
   * Whether the id of this stock-by variation is among the ids of its sell-by variations.
   */
  var isStockByVariationAmongSellByVariations: Boolean =
    sellByVariations.map { it.id }.contains(id)

  /**
   * The first sell-by variation, if any.
   */
  var defaultSellByVariation: SellByVariation? = sellByVariations.firstOrNull()

  var sellByVariationNamesByIds: Map<String, String> = sellByVariations
      .map { it.id to name }.toMap()

  /**
   * A map between sell-by variation IDs and their respective SKUs.
   */
  var sellByVariationSkusByIds: Map<String, String> = sellByVariations
      .map { it.id to it.sku }.toMap()

  /**
   * Maps the id of this stock-by variation to the ids of its sell-by variations.
   */
  var singletonMapOfIdToSellByVariationIdList: Map<String, List<String>> = mapOf(
      id to sellByVariations.map { it.id }
  )

  /**
   * Returns a copy whose first sell-by variation is replaced, keeping the rest in order. Throws
   * IllegalArgumentException when there are no sell-by variations and IllegalStateException when
   * the ids differ. The derived maps and flags are recomputed because copy runs the constructor.
   */
  fun copyWithUpdatedDefaultSellByVariation(
    updatedDefaultSellByVariation: SellByVariation
  ): StockByVariation {
    val currentDefaultSellByVariation = defaultSellByVariation
        ?: throw IllegalArgumentException("there is no default sell-by variation to update.")

    if (currentDefaultSellByVariation.id != updatedDefaultSellByVariation.id) {
      throw IllegalStateException(
          "the updated default sell-by variation is not really the existing default sell-by variation in the stock-by variation."
      )
    }

    // Copied so the list held by this instance is never modified; index 0 is the default, matching
    // firstOrNull.
    val updatedSellByVariations = ArrayList(sellByVariations)
    updatedSellByVariations[0] = updatedDefaultSellByVariation

    // Copies other properties and just updates the sell-by variations.
    return this.copy(sellByVariations = updatedSellByVariations)
  }

  /**
   * With the flag set, any identifying field on the default sell-by variation is enough; a null
   * default counts as having none.
   */
  fun isValidForSave(
    shouldStopDefaultingVariationName: Boolean
  ): Boolean = if (shouldStopDefaultingVariationName) {
    // Valid when there is a name, or when the default sell-by variation
    // specifies a SKU, GTIN, price or measurement unit.
    (name.isNotBlank() ||
        !defaultSellByVariation?.sku.isNullOrBlank() ||
        !defaultSellByVariation?.gtin.isNullOrBlank() ||
        defaultSellByVariation?.price != null ||
        !defaultSellByVariation?.measurementUnitToken.isNullOrBlank())
  } else {
    // Otherwise the only thing necessary is a non-blank name.
    name.isNotBlank()
  }

  companion object {
    /**
     * The single sell-by variation reuses the stock-by id, so
     * isStockByVariationAmongSellByVariations starts true.
     */
    fun new(id: String) = StockByVariation(
        id = id,
        merchantCatalogToken = null,
        name = "",
        measurementUnitToken = "",
        isSoldOut = false,
        soldOutExpirationTime = null,
        isInventoryTracked = false,
        sellByVariations = listOf(
            SellByVariation(id, "", "", null, "")
        )
    )

    @JvmField
    val CREATOR: Parcelable.Creator<StockByVariation> = object : Parcelable.Creator<StockByVariation> {
      override fun createFromParcel(parcel: Parcel): StockByVariation {
        // Reads must follow the exact field order of writeToParcel; booleans come back from ints,
        // where any non-zero is true.
        return StockByVariation(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readSerializable() as Instant?,
            parcel.readInt() != 0,
            mutableListOf<SellByVariation>().apply {
              // The element count precedes the elements, as writeToParcel writes size first.
              val numVariation = parcel.readInt()
              for (i in 0 until numVariation) {
                add(SellByVariation.CREATOR.createFromParcel(parcel))
              }
            }
        )
      }

      override fun newArray(size: Int): Array<StockByVariation?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flag: Int
  ) {
    with(parcel) {
      writeString(id)
      writeString(merchantCatalogToken)
      writeString(name)
      writeString(measurementUnitToken)
      writeInt(if (isSoldOut) 1 else 0)
      // Written even when null, so the slot is always present for createFromParcel.
      writeSerializable(soldOutExpirationTime)
      writeInt(if (isInventoryTracked) 1 else 0)
      writeInt(sellByVariations.size)
      sellByVariations.forEach {
        it.writeToParcel(parcel, flag)
      }
    }
  }
}

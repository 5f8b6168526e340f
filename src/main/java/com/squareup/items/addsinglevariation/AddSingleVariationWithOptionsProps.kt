/*
 * Input for the add-variation workflow, made Parcelable by hand because its catalog lists cannot
 * be parcelized directly. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. Each list goes out as a size count
 * followed by its elements, and catalog objects go out as byte arrays. Any field added, removed or
 * reordered must change both methods in step, or reads shift onto the wrong values.
 */
package com.squareup.items.addsinglevariation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import com.squareup.shared.catalog.connectv2.models.CatalogModelObjectRegistry
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.shared.catalog.models.CatalogObjectType

data class AddSingleVariationWithOptionsProps(
  val itemCogsId: String,
  val itemToken: String?,
  val locallyDeletedVariationTokens: List<String>,
  val canSkipFetchingVariations: Boolean,
  val assignedOptions: List<CatalogItemOption>,
  val existingVariations: List<CatalogItemVariation>
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<AddSingleVariationWithOptionsProps> {
    override fun createFromParcel(parcel: Parcel): AddSingleVariationWithOptionsProps {
      with(parcel) {
        // The non-null assertion throws if a null was written here; itemToken, read next, is the
        // only field allowed to be null.
        val itemCogsId = readString()!!
        val itemToken = readString()
        val locallyDeletedVariationTokensSize: Int = readInt()
        val locallyDeletedVariationTokens: MutableList<String> = mutableListOf()
        // A count of zero or less leaves the list empty; repeat runs no iterations for such
        // counts.
        if (locallyDeletedVariationTokensSize > 0) {
          repeat(locallyDeletedVariationTokensSize) {
            locallyDeletedVariationTokens.add(readString()!!)
          }
        }
        // The Boolean travels as an Int: true is written as 1, and any value other than 1 reads
        // back as false.
        val canSkipFetchingVariations = readInt() == 1
        val assignedOptionsSize = readInt()
        val assignedOptions: MutableList<CatalogItemOption> = mutableListOf()
        if (assignedOptionsSize > 0) {
          repeat(assignedOptionsSize) {
            // Options are rebuilt through CatalogModelObjectRegistry, while variations below go
            // through CatalogObjectType.Adapter. The two must stay paired with the toByteArray
            // calls in writeToParcel.
            assignedOptions.add(CatalogModelObjectRegistry.parse(createByteArray()))
          }
        }
        val existingVariationsSize: Int = readInt()
        val existingVariations: MutableList<CatalogItemVariation> = mutableListOf()
        if (existingVariationsSize > 0) {
          repeat(existingVariationsSize) {
            existingVariations.add(
              CatalogObjectType.Adapter.objectFromByteArray(createByteArray()) as CatalogItemVariation
            )
          }
        }
        return AddSingleVariationWithOptionsProps(
          itemCogsId,
          itemToken,
          locallyDeletedVariationTokens,
          canSkipFetchingVariations,
          assignedOptions,
          existingVariations
        )
      }
    }

    override fun newArray(size: Int): Array<AddSingleVariationWithOptionsProps?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    // Zero means the parcel holds no file descriptors.
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(itemCogsId)
      writeString(itemToken)
      writeInt(locallyDeletedVariationTokens.size)
      locallyDeletedVariationTokens.forEach { writeString(it) }
      // Encoded as 1 or 0 so createFromParcel can compare against 1.
      writeInt(if (canSkipFetchingVariations) 1 else 0)
      writeInt(assignedOptions.size)
      assignedOptions.forEach { writeByteArray(it.toByteArray()) }
      writeInt(existingVariations.size)
      existingVariations.forEach { writeByteArray(it.toByteArray()) }
    }
  }
}

package com.squareup.ui.items.resource

import android.os.Parcel
import android.os.Parcelable
import com.squareup.shared.catalog.connectv2.models.CatalogModelObjectRegistry
import com.squareup.shared.catalog.connectv2.models.CatalogResource

/** The resources (rooms, equipment ...) a service of the item being edited can be assigned. */
class ResourceData(val resources: List<CatalogResource>) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The count comes first: createFromParcel reads it to know how many byte arrays follow.
    parcel.writeInt(resources.size)
    resources.forEach { parcel.writeByteArray(it.toByteArray()) }
  }

  override fun describeContents() = 0

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<ResourceData> {
      override fun createFromParcel(parcel: Parcel): ResourceData {
        val count = parcel.readInt()
        val resources = ArrayList<CatalogResource>(count)
        repeat(count) {
          resources += CatalogModelObjectRegistry.parse(parcel.createByteArray()) as CatalogResource
        }
        return ResourceData(resources)
      }

      override fun newArray(size: Int) = arrayOfNulls<ResourceData>(size)
    }
  }
}

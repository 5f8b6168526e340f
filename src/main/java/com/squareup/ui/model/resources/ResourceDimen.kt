/*
 * Wraps a dimension resource id as a dimension model with three pixel conversions, and writes only
 * the id to a Parcel.
 */
package com.squareup.ui.model.resources

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DimenRes

data class ResourceDimen(@DimenRes val id: Int) : DimenModel() {
  /**
   * An offset truncates the raw value while a size rounds it, so 10.6px gives 10 here and 11 from
   * toSize.
   */
  override fun toOffset(context: Context): Int = context.resources.getDimensionPixelOffset(id)

  override fun toSize(context: Context): Int = context.resources.getDimensionPixelSize(id)

  /**
   * Returns the unrounded pixel value, such as 10.6.
   */
  override fun toFloat(context: Context): Float = context.resources.getDimension(id)

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeInt(id)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ResourceDimen> {
      override fun createFromParcel(parcel: Parcel): ResourceDimen = ResourceDimen(parcel.readInt())

      override fun newArray(size: Int): Array<ResourceDimen?> = arrayOfNulls(size)
    }
  }
}

/*
 * Wraps a color resource id as a color model that resolves to a ColorStateList against a given
 * Context, so a selector resource yields per-state colors; only the id is parceled.
 */
package com.squareup.ui.model.resources

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

data class ResourceColor(@ColorRes val colorId: Int) : ColorModel {
  override fun toColorStateList(context: Context): ColorStateList {
    // The non-null assertion turns a failed lookup into a NullPointerException instead of a null
    // result.
    return ContextCompat.getColorStateList(context, colorId)!!
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeInt(colorId)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<ResourceColor> {
      override fun createFromParcel(parcel: Parcel): ResourceColor =
        ResourceColor(parcel.readInt())

      override fun newArray(size: Int): Array<ResourceColor?> = arrayOfNulls(size)
    }
  }
}

/*
 * Wraps a string resource id as a text model that resolves to a plain String, and writes only the
 * id to a Parcel.
 */
package com.squareup.ui.model.resources

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class ResourceString(@StringRes val id: Int) : TextModel<String> {
  override fun evaluate(context: Context): String = context.getString(id)

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeInt(id)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ResourceString> {
      // Reads back the single int that writeToParcel wrote.
      override fun createFromParcel(parcel: Parcel): ResourceString = ResourceString(parcel.readInt())

      override fun newArray(size: Int): Array<ResourceString?> = arrayOfNulls(size)
    }
  }
}

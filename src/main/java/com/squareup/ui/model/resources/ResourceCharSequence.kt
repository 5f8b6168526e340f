/*
 * Wraps a string resource id as a text model that resolves to styled text when evaluated and
 * travels through a Parcel as that single int.
 */
package com.squareup.ui.model.resources

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class ResourceCharSequence(@StringRes val id: Int) : TextModel<CharSequence> {
    /**
     * getText keeps any styling spans the resource carries, which getString would drop.
     */
    override fun evaluate(context: Context): CharSequence = context.resources.getText(id)

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeInt(id)
    }

    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<ResourceCharSequence> {
        override fun createFromParcel(parcel: Parcel): ResourceCharSequence =
          ResourceCharSequence(parcel.readInt())

        override fun newArray(size: Int): Array<ResourceCharSequence?> = arrayOfNulls(size)
      }
    }
}

/*
 * Holds the texts, flag and optional glyph an address screen is built from, and flattens them into
 * a Parcel and back. The CREATOR reads fields in exactly the order writeToParcel writes them:
 * order button label, action bar title, showName flag, glyph presence flag and name, title,
 * message. Changing the order on one side only shifts every later read.
 */
package com.squareup.mailorderv2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.ui.model.resources.TextModel

data class AddressScreenConfiguration(
  val orderButtonLabel: TextModel<CharSequence>,
  val actionBarTitle: TextModel<CharSequence>,
  val showName: Boolean = false,
  val glyph: Glyph? = null,
  val title: TextModel<CharSequence>? = null,
  val message: TextModel<CharSequence>
) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.apply {
      // Each TextModel is cast to Parcelable, so an implementation that isn't Parcelable throws
      // ClassCastException here.
      writeParcelable(orderButtonLabel as Parcelable, flags)
      writeParcelable(actionBarTitle as Parcelable, flags)
      // Booleans travel as 1 or 0, and any nonzero int reads back as true.
      writeInt(if (showName) 1 else 0)
      // A presence int goes first so a null glyph survives the round trip. The glyph travels by
      // enum name, and Glyph.valueOf throws if that name matches no constant.
      if (glyph == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeString(glyph.name)
      }
      // A null title is written as a null parcelable, and the reader casts it back to a nullable
      // TextModel.
      writeParcelable(title as Parcelable?, flags)
      writeParcelable(message as Parcelable, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<AddressScreenConfiguration> {
      override fun createFromParcel(parcel: Parcel): AddressScreenConfiguration {
        return parcel.run {
          AddressScreenConfiguration(
              orderButtonLabel = readParcelable<Parcelable>(AddressScreenConfiguration::class.java.classLoader) as TextModel<CharSequence>,
              actionBarTitle = readParcelable<Parcelable>(AddressScreenConfiguration::class.java.classLoader) as TextModel<CharSequence>,
              showName = readInt() != 0,
              glyph = if (readInt() != 0) Glyph.valueOf(readString()!!) else null,
              title = readParcelable<Parcelable>(AddressScreenConfiguration::class.java.classLoader) as TextModel<CharSequence>?,
              message = readParcelable<Parcelable>(AddressScreenConfiguration::class.java.classLoader) as TextModel<CharSequence>
          )
        }
      }

      override fun newArray(size: Int): Array<AddressScreenConfiguration?> {
        return arrayOfNulls(size)
      }
    }
  }
}

/*
 * Holds a link's text, target and color as plain values and turns them into clickable text only
 * when evaluated with a Context. Equality and hashing cover all three fields, and the same fields
 * go through the parcel in a fixed order.
 */
package com.squareup.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import com.squareup.ui.model.resources.TextModel

/**
 * The [TextModel] of a link given as plain values: [text] drawn as a link that opens [url] when
 * clicked, in the color [textColorOverrideRes] (the default link color when 0).
 */
class FixedTextLinkSpanModel @JvmOverloads constructor(
  val text: String,
  val url: String,
  @ColorRes val textColorOverrideRes: Int = 0
) : TextModel<CharSequence> {

  /**
   * A color of 0 falls back to LinkSpan's default link color; each call runs the builder again.
   */
  override fun evaluate(context: Context): CharSequence =
    LinkSpan.Builder(context)
      .clickableText(text)
      .url(url)
      .linkColor(
        if (textColorOverrideRes != 0) textColorOverrideRes else LinkSpan.DEFAULT_COLOR_ID
      )
      .asCharSequence()

  override fun equals(other: Any?): Boolean =
    other is FixedTextLinkSpanModel && other.text == text && other.url == url &&
      other.textColorOverrideRes == textColorOverrideRes

  override fun hashCode(): Int = listOf(text, url, textColorOverrideRes).hashCode()

  override fun toString(): String =
    "FixedTextLinkSpanModel(text=$text, url=$url, textColorOverrideRes=$textColorOverrideRes)"

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // The order written here, text, url, then color, is the order createFromParcel reads them back
    // in.
    out.writeString(text)
    out.writeString(url)
    out.writeInt(textColorOverrideRes)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<FixedTextLinkSpanModel> {
      // Both strings were written from non-null properties, so reading them back as non-null
      // holds.
      override fun createFromParcel(parcel: Parcel): FixedTextLinkSpanModel =
        FixedTextLinkSpanModel(parcel.readString()!!, parcel.readString()!!, parcel.readInt())

      override fun newArray(size: Int): Array<FixedTextLinkSpanModel?> = arrayOfNulls(size)
    }
  }
}

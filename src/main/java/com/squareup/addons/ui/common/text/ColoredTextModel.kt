/*
 * Wraps another text model so its evaluated text comes out bold and in a resolved color, and
 * carries both parts through a Parcel. writeToParcel and CREATOR must keep the same order: color
 * first, then text.
 */
package com.squareup.addons.ui.common.text

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.TextModel

/**
 * Text rendered bold and in the given [color].
 */
data class ColoredTextModel(
  val color: ColorModel,
  val text: TextModel<CharSequence>
) : TextModel<CharSequence> {
  override fun evaluate(context: Context): CharSequence {
    return SpannableStringBuilder().apply {
      val boldSpan = StyleSpan(Typeface.BOLD)
      // The builder is still empty here, so both start indexes are 0 and both spans cover exactly
      // the appended text.
      val boldSpanStartIndex = length

      val colorSpan = ForegroundColorSpan(color.toColor(context))
      val colorSpanStartIndex = length
      append(text.evaluate(context))
      // INCLUSIVE_EXCLUSIVE extends the span over text inserted at its start but not at its end;
      // for inner text "Pro" each span covers 0 to 3.
      setSpan(colorSpan, colorSpanStartIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
      setSpan(boldSpan, boldSpanStartIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeParcelable(color, flags)
    out.writeParcelable(text, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ColoredTextModel> = object : Parcelable.Creator<ColoredTextModel> {
      // Reads in the order writeToParcel wrote; the non-null assertions throw if either value was
      // read back as null.
      override fun createFromParcel(parcel: Parcel): ColoredTextModel =
        ColoredTextModel(parcel.readParcelable(ColoredTextModel::class.java.classLoader)!!,
            parcel.readParcelable(ColoredTextModel::class.java.classLoader)!!)

      override fun newArray(size: Int): Array<ColoredTextModel?> = arrayOfNulls(size)
    }
  }
}

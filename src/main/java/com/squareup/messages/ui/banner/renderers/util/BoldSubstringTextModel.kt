/*
 * Produces the first text with the first case-insensitive match of the second text shown in bold.
 * Both inner text models are written to a Parcel and read back by CREATOR in the same order, text
 * first and then textToBold. If there is no match, evaluation gives the first text as a plain
 * string.
 */
package com.squareup.messages.ui.banner.renderers.util

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import com.squareup.marketfont.MarketFont
import com.squareup.text.Spannables
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.utils.fonts.FontSpan

data class BoldSubstringTextModel(
  val text: TextModel<CharSequence>,
  val textToBold: TextModel<CharSequence>,
) : TextModel<CharSequence> {

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) {
    // These two writes must stay in the same order as the two reads in createFromParcel, or the
    // fields would come back swapped.
    parcel.writeParcelable(text, flags)
    parcel.writeParcelable(textToBold, flags)
  }

  // Bolds the first case-insensitive occurrence of textToBold within text.
  override fun evaluate(context: Context): CharSequence {
    // Calling toString drops any spans the inner models produced, so only the bold span added
    // below survives.
    val title = text.evaluate(context).toString()
    val substringToBold = textToBold.evaluate(context).toString()

    if (title.contains(substringToBold, ignoreCase = true)) {
      val startIndex = title.indexOf(substringToBold, ignoreCase = true)
      // The end comes from the search string's length, for example "ana" found in "Table for Ana"
      // starts at 10 and ends at 13.
      val endIndex = startIndex + substringToBold.length
      SpannableString(title).let { spannable ->
        Spannables.span(
          spannable,
          startIndex,
          endIndex,
          FontSpan(
            context,
            MarketFont.Weight.resourceIdFor(MarketFont.Weight.BOLD, 0),
          ),
        )
        return spannable
      }
    }

    // Reached only when there is no match, returning the unstyled string.
    return title
  }

  companion object {
    @JvmField
    val CREATOR : Parcelable.Creator<BoldSubstringTextModel> = object : Parcelable.Creator<BoldSubstringTextModel> {
      // The reads follow the write order, and the non-null assertions throw if either parcel entry
      // comes back null.
      override fun createFromParcel(parcel: Parcel) = BoldSubstringTextModel(
        parcel.readParcelable<TextModel<CharSequence>>(BoldSubstringTextModel::class.java.classLoader)!!,
        parcel.readParcelable<TextModel<CharSequence>>(BoldSubstringTextModel::class.java.classLoader)!!,
      )

      override fun newArray(size: Int): Array<BoldSubstringTextModel?> {
        return arrayOfNulls(size)
      }
    }
  }
}

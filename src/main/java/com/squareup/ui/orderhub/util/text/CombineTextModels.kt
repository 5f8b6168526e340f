package com.squareup.ui.orderhub.util.text

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.TextModel

/**
 * Creates one [TextModel] from [first] and [append]. When [first] is present, it is followed by
 * [separator]; [append] is then added after it.
 *
 *
 * A null part is left out; if both are null, it returns an empty string.
 */
data class CombineTextModels(
  private val first: TextModel<CharSequence>?,
  private val append: TextModel<CharSequence>?,
  private val separator: TextModel<CharSequence> = FixedText(" ")
) : TextModel<CharSequence> {
  override fun evaluate(context: Context): CharSequence {
    // The separator follows first even when append is null. With separator " ": "A" and "B" give
    // "A B", only "B" gives "B", only "A" gives "A " with a trailing space.
    val firstText = first
        ?.let { "${it.evaluate(context)}${separator.evaluate(context)}" }
        ?: ""
    return append
        ?.let { "$firstText${it.evaluate(context)}" }
        ?: firstText
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // The write order must match the read order in createFromParcel: first, append, separator.
    parcel.run {
      writeParcelable(first, flags)
      writeParcelable(append, flags)
      writeParcelable(separator, flags)
    }
  }

  companion object {
    @Suppress("unused")
    @JvmField val CREATOR = object : Parcelable.Creator<CombineTextModels> {
      // The separator is read with !! because writeToParcel always writes the non-null separator
      // property; first and append may come back null.
      override fun createFromParcel(parcel: Parcel) = CombineTextModels(
          parcel.readParcelable(CombineTextModels::class.java.classLoader),
          parcel.readParcelable(CombineTextModels::class.java.classLoader),
          parcel.readParcelable<TextModel<CharSequence>>(CombineTextModels::class.java.classLoader)!!
      )

      override fun newArray(size: Int): Array<CombineTextModels?> {
        return arrayOfNulls(size)
      }
    }
  }
}

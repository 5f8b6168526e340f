package com.squareup.ui.model.resources

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.squareup.phrase.Phrase

/**
 * A [TextModel] of a phrase pattern (e.g. "{amount} paid") with its keys filled in by [with].
 * The pattern and each value are evaluated together, when the text is.
 */
data class PhraseModel @JvmOverloads constructor(
  val pattern: TextModel<CharSequence>,
  val values: Map<String, TextModel<CharSequence>> = emptyMap()
) : TextModel<CharSequence> {

  constructor(@StringRes patternId: Int) : this(ResourceCharSequence(patternId))

  /** A copy with [key] filled in by [value]; an earlier value of the key is replaced. */
  fun with(
    key: String,
    value: TextModel<CharSequence>
  ): PhraseModel = copy(values = values + (key to value))

  fun with(
    key: String,
    value: CharSequence
  ): PhraseModel = with(key, FixedText(value))

  /** Fills [key] with the text of the string resource [value]. */
  fun with(
    key: String,
    @StringRes value: Int
  ): PhraseModel = with(key, ResourceCharSequence(value))

  override fun evaluate(context: Context): CharSequence {
    val phrase = Phrase.from(pattern.evaluate(context))
    values.forEach { (key, value) -> phrase.put(key, value.evaluate(context)) }
    return phrase.format()
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // The pattern, then the count of values, then each key and value, in the order read back.
    out.writeParcelable(pattern, flags)
    out.writeInt(values.size)
    values.forEach { (key, value) ->
      out.writeString(key)
      out.writeParcelable(value, flags)
    }
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<PhraseModel> {
      override fun createFromParcel(parcel: Parcel): PhraseModel {
        val loader = PhraseModel::class.java.classLoader
        @Suppress("UNCHECKED_CAST")
        val pattern = parcel.readParcelable<TextModel<CharSequence>>(loader)!!
        val values = LinkedHashMap<String, TextModel<CharSequence>>()
        repeat(parcel.readInt()) {
          @Suppress("UNCHECKED_CAST")
          values[parcel.readString()!!] = parcel.readParcelable<TextModel<CharSequence>>(loader)!!
        }
        return PhraseModel(pattern, values)
      }

      override fun newArray(size: Int): Array<PhraseModel?> = arrayOfNulls(size)
    }
  }
}

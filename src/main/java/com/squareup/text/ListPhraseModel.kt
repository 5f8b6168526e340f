/*
 * Holds three list-pattern string resources and a list of child text models, so that a localized
 * list phrase can be built later against a Context, and lets the whole thing pass through a
 * Parcel. evaluate resolves each child and hands the results to ListPhrase. writeToParcel and
 * CREATOR mirror each other field for field.
 */
package com.squareup.text

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.squareup.ui.model.resources.TextModel

/**
 * Formats the evaluated [arguments] as a list using [ListPhrase].
 */
data class ListPhraseModel(
  @StringRes val twoElementPattern: Int,
  @StringRes val nonFinalElementPattern: Int,
  @StringRes val finalElementPattern: Int,
  val arguments: List<TextModel<CharSequence>>
) : TextModel<CharSequence> {

  /**
   * Uses one pattern for the two-element, non-final and final cases alike.
   */
  constructor(
    @StringRes pattern: Int,
    arguments: List<TextModel<CharSequence>>
  ) : this(pattern, pattern, pattern, arguments)

  override fun evaluate(context: Context): CharSequence {
    val listPhrase = ListPhrase.from(
        context, twoElementPattern, nonFinalElementPattern, finalElementPattern)
    // Children are evaluated in order with the same context, so the formatted list keeps the order
    // of arguments.
    return listPhrase.format(arguments.map { it.evaluate(context) })
  }

  override fun describeContents() = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // Field order here must match the reads in createFromParcel exactly, and the count comes
    // before the elements so the reader knows how many to read.
    out.writeInt(twoElementPattern)
    out.writeInt(nonFinalElementPattern)
    out.writeInt(finalElementPattern)
    out.writeInt(arguments.size)
    arguments.forEach {
      out.writeParcelable(it, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ListPhraseModel> = object : Parcelable.Creator<ListPhraseModel> {
      override fun createFromParcel(source: Parcel): ListPhraseModel {
        val twoElementPattern = source.readInt()
        val nonFinalElementPattern = source.readInt()
        val finalElementPattern = source.readInt()
        val size = source.readInt()
        val arguments = MutableList(size) {
          @Suppress("UNCHECKED_CAST")
          source.readParcelable<TextModel<CharSequence>>(
            ListPhraseModel::class.java.classLoader
          )
        }

        return ListPhraseModel(twoElementPattern, nonFinalElementPattern, finalElementPattern, arguments)
      }

      override fun newArray(size: Int): Array<ListPhraseModel?> = arrayOfNulls(size)
    }
  }
}

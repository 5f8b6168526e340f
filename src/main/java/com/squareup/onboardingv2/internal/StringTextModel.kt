/*
 * Wraps a CharSequence text model so it can be used where a String text model is expected.
 * Equality, hashing and parceling all pass through to the wrapped model. To be parceled, the
 * wrapped model must itself be Parcelable.
 */
package com.squareup.onboardingv2.internal

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel

/**
 * Adapts a text model that evaluates to a CharSequence into one that evaluates to a String,
 * by converting the evaluated text with `toString()`.
 */
class StringTextModel(
  textModel: TextModel<out CharSequence>
) : TextModel<String>, Parcelable {
  /**
   * The cast drops the out-projection so evaluate can be called. The result is only read as a
   * CharSequence.
   */
  private val textModel = textModel as TextModel<CharSequence>
  override fun evaluate(context: Context): String {
    return textModel.evaluate(context).toString()
  }

  /**
   * Two wrappers are equal when their wrapped models are equal, which keeps this consistent with
   * hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StringTextModel) return false

    if (textModel != other.textModel) return false

    return true
  }

  override fun hashCode(): Int = textModel.hashCode()

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    // Throws ClassCastException if the wrapped model is not Parcelable.
    dest.writeParcelable(textModel as Parcelable, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StringTextModel> = object : Parcelable.Creator<StringTextModel> {
      // The wrapped model is read back with this class's loader, and the !! throws if the parcel
      // holds null.
      override fun createFromParcel(parcel: Parcel): StringTextModel =
        StringTextModel(
            parcel.readParcelable<TextModel<CharSequence>>(
                StringTextModel::class.java.classLoader
            )!!
        )

      override fun newArray(size: Int): Array<StringTextModel?> {
        return arrayOfNulls(size)
      }
    }
  }
}

/*
 * Wraps a model that yields a CharSequence so that callers get a String: evaluate asks the wrapped
 * model and converts its result with toString. Parceling stores only the wrapped model, and
 * CREATOR reads it back with this class's class loader and wraps it again, so the wrapped model
 * must itself be Parcelable.
 */
package com.squareup.util

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel

/**
 * Adapter from [TextModel] to [Parcelable] [String]-typed [TextModel] (which is also parcelable).
 */
internal data class TextModelStringAdapter(
  private val wrapped: TextModel<CharSequence>
) : TextModel<String>, Parcelable {

  override fun evaluate(context: Context): String = wrapped.evaluate(context).toString()

  override fun describeContents(): Int = 0
  /**
   * Only the wrapped model is written, so createFromParcel must read exactly one parcelable to
   * stay in step.
   */
  override fun writeToParcel(out: Parcel, flags: Int) = out.writeParcelable(wrapped, flags)

  @Suppress("UNCHECKED_CAST")
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<TextModelStringAdapter> =
      object : Parcelable.Creator<TextModelStringAdapter> {
        override fun createFromParcel(parcel: Parcel): TextModelStringAdapter {
          val wrapped: TextModel<CharSequence> =
            parcel.readParcelable<Parcelable>(TextModelStringAdapter::class.java.classLoader)
              as TextModel<CharSequence>

          return TextModelStringAdapter(wrapped)
        }

        override fun newArray(size: Int): Array<TextModelStringAdapter?> = arrayOfNulls(size)
      }
  }
}

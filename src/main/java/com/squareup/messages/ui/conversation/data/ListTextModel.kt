/*
 * Joins a list of text models into one string, formatted like `joinToString`, and makes that list
 * parcelable. `evaluate` evaluates each model with the given context. `writeToParcel` and
 * `CREATOR` must stay symmetric: the separator, prefix, postfix, count and each model are read
 * back in the exact order they were written.
 */
package com.squareup.messages.ui.conversation.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel

public data class ListTextModel(
  public val separator: String = ", ",
  public val prefix: String = "",
  public val postfix: String = "",
  public val models: List<TextModel<CharSequence>>
) : TextModel<CharSequence> {
  /**
   * An empty list gives "" and not prefix+postfix. Example: with prefix "(" and models "A","B",
   * the result is "(A, B)", while with no models it is "".
   */
  public override fun evaluate(context: Context): CharSequence = when {
    models.isNotEmpty() -> models.joinToString(separator, prefix, postfix) { model ->
      model.evaluate(context)
    }
    else -> ""
  }

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(separator)
    parcel.writeString(prefix)
    parcel.writeString(postfix)
    // The count is written before the models so the reader knows how many parcelables follow.
    parcel.writeInt(models.size)
    models.forEach { model ->
      parcel.writeParcelable(model, flags)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<ListTextModel> = object : Parcelable.Creator<ListTextModel> {
      @Suppress("UNCHECKED_CAST")
      public override fun createFromParcel(parcel: Parcel): ListTextModel {
        val separator: String = parcel.readString()!!
        val prefix: String = parcel.readString()!!
        val postfix: String = parcel.readString()!!
        val modelCount: Int = parcel.readInt()
        // Each model is read with this class's class loader. The list is then cast to non-null
        // elements without checking each one.
        val models: List<TextModel<CharSequence>?> = List(modelCount) { _ ->
          parcel.readParcelable<TextModel<CharSequence>>(
              ListTextModel::class.java.classLoader
          )
        }
        return ListTextModel(
            separator = separator,
            prefix = prefix,
            postfix = postfix,
            models = models as List<TextModel<CharSequence>>
        )
      }

      public override fun newArray(size: Int): Array<ListTextModel?> = arrayOfNulls(size)
    }
  }
}

package com.squareup.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.annotation.ColorRes
import com.squareup.ui.model.resources.TextModel
import java.io.Serializable

/**
 * The [TextModel] of text that acts on a tap: the text of [text] drawn in [textColor] as a link
 * that runs [onClick]. Placed into a phrase (a PhraseModel value) it makes that part of the
 * phrase tappable.
 */
class ClickableTextModel @JvmOverloads constructor(
  val text: TextModel<CharSequence>,
  val onClick: () -> Unit,
  @ColorRes val textColor: Int = LinkSpan.DEFAULT_COLOR_ID
) : TextModel<CharSequence> {

  override fun evaluate(context: Context): CharSequence {
    val clicked = onClick
    val result = SpannableString(text.evaluate(context))
    result.setSpan(
      object : LinkSpan(context.resources.getColor(textColor)) {
        override fun onClick(widget: View) = clicked()
      },
      0,
      result.length,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return result
  }

  override fun equals(other: Any?): Boolean =
    other is ClickableTextModel && other.text == text && other.onClick == onClick &&
      other.textColor == textColor

  override fun hashCode(): Int = listOf(text, onClick, textColor).hashCode()

  override fun toString(): String = "ClickableTextModel(text=$text, textColor=$textColor)"

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeParcelable(text, flags)
    out.writeInt(textColor)
    // The action is code, not data: only one that can be serialized survives the parcel.
    out.writeSerializable(onClick as? Serializable)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<ClickableTextModel> {
      @Suppress("DEPRECATION", "UNCHECKED_CAST")
      override fun createFromParcel(parcel: Parcel): ClickableTextModel {
        val text = parcel.readParcelable<TextModel<CharSequence>>(
          ClickableTextModel::class.java.classLoader
        )!!
        val color = parcel.readInt()
        val onClick = parcel.readSerializable() as (() -> Unit)?
        return ClickableTextModel(text, onClick ?: {}, color)
      }

      override fun newArray(size: Int): Array<ClickableTextModel?> = arrayOfNulls(size)
    }
  }
}

package com.squareup.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.squareup.ui.model.resources.TextModel
import java.io.Serializable

/**
 * The [TextModel] of a link: the text of [text] drawn in [textColor], that opens the URL of the
 * string resource [url] when clicked, or runs [listener] when one is given. With a [pattern] the
 * link goes into that phrase pattern at [patternKey].
 *
 * Callers name the same values in several ways, so the constructor also takes the other names
 * ([titleId], [linkTextRes], [copyR] and [spannedStringResId] for the text, [urlR] and
 * [urlStringResId] for the URL, [colorR] and [actionColorId] for the color). A value given by
 * any of its names is the one used.
 */
class LinkSpanModel(
  @StringRes text: Int = 0,
  @StringRes url: Int = 0,
  @ColorRes textColor: Int = 0,
  @StringRes pattern: Int = 0,
  patternKey: String? = null,
  listener: LinkSpanListener? = null,
  @StringRes titleId: Int = 0,
  @StringRes linkTextRes: Int = 0,
  @StringRes copyR: Int = 0,
  @StringRes spannedStringResId: Int = 0,
  @StringRes urlR: Int = 0,
  @StringRes urlStringResId: Int = 0,
  @ColorRes colorR: Int = 0,
  @ColorRes actionColorId: Int = 0
) : TextModel<Spannable> {

  @StringRes val textId: Int = firstGiven(text, titleId, linkTextRes, copyR, spannedStringResId)
  @StringRes val urlId: Int = firstGiven(url, urlR, urlStringResId)
  @ColorRes val colorId: Int =
    firstGiven(textColor, colorR, actionColorId).takeIf { it != 0 } ?: LinkSpan.DEFAULT_COLOR_ID
  @StringRes val patternId: Int = pattern
  val patternKey: String? = patternKey
  val listener: LinkSpanListener? = listener

  override fun evaluate(context: Context): Spannable {
    val builder = LinkSpan.Builder(context)
        .clickableText(textId)
        .linkColor(colorId)
    val clicked = listener
    if (clicked != null) {
      val color = context.resources.getColor(colorId)
      builder.clickableSpan(object : LinkSpan(color) {
        override fun onClick(widget: View) = clicked.onClick(widget)
      })
    } else {
      builder.url(urlId)
    }
    if (patternId != 0) builder.pattern(patternId, patternKey!!)
    val result = builder.asCharSequence()
    return result as? Spannable ?: SpannableString(result)
  }

  override fun equals(other: Any?): Boolean =
    other is LinkSpanModel && other.textId == textId && other.urlId == urlId &&
        other.colorId == colorId && other.patternId == patternId &&
        other.patternKey == patternKey && other.listener == listener

  override fun hashCode(): Int =
    listOf(textId, urlId, colorId, patternId, patternKey, listener).hashCode()

  override fun toString(): String =
    "LinkSpanModel(textId=$textId, urlId=$urlId, colorId=$colorId, patternId=$patternId, " +
        "patternKey=$patternKey, listener=$listener)"

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeInt(textId)
    out.writeInt(urlId)
    out.writeInt(colorId)
    out.writeInt(patternId)
    out.writeString(patternKey)
    // A listener is code, not data: only one that can be serialized survives the parcel.
    out.writeSerializable(listener as? Serializable)
  }

  companion object {
    private fun firstGiven(vararg ids: Int): Int = ids.firstOrNull { it != 0 } ?: 0

    @JvmField val CREATOR = object : Parcelable.Creator<LinkSpanModel> {
      override fun createFromParcel(parcel: Parcel): LinkSpanModel {
        val text = parcel.readInt()
        val url = parcel.readInt()
        val color = parcel.readInt()
        val pattern = parcel.readInt()
        val key = parcel.readString()
        @Suppress("DEPRECATION")
        val listener = parcel.readSerializable() as LinkSpanListener?
        return LinkSpanModel(text, url, color, pattern, key, listener)
      }

      override fun newArray(size: Int): Array<LinkSpanModel?> = arrayOfNulls(size)
    }
  }
}

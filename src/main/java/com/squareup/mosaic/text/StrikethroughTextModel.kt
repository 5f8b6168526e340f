/*
 * Wraps a text model so that its evaluated text comes back with one strikethrough span covering
 * its whole length.
 */
package com.squareup.mosaic.text

import android.content.Context
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class StrikethroughTextModel(
  val text: TextModel<CharSequence>
) : TextModel<CharSequence>, Parcelable {
  constructor(text: String) : this(FixedText(text))

  override fun evaluate(context: Context): CharSequence {
    val text = text.evaluate(context)
    val strikethrough = SpannableString(text)
    // SpannableString(text) keeps spans already on the evaluated text. INCLUSIVE_EXCLUSIVE extends
    // the strike to text later inserted at the start, but not to text appended at the end.
    strikethrough.setSpan(StrikethroughSpan(), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return strikethrough
  }
}

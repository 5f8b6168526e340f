/*
 * Wraps a text model so that, when evaluated, the first case-insensitive match of a second text
 * model is drawn in the bold market font. Both models are resolved against the same Context first.
 */
package com.squareup.mosaic.text

import android.content.Context
import android.os.Parcelable
import android.text.SpannableString
import com.squareup.marketfont.MarketFont
import com.squareup.text.span
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.utils.fonts.FontSpan
import kotlinx.parcelize.Parcelize
import kotlin.text.contains
import kotlin.text.indexOf

@Parcelize
data class BoldSubstringTextModel(
  val text: TextModel<CharSequence>,
  val textToBold: TextModel<CharSequence>
) : TextModel<CharSequence>, Parcelable {

  constructor(text: String, textToBold: String) : this(FixedText(text), FixedText(textToBold))

  override fun evaluate(context: Context): CharSequence {
    // Calling toString drops any spans the inner models produced, so only the bold span can appear
    // in the result.
    val evaluatedText = text.evaluate(context).toString()
    val evaluatedTextToBold = textToBold.evaluate(context).toString()
    if (evaluatedText.contains(evaluatedTextToBold, ignoreCase = true)) {
      // Only the first match is bolded. For example, "Total due" with "DUE" gives start 6 and end
      // 9, which bolds "due".
      val start = evaluatedText.indexOf(evaluatedTextToBold, ignoreCase = true)
      val end = start + evaluatedTextToBold.length
      val bolded = SpannableString(evaluatedText)
      bolded.span(start, end, FontSpan(context, MarketFont.Weight.resourceIdFor(MarketFont.Weight.BOLD, 0)))
      return bolded
    }

    // With no match, a plain String is returned rather than a spannable.
    return evaluatedText
  }
}

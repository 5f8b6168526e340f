package com.squareup.address.diff

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.TextModel
import javax.inject.Inject

/**
 * The texts of both addresses of an [AddressDiffResult], each headed by the name: the original
 * first, then the recommended one with the lines it changed in bold.
 */
class AddressDiffVisualHelper @Inject constructor() {
  fun addressTextsForDisplay(
    diffResult: AddressDiffResult,
    firstName: String,
    lastName: String
  ): Pair<TextModel<CharSequence>, TextModel<CharSequence>> {
    val name = listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
    val original = SpannableStringBuilder(name)
    val recommended = SpannableStringBuilder(name)
    diffResult.lines.forEach { line ->
      if (line.original.isNotBlank()) original.appendLine(line.original)
      if (line.recommended.isNotBlank()) {
        recommended.appendLine(line.recommended, bold = line.isDifferent)
      }
    }
    return FixedText<CharSequence>(original) to FixedText<CharSequence>(recommended)
  }

  private fun SpannableStringBuilder.appendLine(
    text: String,
    bold: Boolean = false
  ) {
    if (isNotEmpty()) append('\n')
    val start = length
    append(text)
    if (bold) setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  }
}

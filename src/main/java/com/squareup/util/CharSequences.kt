package com.squareup.util

import android.text.SpannableStringBuilder

/** These texts joined with [separator], keeping their spans. */
fun Iterable<CharSequence>.joinToCharSequence(separator: CharSequence = ", "): CharSequence {
  val builder = SpannableStringBuilder()
  forEachIndexed { index, text ->
    if (index > 0) builder.append(separator)
    builder.append(text)
  }
  return builder
}

/** As [Iterable.joinToCharSequence], as a plain function. */
@JvmName("joinTexts")
fun joinToCharSequence(
  texts: Iterable<CharSequence>,
  separator: CharSequence = ", "
): CharSequence = texts.joinToCharSequence(separator)

/** These texts without the nulls and the blank ones. */
fun Iterable<CharSequence?>.filterNotNullOrBlank(): List<CharSequence> =
  filterNotNull().filterNot { it.isBlank() }

/** As [Iterable.filterNotNullOrBlank], as a plain function. */
@JvmName("filterTextsNotNullOrBlank")
fun filterNotNullOrBlank(texts: Iterable<CharSequence?>): List<CharSequence> =
  texts.filterNotNullOrBlank()

/** This text without its space characters. */
fun String.removeSpaces(): String = replace(" ", "")

package com.squareup.text

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned

/** Puts spans on text. */
object Spannables {
  /** [text] with [span] over the whole of it. */
  @JvmStatic
  fun span(
    text: CharSequence,
    span: Any
  ): Spannable = span(SpannableString(text), 0, text.length, span)

  /** [span] over the whole of this text. */
  @JvmName("spanText")
  fun CharSequence.span(span: Any): Spannable = span(this, span)

  /** [text] with each of [spans] over the whole of it. */
  @JvmStatic
  fun span(
    text: CharSequence,
    vararg spans: Any
  ): Spannable = SpannableString(text).also { spannable ->
    spans.forEach { span(spannable, 0, text.length, it) }
  }

  /** Sets [span] over [start] to [end] of [spannable], and gives [spannable] back. */
  @JvmStatic
  fun span(
    spannable: Spannable,
    start: Int,
    end: Int,
    span: Any
  ): Spannable {
    spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
  }

  /**
   * Sets [span] over the first occurrence of [target] in [spannable].
   *
   * @throws IllegalArgumentException when [target] isn't there
   */
  @JvmStatic
  fun spanFirst(
    spannable: Spannable,
    target: CharSequence,
    span: Any
  ): Spannable {
    val start = spannable.indexOf(target.toString())
    require(start >= 0) { "\"$target\" is not in \"$spannable\"" }
    return span(spannable, start, start + target.length, span)
  }

  /** As [spanFirst], leaving [spannable] as it is when [target] isn't there. */
  @JvmStatic
  fun spanFirstIfPresent(
    spannable: Spannable,
    target: CharSequence,
    span: Any
  ): Spannable {
    val start = spannable.indexOf(target.toString())
    if (start < 0) return spannable
    return span(spannable, start, start + target.length, span)
  }
}

/** [span] over the whole of this text. */
fun CharSequence.span(span: Any): Spannable = Spannables.span(this, span)

/** Each of [spans] over the whole of this text. */
fun CharSequence.span(vararg spans: Any): Spannable = Spannables.span(this, *spans)

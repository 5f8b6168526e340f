package com.squareup.messages.ui.common.views

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.core.text.util.LinkifyCompat

/**
 * Call [click] instead of opening it in a browser when a user taps on a web url, e.g. a link that
 * starts with `http://` or `https://`.
 */
fun TextView.onWebUrlClicked(click: (url: String) -> Unit) {
  val text = SpannableStringBuilder.valueOf(text)
  // Linkify needs a mutable Spannable to attach URLSpans to.
  LinkifyCompat.addLinks(text, Linkify.WEB_URLS)
  text
      .getSpans(0, text.length, URLSpan::class.java)
      .forEach { span ->
        swap(
            text, span,
            object : URLSpan(span.url) {
              override fun onClick(widget: View) = click(url)
            }
        )
      }
  setText(text)
  // Without LinkMovementMethod, taps on spans never reach onClick.
  movementMethod = LinkMovementMethod.getInstance()
}

private fun swap(
  text: SpannableStringBuilder,
  target: CharacterStyle,
  replacement: CharacterStyle
) {
  val spanStart = text.getSpanStart(target)
  val spanEnd = text.getSpanEnd(target)
  // Removed first so only the overriding span remains on that range.
  text.removeSpan(target)
  text.setSpan(replacement, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

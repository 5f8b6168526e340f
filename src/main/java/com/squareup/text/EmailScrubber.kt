package com.squareup.text

import android.text.TextWatcher

/** Keeps typed email addresses free of whitespace, which no address may hold. */
class EmailScrubber : Scrubber {
  override fun scrub(proposed: String): String = proposed.filterNot { it.isWhitespace() }

  companion object {
    /** A watcher that scrubs the text of [view] as an email address. */
    @JvmStatic
    fun watcher(view: HasSelectableText): TextWatcher = ScrubbingTextWatcher(EmailScrubber(), view)
  }
}

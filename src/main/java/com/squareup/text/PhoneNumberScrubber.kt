package com.squareup.text

/** Formats phone numbers as they are typed. */
interface PhoneNumberScrubber : Scrubber {
  /**
   * Scrubs [proposed], the text after an edit of [current]. An edit that only removed formatting
   * (a space, a parenthesis) removes the digit before it instead, so a deletion is never undone by
   * the formatting coming back.
   */
  fun scrub(
    current: String,
    proposed: String
  ): String
}

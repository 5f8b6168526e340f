package com.squareup.ui.model.resources

import android.content.Context
import android.os.Parcelable

/**
 * Something that is parcelable that can resolve to text on demand, given a [Context] (e.g. a string
 * resource, a fixed string or a phrase with its keys filled in).
 */
interface TextModel<out T : CharSequence> : Parcelable {
  fun evaluate(context: Context): T

  companion object {
    /**
     * The model of no text. It is a [FixedText], so it equals any other empty fixed text.
     */
    @JvmStatic val empty: TextModel<String> = FixedText("")
  }
}

package com.squareup.ui.model.resources

import android.content.Context
import kotlinx.parcelize.Parcelize

/**
 * A [TextModel] that resolves to a single string value. Convenience for non-translated text.
 */
@Parcelize data class FixedText<T : CharSequence>(val value: T) : TextModel<T> {
  /**
   * Ignores the context; the value comes back unchanged.
   */
  override fun evaluate(context: Context): T = value
}

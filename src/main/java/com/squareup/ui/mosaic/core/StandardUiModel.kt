package com.squareup.ui.mosaic.core

import android.view.View
import androidx.annotation.StyleRes

/**
 * A [UiModel] of one Android view of type [V], with a style and code blocks that reach the view:
 * [customOnce] runs once when the view is made, [custom] on every bind.
 */
abstract class StandardUiModel<V : View, P> : UiModel<P>() {
  @StyleRes
  var styleRes: Int = 0

  var customOnceBlock: ((V) -> Unit)? = null

  var customBlock: ((V) -> Unit)? = null

  fun customOnce(block: V.() -> Unit) {
    customOnceBlock = block
  }

  fun custom(block: V.() -> Unit) {
    customBlock = block
  }

  /** [custom] with the view seen as a [T], one of its supertypes: `custom<TextView> { ... }`. */
  @JvmName("customAs")
  @Suppress("UNCHECKED_CAST")
  fun <T : View> custom(block: T.() -> Unit) {
    // The view is a T wherever the caller names T, so the block may take it.
    customBlock = block as (V) -> Unit
  }
}


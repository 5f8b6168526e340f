/*
 * Models a horizontal scroll container with one child subtree. It keeps a style and also acts as
 * the builder context, so the child model that the block adds is stored here. Its view ref reads
 * both the style and the child during binding.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.widget.HorizontalScrollView
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef

public data class HorizontalScrollUiModel<P : Any>(
  override val params: P,

  var style: HorizontalScrollStyle = HorizontalScrollStyle(),
  @PublishedApi
  internal var subModel: UiModel<Unit>? = null,

  ) : StandardUiModel<HorizontalScrollView, P>(), UiModelContext<Unit>,
  LateLocals {
  override lateinit var locals: Locals

  /**
   * Returns Unit because the child built in this context takes no params.
   */
  override fun createParams() {
    // The scrolled subtree takes no params.
  }

  override fun createViewRef(context: Context): ViewRef<*, *> {
    return HorizontalScrollViewRef(context)
  }

  override fun add(model: UiModel<Unit>) {
    // Each call overwrites subModel, so only the last child the block adds is kept.
    subModel = model as UiModel<Unit> // Silly but whatever
  }
}

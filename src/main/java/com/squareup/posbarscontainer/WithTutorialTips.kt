package com.squareup.posbarscontainer

import com.squareup.workflow1.ui.Compatible
import com.squareup.workflow1.ui.ViewFactory

/**
 * Shows [wrapped] with the tutorial tips run over its view. Its view shows another only when the
 * wrapped renderings are compatible (a card stack's new top gets a view of its own).
 */
data class WithTutorialTips<W : Any>(
  val wrapped: W
) : Compatible {
  override val compatibilityKey: String get() = Compatible.keyFor(wrapped, "WithTutorialTips")

  /** Builds the view of a [WithTutorialTips]: the wrapped rendering's, with tips over it. */
  interface Binding : ViewFactory<WithTutorialTips<*>>
}

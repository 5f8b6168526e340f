package com.squareup.posbarscontainer

import com.squareup.workflow1.ui.Compatible
import com.squareup.workflow1.ui.ViewFactory

/**
 * Shows [wrapped] with the tutorial tips run over its view. A view shows a later one only when
 * their wrapped renderings are compatible, so a new screen gets a view of its own.
 */
data class WithTutorialTips<W : Any>(
  val wrapped: W
) : Compatible {
  override val compatibilityKey: String get() = Compatible.keyFor(wrapped, "WithTutorialTips")

  /** Builds the view of a [WithTutorialTips]: the wrapped rendering's, with tips over it. */
  interface Binding : ViewFactory<WithTutorialTips<*>>
}

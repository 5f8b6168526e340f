package com.squareup.posbarscontainer

import com.squareup.workflow1.ui.ViewFactory

/** Shows [wrapped] with the tutorial tips run over its view. */
data class WithTutorialTips<W : Any>(
  val wrapped: W
) {
  /** Builds the view of a [WithTutorialTips]: the wrapped rendering's, with tips over it. */
  interface Binding : ViewFactory<WithTutorialTips<*>>
}

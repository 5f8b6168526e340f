package com.squareup.posbarscontainer

/**
 * Shows [wrapped] in a [PosBarsContainer], under the message bar ([messageBarScreen], the v2 bar's
 * rendering; without one the container shows the v1 bar) and the tutorial bar.
 */
data class PosBarsContainerScreen<W : Any>(
  val wrapped: W,
  val messageBarScreen: Any? = null
)

package com.squareup.checkout.v2.common

import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Keeps the latest rendering in [currentRendering], and calls [showDistinctRendering] only for the
 * first rendering and for those whose content signature differs from the last one shown.
 */
abstract class DistinctRenderingLayoutRunner<RenderingT : SignatureLayerRendering> :
  LayoutRunner<RenderingT> {
  protected lateinit var currentRendering: RenderingT
    private set

  private var shownSignature: Any? = null
  private var shownAny = false

  final override fun showRendering(
    rendering: RenderingT,
    viewEnvironment: ViewEnvironment
  ) {
    currentRendering = rendering
    val signature = rendering.contentSignature
    if (shownAny && signature == shownSignature) return
    shownAny = true
    shownSignature = signature
    showDistinctRendering(viewEnvironment)
  }

  abstract fun showDistinctRendering(viewEnvironment: ViewEnvironment)
}

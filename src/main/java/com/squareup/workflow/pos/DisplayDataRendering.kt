package com.squareup.workflow.pos

import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * A rendering whose [displayData] is all that it shows; its other members are the callbacks of
 * the screen.
 */
interface DisplayDataRendering<out D> {
  val displayData: D
}

/**
 * A [DisplayDataRendering] equal to another of its class when their [displayData] are equal,
 * whatever their callbacks.
 */
abstract class DisplayDataRenderingBase<out D> : DisplayDataRendering<D> {
  final override fun equals(other: Any?): Boolean =
    other != null && other.javaClass == javaClass &&
        (other as DisplayDataRenderingBase<*>).displayData == displayData

  final override fun hashCode(): Int = displayData.hashCode()
}

/**
 * Shows [DisplayDataRendering]s: [currentRendering] is always the latest rendering (so callbacks
 * reach it), and [showUpdatedDisplayDataRendering] runs only for the first rendering and when the
 * display data changes.
 */
abstract class DisplayDataLayoutRunner<D, R : DisplayDataRendering<D>> : LayoutRunner<R> {
  lateinit var currentRendering: R
    private set

  private var shownData: Any? = NOTHING_SHOWN

  final override fun showRendering(
    rendering: R,
    viewEnvironment: ViewEnvironment
  ) {
    currentRendering = rendering
    if (shownData === NOTHING_SHOWN || shownData != rendering.displayData) {
      shownData = rendering.displayData
      showUpdatedDisplayDataRendering(viewEnvironment)
    }
  }

  /** Shows the display data of [currentRendering]. */
  abstract fun showUpdatedDisplayDataRendering(viewEnvironment: ViewEnvironment)

  private companion object {
    val NOTHING_SHOWN = Any()
  }
}

package com.squareup.navigation.log

/**
 * Lets navigation logging wait for a rendered frame without depending on Choreographer directly.
 */
interface FrameRenderingTracker {

  /**
   * Posts [block] to be run on the main thread once the next frame callback has fired.
   */
  fun postFrameRenderedCallback(block: () -> Unit)
}

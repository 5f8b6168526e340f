package com.squareup.ui.main

import flow.Flow

/**
 * Gives access to [Flow]. Implement on Containers to give access to the Flow instance.
 */
interface FlowProvider {
  /**
   * Null until the container has loaded its Flow.
   */
  val flow: Flow?
}

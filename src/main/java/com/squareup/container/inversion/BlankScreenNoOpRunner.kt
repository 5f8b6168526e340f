package com.squareup.container.inversion

import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * One instance serves every blank view, since it holds no view or state.
 */
internal object BlankScreenNoOpRunner : LayoutRunner<BlankScreen> {
  override fun showRendering(
    rendering: BlankScreen,
    environment: ViewEnvironment
  ) {
    // The layout is static; nothing to update.
  }
}

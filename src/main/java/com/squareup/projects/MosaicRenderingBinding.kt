package com.squareup.projects

import com.squareup.ui.mosaic.core.Root
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * The function to apply a rendering and an environment to a [Root].
 */
class MosaicRenderingBinding(
  private val root: Root,
  private val mosaicUpdate: (MosaicBindingContext, Any, ViewEnvironment) -> Unit,
) : (Any, ViewEnvironment) -> Unit {
  override fun invoke(rendering: Any, viewEnv: ViewEnvironment) {
    // Each rendering rebuilds the content of the same Root within one update pass.
    root.update {
      MosaicBindingUpdate(root = root, mosaicUpdate, rendering, viewEnv)(this)
    }
  }
}

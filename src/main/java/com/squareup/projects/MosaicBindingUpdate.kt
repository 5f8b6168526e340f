/*
 * Runs one update pass for a mosaic root. When invoked, it pairs the root with the current UI
 * model context and hands that pairing, the stored rendering and the environment to the update
 * function.
 */
package com.squareup.projects

import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * The function updating a [Root] given a rendering and an environment.
 */
class MosaicBindingUpdate(
  private val root: Root,
  private val mosaicUpdate: (MosaicBindingContext, Any, ViewEnvironment) -> Unit,
  private val rendering: Any,
  private val viewEnv: ViewEnvironment
) : (UiModelContext<out Unit>) -> Unit {
  override fun invoke(uiContext: UiModelContext<out Unit>) {
    // A fresh binding context is built on every call from the context passed into that pass.
    val context = MosaicBindingContext(root, uiContext)
    mosaicUpdate(context, rendering, viewEnv)
  }
}

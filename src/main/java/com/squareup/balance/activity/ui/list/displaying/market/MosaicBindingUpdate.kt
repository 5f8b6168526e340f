package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Runs [mosaicUpdate] for [rendering] against a binding context built from [root]
 * and the context being updated.
 */
class MosaicBindingUpdate(
  private val root: Root,
  private val mosaicUpdate: Function3<MosaicBindingContext, Any, ViewEnvironment, Unit>,
  private val rendering: Any,
  private val viewEnv: ViewEnvironment
) : (UiModelContext<Unit>) -> Unit {
  /**
   * Each call builds a new binding context from the same root and the incoming update.
   */
  override fun invoke(update: UiModelContext<Unit>) {
    val context = MosaicBindingContext(root, update)
    // The rendering is passed as Any, so mosaicUpdate must accept whatever type it is given.
    mosaicUpdate(context, rendering, viewEnv)
  }
}

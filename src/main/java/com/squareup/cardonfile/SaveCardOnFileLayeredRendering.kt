package com.squareup.cardonfile

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen

/**
 * Layered rendering of the save card on file flow: the screen for each layer and whether
 * the flow can be canceled.
 */
internal data class SaveCardOnFileLayeredRendering(
  val screens: Map<PosLayering, Screen<*, *>>,
  val cancelable: Boolean
)

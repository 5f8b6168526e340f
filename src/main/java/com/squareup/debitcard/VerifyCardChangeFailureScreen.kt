package com.squareup.debitcard

import com.squareup.workflow.pos.legacy.LayerRendering

/** The card change could not be verified; [onDone] leaves the flow. */
data class VerifyCardChangeFailureScreen(
  val onDone: () -> Unit
) : LayerRendering

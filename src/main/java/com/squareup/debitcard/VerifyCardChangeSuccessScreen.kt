package com.squareup.debitcard

import com.squareup.workflow.pos.legacy.LayerRendering

/** The card change was verified; [onDone] leaves the flow. */
data class VerifyCardChangeSuccessScreen(
  val onDone: () -> Unit
) : LayerRendering

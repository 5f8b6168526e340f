package com.squareup.loyalty.enrollment

import com.squareup.workflow.pos.legacy.LayerRendering

/** Tells the buyer their loyalty status was sent; [onDone] dismisses it. */
class LoyaltySentStatusDialog(
  val onDone: () -> Unit
) : LayerRendering

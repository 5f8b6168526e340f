package com.squareup.cdx.blepairing

import com.squareup.workflow.pos.legacy.LayerRendering

/** A spinner shown while a reader connects, with [loadingText] under it. */
data class ProgressSpinner(
  val loadingText: String
) : LayerRendering

/*
 * Wraps a SummaryScreen as the layer rendering that the summary binding is keyed on.
 */
package com.squareup.disputes

import com.squareup.workflow.pos.legacy.LayerRendering

data class SummaryScreenRendering(
  val screen: SummaryScreen
) : LayerRendering

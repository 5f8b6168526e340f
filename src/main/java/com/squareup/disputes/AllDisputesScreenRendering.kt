/*
 * Wraps one disputes screen state so it can be shown as a layer rendering.
 */
package com.squareup.disputes

import com.squareup.workflow.pos.legacy.LayerRendering

data class AllDisputesScreenRendering(
  val screen: AllDisputesScreen
) : LayerRendering

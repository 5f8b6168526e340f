/*
 * A rendering that carries only the callback run when the user goes back.
 */
package com.squareup.capital.flexloan.applicationpending

import com.squareup.workflow.pos.legacy.LayerRendering

data class CapitalApplicationPendingScreen(
  val onBack: () -> Unit
) : LayerRendering

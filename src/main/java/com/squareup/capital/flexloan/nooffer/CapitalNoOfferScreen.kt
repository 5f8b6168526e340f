/*
 * Rendering for the no-offer screen, holding only its back callback.
 */
package com.squareup.capital.flexloan.nooffer

import com.squareup.workflow.pos.legacy.LayerRendering

data class CapitalNoOfferScreen(
  val onBack: () -> Unit
) : LayerRendering

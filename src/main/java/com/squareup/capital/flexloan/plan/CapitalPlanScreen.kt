/*
 * Immutable rendering that carries the plan data plus back and manage-plan callbacks to the
 * runner.
 */
package com.squareup.capital.flexloan.plan

import com.squareup.workflow.pos.legacy.LayerRendering

data class CapitalPlanScreen(
  val planScreenData: CapitalPlanScreenData,
  val onBack: () -> Unit,
  val onManagePlanButtonClicked: () -> Unit
) : LayerRendering

/*
 * Activity-scoped runner whose props are the BuyerScopeInput given to start. Each start sets those
 * props and then starts or restarts BuyerScopeWorkflow. The screens the workflow produces are
 * pushed onto the PosContainer through a subscription tied to the Mortar scope the runner enters.
 */
package com.squareup.ui.buyer.workflow

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.subscribeWith
import com.squareup.ui.buyer.BuyerScopeInput
import com.squareup.ui.buyer.BuyerScopeWorkflow
import com.squareup.ui.buyer.ForBuyer
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.pos.CompoundPosViewBuilder
import com.squareup.workflow.pos.PosViewBuilder
import javax.inject.Inject
import mortar.MortarScope

/**
 * Runs the [BuyerScopeWorkflow] in the buyer scope, showing its screens in the container with the
 * buyer flow's view builders.
 */
@SingleIn(ActivityScope::class)
class RealBuyerFlowWorkflowRunner @Inject constructor(
  workflow: BuyerScopeWorkflow,
  private val container: PosContainer,
  @ForBuyer viewBuilders: Set<@JvmSuppressWildcards PosViewBuilder>
) : DynamicPropsWorkflowV2Runner<BuyerScopeInput, BuyerWorkflowResult>(
  BuyerFlowWorkflowRunner.NAME,
  container.nextHistory(),
  CompoundPosViewBuilder(*viewBuilders.toTypedArray())
), BuyerFlowWorkflowRunner {
  override val workflow1: BuyerScopeWorkflow = workflow

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    // Each update of screens is pushed onto the container's stack, under a subscription bound to
    // newScope.
    onUpdateScreens().subscribeWith(newScope) { container.pushStack(it) }
  }

  override fun start(input: BuyerScopeInput) {
    // The props are set before startOrRestart, so the started or restarted workflow renders with
    // the new input.
    props = input
    startOrRestart()
  }

  override fun isWorkflowRunning(): Boolean = isRunning
}

/*
 * Hosts RealRedeemRewardWorkflow in the POS container: rendered screens are pushed onto the
 * container stack, and each result pops back past RedeemRewardWorkflowScope. Results carrying a
 * matching item are then forwarded to the legacy add-eligible listeners. start must be called to
 * supply props and get the workflow running.
 */
package com.squareup.redeemrewards

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.dagger.ActivityScope
import com.squareup.mortar.subscribeWith
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponLegacyOutputs
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponOutput
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

@ContributesBinding(ActivityScope::class, boundType = RedeemRewardWorkflowRunner::class)
internal class RealRedeemRewardWorkflowRunner @Inject constructor(
  viewFactory: RedeemRewardViewBuilder,
  override val workflow1: RealRedeemRewardWorkflow,
  private val container: PosContainer,
  private val addEligibleItemForCouponLegacyOutputs: AddEligibleItemForCouponLegacyOutputs
) :
    DynamicPropsWorkflowV2Runner<RedeemRewardProps, RedeemRewardOutput>(
        RedeemRewardWorkflowRunner.NAME, container.nextHistory(), viewFactory
    ), RedeemRewardWorkflowRunner {

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    // Both subscriptions are made with newScope, after the base class has entered it.
    onUpdateScreens().subscribeWith(newScope, container::pushStack)
    onResult().subscribeWith(newScope) {
      // The container pops back before the output is forwarded, for every result. The cast throws
      // if matchingItemAdded is not an AddEligibleItemForCouponOutput.
      container.goBackPast(RedeemRewardWorkflowScope::class.java)
      // Pass the added item on to the listeners of [addEligibleItemForCouponLegacyOutputs].
      when (it) {
        is RedeemRewardOutput.AddMatchingItemAndClose -> addEligibleItemForCouponLegacyOutputs.emitOutput(
            it.matchingItemAdded as AddEligibleItemForCouponOutput
        )
        RedeemRewardOutput.Close -> {
        }
      }
    }
  }

  override fun start(props: RedeemRewardProps) {
    // Props are set before ensureWorkflow so the workflow starts with them.
    setProps(props)
    ensureWorkflow()
  }
}

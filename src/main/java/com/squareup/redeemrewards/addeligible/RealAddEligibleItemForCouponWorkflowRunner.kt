/*
 * Runs the add-eligible-item-for-coupon workflow inside the main container. On entering a Mortar
 * scope it pushes each screen update onto the container stack and handles each result. start must
 * set props before the workflow is ensured.
 */
package com.squareup.redeemrewards.addeligible

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.dagger.ActivityScope
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

@ContributesBinding(
  scope = ActivityScope::class,
  boundType = AddEligibleItemForCouponWorkflowRunner::class
)
class RealAddEligibleItemForCouponWorkflowRunner @Inject constructor(
  viewFactory: RealAddEligibleItemForCouponViewBuilder,
  override val workflow1: AddEligibleItemForCouponWorkflow,
  private val container: PosContainer,
  private val legacyOutputs: AddEligibleItemForCouponLegacyOutputs
) : DynamicPropsWorkflowV2Runner<AddEligibleItemForCouponProps, AddEligibleItemForCouponOutput>(
  serviceName = AddEligibleItemForCouponWorkflowRunner.NAME,
  nextHistory = container.nextHistory(),
  viewBuilder = viewFactory
),
  AddEligibleItemForCouponWorkflowRunner {

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // Both subscriptions are tied to newScope, so they end when that scope exits.
    onUpdateScreens().subscribeWith(newScope) {
      container.pushStack(it)
    }

    onResult().subscribeWith(newScope) { output ->
      container.goBackPast(AddEligibleItemForCouponScope::class.java)
      legacyOutputs.emitOutput(output)
    }
  }

  override fun start(initialProps: AddEligibleItemForCouponProps) {
    // Props are set first so the workflow ensured on the next line starts with them.
    props = initialProps
    ensureWorkflow()
  }
}

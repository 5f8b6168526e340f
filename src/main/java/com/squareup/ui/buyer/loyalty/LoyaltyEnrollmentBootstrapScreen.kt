/*
 * Back-stack key under the buyer scope that, as its Mortar scope registers, starts the buyer
 * flow's workflow runner on loyalty enrollment.
 */
package com.squareup.ui.buyer.loyalty

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentProps
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.BuyerScopeInput
import com.squareup.ui.buyer.BuyerScopeInput.RunningLoyaltyEnrollment.NextStateIfAutomaticallySkipped
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner
import mortar.MortarScope

/**
 * Starts loyalty enrollment in the buyer flow; [nextStateIfAutomaticallySkipped] says what follows
 * a skip.
 */
class LoyaltyEnrollmentBootstrapScreen(
  private val buyerScope: BuyerScope,
  private val loyaltyEnrollmentProps: LoyaltyEnrollmentProps,
  private val nextStateIfAutomaticallySkipped: NextStateIfAutomaticallySkipped
) : BackStackedBootstrapTreeKey() {
  override fun getParentKey(): BuyerScope = buyerScope

  override fun doRegister(scope: MortarScope) {
    // The props and the skip target pass through unchanged: this key decides neither, it only
    // carries what its creator chose into the runner's input.
    BuyerFlowWorkflowRunner.get(scope).start(
      BuyerScopeInput.RunningLoyaltyEnrollment(
        loyaltyEnrollmentProps,
        nextStateIfAutomaticallySkipped
      )
    )
  }
}

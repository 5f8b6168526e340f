/*
 * Runner for the refund workflow, registered in Mortar under its class name and looked up by it;
 * startWorkflow supplies the props that begin a run.
 */
package com.squareup.giftcard.refund

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import mortar.MortarScope

interface GiftCardRefundWorkflowRunner: PosWorkflowRunner<GiftCardRefundOutput> {
  companion object {
    val NAME = GiftCardRefundWorkflowRunner::class.java.name

    fun get(scope: MortarScope) = getWorkflowRunner<GiftCardRefundWorkflowRunner>(scope, NAME)
  }

  fun startWorkflow(props: GiftCardRefundProps)
}

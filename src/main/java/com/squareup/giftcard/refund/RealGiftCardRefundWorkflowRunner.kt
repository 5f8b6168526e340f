/*
 * Activity-scoped runner that drives the refund workflow inside the POS container. It takes props
 * through startWorkflow and pushes each rendered screen set onto the container's stack. On any
 * output it goes back past the workflow's screens and forwards a chosen card to the shared refund
 * results.
 */
package com.squareup.giftcard.refund

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.dagger.ActivityScope
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

@ContributesBinding(ActivityScope::class, boundType = GiftCardRefundWorkflowRunner::class)
class RealGiftCardRefundWorkflowRunner @Inject constructor(
  override val workflow1: GiftCardRefundWorkflow,
  private val container: PosContainer,
  private val giftCardRefundResults: GiftCardRefundResults
) : DynamicPropsWorkflowV2Runner<GiftCardRefundProps, GiftCardRefundOutput>(
  serviceName = GiftCardRefundWorkflowRunner.NAME,
  nextHistory = container.nextHistory()
), GiftCardRefundWorkflowRunner {
  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    // Both subscriptions are tied to newScope, so they end when that scope is destroyed.
    onUpdateScreens().subscribeWith(newScope) { container.pushStack(it) }
    onResult().subscribeWith(newScope) {
      container.goBackPastWorkflow(GiftCardRefundWorkflowRunner.NAME)
      if (it is GiftCardRefundOutput.GiftCardToRefundTo) {
        giftCardRefundResults.triggerRefundResults(it)
      }
    }
  }

  override fun startWorkflow(props: GiftCardRefundProps) {
    this.props = props
    ensureWorkflow()
  }
}

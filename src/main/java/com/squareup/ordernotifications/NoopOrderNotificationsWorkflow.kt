/*
 * Supplies an activity-scoped OrderNotificationsWorkflow that keeps no state and emits no output.
 * Each render ignores its props and returns a new anonymous LayerRendering that overrides nothing.
 */
package com.squareup.ordernotifications

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow

@ContributesBinding(ActivityScope::class, boundType = OrderNotificationsWorkflow::class)
object NoopOrderNotificationsWorkflow : OrderNotificationsWorkflow,
  StatelessWorkflow<OrderNotificationsProps, OrderNotificationsOutput, LayerRendering>() {

  override fun render(
    renderProps: OrderNotificationsProps, context: RenderContext
  ): LayerRendering {
    return object : LayerRendering {}
  }
}

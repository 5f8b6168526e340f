/*
 * Runs the order payment data workflow as a child and reduces its rendering to the runner's own
 * rendering, keeping only the passthrough layering and the cancelable status. Every output the
 * child emits is passed on unchanged as this workflow's output.
 */
package com.squareup.checkoutflow.core.ordersspike

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentDataWorkflow
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentOutput
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentProps
import com.squareup.dagger.ActivityScope
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = OrderPaymentRunnerWorkflow::class)
class RealOrderPaymentRunnerWorkflow @Inject constructor(
  private val orderPaymentDataWorkflow: OrderPaymentDataWorkflow
) : StatelessWorkflow<OrderPaymentProps, OrderPaymentOutput, OrderPaymentRunnerRendering>(),
  OrderPaymentRunnerWorkflow {
  override fun render(
    renderProps: OrderPaymentProps,
    context: RenderContext
  ): OrderPaymentRunnerRendering {
    // The child is rendered with the same props on every pass, which keeps it running across
    // renders; setOutput forwards each of its outputs up to this workflow's parent.
    val rendering = context.renderChild(orderPaymentDataWorkflow, renderProps) { output ->
      action { setOutput(output) }
    }

    return OrderPaymentRunnerRendering(
        rendering.passthroughLayering,
        rendering.checkoutCancelableStatus
    )
  }
}

/*
 * Runs either the bills checkout or the orders payment as a child workflow, chosen by the type of
 * the checkout props. Both branches reduce the child's rendering to the same layering and
 * cancelable status. The bills branch forwards its child's result unchanged. The orders branch
 * tells OrderFallbackErrorNotifier when an orders attempt starts, completes or hits a network
 * error, and turns each orders output into a CheckoutResult.
 */
package com.squareup.checkoutflow

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.CheckoutWorkflow.CheckoutProps
import com.squareup.checkoutflow.CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig
import com.squareup.checkoutflow.CheckoutWorkflow.CheckoutProps.OrdersCheckoutflowConfig
import com.squareup.checkoutflow.core.orderbillfallback.OrderFallbackErrorNotifier
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentOutput.CancelPaymentSelected
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentOutput.OrderNetworkError
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentOutput.PaymentSuccessful
import com.squareup.checkoutflow.core.ordersspike.OrderPaymentRunnerRendering
import com.squareup.checkoutflow.core.ordersspike.OrderPaymentRunnerWorkflow
import com.squareup.dagger.ActivityScope
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

@ContributesBinding(
  scope = ActivityScope::class,
  boundType = CheckoutWorkflow::class
)
/**
 * Stateless, so the branch is chosen again on every render purely from the props; switching prop
 * types drops the other child.
 */
class OrdersOrBillsDelegateCheckoutWorkflow @Inject constructor(
  private val billsCheckoutWorkflow: BillsCheckoutWorkflow,
  private val orderFallbackErrorNotifier: OrderFallbackErrorNotifier,
  private val orderPaymentWorkflow: OrderPaymentRunnerWorkflow,
) : StatelessWorkflow<CheckoutProps, CheckoutResult, CheckoutWorkflowRendering>(), CheckoutWorkflow {

  override fun render(
    renderProps: CheckoutProps,
    context: RenderContext
  ): CheckoutWorkflowRendering {
    // The when must cover every CheckoutProps subtype, because its value is the rendering.
    return when (renderProps) {
      is BillsCheckoutflowConfig -> {
        val rendering = renderBillsCheckout(renderProps, context)
        // Only layering and cancelable status reach the caller; any other fields of the child
        // rendering are dropped.
        CheckoutWorkflowRendering(rendering.posLayering, rendering.checkoutCancelableStatus)
      }
      is OrdersCheckoutflowConfig -> {
        val rendering = renderOrdersCheckout(renderProps, context)
        CheckoutWorkflowRendering(rendering.posLayering, rendering.checkoutCancelableStatus)
      }
    }
  }

  private fun renderBillsCheckout(
    props: BillsCheckoutflowConfig,
    context: RenderContext
  ): BillsCheckoutWorkflowRendering {
    // The bills child's result already is a CheckoutResult and becomes this workflow's output as
    // is.
    return context.renderChild(billsCheckoutWorkflow, props) { result ->
      action { setOutput(result) }
    }
  }

  private fun renderOrdersCheckout(
    props: OrdersCheckoutflowConfig,
    context: RenderContext
  ): OrderPaymentRunnerRendering {
    // The constant key keeps this side effect from restarting on later renders, so the start
    // notice is sent once per stretch of orders rendering; it is cancelled once a render no longer
    // asks for the key.
    context.runningSideEffect(ORDERS_FALLBACK_START_WORKER) {
      orderFallbackErrorNotifier.notifyOrdersStarted()
    }
    // Each orders output goes through a helper that notifies the fallback notifier before it
    // returns the CheckoutResult.
    return context.renderChild(orderPaymentWorkflow, props.orderPaymentProps)  { result ->
      when(result) {
        is PaymentSuccessful -> action { setOutput(result.paymentSuccessfulUpdate()) }
        is CancelPaymentSelected -> action { setOutput(result.cancelPaymentSelectedUpdate()) }
        is OrderNetworkError -> action { setOutput(result.orderNetworkErrorUpdate()) }
      }
    }
  }

  /**
   * A successful orders payment closes the orders attempt for the fallback decision.
   */
  private fun PaymentSuccessful.paymentSuccessfulUpdate(): CheckoutResult {
    orderFallbackErrorNotifier.notifyOrdersCompleted()
    return CheckoutResult.CheckoutCompleted.OrdersCheckoutSuccessful
  }

  /**
   * A canceled orders payment still counts as a completed orders attempt.
   */
  private fun CancelPaymentSelected.cancelPaymentSelectedUpdate(): CheckoutResult {
    orderFallbackErrorNotifier.notifyOrdersCompleted()
    return CheckoutResult.CheckoutCompleted.OrdersCheckoutCanceled(canceledAfterApproved)
  }

  /**
   * The network error is recorded for the fallback decision, and the checkout ends without a
   * result of its own.
   */
  private fun OrderNetworkError.orderNetworkErrorUpdate(): CheckoutResult {
    // Only the reason's enum name is passed on to the notifier.
    orderFallbackErrorNotifier.notifyOrderFallbackError(reason.name)
    return CheckoutResult.CheckoutEndedUnexpectedly
  }

  companion object {
    /**
     * The side-effect key; it must stay stable across renders for the one-time start notice to
     * hold.
     */
    const val ORDERS_FALLBACK_START_WORKER = "orders fallback start worker"
  }
}

/*
 * Renders the cash received sheet straight from its input, with no state of its own.
 */
package com.squareup.tenderpayment.sellercashreceived

import com.squareup.money.MoneyMath
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class RealSoloSellerCashReceivedWorkflow @Inject constructor() :
  StatelessWorkflow<SellerCashReceivedInput, Unit, SoloSellerCashReceivedScreen>(),
  SoloSellerCashReceivedWorkflow {
  /**
   * Change is tendered minus amount, e.g. 20.00 tendered on 15.00 gives 5.00; continuing emits
   * Unit.
   */
  override fun render(
    renderProps: SellerCashReceivedInput,
    context: RenderContext
  ): SoloSellerCashReceivedScreen = SoloSellerCashReceivedScreen(
    change = MoneyMath.subtract(renderProps.tendered, renderProps.amount),
    tendered = renderProps.tendered,
    onContinue = context.eventHandler { setOutput(Unit) }
  )
}

package com.squareup.sdk.reader2.payment.engine

import com.squareup.workflow1.StatefulWorkflow

internal class ToRendering6(
  context: StatefulWorkflow<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput, PaymentEngineRendering>.RenderContext) : (Int) -> Unit {
  private val renderContext = context

  /**
   * The index goes to ebtAccountTypeSelected unchanged. No range check is done here.
   */
  override fun invoke(index: Int) = renderContext.actionSink.send(ebtAccountTypeSelected(index))
}

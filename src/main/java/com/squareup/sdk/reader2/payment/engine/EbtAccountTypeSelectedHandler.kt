package com.squareup.sdk.reader2.payment.engine

import com.squareup.sdk.reader2.services.payment.CreatePaymentParameters.EbtAccountType
import com.squareup.workflow1.StatefulWorkflow

internal class EbtAccountTypeSelectedHandler(
  context: StatefulWorkflow<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput, PaymentEngineRendering>.RenderContext) : (Int) -> Unit {
  private val renderContext = context

  /**
   * The index picks the EBT account type in declared order. No range check is done here.
   */
  override fun invoke(index: Int) = renderContext.actionSink.send(selectEbtAccountType(EbtAccountType.values()[index]))
}

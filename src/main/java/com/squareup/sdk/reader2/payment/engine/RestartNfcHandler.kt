/*
 * A no-argument callback that sends the restart-NFC action to the payment engine workflow's action
 * sink each time it is invoked.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.workflow1.StatefulWorkflow

internal class RestartNfcHandler(
  context: StatefulWorkflow<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput, PaymentEngineRendering>.RenderContext) : () -> Unit {
  private val renderContext = context

  override fun invoke() = renderContext.actionSink.send(restartNfc())
}

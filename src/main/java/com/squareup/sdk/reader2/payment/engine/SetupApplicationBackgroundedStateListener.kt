/*
 * Maps application lifecycle changes to workflow actions, and only a PAUSED state cancels the
 * payment, with the ApplicationBackgrounded reason.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.sdk.reader2.payment.engine.PaymentEngineOutput.Result.Canceled.CanceledReason.ApplicationBackgrounded
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.WorkflowAction.Companion.noAction

internal object SetupApplicationBackgroundedStateListener : (ApplicationStateObserver.State) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  /**
   * Every state other than PAUSED yields noAction and leaves the engine state unchanged.
   */
  override fun invoke(newState: ApplicationStateObserver.State): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> =
    when (newState) {
      ApplicationStateObserver.State.PAUSED -> cancelPayment(ApplicationBackgrounded)
      else -> noAction()
    }
}

/*
 * Wraps the workflow's hardwarePinResult in a function object, so a secure-touch PIN result can be
 * turned into a workflow action wherever a function type is expected.
 */
package com.squareup.refund

import com.squareup.refund.RealCardPresentRefundWorkflow.State
import com.squareup.securetouch.SecureTouchResult
import com.squareup.workflow1.WorkflowAction

internal class HardwarePinResultFunction(
    private val receiver: RealCardPresentRefundWorkflow
) : (SecureTouchResult) -> WorkflowAction<CardPresentRefundProps, State, CardPresentRefundResult> {
  override fun invoke(result: SecureTouchResult) = receiver.hardwarePinResult(result)
}

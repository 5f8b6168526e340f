package com.squareup.sdk.reader2.payment.engine

import com.squareup.cardreaders.PaymentReadiness
import com.squareup.workflow1.WorkflowAction

/**
 * Passes each reader readiness change straight to readinessChanged. Nothing is filtered
 * here.
 */
internal object SetupCardreaderStateChangeListener : (PaymentReadiness) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  override fun invoke(readiness: PaymentReadiness) = readinessChanged(readiness)
}

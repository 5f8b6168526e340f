/*
 * Defines the analytics events the payment engine logs. Each subclass passes one Name up to
 * ActionEvent, and the Name enum supplies the logged event name through EventNamedAction.getName.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.analytics.EventNamedAction
import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.RetryableNetworkError

/** The payment engine's analytics events. */
sealed class PaymentEngineActionEvent(name: Name) : ActionEvent(name) {
  /** A state was rendered; [state] names it. */
  class RenderEvent(val state: String) : PaymentEngineActionEvent(Name.RENDER)

  class ErrorEvent(reason: FatalErrorReason) : PaymentEngineActionEvent(Name.FATAL_ERROR) {
    /**
     * The reason is flattened to its toString, so for data class reasons the logged text also
     * includes their fields.
     */
    val reason: String = reason.toString()
  }

  class RetryableNetworkErrorEvent(reason: RetryableNetworkError.Reason) :
    PaymentEngineActionEvent(Name.RETRYABLE_NETWORK_ERROR) {
    /**
     * Logs the enum constant's name.
     */
    val reason: String = reason.name
  }

  class NfcTimeoutEvent : PaymentEngineActionEvent(Name.NFC_TIMEOUT)

  enum class Name(private val value: String) : EventNamedAction {
    RENDER("Payment Engine: Render State"),
    FATAL_ERROR("Payment Engine: Fatal Error"),
    RETRYABLE_NETWORK_ERROR("Payment Engine: Retryable Network Error"),
    NFC_TIMEOUT("Payment Engine: NFC Timeout");

    override fun getName(): String = value
  }
}

package com.squareup.checkoutflow.core.selectpaymentmethod.events

import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow1.Sink

/** Sinks for the select method screens and dialogs that are shown outside a workflow's render. */
object SinkUtils {
  /** A sink that drops every event, for screens shown only as a preview or a background. */
  @JvmStatic fun <T> noOpSink(): Sink<T> = Sink { }

  /** A sink that hands each event to [handler]. */
  @JvmStatic fun <T> forwardSink(handler: (T) -> Unit): ForwardSink<T> = ForwardSink(handler)

  /** A sink whose events carry nothing: each one calls [handler]. */
  @JvmStatic fun <T> forwardSink(handler: () -> Unit): ForwardSink<T> = ForwardSink { handler() }

  /** Hands each event to [handler], as a sink or as a legacy workflow input. */
  class ForwardSink<T>(private val handler: (T) -> Unit) : Sink<T>, WorkflowInput<T> {
    override fun send(value: T) = handler(value)

    override fun sendEvent(event: T) = handler(event)

    fun toWorkflowInput(): WorkflowInput<T> = this
  }
}

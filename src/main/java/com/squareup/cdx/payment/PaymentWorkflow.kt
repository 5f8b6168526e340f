/*
 * Hosts one CardreaderPaymentWorkflow as its state and renders it as a child, passing each of its
 * events up unchanged as this workflow's output. It renders nothing of its own: the rendering is
 * Unit.
 */
package com.squareup.cdx.payment

import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Runs one payment interaction on the reader its props name, through a [CardreaderPaymentWorkflow]
 * made once when it starts, and outputs that workflow's events.
 */
internal class PaymentWorkflow @Inject constructor(
  private val factory: CardreaderPaymentWorkflowFactory
) : StatefulWorkflow<PaymentWorkflow.Props, CardreaderPaymentWorkflow, PaymentInteractionEvent, Unit>() {

  data class Props(
    val identifier: CardreaderIdentifier,
    val request: PaymentInteractionRequest,
    val actions: Observable<PaymentInteractionAction>
  )

  /**
   * Only this method builds the child, from the first props received. A later change of identifier
   * or request does not build a new one here.
   */
  override fun initialState(props: Props, snapshot: Snapshot?): CardreaderPaymentWorkflow =
    factory.create(props.identifier, props.request, props.actions)

  override fun render(
    renderProps: Props,
    renderState: CardreaderPaymentWorkflow,
    context: RenderContext
  ) {
    /**
     * The key is the reader identifier's string. Each CardreaderPaymentOutput is unwrapped to its
     * event.
     */
    context.renderChild(renderState, Unit, renderProps.identifier.toString()) { output ->
      action { setOutput(output.event) }
    }
  }

  /**
   * With no snapshot, a restored workflow starts a new child from the props instead of resuming
   * the old one.
   */
  override fun snapshotState(state: CardreaderPaymentWorkflow): Snapshot? = null
}

/*
 * Shows the pending card dialog first, then either finishes or hands off to the debit card linking
 * workflow, started at its email-resend step. The dialog's primary button moves state to
 * ResendingVerificationEmail, and dismissing emits Unit as output. In the resend state the child's
 * rendering is returned unchanged, and any child output becomes OnDismiss, so the parent sees the
 * same Unit output.
 */
package com.squareup.balance.transferin.pendingsource

import com.squareup.balance.transferin.pendingsource.PendingSourceState.DisplayingPendingSourceDialog
import com.squareup.balance.transferin.pendingsource.PendingSourceState.ResendingVerificationEmail
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.debitcard.LinkDebitCardProps
import com.squareup.debitcard.LinkDebitCardWorkflow
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import javax.inject.Inject

class PendingSourceWorkflow @Inject constructor(
  private val linkDebitCardWorkflow: LinkDebitCardWorkflow
) : StatefulWorkflow<Unit, PendingSourceState, Unit, Map<PosLayering, Screen<*, *>>>() {
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): PendingSourceState = DisplayingPendingSourceDialog

  override fun render(
    props: Unit,
    state: PendingSourceState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The sink is captured during render, but the screen's lambdas send through it later, when a
    // button is tapped.
    val actionSink = context.actionSink
    return when (state) {
      DisplayingPendingSourceDialog -> {
        pendingSourceDialog(actionSink)
      }
      ResendingVerificationEmail -> {
        // The child's layer map becomes this workflow's rendering directly. The handler ignores
        // what the child emits and always finishes this workflow.
        context.renderChild(
            linkDebitCardWorkflow,
            props = LinkDebitCardProps.StartWithResendingEmail,
            handler = { Action.OnDismiss }
        )
      }
    }
  }

  /**
   * With no snapshot, initialState ignores restoration and always starts again at the dialog.
   */
  override fun snapshotState(state: PendingSourceState): Snapshot? = null

  /**
   * Wrapping in the DIALOG layer gives a one-entry map, matching the type the child branch
   * returns.
   */
  private fun pendingSourceDialog(sink: Sink<Action>) = PendingSourceDialogScreen(
      onPrimaryAction = { sink.send(Action.OnResendEmail) },
      onDismiss = { sink.send(Action.OnDismiss) }
  ).asLegacyScreen().toPosLayer(PosLayering.DIALOG)

  private sealed class Action : WorkflowAction<Unit, PendingSourceState, Unit>() {
    // OnResendEmail only changes state and emits nothing. OnDismiss emits output and leaves state
    // as it is.
    override fun Updater.apply() {
      when (this@Action) {
        OnResendEmail -> state = ResendingVerificationEmail
        OnDismiss -> setOutput(Unit)
      }
    }

    object OnResendEmail : Action()
    object OnDismiss : Action()
  }
}

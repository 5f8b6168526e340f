/*
 * A stateless workflow with no props that renders only the exit confirmation dialog. It turns the
 * dialog's two button callbacks into CONFIRM or CANCEL outputs for its parent.
 */
package com.squareup.invoice.edit.workflows.exitconfirmation

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.LayerDialogRendering
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

/**
 * Anvil binds this class as the ExitInvoiceConfirmationWorkflow for ActivityScope, so injecting
 * the interface yields this implementation.
 */
@ContributesBinding(ActivityScope::class, boundType = ExitInvoiceConfirmationWorkflow::class)
class RealExitInvoiceConfirmationWorkflow @Inject constructor() :
  ExitInvoiceConfirmationWorkflow, StatelessWorkflow<Unit, ExitInvoiceConfirmationOutput, LayerDialogRendering<*>>() {

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): LayerDialogRendering<*> {
    // A fresh dialog is built on each render. eventHandler routes each tap through the workflow
    // runtime as an action, and discarding is reported as CONFIRM.
    return ExitInvoiceConfirmationDialog(
        onDiscard = context.eventHandler { setOutput(ExitInvoiceConfirmationOutput.CONFIRM) },
        onCancel = context.eventHandler { setOutput(ExitInvoiceConfirmationOutput.CANCEL) }
    )
  }
}

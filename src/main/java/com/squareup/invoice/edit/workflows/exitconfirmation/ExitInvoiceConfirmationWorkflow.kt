package com.squareup.invoice.edit.workflows.exitconfirmation

import com.squareup.workflow.pos.LayerDialogRendering
import com.squareup.workflow1.Workflow

/**
 * Workflow that asks whether to leave the invoice editor.
 */
interface ExitInvoiceConfirmationWorkflow :
    Workflow<Unit, ExitInvoiceConfirmationOutput, LayerDialogRendering<*>>

/*
 * Contract for the send flow: send props in, send output out, screens keyed by layer.
 */
package com.squareup.invoice.edit.workflows.send

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface SendInvoiceWorkflow : Workflow<SendInvoiceProps, SendInvoiceOutput, Map<PosLayering, Screen<*, *>>>

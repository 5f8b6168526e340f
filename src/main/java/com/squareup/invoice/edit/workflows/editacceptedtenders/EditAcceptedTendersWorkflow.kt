/*
 * Declares the workflow that takes accepted-tender props, emits EditAcceptedTendersOutput and
 * renders screens keyed by layer.
 */
package com.squareup.invoice.edit.workflows.editacceptedtenders

import com.squareup.container.PosLayering
import com.squareup.protos.client.invoice.Invoice
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface EditAcceptedTendersWorkflow :
  Workflow<EditAcceptedTendersProps, EditAcceptedTendersOutput, Map<PosLayering, Screen<*, *>>> {

  companion object {
    /**
     * A fixed props value with every tender type turned off and bank transfer not disabled.
     */
    val IGNORED_PROPS = EditAcceptedTendersProps(
        Invoice.AcceptedTenderTypes.Builder()
            .gift_card(false)
            .credit_or_debit_card(false)
            .bank_transfer(false)
            .build(), false
    )
  }
}

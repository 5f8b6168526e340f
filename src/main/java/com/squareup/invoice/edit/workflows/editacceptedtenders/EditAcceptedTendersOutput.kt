package com.squareup.invoice.edit.workflows.editacceptedtenders

import com.squareup.protos.client.invoice.Invoice

/** The tender types the invoice accepts once the editor is left. */
data class EditAcceptedTendersOutput(val acceptedTenderTypes: Invoice.AcceptedTenderTypes)

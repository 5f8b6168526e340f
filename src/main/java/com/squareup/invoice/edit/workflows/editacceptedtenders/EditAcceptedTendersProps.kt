package com.squareup.invoice.edit.workflows.editacceptedtenders

import com.squareup.protos.client.invoice.Invoice

/**
 * Holds the set of accepted tender types and whether bank transfer should be disabled.
 */
data class EditAcceptedTendersProps(
    val acceptedTenderTypes: Invoice.AcceptedTenderTypes,
    val disableBankTransfer: Boolean
)

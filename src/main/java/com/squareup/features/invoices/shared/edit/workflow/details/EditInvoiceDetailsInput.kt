/*
 * Bundles the details info with two flags as an immutable value whose equality compares all three
 * fields.
 */
package com.squareup.features.invoices.shared.edit.workflow.details

import com.squareup.invoices.workflow.edit.EditInvoiceDetailsInfo

data class EditInvoiceDetailsInput(
    val invoiceDetailsInfo: EditInvoiceDetailsInfo,
    val disableId: Boolean,
    val forEstimate: Boolean,
)

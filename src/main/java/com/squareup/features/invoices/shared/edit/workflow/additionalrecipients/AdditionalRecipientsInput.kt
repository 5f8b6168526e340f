package com.squareup.features.invoices.shared.edit.workflow.additionalrecipients

/** The additional recipients' email addresses being edited. */
data class AdditionalRecipientsInput(val recipients: List<String>)

package com.squareup.invoice.edit.workflows.exitconfirmation

/** CONFIRM discards the edits and leaves; CANCEL stays in the editor. */
enum class ExitInvoiceConfirmationOutput {
  CONFIRM,
  CANCEL
}

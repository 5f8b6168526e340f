/*
 * Saves and restores the state of the invoice, recurrence-rule and relative-service-date editors
 * in an Android Bundle, as byte arrays under fixed keys. Each writer and its restore function
 * share a key, so changing only one of them drops the saved state. Restoring skips any key that is
 * absent and leaves that editor as it was.
 */
package com.squareup.invoices.editv2

import android.os.Bundle
import com.squareup.invoice.edit.EditInvoiceContext
import okio.ByteString

private const val INITIAL_INVOICE_KEY = "workingInvoiceEditorInitialInvoice"
private const val WORKING_INVOICE_KEY = "workingInvoiceEditorInvoice"
private const val WORKING_RECURRENCE_RULE = "workingRecurrenceRule"
private const val WORKING_RELATIVE_SERVICE_DATE = "workingRelativeServiceDate"

internal fun WorkingInvoiceEditor.writeInvoiceToBundle(bundle: Bundle) {
  bundle.putByteArray(
    WORKING_INVOICE_KEY,
    workingInvoiceToByteArray()
  )
  bundle.putByteArray(
    INITIAL_INVOICE_KEY,
    initialInvoiceToByteArray()
  )
}

internal fun WorkingRecurrenceRuleEditor.writeRuleToBundle(bundle: Bundle) {
  bundle.putByteArray(
    WORKING_RECURRENCE_RULE,
    ruleToByteString().toByteArray()
  )
}

internal fun WorkingRelativeServiceDateEditor.writeToBundle(bundle: Bundle) {
  bundle.putByteArray(
    WORKING_RELATIVE_SERVICE_DATE,
    toByteString().toByteArray()
  )
}

internal fun WorkingInvoiceEditor.restoreFromBundle(
  bundle: Bundle,
  editInvoiceContext: EditInvoiceContext
) {
  // The initial invoice is restored before the working invoice. Only the working invoice needs the
  // edit context.
  bundle.getByteArray(INITIAL_INVOICE_KEY)?.let { initialInvoiceFromByteArray(it) }
  bundle.getByteArray(WORKING_INVOICE_KEY)?.let {
    workingInvoiceFromByteArray(
      it,
      editInvoiceContext
    )
  }
}

internal fun WorkingRecurrenceRuleEditor.restoreFromBundle(bundle: Bundle) {
  bundle.getByteArray(WORKING_RECURRENCE_RULE)?.let {
    // Wraps the stored bytes back into a ByteString, reversing the toByteArray call in
    // writeRuleToBundle.
    ruleFromByteString(ByteString.of(*it))
  }
}

internal fun WorkingRelativeServiceDateEditor.restoreFromBundle(bundle: Bundle) {
  bundle.getByteArray(WORKING_RELATIVE_SERVICE_DATE)?.let {
    fromByteString(ByteString.of(*it))
  }
}

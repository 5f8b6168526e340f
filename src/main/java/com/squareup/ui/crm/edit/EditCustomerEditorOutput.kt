package com.squareup.ui.crm.edit

import com.squareup.protos.client.rolodex.Contact

/** How the customer editor's form ended. */
sealed class EditCustomerEditorOutput {
  /** The form was left: [savedContact] is the saved customer, null when nothing was saved. */
  data class EditFinished(val savedContact: Contact?) : EditCustomerEditorOutput()
}

/** The editor's output for the form's [EditCustomerEditorOutput.EditFinished]. */
fun editFinishedBlock(output: EditCustomerEditorOutput.EditFinished): EditCustomerOutput =
  output.savedContact
    ?.let { EditCustomerOutput.EditCustomerSaved(it) }
    ?: EditCustomerOutput.EditCustomerCanceled

package com.squareup.ui.crm.edit

import com.squareup.protos.client.rolodex.Contact

/** How the customer editor ended. */
sealed class EditCustomerOutput {
  /** The customer was saved; [contact] is the saved customer. */
  data class EditCustomerSaved(val contact: Contact) : EditCustomerOutput()

  /** The editor was left without saving. */
  object EditCustomerCanceled : EditCustomerOutput()
}

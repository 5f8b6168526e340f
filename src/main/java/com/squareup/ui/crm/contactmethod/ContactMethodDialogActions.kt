package com.squareup.ui.crm.contactmethod

import com.squareup.common.toolbar.dialog.model.ToolbarDialogAction
import com.squareup.protos.client.rolodex.Contact

/** What can be done with a customer's phone number or email address: message, call, copy... */
interface ContactMethodDialogActions {
  fun getActionsForPhoneNumber(contact: Contact, phoneNumber: String): List<ToolbarDialogAction>

  fun getActionsForEmailAddress(contact: Contact, emailAddress: String): List<ToolbarDialogAction>
}

package com.squareup.ui.crm.edit

import com.squareup.crm.analytics.DirectoryEntryFlow
import com.squareup.crm.models.common.CrmScopeType
import com.squareup.crm.models.customer.ContactValidationType
import com.squareup.protos.client.rolodex.Contact

/**
 * What the customer editor's form starts from: the [EditCustomerProps] it was opened with.
 */
data class EditCustomerEditorProps(
  val crmScopeType: CrmScopeType?,
  val customerToModifyType: UpdateCustomerFlow.UpdateCustomerType,
  val contactValidationType: ContactValidationType,
  val baseContact: Contact,
  val bypassPermissionCheck: Boolean,
  val entrySource: DirectoryEntryFlow?
) {
  /** How the action bar's button that shows the customer's details on the buyer display looks. */
  enum class DisplayDetailsToBuyerMode {
    /** Shown and tappable. */
    ACTIVE,

    /** Shown, but not tappable. */
    INACTIVE,

    /** Not shown. */
    DISABLED
  }
}

/** The editor form's props for these editor props. */
fun EditCustomerProps.toEditorProps(): EditCustomerEditorProps =
  EditCustomerEditorProps(
    crmScopeType = crmScopeType,
    customerToModifyType = customerToModifyType,
    contactValidationType = contactValidationType,
    baseContact = baseContact,
    bypassPermissionCheck = bypassPermissionCheck,
    entrySource = entrySource
  )

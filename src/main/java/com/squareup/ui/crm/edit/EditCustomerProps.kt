package com.squareup.ui.crm.edit

import com.squareup.crm.analytics.DirectoryEntryFlow
import com.squareup.crm.models.common.CrmScopeType
import com.squareup.crm.models.customer.ContactValidationType
import com.squareup.protos.client.rolodex.Contact

/**
 * What the customer editor starts from: whether a customer is made or changed, the contact it
 * starts with, and which fields must be filled before saving.
 */
data class EditCustomerProps(
  val crmScopeType: CrmScopeType?,
  val customerToModifyType: UpdateCustomerFlow.UpdateCustomerType,
  val contactValidationType: ContactValidationType,
  val baseContact: Contact,
  /** Skips the check that the employee may edit customers. */
  val bypassPermissionCheck: Boolean,
  /** Where the editor was opened from, for analytics. */
  val entrySource: DirectoryEntryFlow? = null
)

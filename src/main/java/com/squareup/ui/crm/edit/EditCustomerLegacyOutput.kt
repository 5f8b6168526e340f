package com.squareup.ui.crm.edit

import com.squareup.protos.client.rolodex.Contact

/**
 * What the customer editor hands back: the key of whoever opened it, whether a customer was made
 * or changed, and the saved customer (null when nothing was saved).
 */
data class EditCustomerLegacyOutput(
  val updateCustomerResultKey: UpdateCustomerFlow.UpdateCustomerResultKey,
  val updateCustomerType: UpdateCustomerFlow.UpdateCustomerType,
  val contact: Contact?
)

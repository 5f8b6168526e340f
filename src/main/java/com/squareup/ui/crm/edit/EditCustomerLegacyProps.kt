package com.squareup.ui.crm.edit

/** What the customer editor is opened with, and the key of whoever opened it. */
data class EditCustomerLegacyProps(
  val props: EditCustomerProps,
  val updateCustomerResultKey: UpdateCustomerFlow.UpdateCustomerResultKey
)

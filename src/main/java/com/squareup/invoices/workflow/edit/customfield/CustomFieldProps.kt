/*
 * Carries a custom field's index and the field itself, which is null by default.
 */
package com.squareup.invoices.workflow.edit.customfield

import com.squareup.protos.client.invoice.CustomField

data class CustomFieldProps(
  val index: Int,
  val field: CustomField? = null
)

/*
 * Lists the three ways custom-field editing can end: cancel, save a field at an index, or remove
 * the field at an index.
 */
package com.squareup.invoices.workflow.edit.customfield

import com.squareup.protos.client.invoice.CustomField

sealed class CustomFieldOutput {
  object Cancel : CustomFieldOutput()
  data class Save(
    val index: Int,
    val customField: CustomField
  ) : CustomFieldOutput()

  data class Remove(val index: Int) : CustomFieldOutput()
}

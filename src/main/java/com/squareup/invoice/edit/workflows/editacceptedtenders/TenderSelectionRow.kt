/*
 * Models the rows of a tender selection list: toggleable tender types reporting changes through a
 * callback, text messages, and spacers.
 */
package com.squareup.invoice.edit.workflows.editacceptedtenders

sealed class TenderSelectionRow {
  data class TenderTypeRow(
    val title: String,
    val subtitle: String,
    val isEnabled: Boolean = true,
    val isSelected: Boolean,
    val onSelectionChange: (Boolean) -> Unit
  ) : TenderSelectionRow()

  data class MessageRow(
    val text: CharSequence
  ) : TenderSelectionRow()

  /**
   * Data class equality compares only id, so spacers differ only when their ids do.
   */
  data class SpacerRow(
    val id: Int
  ) : TenderSelectionRow()
}

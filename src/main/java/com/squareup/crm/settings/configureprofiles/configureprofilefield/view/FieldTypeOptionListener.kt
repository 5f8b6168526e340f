/*
 * Check-change listener for a field-type option row that asks the item to change the field type
 * when the row becomes checked.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfileFieldScreenRow
import com.squareup.noho.NohoCheckableRow

internal class FieldTypeOptionListener(
  private val item: ConfigureProfileFieldScreenRow.FieldTypeOptionRow
) : Function2<NohoCheckableRow, Boolean, Unit> {

  override fun invoke(
    checked: NohoCheckableRow,
    positionSelected: Boolean
  ) {
    // Unchecking does nothing, so only the row being checked triggers a change.
    if (positionSelected) {
      item.onChangeFieldType()
    }
  }
}

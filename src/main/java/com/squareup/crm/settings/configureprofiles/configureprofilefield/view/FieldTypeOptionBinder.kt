/*
 * Binds a field-type option row into a checkable row view: the label comes from the item's
 * displayable type, and check changes go to a new FieldTypeOptionListener built for that item.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import android.view.View

import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfileFieldScreenRow
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.setCheckedSilently

/**
 * `(index: Int, item: ConfigureProfileFieldScreenRow, view: NohoCheckableRow) -> Unit`
 */
object FieldTypeOptionBinder : (
  @ParameterName("index") Int,
  @ParameterName("item") Any,
  @ParameterName("view") View
) -> Unit {
  override fun invoke(
    index: Int,
    item: Any,
    view: View
  ) {
    // These casts throw ClassCastException for any other view or item type.
    view as NohoCheckableRow
    item as ConfigureProfileFieldScreenRow.FieldTypeOptionRow
    view.label = item.displayableType.evaluate(view.context)
    view.onCheckedChange(FieldTypeOptionListener(item))
    // The checked state is set last, after the new listener is attached, and through
    // setCheckedSilently rather than a plain setter.
    view.setCheckedSilently(item.isChecked)
  }
}

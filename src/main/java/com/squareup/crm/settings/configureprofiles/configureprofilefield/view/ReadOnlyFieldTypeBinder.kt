/*
 * Binds a read-only field-type row into a plain row view, showing a fixed string resource as the
 * label and the item's displayable type, resolved against the view's context, as the value.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import android.view.View

import com.squareup.crm.settings.configureprofiles.impl.R
import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfileFieldScreenRow
import com.squareup.noho.NohoRow

/**
 * `(index: Int, item: ConfigureProfileFieldScreenRow, view: NohoRow) -> Unit`
 */
object ReadOnlyFieldTypeBinder : (
  @ParameterName("index") Int,
  @ParameterName("item") Any,
  @ParameterName("view") View
) -> Unit {
  override fun invoke(
    index: Int,
    item: Any,
    view: View
  ) {
    // These casts throw ClassCastException if the view or item has any other type.
    view as NohoRow
    item as ConfigureProfileFieldScreenRow.ReadOnlyFieldTypeRow
    view.label = view.resources.getString(R.string.configure_field_type_label)
    view.value = item.displayableType.evaluate(view.context)
    // Setting the background to null leaves the row with no background drawable.
    view.background = null
  }
}

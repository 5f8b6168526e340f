/*
 * Binds a remove-choice row by giving a row view an action link, labelled with a string resource,
 * whose callback is the item's onRemoveChoice.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import android.view.View

import com.squareup.crm.settings.configureprofiles.impl.R
import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfileFieldScreenRow
import com.squareup.noho.NohoRow

/**
 * `(index: Int, item: ConfigureProfileFieldScreenRow, view: NohoRow) -> Unit`
 */
object RemoveChoiceBinder : (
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
    view as NohoRow
    item as ConfigureProfileFieldScreenRow.RemoveChoiceRow
    val removeString = view.resources.getString(R.string.configure_field_remove_choice_link)
    // The action is reassigned on each bind, so a reused view carries the current item's callback
    // rather than an earlier one.
    view.action = NohoRow.Action.ActionLink(removeString, true, item.onRemoveChoice)
  }
}

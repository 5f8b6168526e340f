/*
 * Predicate that is true only for SelectionChoiceRow instances; any other object, of any type,
 * yields false.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfileFieldScreenRow

object SelectionChoiceRowFilter : (Any) -> Boolean {
  override fun invoke(it: Any) = it is ConfigureProfileFieldScreenRow.SelectionChoiceRow
}

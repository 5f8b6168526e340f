/*
 * Predicate that is true only for AddChoiceRow instances; any other object, of any type, yields
 * false.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfileFieldScreenRow

object AddChoiceRowFilter : (Any) -> Boolean {
  override fun invoke(it: Any) = it is ConfigureProfileFieldScreenRow.AddChoiceRow
}

/*
 * Predicate that is true only for FieldNameInputRow instances; any other object, of any type,
 * yields false.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfileFieldScreenRow

object FieldNameInputRowFilter : (Any) -> Boolean {
  override fun invoke(it: Any) = it is ConfigureProfileFieldScreenRow.FieldNameInputRow
}

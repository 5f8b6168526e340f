/*
 * Predicate that is true only for FieldTypeHeaderRow instances; any other object, of any type,
 * yields false.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfileFieldScreenRow

object FieldTypeHeaderRowFilter : (Any) -> Boolean {
  override fun invoke(it: Any) = it is ConfigureProfileFieldScreenRow.FieldTypeHeaderRow
}

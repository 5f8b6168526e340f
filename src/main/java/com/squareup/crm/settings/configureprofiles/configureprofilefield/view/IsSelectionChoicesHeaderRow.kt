/*
 * Row predicate that returns true only for selection-choices header rows and false for any other
 * object.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfileFieldScreenRow

object IsSelectionChoicesHeaderRow : Function1<Any, Boolean> {
  override fun invoke(item: Any) = item is ConfigureProfileFieldScreenRow.SelectionChoicesHeaderRow
}

/*
 * Edge setting for the visibility toggle row: sets the edges value to 10 on each row spec it is
 * given through the edges extension.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfileFieldScreenRow
import com.squareup.noho.dsl.EdgesExtensionRowSpec

private object VisibilityToggleEdges
  : Function1<EdgesExtensionRowSpec<ConfigureProfileFieldScreenRow.VisibilityToggleRow>, Unit> {

  override fun invoke(rowSpec: EdgesExtensionRowSpec<ConfigureProfileFieldScreenRow.VisibilityToggleRow>) {
    rowSpec.edges = 10
  }
}

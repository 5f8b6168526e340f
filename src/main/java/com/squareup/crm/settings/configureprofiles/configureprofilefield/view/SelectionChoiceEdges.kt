/*
 * Edge setting for selection-choice rows: sets the edges value to 15 on each row spec it is given
 * through the edges extension.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfileFieldScreenRow
import com.squareup.noho.dsl.EdgesExtensionRowSpec

private object SelectionChoiceEdges
  : Function1<EdgesExtensionRowSpec<ConfigureProfileFieldScreenRow.SelectionChoiceRow>, Unit> {

  override fun invoke(p1: EdgesExtensionRowSpec<ConfigureProfileFieldScreenRow.SelectionChoiceRow>) {
    p1.edges = 15
  }
}

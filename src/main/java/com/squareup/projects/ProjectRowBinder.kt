/*
 * Binds one project row. It looks up the market stylesheet in the row's locals and builds the
 * row's blueprint from the screen, that stylesheet and the project.
 */
package com.squareup.projects

import com.squareup.projects.RealProjectsHistoryWorkflow.ProjectData
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.mosaic.core.UiModelContext

internal class ProjectRowBinder(
  private val screen: ProjectsHistoryScreen
) : (UiModelContext<Unit>, Int, ProjectData) -> Unit {
  /**
   * The index argument is ignored, so every row is drawn the same way whatever its position.
   */
  override fun invoke(mosaicRow: UiModelContext<Unit>, index: Int, project: ProjectData) {
    val stylesheet = mosaicRow.locals.get(marketContextKey).stylesheet(MarketStylesheet::class)
    mosaicRow.blueprint { ProjectCellBlueprint(screen, stylesheet, project)(this) }
  }
}

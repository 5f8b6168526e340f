/*
 * Fills in the blueprint for one project row. It draws the project cell through the screen's
 * projectCell with this stylesheet and data, then adds a custom view that reports clicks for the
 * same project.
 */
package com.squareup.projects

import com.squareup.projects.RealProjectsHistoryWorkflow.ProjectData
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.market.core.theme.MarketStylesheet

internal class ProjectCellBlueprint(
  private val screen: ProjectsHistoryScreen,
  private val stylesheet: MarketStylesheet,
  private val data: ProjectData
): (BlueprintUiModel<out Any?>) -> Unit {
  override fun invoke(blueprint: BlueprintUiModel<out Any?>) {
    with(screen) {
      blueprint.projectCell(stylesheet, data)
      blueprint.custom(ProjectCellClickBinder(screen, data))
    }
  }
}

/*
 * Gives the cell's custom view a debounced click listener tied to the same screen and project data
 * that built the cell.
 */
package com.squareup.projects

import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.projects.RealProjectsHistoryWorkflow.ProjectData

internal class ProjectCellClickBinder(
  private val screen: ProjectsHistoryScreen,
  private val data: ProjectData
) : (ConstraintLayout) -> Unit {
  override fun invoke(customView: ConstraintLayout) {
    customView.setOnClickListener(ProjectCellClickListener(screen, data))
  }
}

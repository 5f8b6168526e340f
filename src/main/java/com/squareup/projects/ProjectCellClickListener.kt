/*
 * Handles a click on a project cell by passing that cell's project data to the screen's
 * onProjectCellClicked callback. Debouncing comes from the base listener.
 */
package com.squareup.projects

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.projects.RealProjectsHistoryWorkflow.ProjectData

class ProjectCellClickListener(
  private val screen: ProjectsHistoryScreen,
  private val data: ProjectData
) : DebouncedOnClickListener() {
  override fun doClick(view: View) {
    (view as ConstraintLayout)
    screen.onProjectCellClicked.invoke(data)
  }
}

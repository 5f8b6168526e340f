package com.squareup.projects

import com.squareup.projects.RealProjectsHistoryWorkflow.ProjectData

/** Gets the [ProjectData] and returns its [ProjectData.headerDate]. */
private object ProjectHeaderDateSelector : (ProjectData) -> String {
  /**
   * The string is returned unchanged, so equal headerDate values give equal results.
   */
  override fun invoke(it: ProjectData) = it.headerDate
}

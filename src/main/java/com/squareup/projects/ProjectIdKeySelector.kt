package com.squareup.projects

import com.squareup.projects.RealProjectsHistoryWorkflow.ProjectData

/** Maps each project to a numeric key. */
private object ProjectIdKeySelector : (ProjectData) -> Long {
  /** Gets the [ProjectData] and returns the hash of the [ProjectData.id]. */
  override fun invoke(it: ProjectData): Long {
    // Widening an Int hash means equal ids always give equal keys.
    return it.id.hashCode().toLong()
  }
}

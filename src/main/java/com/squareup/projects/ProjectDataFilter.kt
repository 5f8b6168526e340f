/*
 * A predicate that accepts an item only when it is a ProjectData instance and rejects any other
 * type.
 */
package com.squareup.projects

import com.squareup.projects.RealProjectsHistoryWorkflow.ProjectData

class ProjectDataFilter : (Any) -> Boolean {
  override fun invoke(it: Any): Boolean {
    return it is ProjectData
  }
}

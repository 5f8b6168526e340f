/*
 * Holds a project's name, optional start and end dates, and display status.
 */
package com.squareup.projects

import com.squareup.projects.server.DisplayState
import com.squareup.protos.common.time.YearMonthDay

data class ProjectsDetailProps(
  val projectName: String,
  val startDate: YearMonthDay?,
  val endDate: YearMonthDay?,
  val status: DisplayState
)

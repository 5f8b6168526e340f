/*
 * Builds a paging loader workflow that fetches the unit's projects from the projects service, one
 * page per loader request. The loader's pagination token becomes the request cursor, and the
 * loader input (a DisplayState) becomes a status filter. Results are sorted in descending order,
 * at most DEFAULT_PAGE_SIZE per page. Each returned Project is turned into ProjectData with two
 * formatted date strings. The response cursor is handed back as the next token, and a failed call
 * becomes a loader failure that keeps its retryable flag.
 */
package com.squareup.projects

import com.squareup.loader.LoaderRequest
import com.squareup.loader.LoaderResponse
import com.squareup.loader.LoaderWorkflow
import com.squareup.loader.LoaderWorkflowFactory
import com.squareup.projects.RealProjectsHistoryWorkflow.ProjectData
import com.squareup.projects.server.DisplayState
import com.squareup.projects.server.ProjectsService
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.protos.projects.message.ListProjectsQuery
import com.squareup.protos.projects.message.ListProjectsRequest
import com.squareup.protos.projects.message.ListProjectsResponse
import com.squareup.protos.projects.message.ProjectsFilter
import com.squareup.protos.projects.message.ProjectsSort
import com.squareup.protos.projects.message.ProjectsSortOrder
import com.squareup.protos.projects.model.Project
import com.squareup.receiving.SuccessOrFailure
import com.squareup.text.LongFormNoDate
import com.squareup.text.ShortFormShortYear
import com.squareup.user.UserToken
import com.squareup.util.ProtoDates
import java.text.DateFormat
import javax.inject.Inject

class ProjectsLoaderWorkflowFactory @Inject constructor(
  private val loaderWorkflowFactory: LoaderWorkflowFactory,
  private val service: ProjectsService,
  @UserToken private val unitToken: String,
  @LongFormNoDate private val longFormNoDateFormat: DateFormat,
  @ShortFormShortYear private val shortFormFullDateFormat: DateFormat
) {

  fun build(): LoaderWorkflow<DisplayState, ProjectData> =
    loaderWorkflowFactory.createLoaderWorkflow { request: LoaderRequest<DisplayState> ->
      val cursor = request.paginationToken
      val filter = request.input
      val result = listProjects(cursor, filter)
      // The when has no else branch, so these two SuccessOrFailure subtypes are the only results
      // it can receive.
      when (result) {
        is SuccessOrFailure.HandleSuccess -> LoaderResponse.Success(
            result.response.projects.map { it.toProjectData() },
            result.response.cursor
        )
        is SuccessOrFailure.ShowFailure -> LoaderResponse.Failure(result.retryable)
      }
    }

  private suspend fun listProjects(
    cursor: String?,
    filter: DisplayState
  ): SuccessOrFailure<ListProjectsResponse> {
    // A DisplayState other than ACTIVE or COMPLETE passes a null status into the filter.
    val query = ListProjectsQuery.Builder()
        .filter(ProjectsFilter.Builder().status(filter.toStatus()).build())
        .sort(ProjectsSort.Builder().order(ProjectsSortOrder.DESC).build())
        .build()
    // With a limit of 10, a list of 25 projects takes three loads, each one using the previous
    // response's cursor.
    val request = ListProjectsRequest.Builder()
        .unit_token(unitToken)
        .limit(DEFAULT_PAGE_SIZE)
        .cursor(cursor)
        .query(query)
        .build()
    return service.listProjects(request).awaitSuccessOrFailure()
  }

  /**
   * Both display strings come from start_date, using the long and short date formats, and the raw
   * start and end dates are kept as well.
   */
  private fun Project.toProjectData() = ProjectData(
      id = token,
      name = name,
      headerDate = start_date.formatDate(longFormNoDateFormat),
      fullProjectDate = start_date.formatDate(shortFormFullDateFormat),
      displayState = status.toDisplayState(),
      startDate = start_date,
      endDate = end_date
  )

  /**
   * UNKNOWN_STATUS throws an IllegalStateException, and because this runs inside the page mapping,
   * it aborts building the whole page.
   */
  private fun Project.Status.toDisplayState(): DisplayState {
    val displayState = when (this) {
      Project.Status.ACTIVE -> DisplayState.ACTIVE
      Project.Status.COMPLETE -> DisplayState.COMPLETE
      Project.Status.UNKNOWN_STATUS -> error("project status $this not supported.")
    }
    return displayState
  }

  private fun DisplayState.toStatus(): Project.Status? {
    val status = when (this) {
      DisplayState.ACTIVE -> Project.Status.ACTIVE
      DisplayState.COMPLETE -> Project.Status.COMPLETE
      else -> null
    }
    return status
  }

  companion object {
    private const val DEFAULT_PAGE_SIZE = 10

    /**
     * Converts the proto date to a java.util.Date through ProtoDates before formatting, and
     * orEmpty returns "" if the formatter gives null.
     */
    fun YearMonthDay.formatDate(dateFormat: DateFormat): String =
      dateFormat.format(ProtoDates.getDateForYearMonthDay(this)).orEmpty()
  }
}

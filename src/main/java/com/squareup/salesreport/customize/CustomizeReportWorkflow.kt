/*
 * Declares the customize-report workflow type and two helpers: one narrows the shown employee
 * filters by a search term, the other tests whether a new date range leaves the configured times
 * inverted.
 */
package com.squareup.salesreport.customize

import com.squareup.container.PosLayering
import com.squareup.customreport.data.ReportConfig
import com.squareup.salesreport.customize.CustomizeReportState.CustomizeEmployeeSelection.LoadedEmployeeSelection
import com.squareup.salesreport.util.displayValue
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import org.threeten.bp.LocalDate

/**
 * Workflow for Customize Report screen.
 */
interface CustomizeReportWorkflow :
    Workflow<CustomizeReportInput, CustomizeReportResult, Map<PosLayering, Screen<*, *>>>

/**
 * Filtering always starts from allEmployeeFilters, so a shorter term widens the results again, and
 * an empty term keeps every filter.
 */
internal fun LoadedEmployeeSelection.getStateFromSearchTermFiltering(
  searchTerm: String,
  res: Res
): LoadedEmployeeSelection = copy(
  component1(),
  component2(),
  // Only the filters whose display value matches the search term remain selectable.
  allEmployeeFilters.filter { employee ->
    employee.displayValue(res).contains(searchTerm, ignoreCase = true)
  }
)

/**
 * True only for a timed, single-day range whose start sorts after its end, e.g. 18:00 to 09:00 on
 * equal dates.
 */
internal fun ReportConfig.shouldResetTimes(newStartDate: LocalDate, newEndDate: LocalDate) =
  !allDay && newStartDate == newEndDate && startTime > endTime

/*
 * Runs the report-customization flow as a state machine over CustomizeReportState, starting on the
 * all-fields card. From there it branches into employee selection (loading, then loaded) or into a
 * start-time or end-time dialog, and each branch comes back through copyWithValues. Each state
 * keeps its own reportConfig, and every edit makes a new copy of it. The device filter is also
 * written to a shared preference, which initialState reads the next time the flow starts. Saving
 * or going back ends the flow through setOutput, either with the edited config or with
 * ReportConfigUnchanged.
 */
package com.squareup.salesreport.customize

import com.f2prateek.rx.preferences2.Preference
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.customreport.data.EmployeeFilter
import com.squareup.customreport.data.EmployeeFilter.SingleEmployeeFilter
import com.squareup.customreport.data.EmployeeFilter.UnattributedEmployeeFilter
import com.squareup.customreport.data.EmployeeFiltersSelection
import com.squareup.customreport.data.EmployeeFiltersSelection.AllEmployeesSelection
import com.squareup.customreport.data.EmployeeFiltersSelection.NoEmployeesSelection
import com.squareup.customreport.data.EmployeeFiltersSelection.SomeEmployeesSelection
import com.squareup.customreport.data.RangeSelection
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomRange
import com.squareup.customreport.data.ReportConfig
import com.squareup.customreport.data.util.withAllDay
import com.squareup.noho.timepicker.NohoTimePickerDialogOutput
import com.squareup.noho.timepicker.NohoTimePickerDialogOutput.TimeChosen
import com.squareup.noho.timepicker.NohoTimePickerDialogProps
import com.squareup.noho.timepicker.NohoTimePickerDialogWorkflow
import com.squareup.permissions.Employee
import com.squareup.permissions.EmployeeManagement
import com.squareup.permissions.Employees
import com.squareup.salesreport.UiDisplayState
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.CustomizeAllFieldsEvent
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.CustomizeAllFieldsEvent.ChooseDateRange
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.CustomizeAllFieldsEvent.ChooseDeviceSetting
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.CustomizeAllFieldsEvent.DatePickerInitialized
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.CustomizeAllFieldsEvent.FilterByEmployee
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.CustomizeAllFieldsEvent.GoBackFromCustomizeReport
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.CustomizeAllFieldsEvent.SaveReportCustomization
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.CustomizeAllFieldsEvent.StartEditingEndTime
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.CustomizeAllFieldsEvent.StartEditingStartTime
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.CustomizeAllFieldsEvent.ToggleAllDay
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.EmployeeSelectionEvent
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.EmployeeSelectionEvent.DeselectAllEmployees
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.EmployeeSelectionEvent.FinishEmployeeSelection
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.EmployeeSelectionEvent.SearchTermChanged
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.EmployeeSelectionEvent.SelectAllEmployees
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.EmployeeSelectionEvent.ToggleEmployeeFilter
import com.squareup.salesreport.customize.CustomizeReportState.CustomizeAllFields
import com.squareup.salesreport.customize.CustomizeReportState.CustomizeEmployeeSelection.LoadedEmployeeSelection
import com.squareup.salesreport.customize.CustomizeReportState.CustomizeEmployeeSelection.LoadingEmployeeSelection
import com.squareup.salesreport.customize.CustomizeReportState.EditingEndTime
import com.squareup.salesreport.customize.CustomizeReportState.EditingStartTime
import com.squareup.salesreport.settings.SalesReportThisDeviceOnlyFilteredSetting
import com.squareup.salesreport.util.getCustomRangeSelection
import com.squareup.salesreport.util.isEnabled
import com.squareup.time.CurrentTime
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import kotlinx.coroutines.rx2.await
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * Lets the user customize the dates, times, device and employee filters of a report.
 */

class RealCustomizeReportWorkflow @Inject constructor(
  private val currentTime: CurrentTime,
  private val employees: Employees,
  @SalesReportThisDeviceOnlyFilteredSetting private val thisDeviceOnlyFilteredPreference:
  Preference<Boolean>,
  private val employeeManagement: EmployeeManagement,
  private val localeProvider: Provider<Locale>,
  private val nohoTimePickerDialogWorkflow: NohoTimePickerDialogWorkflow,
  private val res: Res,
) : StatefulWorkflow<CustomizeReportInput, CustomizeReportState, CustomizeReportResult,
    Map<PosLayering, Screen<*, *>>>(),
  CustomizeReportWorkflow {

  /**
   * The snapshot is ignored here, so a restored workflow begins again from props. The
   * thisDeviceOnly value from props is replaced by the stored preference, so the device choice
   * from the last session wins over the caller's config.
   */
  override fun initialState(
    props: CustomizeReportInput,
    snapshot: Snapshot?
  ): CustomizeReportState {
    // Always starts on the screen that shows all fields.
    return CustomizeReportState.CustomizeAllFields(
        reportConfig = props.reportConfig.copy(thisDeviceOnly = thisDeviceOnlyFilteredPreference.get()),
        showEmployeeFilter = employeeManagement.isEnabled(),
        isDatePickerInitialized = false,
    )
  }

  /**
   * Each state maps to a set of layers. The main states render one CARD layer, and the two editing
   * states render a DIALOG layer over the card they came from.
   */
  override fun render(
    renderProps: CustomizeReportInput,
    renderState: CustomizeReportState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {

    // The when is exhaustive over the five concrete states, so adding a CustomizeReportState
    // subtype needs a branch here.
    return when (renderState) {
      is CustomizeReportState.CustomizeAllFields -> {
        // uiDisplayState comes from props on each render and is not kept in state.
        getCustomizeAllFieldsCardScreen(renderState, renderProps.uiDisplayState, context)
      }
      is LoadingEmployeeSelection -> {
        // The unattributed filter comes first, followed by the active employees sorted by name.
        val employeesSingle = employees.activeEmployees()
            .firstOrError()
            .map { employeesSet ->
              listOf<EmployeeFilter>(UnattributedEmployeeFilter) +
                  employeesSet.map { employee ->
                    SingleEmployeeFilter(
                        Employee.getShortDisplayName(
                            res,
                            employee.firstName!!,
                            employee.lastName!!,
                            employee.token!!
                        )!!,
                        employee.token!!
                    )
                  }
                      .sortedBy { it.displayName }
            }

        // Only the first emission of activeEmployees is used; firstOrError turns an empty,
        // completed stream into an error. The action checks that the state is still
        // LoadingEmployeeSelection, so a result that arrives after the user has left loading is
        // dropped. Both the full list and the displayed list start as the same sorted list.
        context.runningWorker(Worker.from { employeesSingle.await() }) { employeeFilters ->
          action {
            (state as? LoadingEmployeeSelection)?.let { loadingEmployeeSelection ->
              state = LoadedEmployeeSelection(
                  reportConfig = loadingEmployeeSelection.reportConfig,
                  allEmployeeFilters = employeeFilters,
                  displayedEmployeeFilters = employeeFilters,
              )
            }
          }
        }

        // While loading, the handler only puts back the same loading state, so selection events
        // have no effect until the employee list arrives.
        val screen = CustomizeReportScreen.EmployeeSelectionScreen(
            renderState,
            context.eventHandler { _: EmployeeSelectionEvent ->
              (state as? LoadingEmployeeSelection)?.let {
                // Assigns the current loading state back to itself.
                state = it
              }
            }
        )

        // The worker above runs alongside this card; the card shows the loading state until the
        // worker's action replaces it.
        PosLayering.partial(PosLayering.CARD to screen.asLegacyScreen())
      }
      is LoadedEmployeeSelection -> {
        // Loaded events are routed through getHandleEmployeeSelectionEvent, which acts only while
        // the state is still LoadedEmployeeSelection.
        val screen = CustomizeReportScreen.EmployeeSelectionScreen(
            renderState,
            getHandleEmployeeSelectionEvent(context)
        )

        PosLayering.partial(PosLayering.CARD to screen.asLegacyScreen())
      }
      // In these cases, we show the Start Time and End Time dialogs on top of CustomizeAllFields
      is EditingStartTime ->
        context.renderChild(
            nohoTimePickerDialogWorkflow,
            props = getInitialNohoTimePickerDialogProps(renderState.reportConfig, true)
        ) { output ->
          action {
            // copyWithValues builds a fresh CustomizeAllFields from the editing state's
            // reportConfig, not from the saved customizeAllFieldsState. So whatever output the
            // dialog sends, the flow goes back to the all-fields card.
            state = copyWithValues(
                state = state,
                startTime = output.newTime(previousTime = state.reportConfig.startTime)
            )
          }
        }.asLegacyScreen().toPosLayer(PosLayering.DIALOG) + getCustomizeAllFieldsCardScreen(
            renderState.customizeAllFieldsState,
            renderProps.uiDisplayState,
            context
        )
      is EditingEndTime ->
        context.renderChild(
            nohoTimePickerDialogWorkflow,
            props = getInitialNohoTimePickerDialogProps(renderState.reportConfig, false)
        ) { output ->
          action {
            // As for the start time: any output closes the dialog, and only TimeChosen replaces
            // the end time.
            state = copyWithValues(
                state = state,
                endTime = output.newTime(previousTime = state.reportConfig.endTime)
            )
          }
        }.asLegacyScreen().toPosLayer(PosLayering.DIALOG) + getCustomizeAllFieldsCardScreen(
            renderState.customizeAllFieldsState,
            renderProps.uiDisplayState,
            context
        )
    }
  }

  /**
   * Wraps handleCustomizeAllFieldsEvent in a render-context event handler. Events that arrive once
   * the state is no longer CustomizeAllFields are ignored.
   */
  private fun getHandleCustomizeAllFieldsEvent(
    context: RenderContext
  ): (CustomizeAllFieldsEvent) -> Unit {
    return context.eventHandler { event: CustomizeAllFieldsEvent ->
      (state as? CustomizeAllFields)?.let { oldState ->
        handleCustomizeAllFieldsEvent(event, oldState)
      }
    }
  }

  /**
   * Works on the Updater, so it can set state or emit output. oldState is the CustomizeAllFields
   * that was current when the event was handled.
   */
  private fun WorkflowAction<CustomizeReportInput, CustomizeReportState, CustomizeReportResult>.Updater.handleCustomizeAllFieldsEvent(
    event: CustomizeAllFieldsEvent,
    oldState: CustomizeAllFields
  ) {
    when (event) {
      is StartEditingStartTime -> {
        // The editing state keeps both the config and the whole oldState, so the card underneath
        // can be drawn unchanged while the dialog is open.
        state = EditingStartTime(oldState.reportConfig, oldState)
      }
      is StartEditingEndTime -> {
        state = EditingEndTime(oldState.reportConfig, oldState)
      }
      is ChooseDateRange -> {
        // Falls back to the default times when the new range requires it, otherwise keeps the current times.
        val shouldResetTimes = oldState.reportConfig.shouldResetTimes(event.startDate, event.endDate)

        // The result is always a new CustomizeAllFields with rangeSelection set to CustomRange,
        // since a chosen date range is treated as custom. allDay and thisDeviceOnly are kept from
        // the old config.
        state = copyWithValues(
            oldState,
            startDate = event.startDate,
            endDate = event.endDate,
            startTime = if (shouldResetTimes) ReportConfig.DEFAULT_START_TIME else oldState.reportConfig.startTime,
            endTime = if (shouldResetTimes) ReportConfig.DEFAULT_END_TIME else oldState.reportConfig.endTime,
            rangeSelection = CustomRange
        )
      }
      is ToggleAllDay -> {
        // Uses copy, so isDatePickerInitialized is kept. Only the all-day flag changes and employee
        // management is re-read.
        state = oldState.copy(
            reportConfig = oldState.reportConfig.withAllDay(!oldState.reportConfig.allDay),
            showEmployeeFilter = employeeManagement.isEnabled()
        )
      }
      is ChooseDeviceSetting -> {
        // The preference is written before state changes and is not undone by
        // GoBackFromCustomizeReport. A device choice made on this card therefore stays stored even
        // when the flow ends with ReportConfigUnchanged.
        thisDeviceOnlyFilteredPreference.set(event.thisDeviceOnly)
        state = copyWithValues(oldState, thisDeviceOnly = event.thisDeviceOnly)
      }
      is FilterByEmployee -> {
        // Only the reportConfig is carried into employee selection. The card is rebuilt later by
        // copyWithValues, so isDatePickerInitialized is not kept across this trip.
        state = LoadingEmployeeSelection(oldState.reportConfig)
      }
      is SaveReportCustomization -> {
        // Saving only changes the range selection, to the value getCustomRangeSelection gives for
        // the current locale provider. Every other field goes out as edited.
        val reportConfig = oldState.reportConfig.copy(
            rangeSelection = oldState.reportConfig.getCustomRangeSelection(localeProvider)
        )
        // State is not changed here; the parent is expected to react to the output.
        setOutput(CustomizeReportResult.ReportConfigChanged(reportConfig))
      }
      is DatePickerInitialized -> {
        // Marks the date picker as ready to be shown.
        state = oldState.copy(isDatePickerInitialized = true)
      }
      is GoBackFromCustomizeReport -> {
        // The edited config is discarded and only ReportConfigUnchanged is sent.
        setOutput(CustomizeReportResult.ReportConfigUnchanged)
      }
    }
  }

  private fun getHandleEmployeeSelectionEvent(
    context: RenderContext
  ): (EmployeeSelectionEvent) -> Unit {
    // Acts only while the state is LoadedEmployeeSelection, so a late tap during a state change
    // does nothing.
    return context.eventHandler { event: EmployeeSelectionEvent ->
      (state as? LoadedEmployeeSelection)?.let { oldState ->
        handleEmployeeSelectionEvent(event, oldState)
      }
    }
  }

  /**
   * Each branch replaces state; FinishEmployeeSelection also leaves the selection screen.
   */
  private fun WorkflowAction<CustomizeReportInput, CustomizeReportState, CustomizeReportResult>.Updater.handleEmployeeSelectionEvent(
    event: EmployeeSelectionEvent,
    oldState: LoadedEmployeeSelection
  ) {
    when (event) {
      is ToggleEmployeeFilter -> {
        val employeeFilter = event.employeeFilter
        // Works out the new filter set from the current selection kind. From NoEmployees, the
        // toggled filter becomes the only member. From AllEmployees, the toggled filter is removed
        // from the full list. From SomeEmployees, the filter is added if it is absent and removed
        // if it is present.
        val newFilters = when (val employeeFiltersSelection = oldState.reportConfig.employeeFiltersSelection) {
          is NoEmployeesSelection -> setOf(event.employeeFilter)
          is AllEmployeesSelection -> {
            (oldState.allEmployeeFilters - event.employeeFilter)
                .toSet()
          }
          is SomeEmployeesSelection -> {
            // These are the filters held in the current SomeEmployeesSelection; membership is
            // decided by `in`, that is, by equality.
            val employeeFilters = employeeFiltersSelection.employeeFilters
            when (employeeFilter) {
              in employeeFilters -> {
                employeeFilters - employeeFilter
              }
              else -> {
                employeeFilters + employeeFilter
              }
            }
          }
        }

        // Normalizes the set so that the empty case and the full case never stay stored as
        // SomeEmployeesSelection.
        val newEmployeeFiltersSelection: EmployeeFiltersSelection = when {
          newFilters.isEmpty() -> {
            NoEmployeesSelection
          }
          // This compares counts only. Example: with Unattributed plus two employees (three
          // filters), a selection of two plus one toggled-on filter has size three and becomes
          // AllEmployeesSelection. With only the Unattributed filter, toggling from NoEmployees
          // also gives AllEmployeesSelection right away.
          newFilters.size == oldState.allEmployeeFilters.size -> {
            AllEmployeesSelection
          }
          else -> {
            // For example, toggling one filter off from AllEmployees with three filters leaves
            // two, which ends up here.
            SomeEmployeesSelection(newFilters)
          }
        }

        // allEmployeeFilters and displayedEmployeeFilters are kept; only the selection inside
        // reportConfig changes.
        state = oldState.copy(
            reportConfig = oldState.reportConfig.copy(
                employeeFiltersSelection = newEmployeeFiltersSelection
            )
        )
      }
      is SelectAllEmployees -> {
        // Select-all sets AllEmployeesSelection directly and does not look at the search-filtered
        // list.
        state = oldState.copy(
            reportConfig = oldState.reportConfig.copy(
                employeeFiltersSelection = AllEmployeesSelection
            )
        )
      }
      is DeselectAllEmployees -> {
        // Deselect-all sets NoEmployeesSelection, whatever was selected before.
        state = oldState.copy(
            reportConfig = oldState.reportConfig.copy(
                employeeFiltersSelection = NoEmployeesSelection
            )
        )
      }
      is SearchTermChanged -> {
        // The whole state is replaced by what the filtering helper returns, with res passed for
        // display names.
        state = oldState.getStateFromSearchTermFiltering(
            event.searchTerm,
            res
        )
      }
      is FinishEmployeeSelection -> {
        // With no overrides, copyWithValues keeps the edited reportConfig (including the employee
        // selection) and drops both employee lists. The list is fetched again on the next
        // FilterByEmployee.
        state = copyWithValues(oldState)
      }
    }
  }

  /**
   * Shared by the all-fields state and both editing states, so the card looks the same under a
   * dialog.
   */
  private fun getCustomizeAllFieldsCardScreen(
    state: CustomizeAllFields,
    uiDisplayState: UiDisplayState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The current date is read on every render rather than kept in state.
    val screen = CustomizeReportScreen.CustomizeAllFieldsScreen(
        state,
        uiDisplayState,
        currentTime.localDate(),
        getHandleCustomizeAllFieldsEvent(context)
    )

    return PosLayering.partial(PosLayering.CARD to screen.asLegacyScreen())
  }

  /** Returns the new time from the dialog output, or [previousTime] if the time did not change. */
  private fun NohoTimePickerDialogOutput.newTime(previousTime: LocalTime): LocalTime {
    // Any output other than TimeChosen leaves the time as it was.
    return if (this is TimeChosen) time else previousTime
  }

  /**
   * The dialog opens on the time being edited. The other time is used as a bound only when both
   * dates are the same day.
   */
  private fun getInitialNohoTimePickerDialogProps(
    reportConfig: ReportConfig,
    isEditingStartDate: Boolean
  ): NohoTimePickerDialogProps {
    // Dates are compared with equals, so only identical LocalDate values count as one day.
    val isSingleDay = reportConfig.startDate == reportConfig.endDate
    return when {
      // Example: with one day and an end time of 17:00, the start-time picker is capped at 17:00,
      // so start cannot come after end.
      isEditingStartDate && isSingleDay -> {
        NohoTimePickerDialogProps(
            startTime = reportConfig.startTime,
            maxTime = reportConfig.endTime
        )
      }
      // Over several days, start and end fall on different dates, so the start time has no bound.
      isEditingStartDate && !isSingleDay -> {
        NohoTimePickerDialogProps(
            startTime = reportConfig.startTime
        )
      }
      // With one day, the end-time picker cannot go below the current start time.
      !isEditingStartDate && isSingleDay -> {
        NohoTimePickerDialogProps(
            startTime = reportConfig.endTime,
            minTime = reportConfig.startTime
        )
      }
      else -> {
        // Over several days, the end-time picker opens on the current end time and has no bound.
        NohoTimePickerDialogProps(
            startTime = reportConfig.endTime
        )
      }
    }
  }

  /**
   * The snapshot is produced here, but initialState does not read it back.
   */
  override fun snapshotState(state: CustomizeReportState): Snapshot {
    return state.toSnapshot()
  }

  /**
   * Builds a CustomizeAllFields from any state's reportConfig, which is how the time dialogs and
   * employee selection return to the main card. A null argument keeps the current value, so no
   * field can be set to null here. isDatePickerInitialized is not passed and takes its default, and
   * employee management is read again.
   */
  private fun <T : CustomizeReportState> copyWithValues(
    state: T,
    startDate: LocalDate? = null,
    endDate: LocalDate? = null,
    startTime: LocalTime? = null,
    endTime: LocalTime? = null,
    allDay: Boolean? = null,
    thisDeviceOnly: Boolean? = null,
    rangeSelection: RangeSelection? = null
  ): CustomizeAllFields {
    // reportConfig.copy keeps any field not listed here, such as employeeFiltersSelection. That is
    // why employee selection survives the trip back to the card.
    return CustomizeAllFields(
        reportConfig = state.reportConfig.copy(
            startDate = startDate ?: state.reportConfig.startDate,
            endDate = endDate ?: state.reportConfig.endDate,
            startTime = startTime ?: state.reportConfig.startTime,
            endTime = endTime ?: state.reportConfig.endTime,
            allDay = allDay ?: state.reportConfig.allDay,
            thisDeviceOnly = thisDeviceOnly ?: state.reportConfig.thisDeviceOnly,
            rangeSelection = rangeSelection ?: state.reportConfig.rangeSelection
        ),
        showEmployeeFilter = employeeManagement.isEnabled()
    )
  }
}

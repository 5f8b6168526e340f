/*
 * Binds a customize-report form to each rendering that arrives on a screen stream and turns user
 * input back into events on that rendering. attach first caches view references in bindViews, then
 * subscribes on the main scheduler. For each rendering, onScreen pushes its ReportConfig into the
 * action bar, all-day toggle, time rows, date picker, device group and employee row. It also
 * installs fresh listeners that close over that rendering and its config. Listeners only emit
 * events, so changes show on screen only when a new rendering arrives. Factory holds the injected
 * dependencies and takes the stream per coordinator.
 */
package com.squareup.salesreport.customize

import android.view.View
import android.view.ViewGroup
import com.squareup.coordinators.Coordinator
import com.squareup.customreport.data.ReportConfig
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoCheckableGroup
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.register.widgets.date.DatePicker
import com.squareup.register.widgets.date.DatePickerListener
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeAllFieldsScreen
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.CustomizeAllFieldsEvent.ChooseDateRange
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.CustomizeAllFieldsEvent.ChooseDeviceSetting
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.CustomizeAllFieldsEvent.DatePickerInitialized
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.CustomizeAllFieldsEvent.FilterByEmployee
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.CustomizeAllFieldsEvent.GoBackFromCustomizeReport
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.CustomizeAllFieldsEvent.SaveReportCustomization
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.CustomizeAllFieldsEvent.StartEditingEndTime
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.CustomizeAllFieldsEvent.StartEditingStartTime
import com.squareup.salesreport.customize.CustomizeReportScreen.CustomizeReportEvent.CustomizeAllFieldsEvent.ToggleAllDay
import com.squareup.salesreport.impl.R
import com.squareup.salesreport.util.LocalTimeFormatter
import com.squareup.salesreport.util.employeeSelectionDescription
import com.squareup.thread.Main
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Dates
import com.squareup.util.Res
import com.squareup.util.subscribeWith
import com.squareup.util.Views
import com.squareup.utilities.threeten.compat.toDate
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.Calendar
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * The screens stream must carry CustomizeAllFieldsScreen renderings, since attach casts every
 * unwrapped rendering to that type and throws ClassCastException otherwise.
 */
class CustomizeReportAllFieldsCoordinator(
  private val localTimeFormatter: LocalTimeFormatter,
  private val mainScheduler: Scheduler,
  val screens: Observable<Screen<*, *>>,
  private val res: Res
) : Coordinator() {

  /**
   * These lateinit views are assigned in bindViews; reading any of them before attach throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var actionBar: NohoActionBar
  private lateinit var startTimeRow: NohoRow
  private lateinit var endTimeRow: NohoRow
  private lateinit var allDayToggle: NohoCheckableRow
  private lateinit var deviceFilterContainer: ViewGroup
  private lateinit var employeeFilterContainer: ViewGroup
  private lateinit var deviceFilters: NohoCheckableGroup
  private lateinit var employeeFilter: NohoRow
  private lateinit var datePicker: DatePicker

  override fun attach(view: View) {
    super.attach(view)

    // Views must be bound before subscribing, because onScreen reads every cached field as soon as
    // the first rendering is delivered.
    bindViews(view)
    // Renderings are observed on the main scheduler because onScreen touches views.
    screens.observeOn(mainScheduler).subscribeWith(view) { screen ->
      onScreen(screen.unwrapLayerRendering as CustomizeAllFieldsScreen, view)
    }
  }

  private fun bindViews(view: View) {
    actionBar = view.findViewById(com.squareup.containerconstants.R.id.stable_action_bar)
    startTimeRow = view.findViewById(R.id.config_start_time_row)
    endTimeRow = view.findViewById(R.id.config_end_time_row)
    allDayToggle = view.findViewById(R.id.config_all_day)
    // This is only the starting state before a rendering arrives; onScreen overwrites it with
    // config.allDay.
    allDayToggle.isChecked = true
    deviceFilterContainer = view.findViewById(R.id.config_device_filter_container)
    employeeFilterContainer = view.findViewById(R.id.config_employee_filter_container)
    deviceFilters = view.findViewById(R.id.config_device_filter)
    employeeFilter = view.findViewById(R.id.config_employee_filter)
    if (!allDayToggle.isChecked) {
      Views.setVisible(startTimeRow)
      Views.setVisible(endTimeRow)
    }
    datePicker = view.findViewById(R.id.customize_report_date_picker)
    // The picker gets a listener that does nothing until the first rendering installs one that
    // emits ChooseDateRange.
    datePicker.setListener(DatePickerListener.NoOpDatePickerListener())
  }

  private fun onScreen(
    screen: CustomizeAllFieldsScreen,
    view: View
  ) {
    val config: ReportConfig = screen.state.reportConfig

    // The system back action and the X up button both emit GoBackFromCustomizeReport, so they
    // behave the same.
    view.setBackHandler {
      screen.onEvent(GoBackFromCustomizeReport)
    }

    actionBar.setConfig(NohoActionBar.Config.Builder()
        .setTitle(ResourceString(R.string.customize_report_card_title))
        .setUpButton(UpIcon.X) {
          screen.onEvent(GoBackFromCustomizeReport)
        }
        .setActionButton(
            NohoActionButtonStyle.PRIMARY,
            ResourceString(R.string.customize_report_action_button)
        ) {
          screen.onEvent(SaveReportCustomization)
        }
        .build()
    )
    allDayToggle.isChecked = config.allDay
    // Times are written only when the range is not all day; otherwise the rows keep their old
    // text, but they are gone anyway.
    if (!config.allDay) {
      startTimeRow.value = format(config.startTime)
      endTimeRow.value = format(config.endTime)
    }
    setVisibilityForTimeFields(config.allDay)

    // Every listener is replaced on each rendering so that events reach the current screen and
    // compare against its config.
    allDayToggle.onCheckedChange { _, isChecked -> screen.onEvent(ToggleAllDay(isChecked)) }
    startTimeRow.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        screen.onEvent(StartEditingStartTime)
      }
    })
    endTimeRow.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        screen.onEvent(StartEditingEndTime)
      }
    })

    // When earliestSelectableDate is null, the picker's range start is left as it was. The range
    // end is always set from latestSelectableDate.
    datePicker.setSelectedRange(config.startDate.toDate(), config.endDate.toDate())
    screen.uiDisplayState.earliestSelectableDate?.let {
      val calendar = Calendar.getInstance()
          .apply { time = it.toDate() }
      datePicker.setDateRangeStart(calendar)
    }
    datePicker.setDateRangeEnd(Dates.toCalendar(screen.latestSelectableDate.toDate()))
    // Shows the month that contains the configured end date.
    datePicker.setDate(
        config.endDate.year,
        config.endDate.monthValue - 1, // month in LocalDate is 1 based while in datePicker is 0 based
        config.endDate.dayOfMonth
    )

    // Only initialize the date picker state once
    if (!screen.state.isDatePickerInitialized) {
      screen.onEvent(DatePickerInitialized)
    }

    datePicker.setListener(object : DatePickerListener {
      override fun onDaySelected(
        year: Int,
        month: Int,
        day: Int
      ) {
        // The month is converted back to LocalDate's 1-based month. The result is resolved against
        // the config from this rendering, not against the picker's own state.
        val (startDate, endDate) = handleDateRangeSelection(
            config.startDate, config.endDate, LocalDate.of(year, month + 1, day)
        )
        screen.onEvent(
            ChooseDateRange(startDate, endDate)
        )
      }

      override fun onPreviousMonthSelected() {
      }

      override fun onNextMonthSelected() {
      }

      override fun onMonthChange(
        year: Int,
        month: Int
      ) {
      }
    })

    // Checks the radio row that matches the config: this device only, or all devices.
    deviceFilters.check(
        if (config.thisDeviceOnly) R.id.config_this_device else R.id.config_all_devices
    )
    deviceFilters.setOnCheckedChangeListener(object : NohoCheckableGroup.OnCheckedChangeListener {
      override fun onCheckedChanged(
        group: NohoCheckableGroup,
        checkedId: Int,
        previousCheckedId: Int
      ) {
        val thisDeviceOnly = checkedId == R.id.config_this_device
        // An event is sent only when the choice differs from the rendered config, so choosing the
        // current setting again emits nothing.
        if (thisDeviceOnly != config.thisDeviceOnly) {
          screen.onEvent(ChooseDeviceSetting(thisDeviceOnly))
        }
      }
    })

    // The employee filter is removed from layout, not just hidden, when showEmployeeFilter is
    // false.
    Views.setVisibleOrGone(employeeFilterContainer, screen.state.showEmployeeFilter)
    employeeFilter.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        screen.onEvent(FilterByEmployee)
      }
    })
    // The label text comes from the config's employee selection, resolved through res.
    employeeFilter.label = config.employeeSelectionDescription(res)
  }

  /**
   * Example with a multi-day range 3 Mar to 7 Mar: tapping 5 Mar gives (5 Mar, 5 Mar). With a
   * single day 5 Mar to 5 Mar: tapping 2 Mar gives (2 Mar, 5 Mar), tapping 9 Mar gives (5 Mar, 9
   * Mar), and tapping 5 Mar gives (5 Mar, 5 Mar), because that date is not before the end date.
   */
  private fun handleDateRangeSelection(
    initialStartDate: LocalDate,
    initialEndDate: LocalDate,
    selectedDate: LocalDate
  ): Pair<LocalDate, LocalDate> {
    // Based on what the previous value of the selection was we process the next selection differently
    // If the initial date range has start date != end date, the selection restarts
    // with the selected date as both start and end date
    // If initial date range start date == end date we decide whether to populate start or end date:
    // if the selected date is before the initial date it becomes the start date,
    // otherwise it becomes the end date
    val newDateRange = if (initialStartDate != initialEndDate) {
      selectedDate to selectedDate
    } else {
      if (selectedDate < initialEndDate) {
        selectedDate to initialEndDate
      } else {
        initialStartDate to selectedDate
      }
    }

    return newDateRange
  }

  /**
   * Gone rather than invisible, so the hidden time rows take no space in the layout.
   */
  private fun setVisibilityForTimeFields(allDay: Boolean) {
    Views.setVisibleOrGone(startTimeRow, !allDay)
    Views.setVisibleOrGone(endTimeRow, !allDay)
  }

  /**
   * Delegates to the injected LocalTimeFormatter, which decides the display format.
   */
  private fun format(time: LocalTime): String = localTimeFormatter.format(time)

  class Factory @Inject constructor(
    private val localTimeFormatter: LocalTimeFormatter,
    @Main private val mainScheduler: Scheduler,
    private val res: Res
  ) {
    // Each call builds a new coordinator bound to the given screen stream.
    fun create(screens: Observable<Screen<*, *>>) = CustomizeReportAllFieldsCoordinator(
        localTimeFormatter, mainScheduler, screens, res
    )
  }
}

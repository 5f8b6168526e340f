/*
 * Defines the renderings for a customize-report flow: one screen for editing all report fields and
 * one for picking employees. Each screen carries its own narrowed state and an onEvent callback
 * typed to that screen's event family, so the view reports user actions back only through the
 * matching event set.
 */
package com.squareup.salesreport.customize

import com.squareup.customreport.data.EmployeeFilter
import com.squareup.salesreport.UiDisplayState
import com.squareup.workflow.pos.legacy.LayerRendering
import org.threeten.bp.LocalDate

/**
 * Subclasses override state with a narrower CustomizeReportState subtype, so the base class and
 * each screen expose one value under different static types.
 */
sealed class CustomizeReportScreen(
  open val state: CustomizeReportState
) : LayerRendering {
  override val loggedName get() = super.loggedName

  override val renderingName: String
    get() = super.renderingName

  data class CustomizeAllFieldsScreen(
    override val state: CustomizeReportState.CustomizeAllFields,
    val uiDisplayState: UiDisplayState,
    val latestSelectableDate: LocalDate,
    val onEvent: (CustomizeReportEvent.CustomizeAllFieldsEvent) -> Unit
  ) : CustomizeReportScreen(state)

  data class EmployeeSelectionScreen(
    override val state: CustomizeReportState.CustomizeEmployeeSelection,
    val onEvent: (CustomizeReportEvent.EmployeeSelectionEvent) -> Unit
  ) : CustomizeReportScreen(state)

  /**
   * Two sealed event families let each screen's callback reject the other screen's events and let
   * when expressions over them be exhaustive.
   */
  sealed class CustomizeReportEvent {
    sealed class CustomizeAllFieldsEvent : CustomizeReportEvent() {
      object StartEditingStartTime : CustomizeAllFieldsEvent()
      object StartEditingEndTime : CustomizeAllFieldsEvent()
      object FilterByEmployee : CustomizeAllFieldsEvent()
      object GoBackFromCustomizeReport : CustomizeAllFieldsEvent()
      object SaveReportCustomization : CustomizeAllFieldsEvent()
      object DatePickerInitialized : CustomizeAllFieldsEvent()
      /**
       * Both range ends travel together; nothing here checks that startDate precedes endDate.
       */
      data class ChooseDateRange(
        val startDate: LocalDate,
        val endDate: LocalDate
      ) : CustomizeAllFieldsEvent()
      data class ToggleAllDay(val allDay: Boolean) : CustomizeAllFieldsEvent()
      data class ChooseDeviceSetting(val thisDeviceOnly: Boolean) : CustomizeAllFieldsEvent()
    }

    sealed class EmployeeSelectionEvent : CustomizeReportEvent() {
      data class SearchTermChanged(val searchTerm: String) : EmployeeSelectionEvent()
      data class ToggleEmployeeFilter(val employeeFilter: EmployeeFilter) : EmployeeSelectionEvent()
      object SelectAllEmployees : EmployeeSelectionEvent()
      object DeselectAllEmployees : EmployeeSelectionEvent()
      object FinishEmployeeSelection : EmployeeSelectionEvent()
    }
  }
}

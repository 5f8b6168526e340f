/*
 * Drives a popover that lets the user pick an administrative district from the props' list and
 * narrow it with typed filter text. State holds only the filter field. Each render filters the
 * districts' full names by that text and wraps every match in a model whose click emits
 * SelectedAdministrativeDistrict. Editing the filter updates state through an action, which brings
 * a re-render with the new matches, and cancelling emits ExitWithoutSelection. State is
 * snapshotted through its Parcelable form, and initialState unmarshals those bytes to restore it.
 */
package com.squareup.onboardingv2.internal.workflows.address

import android.os.Parcel
import com.squareup.onboardingv2.internal.FieldState
import com.squareup.onboardingv2.internal.toValidatedTextFieldState
import com.squareup.onboardingv2.internal.countries.address.AdministrativeDistrictInfo
import com.squareup.onboardingv2.internal.workflows.address.AdministrativeDistrictPickerWorkflow.Output
import com.squareup.onboardingv2.internal.workflows.address.AdministrativeDistrictPickerWorkflow.Output.ExitWithoutSelection
import com.squareup.onboardingv2.internal.workflows.address.AdministrativeDistrictPickerWorkflow.Output.SelectedAdministrativeDistrict
import com.squareup.ui.market.core.text.state.MarketFieldState
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Workflow for rendering a popover to pick an administrative district.
 */
@OptIn(WorkflowUiExperimentalApi::class)
internal class AdministrativeDistrictPickerWorkflow @Inject constructor() : StatefulWorkflow<Props, AdministrativeDistrictPickerState, Output, AdministrativeDistrictPickerPopoverScreen>() { // ktlint-disable

  // Restores the parceled state from a non-empty snapshot, otherwise starts with an empty filter.
  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ) = snapshot?.bytes
    ?.takeIf { it.size > 0 }
    ?.let { bytes ->
      val parcel = Parcel.obtain()
      val byteArray = bytes.toByteArray()
      parcel.unmarshall(byteArray, 0, byteArray.size)
      // unmarshall leaves the read position after the data, so the position is reset to the start
      // before reading.
      parcel.setDataPosition(0)
      // The !! throws if the parcel yields null, instead of falling back to the empty filter.
      val restoredState =
        parcel.readParcelable<AdministrativeDistrictPickerState>(Snapshot::class.java.classLoader)!!
      parcel.recycle()
      restoredState
    }
    ?: AdministrativeDistrictPickerState(filterState = FieldState(MarketFieldState(text = "")))

  override fun render(
    renderProps: Props,
    renderState: AdministrativeDistrictPickerState,
    context: RenderContext
  ): AdministrativeDistrictPickerPopoverScreen {
    val title = renderProps.titleTextRes
    val filteredAdministrativeDistrictContents = getFilteredAdministrativeDistricts(
        renderProps.administrativeDistricts,
        renderState.filterState.text
    )
    // Each model's click lambda captures its own district string, so the output carries exactly
    // the name that was tapped.
    val filteredAdministrativeDistricts: List<AdminDistrictModel> = filteredAdministrativeDistrictContents.map { administrativeDistrict ->
      AdminDistrictModel(
          adminDistrictString = administrativeDistrict,
          onClicked = {
            context.actionSink.send(action {
              setOutput(SelectedAdministrativeDistrict(administrativeDistrictString = administrativeDistrict))
            })
          })
    }

    val filterField = renderState.filterState.toValidatedTextFieldState { marketFieldState: MarketFieldState ->
      context.actionSink.send(action {
        // The new value is built from the state current when the action runs, not from
        // renderState, so it copies the latest filter field.
        state = state.copy(filterState = state.filterState.copy(marketFieldState))
      })
    }

    val onExit = {
      context.actionSink.send(action { setOutput(ExitWithoutSelection)})
    };

    return AdministrativeDistrictPickerPopoverScreen(
      titleTextRes = title,
      adminDistrictModels = filteredAdministrativeDistricts,
      filterState = filterField,
      onCancel = onExit
    )
  }

  override fun snapshotState(state: AdministrativeDistrictPickerState) =
    state.toSnapshot()

  private fun getFilteredAdministrativeDistricts(
    availableAdministrativeDistricts: List<AdministrativeDistrictInfo>,
    filterString: String
  ): List<String> {
    // Matching is a case-insensitive substring test on fullName that keeps the props' order. An
    // empty filter matches every district, and a filter of "ar" keeps both "Maryland" and
    // "Arkansas".
    return availableAdministrativeDistricts.map { districtInfo -> districtInfo.fullName }
        .filter { adminDistrictString ->
          adminDistrictString.contains(filterString, ignoreCase = true)
        }
  }

  sealed class Output {
    data class SelectedAdministrativeDistrict(val administrativeDistrictString: String) : Output()

    object ExitWithoutSelection : Output()
  }
}

/*
 * Renders a searchable list of supported countries and reports which one the user picked, or that
 * they backed out. The only state is the filter text field, taken from a snapshot when one exists.
 * Each render filters the supported countries by whether their localized name contains that text,
 * ignoring case. Editing the text sends an action that updates state, which causes a new render
 * with a new filtered list. Tapping a row or going back sends an action that sets the output.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.CountryCode
import com.squareup.address.CountryResources
import com.squareup.country.SupportedCountriesProvider
import com.squareup.onboardingv2.internal.FieldState
import com.squareup.onboardingv2.internal.toValidatedTextFieldState
import com.squareup.ui.market.core.text.state.MarketFieldState
import com.squareup.util.Res
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Workflow to allow user to select country from list.
 *
 * Allows searching the supported countries by name and selecting one of them.
 */
class CountryPickerWorkflow @Inject constructor(
  private val res: Res,
  private val supportedCountriesProvider: SupportedCountriesProvider
) : StatefulWorkflow<Unit, CountryPickerState, CountryPickerWorkflow.Output, CountryPickerPopoverScreen>() {

  sealed class Output {
    object ExitWithoutCountrySelection : Output()
    data class SelectedCountry(val country: CountryCode) : Output()
  }

  /**
   * Without a snapshot, the filter starts empty, so the first render lists every supported
   * country.
   */
  override fun initialState(props: Unit, snapshot: Snapshot?) = snapshot?.toParcelable<CountryPickerState>()
    ?: CountryPickerState(
      filterState = FieldState(MarketFieldState(text = ""))
    )

  override fun render(
    renderProps: Unit,
    renderState: CountryPickerState,
    context: RenderContext
  ): CountryPickerPopoverScreen {
    // The list is rebuilt from the provider on every render, so it always matches the current
    // filter text.
    val filteredCountries = getFilteredCountries(renderState.filterState.text)
    val countries: List<CountryModel> = filteredCountries.map { code ->
      CountryModel(code) {
        context.actionSink.send(
          action {
            // Only the output is set and state is left as is, so the parent decides whether the
            // picker closes.
            setOutput(Output.SelectedCountry(code))
          }
        )
      }
    }
    return CountryPickerPopoverScreen(
        countries,
        renderState.filterState.toValidatedTextFieldState(
          onTextChange = { fieldState ->
            context.actionSink.send(
                action {
                  // Replaces the filter's field state with the edited value, and the render that
                  // follows filters the list again.
                  state = state.copy(filterState = state.filterState.copy(fieldState))
                }
            )
          }
        ),
        onBack = {
          context.actionSink.send(action {
            setOutput(Output.ExitWithoutCountrySelection)
          })
        }
      )
  }

  /**
   * The filter text is saved in the snapshot, so a restored picker shows the same search.
   */
  override fun snapshotState(state: CountryPickerState): Snapshot? {
    return state.toSnapshot()
  }

  /**
   * Matching is a case-insensitive substring test, so "can" matches "Canada", and an empty filter
   * matches every country.
   */
  private fun getFilteredCountries(filterString: String): List<CountryCode> {
    return supportedCountriesProvider
      .getSupportedCountries()
      .toList()
      .filter {
        res.getString(CountryResources.countryName(it))
          .contains(filterString, ignoreCase = true)
      }
  }
}

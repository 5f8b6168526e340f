/*
 * Keeps no address of its own. Each render rebuilds it from the props, every edit or pick outputs
 * a changed copy, and the parent's next props bring that copy back. State tracks only the open
 * picker, the last postal lookup and whether the user chose to type the city. State is not
 * snapshotted, so it starts empty again after a restore. The lookup worker is keyed by the trimmed
 * postal code, so a new code starts a new lookup whose result replaces the cities.
 */
package com.squareup.address.workflow

import android.content.res.Resources
import com.squareup.CountryCode
import com.squareup.address.Address
import com.squareup.address.CountryDetails
import com.squareup.address.CountryResources
import com.squareup.address.ErrorFieldType
import com.squareup.address.PoBoxChecker
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.server.address.AddressService
import com.squareup.server.address.PostalLocation
import com.squareup.ui.model.resources.FixedText
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

/**
 * Renders the address of the props as an [AddressBodyScreen], one editable text a field, and
 * outputs the edited address. The country and the state (where the country has a list of them)
 * are chosen from pickers shown as the rendering's dialog. For a US postal code the cities it
 * belongs to are looked up: the city is then picked from them (setting the state too), unless the
 * user chose to type it ("other").
 */
class RealAddressWorkflow @Inject constructor(
  private val resources: Resources,
  private val stateListProvider: StateListProvider,
  private val addressService: AddressService
) : StatefulWorkflow<AddressProps, RealAddressWorkflow.State, Address, AddressWorkflow.Rendering>(),
    AddressWorkflow {

  /** The picker open over the form. */
  enum class Picker { NONE, COUNTRY, STATE, CITY }

  /**
   * [cities] are those of the postal code [lookedUp]; [typingCity] when the user chose "other".
   */
  data class State(
    val picker: Picker = Picker.NONE,
    val lookedUp: String = "",
    val cities: List<PostalLocation> = emptyList(),
    val typingCity: Boolean = false
  )

  override fun initialState(
    props: AddressProps,
    snapshot: Snapshot?
  ): State = State()

  override fun render(
    renderProps: AddressProps,
    renderState: State,
    context: RenderContext
  ): AddressWorkflow.Rendering {
    /**
     * Rebuilt on every render, so each edit lambda below copies the address as it was in this
     * rendering.
     */
    val address = renderProps.toAddress()
    val postalCode = renderProps.postalCode.trim()
    /**
     * Five characters is the shortest code looked up. For example, "9410" starts no worker, and
     * since it differs from a looked-up "94107" the cities below come out empty.
     */
    if (renderProps.country == CountryCode.US && postalCode.length >= 5) {
      // The code is the worker's key. The same code keeps one running lookup across renders, and a
      // different code starts another.
      context.runningWorker(addressService.lookUp(postalCode).successOrFailure().asWorker(), postalCode) { result ->
        action {
          // A failure, or a success with no results, yields an empty list, which hides the city
          // picker.
          val cities = (result as? HandleSuccess)?.response?.results.orEmpty()
          // A fresh State also resets typingCity, so a new code offers the picker again. An open
          // city picker closes, since its list changed; a country or state picker stays open.
          state = State(
              picker = if (state.picker == Picker.CITY) Picker.NONE else state.picker,
              lookedUp = postalCode,
              cities = cities
          )
        }
      }
    }
    /**
     * Cities from an older code are ignored until the lookup for the current code lands.
     */
    val cities = if (renderState.lookedUp == postalCode) renderState.cities else emptyList()
    val allowCityPicker = cities.isNotEmpty() && !renderState.typingCity

    /**
     * Each field gets its own key. The field turns typed text into a whole changed Address and
     * outputs it.
     */
    fun field(
      value: String,
      key: String,
      error: Boolean,
      edit: (String) -> Address
    ) = AddressFieldData(
        editableText = context.renderEditText1(value, key) { text ->
          action { setOutput(edit(text)) }
        },
        shouldShowError = error
    )

    val errorType = renderProps.errorFieldType
    val body = AddressBodyScreen(
        // Where PO boxes aren't taken, a PO box street shows as an error.
        street = field(
            address.street,
            "street",
            errorType == ErrorFieldType.ADDRESS_LINE_1 ||
                (!renderProps.allowPoBox && PoBoxChecker.isPoBox(address))
        ) {
          address.copy(street = it)
        },
        apartment = field(address.apartment, "apartment", errorType == ErrorFieldType.ADDRESS_LINE_2) {
          address.copy(apartment = it)
        },
        city = field(address.city, "city", errorType == ErrorFieldType.LOCALITY) {
          address.copy(city = it)
        },
        state = field(address.state, "state", false) { address.copy(state = it) },
        postal = field(address.postalCode, "postal", false) { address.copy(postalCode = it) },
        country = renderProps.country,
        enabled = renderProps.enabled,
        showLabels = renderProps.showLabels,
        shouldAllowCountryPicker = renderProps.showCountryPicker,
        shouldAllowCityPicker = allowCityPicker,
        errorFieldName = FixedText(""),
        onCountryPickerClicked = context.eventHandler {
          // Handlers check the props current when the click arrives, so a form disabled since this
          // render ignores the click.
          if (props.enabled && props.showCountryPicker) state = state.copy(picker = Picker.COUNTRY)
        },
        onStatePickerClicked = context.eventHandler {
          // Only a country with a state list opens the state picker.
          if (props.enabled && stateListProvider.getStatesOrNull(props.country) != null) {
            state = state.copy(picker = Picker.STATE)
          }
        },
        onCityPickerClicked = context.eventHandler {
          // allowCityPicker is the value computed in the render that built this handler.
          if (props.enabled && allowCityPicker) state = state.copy(picker = Picker.CITY)
        }
    )

    /**
     * Shared by all three pickers. Cancelling only closes the picker and outputs nothing.
     */
    val onCanceled = context.eventHandler { state = state.copy(picker = Picker.NONE) }
    val dialog = when (renderState.picker) {
      Picker.NONE -> null
      // Countries are listed payment-first. Choosing the current country only closes the picker,
      // so its state is kept.
      Picker.COUNTRY -> ChooseCountryDialogScreen(
          displayData = CountryResources.countryCodesOrderedByNameWithPaymentFirst(resources).map {
            CountryDetails(it, resources.getString(CountryResources.countryName(it)))
          },
          onSelected = context.eventHandler { country: CountryCode ->
            state = state.copy(picker = Picker.NONE)
            // A state of the old country means nothing in the new one.
            if (country != props.country) setOutput(address.copy(country = country, state = ""))
          },
          onCanceled = onCanceled
      )
      Picker.STATE -> ChooseStateDialogScreen(
          displayData = stateListProvider.getStates(renderProps.country),
          onSelected = context.eventHandler { picked ->
            state = state.copy(picker = Picker.NONE)
            // Stores the abbreviation when the state has one, otherwise its full name.
            setOutput(address.copy(state = picked.abbreviatedName ?: picked.fullName))
          },
          onCanceled = onCanceled
      )
      Picker.CITY -> ChooseCityDialogScreen(
          displayData = cities,
          onCitySelected = context.eventHandler { picked ->
            state = state.copy(picker = Picker.NONE)
            // Picking a city also sets the state, from the location's abbreviation.
            setOutput(address.copy(city = picked.city, state = picked.state_abbreviation))
          },
          onOtherSelected = context.eventHandler {
            // Hides the city picker until a lookup for a new postal code replaces the state.
            state = state.copy(picker = Picker.NONE, typingCity = true)
          },
          onCanceled = onCanceled
      )
    }
    return AddressWorkflow.Rendering(body, dialog)
  }

  /**
   * Null means the picker and lookup state start over after a restore, while the address survives
   * in the props.
   */
  override fun snapshotState(state: State): Snapshot? = null

  private fun AddressProps.toAddress() =
    Address(street, apartment, city, state, postalCode, country)
}

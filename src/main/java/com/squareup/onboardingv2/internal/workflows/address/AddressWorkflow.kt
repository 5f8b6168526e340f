/*
 * Keeps an AddressState of per-field text and error messages, seeded from props or restored from a
 * snapshot, and renders an AddressScreen whose field callbacks each replace one field and then
 * emit an Output holding the rebuilt Address and whether it passes validation. Local validation
 * errors are written into the state only when showLocalErrors is set at start or flips from false
 * to true. A postal code that validates sets shouldLookUpPostal, which runs PostalLocationWorker
 * against OnboardingService to fill in city and state. The state picker is a child workflow
 * rendered only while showSelectStatePopoverModal is true, and the state field holds the full
 * district name, turned into its abbreviation only when an Address is built.
 */
package com.squareup.onboardingv2.internal.workflows.address

import android.os.Parcelable
import com.squareup.CountryCode
import com.squareup.address.Address
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.onboardingv2.internal.FieldState
import com.squareup.onboardingv2.internal.PostalCodeField
import com.squareup.onboardingv2.internal.ServerFieldError
import com.squareup.onboardingv2.internal.ValidationResult
import com.squareup.onboardingv2.internal.toValidatedAddressCityFieldState
import com.squareup.onboardingv2.internal.toValidatedAddressStreetFieldState
import com.squareup.onboardingv2.internal.toValidatedAddressZipFieldState
import com.squareup.onboardingv2.internal.toValidatedTextFieldState
import com.squareup.onboardingv2.internal.countries.address.GlobalAddressConfig
import com.squareup.onboardingv2.internal.countries.toCountry
import com.squareup.onboardingv2.service.OnboardingService
import com.squareup.protos.common.countries.Country
import com.squareup.protos.onboarding.address.PostalCodeRequest
import com.squareup.receiving.SuccessOrFailure
import com.squareup.ui.market.core.text.state.MarketFieldState
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.removeSpaces
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * Workflow for editing an [Address].
 */
@SingleIn(AppScope::class)
internal class AddressWorkflow @Inject constructor(
  private val administrativeDistrictPickerWorkflow: AdministrativeDistrictPickerWorkflow,
  private val onboardingService: OnboardingService
) : StatefulWorkflow<AddressWorkflow.Props, AddressState, AddressWorkflow.Output, AddressScreen>() {

  /**
   * The type of data provided to the [AddressWorkflow]
   *
   * @property initialAddress initial address to display.
   * @property showLocalErrors whether or not to display local errors.
   * @property enableStreetClear enable visible text editor clear button on the street address field.
   * @property serverFieldErrors list of server errors for any field.
   * @property globalAddressConfig a global configuration for the address widget.
   */
  data class Props(
    val initialAddress: Address,
    val showLocalErrors: Boolean,
    val enableStreetClear: Boolean = false,
    val serverFieldErrors: List<ServerFieldError> = emptyList(),
    val globalAddressConfig: GlobalAddressConfig
  )

  /**
   * Output type representing validation and the content of the address.
   *
   * @property address the address currently displayed in the state.
   * @property currentlyHasNoErrors telling if all the address fields are valid.
   */
  data class Output(
    val address: Address,
    val currentlyHasNoErrors: Boolean
  )

  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): AddressState {
    /**
     * A restored snapshot wins outright, so props, including server errors, are not reapplied
     * after restoration.
     */
    return snapshot?.toParcelable()
      ?: props.toAddressInitialState()
  }

  /**
   * Only the false-to-true transition of showLocalErrors changes state here; a new initialAddress,
   * new serverFieldErrors or a new config arriving later leaves the current state untouched.
   */
  override fun onPropsChanged(
    old: Props,
    new: Props,
    state: AddressState
  ): AddressState {
    // When the local errors are first toggled to show, reevaluate all of the fields.
    return if (new.showLocalErrors && !old.showLocalErrors) {
      state.validateFieldsAndShowLocalErrors(new.globalAddressConfig)
    } else {
      state
    }
  }

  /**
   * Each field starts with its text from initialAddress and, when serverFieldErrors contains the
   * matching ServerFieldError, that error's message; find takes the first match, so duplicates
   * change nothing, and a field with no matching error starts with a null message.
   */
  private fun Props.toAddressInitialState(): AddressState {
    val streetFieldState = FieldState(
      state = MarketFieldState(text = initialAddress.street),
      errorMessage = serverFieldErrors.find { it == ServerFieldError.ADDRESS_LINE_1_ERROR }
        ?.getErrorMessage(globalAddressConfig)
    )

    val aptFieldState = FieldState(
      state = MarketFieldState(text = initialAddress.apartment),
      errorMessage = serverFieldErrors.find { it == ServerFieldError.ADDRESS_LINE_2_ERROR }
        ?.getErrorMessage(globalAddressConfig)
    )

    val postalFieldState = FieldState(
      state = MarketFieldState(text = initialAddress.postalCode),
      errorMessage = serverFieldErrors.find { it == ServerFieldError.POSTAL_CODE_ERROR }
        ?.getErrorMessage(globalAddressConfig)
    )

    // The incoming state may be a full name or an abbreviation; either is normalised to the full
    // name, or blank when no single district matches.
    val administrativeDistrictState = AdministrativeDistrictState(
      administrativeDistrict = initialAddress.stateFullNameOrBlank(globalAddressConfig),
      errorMessage = serverFieldErrors.find { it == ServerFieldError.STATE_ERROR }
        ?.getErrorMessage(globalAddressConfig)
    )

    val cityFieldState = FieldState(
      state = MarketFieldState(text = initialAddress.city),
      errorMessage = serverFieldErrors.find { it == ServerFieldError.CITY_ERROR }
        ?.getErrorMessage(globalAddressConfig)
    )

    // Both flags start false, so no picker is shown and no postal lookup runs until the user edits
    // the postal code.
    val addressState = AddressState(
      addressLine1State = streetFieldState,
      addressLine2State = aptFieldState,
      localityState = cityFieldState,
      administrativeDistrictState = administrativeDistrictState,
      postalCodeState = postalFieldState,
      showSelectStatePopoverModal = false,
      shouldLookUpPostal = false
    )

    // Validation overwrites some server-supplied messages: the second line's message is always
    // cleared, and a non-blank district drops its server error.
    return if (showLocalErrors) {
      addressState.validateFieldsAndShowLocalErrors(globalAddressConfig)
    } else {
      addressState
    }
  }

  override fun render(
    renderProps: Props,
    renderState: AddressState,
    context: RenderContext
  ): AddressScreen {
    // Emits the current address as output once, on the first render.
    context.runningWorker(
      worker = Worker.from { },
      key = ""
    ) {
      // Because the worker and key stay the same across renders, it runs only once, so the parent
      // receives an Output with the initial address and validity before any edit.
      action {
        finishEditingAddress()
      }
    }

    // The worker is rendered only while the flag is set; the output action clears the flag, which
    // stops it. Since doesSameWorkAs compares only postal codes, edits to other fields keep the
    // running lookup, while a new valid code replaces it.
    if (renderState.shouldLookUpPostal) {
      context.runningWorker(
        worker = PostalLocationWorker(
          address = renderState.toAddress(renderProps.globalAddressConfig),
          countryCode = renderProps.globalAddressConfig.countryCode.toCountry()
        ),
        key = ""
      ) { address ->
        action {
          // The emitted state is either the looked-up value or, on a failed lookup, the
          // abbreviation from toAddress. It is mapped back to a full name, or kept as is when no
          // district has that abbreviation. Example: the field holds a full name whose
          // abbreviation is "XY"; the lookup fails and emits "XY", which maps back to the same
          // full name.
          val abbreviation = address.state
          val updatedState = props.globalAddressConfig.administrativeDistricts
            .find { it.abbreviation == abbreviation }
            ?.fullName
            ?: abbreviation

          // The city text is overwritten with the looked-up city and the flag is cleared, so the
          // lookup does not run again until another postal edit.
          state = state.copy(
            administrativeDistrictState = state.administrativeDistrictState.copy(
              administrativeDistrict = updatedState
            ),
            localityState = state.localityState.copy(MarketFieldState(text = address.city)),
            shouldLookUpPostal = false
          )
          finishEditingAddress()
        }
      }
    }

    // Holds the street (addressLine1) field and is passed to the body as addressLine1FieldState;
    // every edit replaces the field and emits a fresh Output, so the parent sees each keystroke.
    val addressLine2FieldState = renderState.addressLine1State.toValidatedTextFieldState { field ->
      context.actionSink.send(action {
        state = state.copy(
          addressLine1State = state.addressLine1State.copy(field)
        )
        finishEditingAddress()
      })
    }

    // Holds the apartment (addressLine2) field and is passed as addressLine2FieldState.
    val addressLine3FieldState = renderState.addressLine2State.toValidatedTextFieldState { field ->
      context.actionSink.send(action {
        state = state.copy(
          addressLine2State = state.addressLine2State.copy(field)
        )
        finishEditingAddress()
      })
    }

    val postalCodeFieldState = renderState.postalCodeState.toValidatedTextFieldState { field ->
      context.actionSink.send(action {
        // shouldLookUpPostal is recomputed on every edit; an invalid code sets it false, which
        // drops any running lookup on the next render.
        state = state.copy(
          postalCodeState = state.postalCodeState.copy(field),
          shouldLookUpPostal = shouldLookUpPostal(props.globalAddressConfig.countryCode, field.text)
        )
        finishEditingAddress()
      })
    }

    // Passed through unchanged; its text and error change only through the picker, the postal
    // lookup or validation.
    val administrativeDistrictState = renderState.administrativeDistrictState

    val cityFieldState = renderState.localityState.toValidatedTextFieldState { field ->
      context.actionSink.send(action {
        state = state.copy(
          localityState = state.localityState.copy(field)
        )
        finishEditingAddress()
      })
    }

    val showSelectStatePopoverModal = renderState.showSelectStatePopoverModal

    val enableStreetClear = renderProps.enableStreetClear

    val addressBody = AddressBodyScreen(
      addressLine1FieldState = addressLine2FieldState,
      addressLine1Hint = null,
      addressLine2FieldState = addressLine3FieldState,
      cityFieldState = cityFieldState,
      administrativeDistrictState = administrativeDistrictState,
      postalCodeFieldState = postalCodeFieldState,
      showSelectState = showSelectStatePopoverModal,
      enableStreetClear = enableStreetClear
    ) {
      // Tapping the state field opens the picker popover.
      context.actionSink.send(action {
        state = state.copy(showSelectStatePopoverModal = true)
      })
    }

    // When the flag is false the child is not rendered, which ends the picker workflow.
    val selectStateModal = if (renderState.showSelectStatePopoverModal) {
      context.renderChild(
        child = administrativeDistrictPickerWorkflow,
        props = com.squareup.onboardingv2.internal.workflows.address.Props(
          administrativeDistricts = renderProps.globalAddressConfig.administrativeDistricts,
          administrativeDistrictHint = renderProps.globalAddressConfig.administrativeDistrictHint
        )
      ) { selectStateOutput ->
        action {
          when (selectStateOutput) {
            is AdministrativeDistrictPickerWorkflow.Output.SelectedAdministrativeDistrict -> {
              // A new AdministrativeDistrictState is built, so any earlier error message on the
              // district is dropped.
              state = state.copy(
                administrativeDistrictState = AdministrativeDistrictState(
                  administrativeDistrict = selectStateOutput.administrativeDistrictString
                ),
                showSelectStatePopoverModal = false
              )
              finishEditingAddress()
            }
            // Closing without a choice emits no Output and leaves the district as it was.
            AdministrativeDistrictPickerWorkflow.Output.ExitWithoutSelection -> {
              state = state.copy(showSelectStatePopoverModal = false)
            }
          }
        }
      }
    } else {
      null
    }

    return AddressScreen(
      body = addressBody,
      selectStateModal = selectStateModal
    )
  }

  /**
   * Pairs with the snapshot branch of initialState.
   */
  override fun snapshotState(state: AddressState): Snapshot = state.toSnapshot()

  /**
   * Validity is recomputed from the current state with the same validators used for local errors,
   * regardless of whether errors are displayed, so currentlyHasNoErrors can be false while no
   * message is shown.
   */
  internal fun WorkflowAction<Props, AddressState, Output>.Updater.finishEditingAddress() {
    setOutput(
      Output(
        address = state.toAddress(props.globalAddressConfig),
        currentlyHasNoErrors = hasNoErrors(state = state, globalAddressConfig = props.globalAddressConfig)
      )
    )
  }

  @Parcelize
  data class AdministrativeDistrictState(
    val administrativeDistrict: String,
    val errorMessage: TextModel<String>? = null
  ) : Parcelable {
    /**
     * isBlank treats whitespace-only text as empty; a non-blank value returns a copy with the
     * error cleared.
     */
    fun toValidatedAddressStateField(errorMessageRes: Int): AdministrativeDistrictState {
      val error =
          if (administrativeDistrict.isBlank()) {
            ResourceString(errorMessageRes)
          } else null

      return copy(errorMessage = error)
    }
  }

  /**
   * Runs the validators on copies and only reads their messages, so state is not changed; the
   * optional second address line is not checked.
   */
  private fun hasNoErrors(state: AddressState, globalAddressConfig: GlobalAddressConfig): Boolean {
    return listOf(
      state.addressLine1State.toValidatedAddressStreetFieldState(
        addressErrorMessageRes = globalAddressConfig.addressLine1Error
      ).errorMessage,
      state.postalCodeState.toValidatedAddressZipFieldState(
        countryCode = globalAddressConfig.countryCode,
        postalCodeError = globalAddressConfig.postalCodeError
      ).errorMessage,
      state.administrativeDistrictState.toValidatedAddressStateField(
        errorMessageRes = globalAddressConfig.administrativeDistrictError
      ).errorMessage,
      state.localityState.toValidatedAddressCityFieldState(
        localityErrorRes = globalAddressConfig.localityError
      ).errorMessage
    ).all { it == null }
  }

  /**
   * Builds an [Address] from the current field values; errors are not included.
   */
  private fun AddressState.toAddress(globalAddressConfig: GlobalAddressConfig): Address {
    // The country comes from the config, not from initialAddress.
    return Address(
      street = addressLine1State.text,
      apartment = addressLine2State.text,
      city = localityState.text,
      state = administrativeDistrictState.stateAbbreviatedOrBlank(globalAddressConfig),
      postalCode = postalCodeState.text,
      country = globalAddressConfig.countryCode
    )
  }

  private fun Address.stateFullNameOrBlank(globalAddressConfig: GlobalAddressConfig): String {
    // singleOrNull returns null when no district or more than one district matches, and either
    // case yields blank.
    return globalAddressConfig.administrativeDistricts.singleOrNull {
      it.fullName == state || it.abbreviation == state
    }?.fullName ?: ""
  }

  private fun AdministrativeDistrictState.stateAbbreviatedOrBlank(
      globalAddressConfig: GlobalAddressConfig
  ): String {
    // Matches only full names, so a field holding an abbreviation or an unknown name becomes a
    // blank state in the Address.
    return globalAddressConfig.administrativeDistricts.singleOrNull {
      it.fullName == administrativeDistrict
    }?.abbreviation ?: ""
  }

  private fun AddressState.validateFieldsAndShowLocalErrors(
    globalAddressConfig: GlobalAddressConfig
  ): AddressState {
    // Each required field is replaced by its validated copy; the result is used both at start and
    // on the showLocalErrors transition.
    val updatedAddressLine1FieldState = addressLine1State.toValidatedAddressStreetFieldState(
      addressErrorMessageRes = globalAddressConfig.addressLine1Error
    )

    // The optional second address line is not validated; any error message on it is cleared.
    val updatedAddressLine2FieldState = addressLine2State.copy(errorMessage = null)

    val updatedPostalCodeFieldState = postalCodeState.toValidatedAddressZipFieldState(
      countryCode = globalAddressConfig.countryCode,
      postalCodeError = globalAddressConfig.postalCodeError
    )

    val updatedAdministrativeDistrictState =
        administrativeDistrictState.toValidatedAddressStateField(globalAddressConfig.administrativeDistrictError)

    return copy(
      addressLine1State = updatedAddressLine1FieldState,
      addressLine2State = updatedAddressLine2FieldState,
      localityState = localityState.toValidatedAddressCityFieldState(
        localityErrorRes = globalAddressConfig.localityError),
      administrativeDistrictState = updatedAdministrativeDistrictState,
      postalCodeState = updatedPostalCodeFieldState
    )
  }

  /**
   * Looks up city and state for the postal code of [address]; emits the address unchanged when the lookup yields
   * nothing usable.
   */
  inner class PostalLocationWorker(
    val address: Address,
    val countryCode: Country
  ) : Worker<Address> {

    override fun run(): Flow<Address> {
      // The request sends the postal code with spaces removed, the country and the street line.
      return onboardingService.getCityAndStateFromAddress(
        PostalCodeRequest.Builder()
          .postal_code(address.postalCode.removeSpaces())
          .country_code(countryCode)
          .address_line1(address.street)
          .build()
      ).successOrFailure().map { result ->
        when(result) {
          is SuccessOrFailure.HandleSuccess -> {
            val response = result.response
            // An empty result list leaves the address as it was, so the city and state fields keep
            // their values.
            if (response.address.isEmpty()) {
              return@map address
            } else {

              // Only the first result is used, and it is applied only when both its state and city
              // are non-empty; otherwise the original address is emitted.
              val first = response.address.first()
              val state = first.administrative_district_level_1
              val city = first.locality

              return@map if (!state.isNullOrEmpty() && !city.isNullOrEmpty()) {
                address.copy(city = city, state = state)
              } else {
                address
              }
            }
          }
          is SuccessOrFailure.ShowFailure -> address
        }
      }.toFlowable().asFlow()
    }

    /**
     * Comparing only postal codes keeps the lookup running while other fields change and restarts
     * it when the code changes.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
      return otherWorker is PostalLocationWorker && address.postalCode == otherWorker.address.postalCode
    }
  }

  internal fun shouldLookUpPostal(
    countryCode: CountryCode,
    postalCode: String
  ): Boolean {
    // A lookup is requested only when the code passes PostalCodeField validation for the
    // configured country.
    return PostalCodeField(countryCode, postalCode).validate() is ValidationResult.Valid
  }
}

package com.squareup.address.workflow

import com.squareup.CountryCode
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The address form: a row per field of the [country]'s address format, with the country picker
 * first when [shouldAllowCountryPicker]. The state row opens a picker through
 * [onStatePickerClicked] when the format asks for one; the city row does so through
 * [onCityPickerClicked] when [shouldAllowCityPicker]. [errorFieldName] is the error shown under
 * the fields in error.
 */
data class AddressBodyScreen(
  val street: AddressFieldData,
  val apartment: AddressFieldData,
  val city: AddressFieldData,
  val state: AddressFieldData,
  val postal: AddressFieldData,
  val country: CountryCode,
  val enabled: Boolean = true,
  val showLabels: Boolean = true,
  val shouldAllowCountryPicker: Boolean = true,
  val shouldAllowCityPicker: Boolean = false,
  val errorFieldName: TextModel<CharSequence>,
  val onCountryPickerClicked: () -> Unit,
  val onStatePickerClicked: () -> Unit,
  val onCityPickerClicked: () -> Unit
) : LayerRendering

/*
 * Holds the validated field states for the address form, with a flag for the administrative
 * district popover and a callback fired when the district field is clicked.
 */
package com.squareup.onboardingv2.internal.workflows.address

import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.workflow.pos.legacy.MarketScreen

/**
 * The sublocality state defaults to null for forms without that field, and enableAddressLine1Clear
 * defaults to false.
 */
data class AddressBodyScreen(
  val addressLine1State: MarketValidatedFieldState,
  val addressLine2State: MarketValidatedFieldState,
  val localityState: MarketValidatedFieldState,
  val sublocalityState: MarketValidatedFieldState? = null,
  val administrativeDistrictState: AddressWorkflow.AdministrativeDistrictState,
  val postalCodeState: MarketValidatedFieldState,
  val showSelectAdminDistrictPopoverModal: Boolean,
  var enableAddressLine1Clear: Boolean = false,
  val onClickAdminDistrict: () -> Unit
) : MarketScreen

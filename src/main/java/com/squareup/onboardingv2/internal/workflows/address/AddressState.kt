/*
 * Keeps the address form's plain field states, district selection, popover flag and postal-lookup
 * flag in a Parcelable form that Android can save and restore.
 */
package com.squareup.onboardingv2.internal.workflows.address

import android.os.Parcelable
import com.squareup.onboardingv2.internal.FieldState
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressState(
  val addressLine1State: FieldState,
  val addressLine2State: FieldState,
  val localityState: FieldState,
  val sublocalityState: FieldState? = null,
  val administrativeDistrictState: AddressWorkflow.AdministrativeDistrictState,
  val postalCodeState: FieldState,
  val showSelectStatePopoverModal: Boolean,
  val shouldLookUpPostal: Boolean
) : Parcelable

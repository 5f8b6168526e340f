/*
 * Holds the country picker's only state, the search filter field, as a parcelable value.
 */
package com.squareup.onboardingv2.accountcreation

import android.os.Parcelable
import com.squareup.onboardingv2.internal.FieldState
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryPickerState(val filterState: FieldState) : Parcelable

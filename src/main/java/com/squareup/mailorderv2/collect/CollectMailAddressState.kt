/*
 * Parcelable state for the entered name, phone number and address, plus the current warning, which
 * starts as None.
 */
package com.squareup.mailorderv2.collect

import android.os.Parcelable
import com.squareup.address.Address
import kotlinx.parcelize.Parcelize

@Parcelize
data class CollectMailAddressState(
  val name: String,
  val phoneNumber: String,
  val address: Address,
  val warningToDisplay: WarningToDisplay = WarningToDisplay.None
) : Parcelable

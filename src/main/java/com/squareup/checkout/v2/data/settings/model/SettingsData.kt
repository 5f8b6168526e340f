/*
 * Holds one snapshot of settings values; Parcelize generates its Parcelable implementation.
 */
package com.squareup.checkout.v2.data.settings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingsData(
  val productIntent: ProbableProductIntent,
  val subunitName: String,
  val isSkipReviewSaleEnabled: Boolean,
  val isOpenTicketsEnabled: Boolean = false
) : Parcelable

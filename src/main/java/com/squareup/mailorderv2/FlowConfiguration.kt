package com.squareup.mailorderv2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Allows or disallows operations during order flow
 */
@Parcelize
data class FlowConfiguration(
  val verifyAddressBeforeSendingOrder: Boolean,
  val allowSubmittingNonUSPSRecognizedAddress: Boolean,
  val skipSuccessScreen: Boolean
) : Parcelable

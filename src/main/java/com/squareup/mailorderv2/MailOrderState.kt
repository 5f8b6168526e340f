/*
 * Models each step of the mail order flow as a sealed, parcelable workflow state, so the current
 * step can be written to a Parcel and restored. Most steps carry the ContactInfo being mailed to,
 * and the later address steps also carry a verifiedAddressToken string.
 */
package com.squareup.mailorderv2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.address.Address
import com.squareup.mailorderv2.collect.WarningToDisplay
import kotlinx.parcelize.Parcelize

/**
 * Workflow state for the entirety of the mail order flow.
 */
sealed class MailOrderState : Parcelable {

  @Parcelize
  object FetchingMerchantProfile : MailOrderState()

  /**
   * Both extra fields have defaults, so this state can be built from contact info alone, with
   * WarningToDisplay.None shown.
   */
  @Parcelize
  data class CollectingMailAddress(
    val contactInfo: ContactInfo,
    val warningToDisplay: WarningToDisplay = WarningToDisplay.None,
    val verifiedAddressToken: String = ""
  ) : MailOrderState()

  @Parcelize
  data class VerifyingMailAddress(
    val contactInfo: ContactInfo
  ) : MailOrderState()

  @Parcelize
  data class ConfirmingUnverifiedAddress(
    val contactInfo: ContactInfo,
    val verifiedAddressToken: String
  ) : MailOrderState()

  @Parcelize
  data class SubmittingMailAddress(
    val contactInfo: ContactInfo,
    val verifiedAddressToken: String
  ) : MailOrderState()

  @Parcelize
  data class SuccessSubmittingMailAddress(
    val companionData: CompanionData
  ) : MailOrderState()

  /**
   * Pairs the contact info with a suggested Address and the verifiedAddressToken.
   */
  @Parcelize
  data class SelectingCorrectedAddress(
    val contactInfo: ContactInfo,
    val suggestedAddress: Address,
    val verifiedAddressToken: String
  ) : MailOrderState()
}

package com.squareup.loyalty.enrollment

import android.os.Parcelable
import com.squareup.protos.client.loyalty.LoyaltyStatus.ReasonForPointAccrual
import kotlinx.parcelize.Parcelize

/** The phone number a buyer enrolls in loyalty with, and where it came from. */
sealed class PhoneType : Parcelable {
  abstract val phone: String

  /**
   * A number the sale already knew (from the customer or the receipt), with its server token when
   * it has one, and the accrual reason that names its source.
   */
  @Parcelize
  data class PrefilledPhone(
    override val phone: String,
    val phoneToken: String?,
    val prefillSource: ReasonForPointAccrual
  ) : PhoneType()

  /** A number keyed in on the enrollment screen. */
  @Parcelize
  data class ManualPhone(override val phone: String) : PhoneType()
}

package com.squareup.checkoutflow.core.orderpayment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The way an orders payment is tendered, as far as signature and analytics need to know it. */
sealed class TenderOption : Parcelable {
  @Parcelize object CardPresent : TenderOption()

  @Parcelize object ManualCardEntry : TenderOption()

  @Parcelize object ManualGiftCardEntry : TenderOption()

  @Parcelize object SwipedCard : TenderOption()

  @Parcelize object SwipedGiftCard : TenderOption()

  @Parcelize object Cash : TenderOption()

  @Parcelize object Other : TenderOption()
}

package com.squareup.banklinking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the bank linking flow starts from: whether the merchant wants instant payouts, already has
 * a debit card, came from the balance applet, and the warning to show first, if any. Kept with the
 * flow's screen keys, so it is parcelable.
 */
@Parcelize
data class LinkBankAccountProps(
  val instantPayoutIntent: Boolean,
  val hasDebitCard: Boolean,
  val fromBalanceApplet: Boolean,
  val warning: ChangeInstrumentWarningProps?
) : Parcelable

package com.squareup.ui.buyer

import com.squareup.payment.Transaction
import javax.inject.Inject

/** The display name of the sale in the buyer flow, which the receipt step shows. */
class DisplayNameProvider @Inject constructor(
  private val transaction: Transaction
) {
  /** The sale's display name, or null when it has none. */
  fun displayName(): String? = transaction.getDisplayName().takeUnless { it.isBlank() }
}

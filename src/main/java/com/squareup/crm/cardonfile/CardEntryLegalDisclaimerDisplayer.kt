package com.squareup.crm.cardonfile

import androidx.annotation.StringRes

/** A card entry screen that shows the legal text of keeping a card on file. */
interface CardEntryLegalDisclaimerDisplayer {
  /** Shows the plain disclaimer [legalDisclaimerTextId], with no link. */
  fun setLegalDisclaimer(@StringRes legalDisclaimerTextId: Int)

  /**
   * Shows [disclaimerTextId], whose `{linkKey}` becomes a link reading [linkTextId] to the address
   * [linkUrlId].
   */
  fun setLegalDisclaimerWithLink(
    @StringRes disclaimerTextId: Int,
    @StringRes linkTextId: Int,
    @StringRes linkUrlId: Int,
    linkKey: String
  )
}

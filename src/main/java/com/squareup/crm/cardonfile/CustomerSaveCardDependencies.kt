package com.squareup.crm.cardonfile

import com.squareup.CountryCode

/** What the screen that keeps a card on a customer's file shows that differs by app. */
interface CustomerSaveCardDependencies {
  /** Shows the legal text of keeping a card, as the merchant's country has it, on [view]. */
  fun addLegalDisclaimer(view: CardEntryLegalDisclaimerDisplayer, merchantCountryCode: CountryCode)
}

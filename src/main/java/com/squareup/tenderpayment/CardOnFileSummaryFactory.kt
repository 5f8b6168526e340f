/*
 * Turns a cart's stored card instruments into CardOnFileSummary rows. Each row holds a display
 * label, an expiry flag from ExpirationHelper and the instrument token.
 */
package com.squareup.tenderpayment

import com.squareup.card.ExpirationHelper
import com.squareup.cardonfile.StoredInstrumentHelper
import com.squareup.checkoutflow.core.selectpaymentmethod.CardOnFileSummary
import com.squareup.protos.client.bills.Cart
import java.util.Locale
import javax.inject.Inject

class CardOnFileSummaryFactory @Inject constructor(
  private val expirationHelper: ExpirationHelper
) {
  fun create(
    availableInstruments: List<Cart.FeatureDetails.InstrumentDetails>?
  ): List<CardOnFileSummary> {
    // A null list gives an empty result rather than an error; an empty list also gives an empty
    // result.
    if (availableInstruments == null) return emptyList()
    return mutableListOf<CardOnFileSummary>().apply {
      // Keeps the input order, with one summary per instrument and no de-duplication.
      availableInstruments.forEach {
        // Expiry is judged from the card brand together with its expiry value.
        val isExpired = expirationHelper.isExpired(
          it.display_details.brand,
          it.display_details.expiry
        )
        add(
          CardOnFileSummary(
            String.format(
              Locale.US,
              "%s",
              StoredInstrumentHelper.formatNameAndNumber(it.display_details)
            ),
            isExpired,
            it.instrument_token
          )
        )
      }
    }
  }
}

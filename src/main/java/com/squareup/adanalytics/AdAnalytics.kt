/*
 * Each method reports one seller milestone for ad attribution, and merchantToken may be null in
 * every one of them. Sign-up and activation also take a token and a country, while invoice and
 * payment events take a server id and a currency.
 */
package com.squareup.adanalytics

import com.squareup.CountryCode
import com.squareup.protos.common.CurrencyCode

/** Records the seller's milestones for ad attribution. */
interface AdAnalytics {
  fun recordSignUp(
    token: String,
    countryCode: CountryCode,
    merchantToken: String?
  )

  fun recordActivation(
    token: String,
    countryCode: CountryCode,
    merchantToken: String?
  )

  fun recordSignIn(merchantToken: String?)

  fun recordSendInvoice(
    merchantToken: String?,
    serverId: String,
    currencyCode: CurrencyCode
  )

  fun recordTakePayment(
    merchantToken: String?,
    serverId: String,
    currencyCode: CurrencyCode
  )

  fun recordTakeItemizedPayment(merchantToken: String?)

  fun recordCreateItem(merchantToken: String?)
}

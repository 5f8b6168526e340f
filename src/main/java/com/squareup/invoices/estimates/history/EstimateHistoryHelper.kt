/*
 * Turns estimate dates into header labels for the history list, measured against the injected
 * clock and shown in the injected locale.
 */
package com.squareup.invoices.estimates.history

import com.squareup.protos.client.ISO8601Date
import com.squareup.text.LongForm
import com.squareup.util.Clock
import com.squareup.util.ProtoDates
import com.squareup.util.Res
import com.squareup.util.Times
import com.squareup.utilities.R

import java.text.DateFormat
import java.util.Locale

import javax.inject.Inject
import javax.inject.Provider

class EstimateHistoryHelper @Inject constructor(
  private val localeProvider: Provider<Locale>,
  @LongForm private val dateFormat: DateFormat,
  private val clock: Clock,
  private val res: Res
) {
  /**
   * Dates that fall today or yesterday by the clock become the localized words, and any other date
   * uses the long-form DateFormat. The result is uppercased with the current locale's case rules.
   */
  fun formatHeaderDate(iso8601Date: ISO8601Date): String {
    val date = ProtoDates.tryParseIso8601Date(iso8601Date)
    val relativeDate = Times.getRelativeDate(date, clock.currentTimeMillis)
    val locale = localeProvider.get()
    val headerDate: String
    if (relativeDate == Times.RelativeDate.TODAY) {
      headerDate = res.getString(R.string.today)
    } else if (relativeDate == Times.RelativeDate.YESTERDAY) {
      headerDate = res.getString(R.string.yesterday)
    } else {
      headerDate = dateFormat.format(date)
    }
    return headerDate.uppercase(locale)
  }

  companion object {
    const val DEFAULT_PAGE_SIZE = 20
  }
}

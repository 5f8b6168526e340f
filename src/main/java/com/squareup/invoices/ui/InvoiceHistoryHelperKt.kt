/*
 * Formats text for invoice history lists: section header dates and customer names.
 */
@file:JvmName("InvoiceHistoryHelperKt")

package com.squareup.invoices.ui

import android.content.res.Resources

import com.squareup.protos.client.invoice.Invoice
import com.squareup.util.Strings
import com.squareup.util.Times
import com.squareup.utilities.R

import java.text.DateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Provider

internal fun Date.formatHeaderDate(
  localeProvider: Provider<Locale>,
  res: Resources,
  dateFormat: DateFormat
): String {
  // Compares the date with the current clock time. Today and yesterday become the localized words,
  // any other date goes through dateFormat, and all three are uppercased in the provided locale.
  val relativeDate = Times.getRelativeDate(
      this, System.currentTimeMillis()
  )
  val locale = localeProvider.get()
  return when (relativeDate) {
    Times.RelativeDate.TODAY -> res.getString(R.string.today).uppercase(locale)
    Times.RelativeDate.YESTERDAY -> res.getString(R.string.yesterday).uppercase(locale)
    else -> dateFormat.format(this).uppercase(locale)
  }
}

internal fun Invoice.getCustomerTitle(res: Resources): String {
  // Falls back to the no-customer string when there is no payer or the buyer name is blank.
  return payer?.takeUnless { Strings.isBlank(it.buyer_name) }?.buyer_name
    ?: res.getString(com.squareup.common.strings.R.string.no_customer)
}

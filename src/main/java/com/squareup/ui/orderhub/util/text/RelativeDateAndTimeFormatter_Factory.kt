/*
 * Builds a RelativeDateAndTimeFormatter for Dagger. get() pulls one value from each of the three
 * providers and passes them to newInstance, so each call yields a new formatter built from what
 * the providers return at that moment.
 */
package com.squareup.ui.orderhub.util.text

import com.squareup.util.Res
import dagger.internal.Factory
import javax.inject.Provider

class RelativeDateAndTimeFormatter_Factory(
  private val res: Provider<Res>,
  private val dateTimeFormatter: Provider<DateAndTimeFormatter>,
  private val orderManagerDatePatterns: Provider<OrderManagerDateTimePatterns>
) : Factory<RelativeDateAndTimeFormatter> {

  override fun get(): RelativeDateAndTimeFormatter {
    return newInstance(res.get(), dateTimeFormatter.get(), orderManagerDatePatterns.get())
  }

  companion object {
    /**
     * Only wraps the providers; none of them is resolved until get() is called.
     */
    @JvmStatic fun create(
      res: Provider<Res>,
      dateTimeFormatter: Provider<DateAndTimeFormatter>,
      orderManagerDatePatterns: Provider<OrderManagerDateTimePatterns>
    ) = RelativeDateAndTimeFormatter_Factory(res, dateTimeFormatter, orderManagerDatePatterns)

    @JvmStatic fun newInstance(
      res: Res,
      dateTimeFormatter: DateAndTimeFormatter,
      orderManagerDatePatterns: OrderManagerDateTimePatterns
    ): RelativeDateAndTimeFormatter {
      return RelativeDateAndTimeFormatter(res, dateTimeFormatter, orderManagerDatePatterns)
    }
  }
}

/*
 * Builds DateAndTimeFormatter instances for Dagger by pulling each dependency from its Provider at
 * the moment an instance is requested.
 */
package com.squareup.ui.orderhub.util.text

import com.squareup.time.CurrentTimeZone
import com.squareup.util.Res
import dagger.internal.Factory
import javax.inject.Provider

class DateAndTimeFormatter_Factory(
  private val currentTimeZone: Provider<CurrentTimeZone>,
  private val res: Provider<Res>,
  private val orderManagerDatePatterns: Provider<OrderManagerDateTimePatterns>
) : Factory<DateAndTimeFormatter> {
  /**
   * Each call reads all three providers again and returns a new formatter, so nothing is cached
   * here.
   */
  override fun get() = newInstance(
      currentTimeZone.get(),
      res.get(), orderManagerDatePatterns.get()
  )

  companion object {
    @JvmStatic fun create(
      currentTimeZone: Provider<CurrentTimeZone>,
      res: Provider<Res>,
      orderManagerDatePatterns: Provider<OrderManagerDateTimePatterns>
    ) = DateAndTimeFormatter_Factory(
        currentTimeZone, res, orderManagerDatePatterns
    )

    // Takes the dependencies directly, for callers that already hold them instead of providers.
    @JvmStatic
    fun newInstance(
      currentTimeZone: CurrentTimeZone,
      res: Res,
      orderManagerDatePatterns: OrderManagerDateTimePatterns
    ) = DateAndTimeFormatter(currentTimeZone, res, orderManagerDatePatterns)
  }
}

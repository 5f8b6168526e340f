/*
 * Builds OrderHubAdjustFulfillmentTimeUtils for Dagger injection from seven providers covering
 * features, current time, formatters, resources, account status settings and date patterns. The
 * providers are held until get is called, and only then are they resolved into concrete
 * dependencies. get then hands those values to newInstance, which passes them to the constructor
 * in the same order. create and newInstance are static entry points for callers that have
 * providers or ready values.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.time.CurrentTime
import com.squareup.ui.orderhub.util.text.DateAndTimeFormatter
import com.squareup.ui.orderhub.util.text.OrderManagerDateTimePatterns
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Res
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each field is a Provider rather than a value, so a dependency is not obtained until get runs.
 */
class OrderHubAdjustFulfillmentTimeUtils_Factory(
  private val features: Provider<Features>,
  private val currentTime: Provider<CurrentTime>,
  private val dateAndTimeFormatter: Provider<DateAndTimeFormatter>,
  private val res: Provider<Res>,
  private val relativeDateAndTimeFormatter: Provider<RelativeDateAndTimeFormatter>,
  private val accountStatusSettings: Provider<AccountStatusSettings>,
  private val orderManagerDatePatterns: Provider<OrderManagerDateTimePatterns>,
) : Factory<OrderHubAdjustFulfillmentTimeUtils> {
  /**
   * Calls get on every provider once per call and builds a new OrderHubAdjustFulfillmentTimeUtils
   * each time, since this class does no caching.
   */
  override fun get(): OrderHubAdjustFulfillmentTimeUtils {
    return newInstance(
        features.get(),
        currentTime.get(),
        dateAndTimeFormatter.get(),
        res.get(),
        relativeDateAndTimeFormatter.get(),
        accountStatusSettings.get(),
        orderManagerDatePatterns.get(),
    )
  }

  companion object {
    /**
     * Only wraps the given providers in a new factory and does not call get on any of them.
     */
    @JvmStatic
    fun create(
      features: Provider<Features>,
      currentTime: Provider<CurrentTime>,
      dateAndTimeFormatter: Provider<DateAndTimeFormatter>,
      res: Provider<Res>,
      relativeDateAndTimeFormatter: Provider<RelativeDateAndTimeFormatter>,
      accountStatusSettings: Provider<AccountStatusSettings>,
      orderManagerDatePatterns: Provider<OrderManagerDateTimePatterns>,
    ): OrderHubAdjustFulfillmentTimeUtils_Factory =
        OrderHubAdjustFulfillmentTimeUtils_Factory(
        features,
        currentTime,
        dateAndTimeFormatter,
        res,
        relativeDateAndTimeFormatter,
        accountStatusSettings,
        orderManagerDatePatterns
    )

    /**
     * Keeps the parameter order the constructor expects, so swapping two values of the same type
     * here would compile but inject them wrongly.
     */
    @JvmStatic
    fun newInstance(
      features: Features,
      currentTime: CurrentTime,
      dateAndTimeFormatter: DateAndTimeFormatter,
      res: Res,
      relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter,
      accountStatusSettings: AccountStatusSettings,
      orderManagerDatePatterns: OrderManagerDateTimePatterns,
    ): OrderHubAdjustFulfillmentTimeUtils = OrderHubAdjustFulfillmentTimeUtils(
        features,
        currentTime,
        dateAndTimeFormatter,
        res,
        relativeDateAndTimeFormatter,
        accountStatusSettings,
        orderManagerDatePatterns,
    )
  }
}

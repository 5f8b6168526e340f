/*
 * Supplies OrderHubOrderDetailsRunner.Factory objects to a Dagger graph. The class holds one
 * javax.inject Provider for each of the factory's nine constructor dependencies. Each get() call
 * asks every provider for a value and passes the results, in constructor order, to newInstance,
 * which calls the factory's constructor. The companion's create wraps a set of providers in this
 * class. Callers that already hold resolved values can use newInstance and skip the providers.
 * Only the providers are kept, so every get() builds a new Factory.
 */
package com.squareup.ui.orderhub.order

import com.squareup.protos.common.Money
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.text.Formatter
import com.squareup.time.CurrentTime
import com.squareup.ui.orderhub.order.adjusttime.OrderHubAdjustFulfillmentTimeUtils
import com.squareup.ui.orderhub.util.text.DateAndTimeFormatter
import com.squareup.ui.orderhub.util.text.LineItemSubtitleFormatter
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Res
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holding providers rather than values means each dependency is resolved when get() runs, not when
 * this object is built.
 */
class OrderHubOrderDetailsRunner_Factory_Factory(
  private val res: Provider<Res>,
  private val moneyFormatter: Provider<Formatter<Money>>,
  private val dateTimeFormatter: Provider<DateAndTimeFormatter>,
  private val relativeDateAndTimeFormatter: Provider<RelativeDateAndTimeFormatter>,
  private val lineItemSubtitleFormatter: Provider<LineItemSubtitleFormatter>,
  private val currentTime: Provider<CurrentTime>,
  private val emailAppAvailable: Provider<Boolean>,
  private val accountStatusSettings: Provider<AccountStatusSettings>,
  private val orderHubAdjustFulfillmentTimeUtils: Provider<OrderHubAdjustFulfillmentTimeUtils>
) : Factory<OrderHubOrderDetailsRunner.Factory> {
  override fun get(): OrderHubOrderDetailsRunner.Factory {
    // All nine providers are queried on every call, so whether instances are shared depends on the
    // scoping each provider applies.
    return newInstance(res.get(), moneyFormatter.get(), dateTimeFormatter.get(),
        relativeDateAndTimeFormatter.get(), lineItemSubtitleFormatter.get(), currentTime.get(),
        emailAppAvailable.get(), accountStatusSettings.get(),
        orderHubAdjustFulfillmentTimeUtils.get())
  }

  companion object {
    @JvmStatic
    fun create(
      res: Provider<Res>,
      moneyFormatter: Provider<Formatter<Money>>,
      dateTimeFormatter: Provider<DateAndTimeFormatter>,
      relativeDateAndTimeFormatter: Provider<RelativeDateAndTimeFormatter>,
      lineItemSubtitleFormatter: Provider<LineItemSubtitleFormatter>,
      currentTime: Provider<CurrentTime>,
      emailAppAvailable: Provider<Boolean>,
      accountStatusSettings: Provider<AccountStatusSettings>,
      orderHubAdjustFulfillmentTimeUtils: Provider<OrderHubAdjustFulfillmentTimeUtils>
    ): OrderHubOrderDetailsRunner_Factory_Factory = OrderHubOrderDetailsRunner_Factory_Factory(
        res, moneyFormatter, dateTimeFormatter, relativeDateAndTimeFormatter,
        lineItemSubtitleFormatter, currentTime, emailAppAvailable, accountStatusSettings,
        orderHubAdjustFulfillmentTimeUtils
    )

    /**
     * get() routes through here, so building the factory from providers and building it from ready
     * values both end in the same constructor call.
     */
    @JvmStatic
    fun newInstance(
      res: Res,
      moneyFormatter: Formatter<Money>,
      dateTimeFormatter: DateAndTimeFormatter,
      relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter,
      lineItemSubtitleFormatter: LineItemSubtitleFormatter,
      currentTime: CurrentTime,
      emailAppAvailable: Boolean,
      accountStatusSettings: AccountStatusSettings,
      orderHubAdjustFulfillmentTimeUtils: OrderHubAdjustFulfillmentTimeUtils
    ): OrderHubOrderDetailsRunner.Factory = OrderHubOrderDetailsRunner.Factory(res, moneyFormatter,
        dateTimeFormatter, relativeDateAndTimeFormatter, lineItemSubtitleFormatter, currentTime,
        emailAppAvailable, accountStatusSettings, orderHubAdjustFulfillmentTimeUtils)
  }
}

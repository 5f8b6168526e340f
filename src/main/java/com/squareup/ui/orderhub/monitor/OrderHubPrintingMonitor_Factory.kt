/*
 * Builds OrderHubPrintingMonitor instances for dependency injection from twelve providers, one per
 * constructor argument. create only stores the providers. get resolves each provider at call time
 * and hands the results to newInstance, which calls the constructor. Nothing is cached here, so
 * every get call asks each provider again and returns a new monitor.
 */
package com.squareup.ui.orderhub.monitor

import com.f2prateek.rx.preferences2.Preference
import com.squareup.money.MoneyFormatter
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.print.OrderPrintingDispatcher
import com.squareup.print.PrinterStations
import com.squareup.settings.server.Features
import com.squareup.time.CurrentTime
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Res
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * Silences the listed inspections for the whole class and has no effect on runtime behavior.
 */
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RedundantVisibilityModifier",
    "unused",
)
/**
 * Each field is a Provider rather than a value, so no dependency is resolved until get runs. Two
 * fields share the type Provider<Preference<Boolean>>. Swapping orderPrintingEnabledPreference and
 * ordersPrintedBeforePreference would still compile, but each preference would land in the other's
 * slot.
 */
public class OrderHubPrintingMonitor_Factory(
  private val orderRepository: Provider<OrderRepository>,
  private val orderPrintingDispatcher: Provider<OrderPrintingDispatcher>,
  private val orderPrintingEnabledPreference: Provider<Preference<Boolean>>,
  private val features: Provider<Features>,
  private val res: Provider<Res>,
  private val ordersPrintedBeforePreference: Provider<Preference<Boolean>>,
  private val orderHubAnalytics: Provider<OrderHubAnalytics>,
  private val relativeDateAndTimeFormatter: Provider<RelativeDateAndTimeFormatter>,
  private val currentTime: Provider<CurrentTime>,
  private val orderMaxAgeVerifier: Provider<OrderMaxAgeVerifier>,
  private val printerStations: Provider<PrinterStations>,
  private val moneyFormatter: Provider<MoneyFormatter>,
) : Factory<OrderHubPrintingMonitor> {
  /**
   * Calls get on all twelve providers and passes the results by position, so this order must match
   * newInstance's parameter list.
   */
  override fun `get`(): OrderHubPrintingMonitor = newInstance(orderRepository.get(),
      orderPrintingDispatcher.get(), orderPrintingEnabledPreference.get(), features.get(), res.get(),
      ordersPrintedBeforePreference.get(), orderHubAnalytics.get(),
      relativeDateAndTimeFormatter.get(), currentTime.get(), orderMaxAgeVerifier.get(),
      printerStations.get(), moneyFormatter.get())

  public companion object {
    // A static entry point for Java callers. It wraps the providers without calling get on any of
    // them, so no dependency is created until the factory's own get runs.
    @JvmStatic
    public fun create(
      orderRepository: Provider<OrderRepository>,
      orderPrintingDispatcher: Provider<OrderPrintingDispatcher>,
      orderPrintingEnabledPreference: Provider<Preference<Boolean>>,
      features: Provider<Features>,
      res: Provider<Res>,
      ordersPrintedBeforePreference: Provider<Preference<Boolean>>,
      orderHubAnalytics: Provider<OrderHubAnalytics>,
      relativeDateAndTimeFormatter: Provider<RelativeDateAndTimeFormatter>,
      currentTime: Provider<CurrentTime>,
      orderMaxAgeVerifier: Provider<OrderMaxAgeVerifier>,
      printerStations: Provider<PrinterStations>,
      moneyFormatter: Provider<MoneyFormatter>,
    ): OrderHubPrintingMonitor_Factory = OrderHubPrintingMonitor_Factory(orderRepository,
        orderPrintingDispatcher, orderPrintingEnabledPreference, features, res,
        ordersPrintedBeforePreference, orderHubAnalytics, relativeDateAndTimeFormatter, currentTime,
        orderMaxAgeVerifier, printerStations, moneyFormatter)

    // Builds one monitor from dependencies that are already resolved. get delegates here, so a
    // constructor change needs edits only in this call and the matching parameter lists.
    @JvmStatic
    public fun newInstance(
      orderRepository: OrderRepository,
      orderPrintingDispatcher: OrderPrintingDispatcher,
      orderPrintingEnabledPreference: Preference<Boolean>,
      features: Features,
      res: Res,
      ordersPrintedBeforePreference: Preference<Boolean>,
      orderHubAnalytics: OrderHubAnalytics,
      relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter,
      currentTime: CurrentTime,
      orderMaxAgeVerifier: OrderMaxAgeVerifier,
      printerStations: PrinterStations,
      moneyFormatter: MoneyFormatter,
    ): OrderHubPrintingMonitor = OrderHubPrintingMonitor(orderRepository, orderPrintingDispatcher,
        orderPrintingEnabledPreference, features, res, ordersPrintedBeforePreference,
        orderHubAnalytics, relativeDateAndTimeFormatter, currentTime, orderMaxAgeVerifier,
        printerStations, moneyFormatter)
  }
}

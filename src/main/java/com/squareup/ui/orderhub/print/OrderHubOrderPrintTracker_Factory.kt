/*
 * Builds OrderHubOrderPrintTracker for dependency injection from one provider per constructor
 * argument. Each get() call reads every provider again and passes the values to newInstance, which
 * calls the constructor.
 */
package com.squareup.ui.orderhub.print

import com.f2prateek.rx.preferences2.Preference
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.print.PrintSpooler
import com.squareup.settings.server.Features
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds providers rather than values, so no dependency is resolved until get() is called.
 */
class OrderHubOrderPrintTracker_Factory(
  private val printSpooler: Provider<PrintSpooler>,
  private val orderRepository: Provider<OrderRepository>,
  private val failedPrintJobs: Provider<Preference<Set<String>>>,
  private val features: Provider<Features>,
  private val orderHubAnalytics: Provider<OrderHubAnalytics>
) : Factory<OrderHubOrderPrintTracker> {
  /**
   * Every call builds a new tracker.
   */
  override fun `get`(): OrderHubOrderPrintTracker = newInstance(
      printSpooler.get(), orderRepository.get(), failedPrintJobs.get(), features.get(),
      orderHubAnalytics.get()
  )

  companion object {
    // Only wraps the five providers in a factory, in constructor order, and resolves none of them.
    @JvmStatic
    fun create(
      printSpooler: Provider<PrintSpooler>,
      orderRepository: Provider<OrderRepository>,
      failedPrintJobs: Provider<Preference<Set<String>>>,
      features: Provider<Features>,
      orderHubAnalytics: Provider<OrderHubAnalytics>
    ): OrderHubOrderPrintTracker_Factory = OrderHubOrderPrintTracker_Factory(
        printSpooler, orderRepository, failedPrintJobs, features, orderHubAnalytics
    )

    // Takes already-resolved dependencies in the same order as the tracker's constructor.
    @JvmStatic
    fun newInstance(
      printSpooler: PrintSpooler,
      orderRepository: OrderRepository,
      failedPrintJobs: Preference<Set<String>>,
      features: Features,
      orderHubAnalytics: OrderHubAnalytics
    ): OrderHubOrderPrintTracker = OrderHubOrderPrintTracker(
        printSpooler, orderRepository, failedPrintJobs, features, orderHubAnalytics
    )
  }
}

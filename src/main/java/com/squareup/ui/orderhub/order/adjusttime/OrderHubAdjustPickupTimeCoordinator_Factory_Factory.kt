/*
 * Builds OrderHubAdjustPickupTimeCoordinator.Factory objects as a Dagger Factory. create only
 * stores the four providers. Each get() call asks every provider for a value and hands them to
 * newInstance, which calls the Factory constructor directly. newInstance can also be used on its
 * own when the four dependencies are already at hand.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.recycler.RecyclerFactory
import com.squareup.time.CurrentTime
import com.squareup.ui.orderhub.util.text.DateAndTimeFormatter
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import dagger.internal.Factory
import javax.inject.Provider

public class OrderHubAdjustPickupTimeCoordinator_Factory_Factory(
  private val currentTime: Provider<CurrentTime>,
  private val relativeDateAndTimeFormatter: Provider<RelativeDateAndTimeFormatter>,
  private val dateAndTimeFormatter: Provider<DateAndTimeFormatter>,
  private val recyclerFactory: Provider<RecyclerFactory>,
) : Factory<OrderHubAdjustPickupTimeCoordinator.Factory> {
  /**
   * Nothing is cached: each call asks all four providers again, in constructor order, and returns
   * a new Factory.
   */
  override fun `get`(): OrderHubAdjustPickupTimeCoordinator.Factory = newInstance(
      currentTime.`get`(),
      relativeDateAndTimeFormatter.`get`(),
      dateAndTimeFormatter.`get`(),
      recyclerFactory.`get`()
  )

  public companion object {
    // @JvmStatic makes create and newInstance callable from Java as static methods on this class,
    // not through Companion.
    @JvmStatic
    public fun create(
      currentTime: Provider<CurrentTime>,
      relativeDateAndTimeFormatter: Provider<RelativeDateAndTimeFormatter>,
      dateAndTimeFormatter: Provider<DateAndTimeFormatter>,
      recyclerFactory: Provider<RecyclerFactory>,
    ): OrderHubAdjustPickupTimeCoordinator_Factory_Factory =
        OrderHubAdjustPickupTimeCoordinator_Factory_Factory(currentTime,
        relativeDateAndTimeFormatter, dateAndTimeFormatter, recyclerFactory)

    @JvmStatic
    public fun newInstance(
      currentTime: CurrentTime,
      relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter,
      dateAndTimeFormatter: DateAndTimeFormatter,
      recyclerFactory: RecyclerFactory,
    ): OrderHubAdjustPickupTimeCoordinator.Factory = OrderHubAdjustPickupTimeCoordinator.Factory(
        currentTime, relativeDateAndTimeFormatter, dateAndTimeFormatter,
        recyclerFactory)
  }
}

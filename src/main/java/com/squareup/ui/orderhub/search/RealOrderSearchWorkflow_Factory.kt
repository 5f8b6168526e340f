/*
 * Builds RealOrderSearchWorkflow from five providers, in the Dagger Factory style. get() reads one
 * value from each provider on every call and hands them to newInstance, which passes them straight
 * to the constructor in the same order.
 */
package com.squareup.ui.orderhub.search

import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.time.CurrentTime
import com.squareup.ui.activity.ActivityAppletGateway
import dagger.internal.Factory
import javax.inject.Provider

internal class RealOrderSearchWorkflow_Factory(
  private val orderRepository: Provider<OrderRepository>,
  private val activityAppletGateway: Provider<ActivityAppletGateway>,
  private val debounceSearchMs: Provider<Long>,
  private val currentTime: Provider<CurrentTime>,
  private val accountStatusSettings: Provider<AccountStatusSettings>
) : Factory<RealOrderSearchWorkflow> {
  /**
   * Each call asks every provider for a value again, so whether two workflows share a repository
   * or clock depends only on how those providers are scoped.
   */
  override fun get(): RealOrderSearchWorkflow = newInstance(
      orderRepository.get(), activityAppletGateway.get(), debounceSearchMs.get(),
      currentTime.get(), accountStatusSettings.get()
  )

  companion object {
    // Only stores the providers; nothing is resolved until get() is called.
    @JvmStatic
    fun create(
      orderRepository: Provider<OrderRepository>,
      activityAppletGateway: Provider<ActivityAppletGateway>,
      debounceSearchMs: Provider<Long>,
      currentTime: Provider<CurrentTime>,
      accountStatusSettings: Provider<AccountStatusSettings>
    ): RealOrderSearchWorkflow_Factory = RealOrderSearchWorkflow_Factory(
        orderRepository, activityAppletGateway, debounceSearchMs, currentTime,
        accountStatusSettings
    )

    // Constructs the workflow directly from concrete values, with no provider lookup, for callers
    // that already hold them.
    @JvmStatic
    fun newInstance(
      orderRepository: OrderRepository,
      activityAppletGateway: ActivityAppletGateway,
      debounceSearchMs: Long,
      currentTime: CurrentTime,
      accountStatusSettings: AccountStatusSettings
    ): RealOrderSearchWorkflow = RealOrderSearchWorkflow(
        orderRepository, activityAppletGateway, debounceSearchMs, currentTime,
        accountStatusSettings
    )
  }
}

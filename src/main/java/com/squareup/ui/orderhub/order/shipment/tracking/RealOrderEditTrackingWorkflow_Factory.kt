/*
 * Supplies RealOrderEditTrackingWorkflow to Dagger from six providers: connectivity, account
 * status settings, features, packing slips workflow, HUD toaster and analytics. create() only
 * stores the providers. Each get() call resolves every provider once and passes the values to
 * newInstance, which calls the constructor. The internal modifier keeps this factory visible only
 * inside its module.
 */
package com.squareup.ui.orderhub.order.shipment.tracking

import com.squareup.analytics.Analytics
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.hudtoaster.HudToaster
import com.squareup.packing.slips.PackingSlipsWorkflow
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import dagger.internal.Factory
import javax.inject.Provider

internal class RealOrderEditTrackingWorkflow_Factory(
  private val connectivityMonitor: Provider<ConnectivityMonitor>,
  private val accountStatusSettings: Provider<AccountStatusSettings>,
  private val features: Provider<Features>,
  private val packingSlipsWorkflow: Provider<PackingSlipsWorkflow>,
  private val hudToaster: Provider<HudToaster>,
  private val analytics: Provider<Analytics>
) : Factory<RealOrderEditTrackingWorkflow> {
  /**
   * Arguments must follow the constructor's parameter order. All six types differ, so a swap here
   * fails to compile instead of wiring the wrong dependency.
   */
  override fun get(): RealOrderEditTrackingWorkflow = newInstance(
      connectivityMonitor.get(),
      accountStatusSettings.get(),
      features.get(),
      packingSlipsWorkflow.get(),
      hudToaster.get(),
      analytics.get()
  )

  companion object {
    @JvmStatic
    fun create(
      connectivityMonitor: Provider<ConnectivityMonitor>,
      accountStatusSettings: Provider<AccountStatusSettings>,
      features: Provider<Features>,
      packingSlipsWorkflow: Provider<PackingSlipsWorkflow>,
      hudToaster: Provider<HudToaster>,
      analytics: Provider<Analytics>
    ): RealOrderEditTrackingWorkflow_Factory = RealOrderEditTrackingWorkflow_Factory(
        connectivityMonitor, accountStatusSettings, features, packingSlipsWorkflow, hudToaster,
        analytics
    )

    // Needs no providers, so it can build the workflow from values already in hand.
    @JvmStatic
    fun newInstance(
      connectivityMonitor: ConnectivityMonitor,
      accountStatusSettings: AccountStatusSettings,
      features: Features,
      packingSlipsWorkflow: PackingSlipsWorkflow,
      hudToaster: HudToaster,
      analytics: Analytics
    ): RealOrderEditTrackingWorkflow = RealOrderEditTrackingWorkflow(
        connectivityMonitor, accountStatusSettings, features, packingSlipsWorkflow, hudToaster,
        analytics
    )
  }
}

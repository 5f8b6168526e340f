/*
 * Creates RealOrderCancellationReasonWorkflow for dependency injection. It holds providers for the
 * connectivity monitor and the feature flags and resolves both only when get runs.
 */
package com.squareup.ui.orderhub.order.cancellation.cancellationreason

import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.settings.server.Features
import dagger.internal.Factory
import javax.inject.Provider

public class RealOrderCancellationReasonWorkflow_Factory(
  private val connectivityMonitor: Provider<ConnectivityMonitor>,
  private val features: Provider<Features>,
) : Factory<RealOrderCancellationReasonWorkflow> {
  /**
   * Every call returns a new workflow instance; the factory itself keeps no instance.
   */
  public override fun `get`(): RealOrderCancellationReasonWorkflow =
      newInstance(connectivityMonitor.`get`(), features.`get`())

  public companion object {
    @JvmStatic
    public fun create(connectivityMonitor: Provider<ConnectivityMonitor>,
        features: Provider<Features>): RealOrderCancellationReasonWorkflow_Factory =
        RealOrderCancellationReasonWorkflow_Factory(connectivityMonitor, features)

    // Takes dependencies that are already resolved, for callers that build the workflow without
    // providers.
    @JvmStatic
    public fun newInstance(connectivityMonitor: ConnectivityMonitor,
        features: Features): RealOrderCancellationReasonWorkflow =
        RealOrderCancellationReasonWorkflow(connectivityMonitor, features)
  }
}

/*
 * Creates RealOrderItemSelectionWorkflow instances for Dagger. Each get() call reads fresh
 * Features and ConnectivityMonitor values from the providers and passes them to newInstance, which
 * builds a new workflow.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.settings.server.Features
import dagger.internal.Factory
import javax.inject.Provider

class RealOrderItemSelectionWorkflow_Factory(
  private val features: Provider<Features>,
  private val connectivityMonitor: Provider<ConnectivityMonitor>
) : Factory<RealOrderItemSelectionWorkflow> {
  override fun `get`(): RealOrderItemSelectionWorkflow =
      newInstance(features.get(), connectivityMonitor.get())

  /**
   * create only stores the providers without reading them, and newInstance builds a workflow
   * directly from ready values.
   */
  companion object {
    @JvmStatic
    fun create(
      features: Provider<Features>,
      connectivityMonitor: Provider<ConnectivityMonitor>
    ): RealOrderItemSelectionWorkflow_Factory =
        RealOrderItemSelectionWorkflow_Factory(features, connectivityMonitor)

    @JvmStatic
    fun newInstance(features: Features, connectivityMonitor: ConnectivityMonitor):
        RealOrderItemSelectionWorkflow = RealOrderItemSelectionWorkflow(features,
        connectivityMonitor)
  }
}

/*
 * Dagger-style factory that builds OrderHubBillHistoryScopeRunner from seven providers, one per
 * constructor argument. The factory keeps no runner of its own. Each get call asks every provider
 * for a value in constructor order and passes them to newInstance, so whether a dependency is
 * shared or new depends only on what its provider returns. create just wraps the providers without
 * calling them, and newInstance lets callers construct the runner from ready values with no
 * providers involved.
 */
package com.squareup.ui.orderhub.order.billhistory

import com.squareup.hudtoaster.HudToaster
import com.squareup.print.OrderPrintingDispatcher
import com.squareup.ui.orderhub.order.cancellation.OrderHubRefundFlowState
import com.squareup.util.Res
import dagger.internal.Factory
import flow.Flow
import javax.inject.Provider
import kotlin.jvm.JvmStatic

internal class OrderHubBillHistoryScopeRunner_Factory(
  private val res: Provider<Res>,
  private val flow: Provider<Flow>,
  private val orderPrintingDispatcher: Provider<OrderPrintingDispatcher>,
  private val hudToaster: Provider<HudToaster>,
  private val orderHubBillLoader: Provider<OrderHubBillLoader>,
  private val orderHubBillHistoryState: Provider<OrderHubBillHistoryState>,
  private val orderHubRefundFlowState: Provider<OrderHubRefundFlowState>
) : Factory<OrderHubBillHistoryScopeRunner> {
  /**
   * Providers are read lazily here, not in create, so every call builds a new runner from whatever
   * the providers currently return.
   */
  override fun get(): OrderHubBillHistoryScopeRunner {
    return newInstance(
        res.get(), flow.get(), orderPrintingDispatcher.get(), hudToaster.get(), orderHubBillLoader.get(), orderHubBillHistoryState.get(), orderHubRefundFlowState.get()
    )
  }

  companion object {
    @JvmStatic
    fun create(
      res: Provider<Res>,
      flow: Provider<Flow>,
      orderPrintingDispatcher: Provider<OrderPrintingDispatcher>,
      hudToaster: Provider<HudToaster>,
      orderHubBillLoader: Provider<OrderHubBillLoader>,
      orderHubBillHistoryState: Provider<OrderHubBillHistoryState>,
      orderHubRefundFlowState: Provider<OrderHubRefundFlowState>
    ): OrderHubBillHistoryScopeRunner_Factory {
      // No provider is invoked at this point; values are fetched only when get runs.
      return OrderHubBillHistoryScopeRunner_Factory(
          res, flow, orderPrintingDispatcher, hudToaster, orderHubBillLoader, orderHubBillHistoryState, orderHubRefundFlowState
      )
    }

    @JvmStatic
    fun newInstance(
      res: Res,
      flow: Flow,
      orderPrintingDispatcher: OrderPrintingDispatcher,
      hudToaster: HudToaster,
      orderHubBillLoader: OrderHubBillLoader,
      orderHubBillHistoryState: OrderHubBillHistoryState,
      orderHubRefundFlowState: OrderHubRefundFlowState
    ): OrderHubBillHistoryScopeRunner {
      // Arguments are forwarded in the same order as the runner's constructor parameters.
      return OrderHubBillHistoryScopeRunner(
          res, flow, orderPrintingDispatcher, hudToaster, orderHubBillLoader, orderHubBillHistoryState, orderHubRefundFlowState
      )
    }
  }
}

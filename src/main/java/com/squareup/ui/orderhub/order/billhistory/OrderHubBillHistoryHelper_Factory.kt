/*
 * Dagger factory for OrderHubBillHistoryHelper. create only stores the Flow and state providers,
 * and get resolves both on every call and builds the helper through newInstance. Any
 * single-instance reuse implied by the helper's scope annotation therefore comes from the
 * component wrapping this factory.
 */
package com.squareup.ui.orderhub.order.billhistory

import dagger.internal.Factory
import flow.Flow
import javax.inject.Provider

class OrderHubBillHistoryHelper_Factory(
  private val flow: Provider<Flow>,
  private val orderHubBillHistoryState: Provider<OrderHubBillHistoryState>
) : Factory<OrderHubBillHistoryHelper> {
  override fun `get`(): OrderHubBillHistoryHelper {
    return newInstance(flow.get(), orderHubBillHistoryState.get())
  }

  companion object {
    @JvmStatic
    fun create(
      flow: Provider<Flow>,
      orderHubBillHistoryState: Provider<OrderHubBillHistoryState>
    ): OrderHubBillHistoryHelper_Factory = OrderHubBillHistoryHelper_Factory(flow,
        orderHubBillHistoryState)

    @JvmStatic
    fun newInstance(flow: Flow,
      orderHubBillHistoryState: OrderHubBillHistoryState):
        OrderHubBillHistoryHelper = OrderHubBillHistoryHelper(flow, orderHubBillHistoryState)
  }
}

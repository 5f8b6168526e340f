/*
 * Dagger factory for OrderHubBillLoader that keeps a provider for each constructor argument. It
 * resolves them only when get is called, then passes them to newInstance, which calls the
 * constructor directly.
 */
package com.squareup.ui.orderhub.order.billhistory

import com.squareup.server.bills.BillListServiceHelper
import dagger.internal.Factory
import javax.inject.Provider

internal class OrderHubBillLoader_Factory(
  private val billService: Provider<BillListServiceHelper>,
  private val orderHubBillHistoryCreator: Provider<OrderHubBillHistoryCreator>,
  private val userToken: Provider<String>
) : Factory<OrderHubBillLoader> {

  /**
   * Calls every provider on each get, so each call builds a new loader from freshly provided
   * values.
   */
  override fun get(): OrderHubBillLoader =
    newInstance(
      billService.get(),
      orderHubBillHistoryCreator.get(),
      userToken.get()
    )

  companion object {

    // Wraps the given providers without resolving them.
    @JvmStatic
    fun create(
      billService: Provider<BillListServiceHelper>,
      orderHubBillHistoryCreator: Provider<OrderHubBillHistoryCreator>,
      userToken: Provider<String>
    ): OrderHubBillLoader_Factory {
      return OrderHubBillLoader_Factory(
          billService, orderHubBillHistoryCreator, userToken
      )
    }

    // Builds a loader from already resolved values, bypassing the providers.
    @JvmStatic
    fun newInstance(
      billService: BillListServiceHelper,
      orderHubBillHistoryCreator: OrderHubBillHistoryCreator,
      userToken: String
    ): OrderHubBillLoader {
      return OrderHubBillLoader(billService, orderHubBillHistoryCreator, userToken)
    }
  }
}

/*
 * Dagger factory for OrderHubTransactionsHistoryRefundHelper. The create method wraps one provider
 * per constructor dependency. Each call to get reads every provider once and passes the four
 * values to newInstance, which calls the constructor in the same order.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.ui.orderhub.order.billhistory.OrderHubBillHistoryCreator
import com.squareup.ui.orderhub.order.billhistory.OrderHubBillLoader
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds providers rather than instances, so dependencies are resolved only when get is called.
 */
class OrderHubTransactionsHistoryRefundHelper_Factory(
    private val orderHubRefundFlowState: Provider<OrderHubRefundFlowState>,
    private val orderHubRefundFlowStarter: Provider<OrderHubRefundFlowStarter>,
    private val orderHubBillHistoryCreator: Provider<OrderHubBillHistoryCreator>,
    private val orderHubBillLoader: Provider<OrderHubBillLoader>
) : Factory<OrderHubTransactionsHistoryRefundHelper> {
    /**
     * get keeps no instance; every call builds a new helper from fresh provider values, and any
     * sharing is left to the caller.
     */
    override fun get(): OrderHubTransactionsHistoryRefundHelper {
        return newInstance(
                orderHubRefundFlowState.get(),
                orderHubRefundFlowStarter.get(),
                orderHubBillHistoryCreator.get(),
                orderHubBillLoader.get()
        )
    }

    companion object {
        /**
         * Static entry point for building the factory from its four providers.
         */
        @JvmStatic
        fun create(
            orderHubRefundFlowState: Provider<OrderHubRefundFlowState>,
            orderHubRefundFlowStarter: Provider<OrderHubRefundFlowStarter>,
            orderHubBillHistoryCreator: Provider<OrderHubBillHistoryCreator>,
            orderHubBillLoader: Provider<OrderHubBillLoader>
        ): OrderHubTransactionsHistoryRefundHelper_Factory {
            return OrderHubTransactionsHistoryRefundHelper_Factory(
                    orderHubRefundFlowState,
                    orderHubRefundFlowStarter,
                    orderHubBillHistoryCreator,
                    orderHubBillLoader
            )
        }

        /**
         * Builds the helper directly from ready dependencies. The argument order must match the
         * constructor: flow state, flow starter, bill history creator, bill loader.
         */
        @JvmStatic
        fun newInstance(
            orderHubRefundFlowState: OrderHubRefundFlowState,
            orderHubRefundFlowStarter: OrderHubRefundFlowStarter,
            orderHubBillHistoryCreator: OrderHubBillHistoryCreator,
            orderHubBillLoader: OrderHubBillLoader
        ): OrderHubTransactionsHistoryRefundHelper {
            return OrderHubTransactionsHistoryRefundHelper(
                    orderHubRefundFlowState,
                    orderHubRefundFlowStarter,
                    orderHubBillHistoryCreator,
                    orderHubBillLoader
            )
        }
    }
}

/*
 * Binds order hub interfaces to their Real implementations for the applet subcomponent. Anything
 * in that scope that asks for an interface receives the concrete class Dagger constructs.
 */
package com.squareup.ui.orderhub

import com.squareup.ui.activity.TransactionsHistoryRefundHelper
import com.squareup.ui.orderhub.badge.OrderHubBadgePresenter
import com.squareup.ui.orderhub.badge.RealOrderHubBadgePresenter
import com.squareup.ui.orderhub.order.OrderHubDetailsViewBuilder
import com.squareup.ui.orderhub.order.RealOrderHubDetailsViewBuilder
import com.squareup.ui.orderhub.order.cancellation.OrderHubTransactionsHistoryRefundHelper

import dagger.Binds
import dagger.Module

@Module
abstract class OrderHubAppletScopeModule {

  @Binds
  abstract fun bindOrderHubDetailsViewFactory(
    viewFactory: RealOrderHubDetailsViewBuilder
  ): OrderHubDetailsViewBuilder

  @Binds
  abstract fun bindRealOrderHubBadgePresenter(
    orderHubBadgePresenter: RealOrderHubBadgePresenter
  ): OrderHubBadgePresenter

  /**
   * Inside this scope, a request for the general TransactionsHistoryRefundHelper resolves to the
   * order hub refund helper.
   */
  @Binds
  abstract fun bindTransactionsHistoryRefundHelper(
    orderHubTransactionsHistoryRefundHelper: OrderHubTransactionsHistoryRefundHelper
  ): TransactionsHistoryRefundHelper
}

/*
 * Stateless singleton factory whose get returns a new OrderHubBillHistoryState each call, while
 * create returns the object itself.
 */
package com.squareup.ui.orderhub.order.billhistory

import dagger.internal.Factory
import kotlin.jvm.JvmStatic

internal object OrderHubBillHistoryState_Factory : Factory<OrderHubBillHistoryState> {
  override fun get(): OrderHubBillHistoryState {
    return newInstance()
  }

  @JvmStatic
  fun create(): OrderHubBillHistoryState_Factory {
    return this
  }

  @JvmStatic
  fun newInstance(): OrderHubBillHistoryState {
    return OrderHubBillHistoryState()
  }
}

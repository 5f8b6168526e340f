/*
 * Provides a new OrderSortSelectionLayoutRunner.Factory through Dagger's Factory interface,
 * reading the RecyclerFactory provider on each get call and handing it to newInstance.
 */
package com.squareup.ui.orderhub.ordersort

import com.squareup.recycler.RecyclerFactory
import dagger.internal.Factory
import javax.inject.Provider

public class OrderSortSelectionLayoutRunner_Factory_Factory(
  private val recyclerFactory: Provider<RecyclerFactory>,
) : Factory<OrderSortSelectionLayoutRunner.Factory> {
  /**
   * Nothing is cached here, so each get call builds a separate Factory.
   */
  public override fun `get`(): OrderSortSelectionLayoutRunner.Factory =
      newInstance(recyclerFactory.`get`())

  public companion object {
    @JvmStatic
    public fun create(recyclerFactory: Provider<RecyclerFactory>):
        OrderSortSelectionLayoutRunner_Factory_Factory = OrderSortSelectionLayoutRunner_Factory_Factory(recyclerFactory)

    @JvmStatic
    public fun newInstance(recyclerFactory: RecyclerFactory): OrderSortSelectionLayoutRunner.Factory
        = OrderSortSelectionLayoutRunner.Factory(recyclerFactory)
  }
}

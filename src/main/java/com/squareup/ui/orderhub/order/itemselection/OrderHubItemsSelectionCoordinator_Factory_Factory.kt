/*
 * Supplies OrderHubItemsSelectionCoordinator.Factory objects to Dagger. It works like the
 * coordinator factory but has no screens stream. It holds four providers, resolves them on get(),
 * and passes the values through newInstance to the Factory constructor.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.protos.common.Money
import com.squareup.recycler.RecyclerFactory
import com.squareup.text.Formatter
import com.squareup.ui.orderhub.util.text.LineItemSubtitleFormatter
import com.squareup.util.Res
import dagger.internal.Factory
import javax.inject.Provider

class OrderHubItemsSelectionCoordinator_Factory_Factory(
  private val res: Provider<Res>,
  private val recyclerFactory: Provider<RecyclerFactory>,
  private val lineItemSubtitleFormatter: Provider<LineItemSubtitleFormatter>,
  private val moneyFormatter: Provider<Formatter<Money>>
) : Factory<OrderHubItemsSelectionCoordinator.Factory> {
  /**
   * Resolves all four providers on every call and builds a new Factory. The order here is res,
   * recyclerFactory, then the two formatters, which differs from the coordinator factory's
   * argument order.
   */
  override fun get(): OrderHubItemsSelectionCoordinator.Factory = newInstance(res.get(), recyclerFactory.get(),
      lineItemSubtitleFormatter.get(), moneyFormatter.get())

  companion object {
    @JvmStatic
    fun create(
      res: Provider<Res>,
      recyclerFactory: Provider<RecyclerFactory>,
      lineItemSubtitleFormatter: Provider<LineItemSubtitleFormatter>,
      moneyFormatter: Provider<Formatter<Money>>
    ): OrderHubItemsSelectionCoordinator_Factory_Factory =
        OrderHubItemsSelectionCoordinator_Factory_Factory(res, recyclerFactory, lineItemSubtitleFormatter, moneyFormatter)

    // Builds the Factory from values that are already resolved.
    @JvmStatic
    fun newInstance(
      res: Res,
      recyclerFactory: RecyclerFactory,
      lineItemSubtitleFormatter: LineItemSubtitleFormatter,
      moneyFormatter: Formatter<Money>
    ): OrderHubItemsSelectionCoordinator.Factory =
        OrderHubItemsSelectionCoordinator.Factory(res, recyclerFactory, lineItemSubtitleFormatter, moneyFormatter)
  }
}

/*
 * Supplies OrderHubItemsSelectionCoordinator objects to Dagger. The factory keeps one Provider per
 * constructor argument. get() resolves each provider and hands the values to newInstance, which
 * calls the coordinator constructor.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.protos.common.Money
import com.squareup.recycler.RecyclerFactory
import com.squareup.text.Formatter
import com.squareup.ui.orderhub.util.text.LineItemSubtitleFormatter
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.Screen
import dagger.internal.Factory
import io.reactivex.Observable
import javax.inject.Provider

class OrderHubItemsSelectionCoordinator_Factory(
  private val res: Provider<Res>,
  private val lineItemSubtitleFormatter: Provider<LineItemSubtitleFormatter>,
  private val moneyFormatter: Provider<Formatter<Money>>,
  private val recyclerFactory: Provider<RecyclerFactory>,
  private val screens: Provider<Observable<Screen<*, *>>>
) : Factory<OrderHubItemsSelectionCoordinator> {
  /**
   * Every call resolves all five providers again and builds a new coordinator. The argument order
   * must match the coordinator constructor, so reordering parameters there means changing this
   * call too.
   */
  override fun get(): OrderHubItemsSelectionCoordinator =
      newInstance(res.get(), lineItemSubtitleFormatter.get(), moneyFormatter.get(), recyclerFactory.get(), screens.get())

  companion object {
    // Only wraps the five providers; nothing is resolved until get() runs.
    @JvmStatic
    fun create(
      res: Provider<Res>,
      lineItemSubtitleFormatter: Provider<LineItemSubtitleFormatter>,
      moneyFormatter: Provider<Formatter<Money>>,
      recyclerFactory: Provider<RecyclerFactory>,
      screens: Provider<Observable<Screen<*, *>>>
    ): OrderHubItemsSelectionCoordinator_Factory = OrderHubItemsSelectionCoordinator_Factory(res, lineItemSubtitleFormatter,
        moneyFormatter, recyclerFactory, screens)

    // Lets a caller that already holds resolved dependencies build a coordinator directly, without
    // going through providers.
    @JvmStatic
    fun newInstance(
      res: Res,
      lineItemSubtitleFormatter: LineItemSubtitleFormatter,
      moneyFormatter: Formatter<Money>,
      recyclerFactory: RecyclerFactory,
      screens: Observable<Screen<*, *>>
    ): OrderHubItemsSelectionCoordinator = OrderHubItemsSelectionCoordinator(res, lineItemSubtitleFormatter, moneyFormatter,
        recyclerFactory, screens)
  }
}

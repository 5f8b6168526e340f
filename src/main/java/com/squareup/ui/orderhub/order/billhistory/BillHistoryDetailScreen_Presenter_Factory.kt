/*
 * Dagger factory for the bill history Presenter. get resolves all three providers on every call
 * and builds a new Presenter each time. create only wraps the providers, and newInstance builds a
 * Presenter straight from resolved values.
 */
package com.squareup.ui.orderhub.order.billhistory

import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Res
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class BillHistoryDetailScreen_Presenter_Factory(
  private val res: Provider<Res>,
  private val controller: Provider<BillHistoryDetailScreen.Controller>,
  private val moneyFormatter: Provider<Formatter<Money>>
) : Factory<BillHistoryDetailScreen.Presenter> {
  /**
   * Providers are resolved lazily here, not when the factory is constructed.
   */
  override fun get(): BillHistoryDetailScreen.Presenter =
      newInstance(res.get(), controller.get(), moneyFormatter.get())

  companion object {
    @JvmStatic
    fun create(
      res: Provider<Res>,
      controller: Provider<BillHistoryDetailScreen.Controller>,
      moneyFormatter: Provider<Formatter<Money>>
    ): BillHistoryDetailScreen_Presenter_Factory =
        BillHistoryDetailScreen_Presenter_Factory(res, controller, moneyFormatter)
    @JvmStatic
    fun newInstance(
      res: Res,
      controller: BillHistoryDetailScreen.Controller,
      moneyFormatter: Formatter<Money>
    ): BillHistoryDetailScreen.Presenter = BillHistoryDetailScreen.Presenter(res, controller,
        moneyFormatter)
  }
}

/*
 * Builds OrderHubBillHistoryCreator instances for Dagger. The factory holds four providers, and
 * get resolves all of them on every call and passes the values to newInstance, so each get returns
 * a new creator rather than a cached one. create only wraps the providers without resolving
 * anything, while newInstance is the plain constructor call for callers that already have the four
 * values.
 */
package com.squareup.ui.orderhub.order.billhistory

import com.squareup.settings.server.Features
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.util.Res
import dagger.internal.Factory
import javax.inject.Provider

class OrderHubBillHistoryCreator_Factory(
  private val res: Provider<Res>,
  private val voidCompSettings: Provider<VoidCompSettings>,
  private val features: Provider<Features>,
  private val categoryFactory: Provider<CatalogModelCategoryFactory>
) : Factory<OrderHubBillHistoryCreator> {
  /**
   * Providers are resolved in constructor order: res, voidCompSettings, features, then
   * categoryFactory.
   */
  override fun `get`(): OrderHubBillHistoryCreator {
    return newInstance(res.get(), voidCompSettings.get(), features.get(),
        categoryFactory.get())
  }

  companion object {
    @JvmStatic
    fun create(
      res: Provider<Res>,
      voidCompSettings: Provider<VoidCompSettings>,
      features: Provider<Features>,
      categoryFactory: Provider<CatalogModelCategoryFactory>
    ): OrderHubBillHistoryCreator_Factory = OrderHubBillHistoryCreator_Factory(res,
    voidCompSettings, features, categoryFactory)

    @JvmStatic
    fun newInstance(
      res: Res,
      voidCompSettings: VoidCompSettings,
      features: Features,
      categoryFactory: CatalogModelCategoryFactory
    ): OrderHubBillHistoryCreator = OrderHubBillHistoryCreator(res, voidCompSettings,
        features, categoryFactory)
  }
}

/*
 * Creates the edit-item main screen's AppliedLocationsBannerPresenter by delegating to
 * RealEditItemMainScreenComponentModule. The factory keeps Providers for the fetcher, Res,
 * EditItemMainPresenter and CatalogIntegrationController. get() resolves each one and forwards
 * them to the static provide method, which calls the module and rejects a null result. The
 * controller is needed because the module's timed-pricing flag depends on whether the new catalog
 * feature is shown.
 */
package com.squareup.ui.items

import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.util.Res

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class RealEditItemMainScreenComponentModule_ProvideAppliedLocationsBannerPresenterFactory(
  private val module: RealEditItemMainScreenComponentModule,
  private val appliedLocationCountFetcher: Provider<CatalogAppliedLocationCountFetcher>,
  private val res: Provider<Res>,
  private val presenter: Provider<EditItemMainPresenter>,
  private val catalogIntegrationController: Provider<CatalogIntegrationController>
) : Factory<AppliedLocationsBannerPresenter> {
  override fun get(): AppliedLocationsBannerPresenter {
    // Each call resolves all four providers and runs the module again. Nothing is cached here, so
    // the item type and the feature flag are read fresh at that moment.
    return provideAppliedLocationsBannerPresenter(module,
        appliedLocationCountFetcher.get(), res.get(), presenter.get(),
        catalogIntegrationController.get())
  }

  companion object {
    @JvmStatic
    fun create(
      module: RealEditItemMainScreenComponentModule,
      appliedLocationCountFetcher: Provider<CatalogAppliedLocationCountFetcher>,
      res: Provider<Res>,
      presenter: Provider<EditItemMainPresenter>,
      catalogIntegrationController: Provider<CatalogIntegrationController>
    ): RealEditItemMainScreenComponentModule_ProvideAppliedLocationsBannerPresenterFactory {
      return RealEditItemMainScreenComponentModule_ProvideAppliedLocationsBannerPresenterFactory(
          module, appliedLocationCountFetcher, res, presenter, catalogIntegrationController)
    }

    @JvmStatic
    fun provideAppliedLocationsBannerPresenter(
      module: RealEditItemMainScreenComponentModule,
      appliedLocationCountFetcher: CatalogAppliedLocationCountFetcher,
      res: Res,
      presenter: EditItemMainPresenter,
      catalogIntegrationController: CatalogIntegrationController
    ): AppliedLocationsBannerPresenter {
      // Throws a NullPointerException with this message when the module returns null.
      return Preconditions.checkNotNull(
          module.provideAppliedLocationsBannerPresenter(appliedLocationCountFetcher, res, presenter,
      catalogIntegrationController), 
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}

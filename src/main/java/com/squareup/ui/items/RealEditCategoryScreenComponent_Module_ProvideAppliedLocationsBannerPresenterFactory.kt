/*
 * Builds the category screen's AppliedLocationsBannerPresenter from the module on demand. The
 * factory holds Providers for the fetcher, Res and screen presenter. get() resolves all three and
 * passes the results to the static provide method, which delegates to
 * RealEditCategoryScreenComponent.Module and rejects a null result. create() and the constructor
 * are interchangeable ways to build the factory.
 */
package com.squareup.ui.items

import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher
import com.squareup.util.Res

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class RealEditCategoryScreenComponent_Module_ProvideAppliedLocationsBannerPresenterFactory(
  private val module: RealEditCategoryScreenComponent.Module,
  private val appliedLocationCountFetcher: Provider<CatalogAppliedLocationCountFetcher>,
  private val res: Provider<Res>,
  private val presenter: Provider<EditCategoryScreen.Presenter>
) : Factory<AppliedLocationsBannerPresenter> {
  override fun get(): AppliedLocationsBannerPresenter {
    // The providers are resolved on every get(), and the module is called anew each time, so this
    // factory itself caches no instance.
    return provideAppliedLocationsBannerPresenter(module,
        appliedLocationCountFetcher.get(), res.get(), presenter.get())
  }

  companion object {
    @JvmStatic
    fun create(
      module: RealEditCategoryScreenComponent.Module,
      appliedLocationCountFetcher: Provider<CatalogAppliedLocationCountFetcher>,
      res: Provider<Res>,
      presenter: Provider<EditCategoryScreen.Presenter>
    ): RealEditCategoryScreenComponent_Module_ProvideAppliedLocationsBannerPresenterFactory {
      return RealEditCategoryScreenComponent_Module_ProvideAppliedLocationsBannerPresenterFactory(
          module, appliedLocationCountFetcher, res, presenter)
    }

    @JvmStatic
    fun provideAppliedLocationsBannerPresenter(
      module: RealEditCategoryScreenComponent.Module,
      appliedLocationCountFetcher: CatalogAppliedLocationCountFetcher,
      res: Res,
      presenter: EditCategoryScreen.Presenter
    ): AppliedLocationsBannerPresenter {
      // Throws a NullPointerException with this message if the module method returns null.
      return Preconditions.checkNotNull(
          module.provideAppliedLocationsBannerPresenter(appliedLocationCountFetcher, res, presenter), 
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}

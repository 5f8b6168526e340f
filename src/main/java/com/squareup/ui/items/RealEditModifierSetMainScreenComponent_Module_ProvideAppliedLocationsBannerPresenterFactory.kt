/*
 * Wraps the main-screen module's banner presenter method as a Factory. Each get call pulls the
 * fetcher, resources and screen presenter from their providers and hands them, with the module
 * instance, to the static provideAppliedLocationsBannerPresenter. That static method calls the
 * module and rejects a null result. create only stores its arguments, and no provider is read
 * until get runs.
 */
package com.squareup.ui.items

import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher
import com.squareup.util.Res
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Holds the module instance because the module's provider method is an instance member, not a
 * static one.
 */
class RealEditModifierSetMainScreenComponent_Module_ProvideAppliedLocationsBannerPresenterFactory(
  private val module: RealEditModifierSetMainScreenComponent.Module,
  private val appliedLocationCountFetcher: Provider<CatalogAppliedLocationCountFetcher>,
  private val res: Provider<Res>,
  private val presenter: Provider<EditModifierSetMainScreen.Presenter>,
) : Factory<AppliedLocationsBannerPresenter> {
  /**
   * Providers are read in argument order (fetcher, then resources, then presenter) on each call.
   * Nothing is cached here, so every call asks the module for a new presenter.
   */
  override fun `get`(): AppliedLocationsBannerPresenter =
      provideAppliedLocationsBannerPresenter(module, appliedLocationCountFetcher.get(), res.get(),
      presenter.get())

  public companion object {
    @JvmStatic
    public fun create(
      module: RealEditModifierSetMainScreenComponent.Module,
      appliedLocationCountFetcher: Provider<CatalogAppliedLocationCountFetcher>,
      res: Provider<Res>,
      presenter: Provider<EditModifierSetMainScreen.Presenter>,
    ): RealEditModifierSetMainScreenComponent_Module_ProvideAppliedLocationsBannerPresenterFactory =
        RealEditModifierSetMainScreenComponent_Module_ProvideAppliedLocationsBannerPresenterFactory(module,
        appliedLocationCountFetcher, res, presenter)

    // Throws NullPointerException with the message below if the module returns null, instead of
    // letting a null binding through.
    @JvmStatic
    public fun provideAppliedLocationsBannerPresenter(module: RealEditModifierSetMainScreenComponent.Module,
        appliedLocationCountFetcher: CatalogAppliedLocationCountFetcher, res: Res,
        presenter: EditModifierSetMainScreen.Presenter): AppliedLocationsBannerPresenter =
        Preconditions.checkNotNull(module.provideAppliedLocationsBannerPresenter(appliedLocationCountFetcher, res,
        presenter),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}

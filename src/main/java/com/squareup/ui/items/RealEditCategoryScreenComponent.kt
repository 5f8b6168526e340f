/*
 * Declares the Dagger subcomponent for the category-editing screen, scoped to EditCategoryScreen,
 * together with the module that builds its applied-locations banner presenter once per that scope.
 */
package com.squareup.ui.items

import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher
import com.squareup.dagger.SingleIn
import com.squareup.util.Res

import dagger.Provides
import dagger.Subcomponent

@SingleIn(EditCategoryScreen::class)
@Subcomponent(modules = [RealEditCategoryScreenComponent.Module::class])
interface RealEditCategoryScreenComponent : EditCategoryScreen.Component {

  interface ParentComponent : EditCategoryScreen.ParentComponent<RealEditCategoryScreenComponent>

  @dagger.Module
  class Module {

    /**
     * Wires the banner to the category strings and the screen presenter. The two trailing false
     * arguments fill the slots where the item-screen module passes its multiple-locations and
     * timed-pricing flags, so both are off for categories.
     */
    @Provides@SingleIn(EditCategoryScreen::class) fun provideAppliedLocationsBannerPresenter(
      appliedLocationCountFetcher: CatalogAppliedLocationCountFetcher,
      res: Res,
      presenter: EditCategoryScreen.Presenter
    ) =
        AppliedLocationsBannerPresenter(
            appliedLocationCountFetcher,
            res,
            ItemEditingStringIds.CATEGORY,
            presenter,
            false,
            false
        )
  }
}

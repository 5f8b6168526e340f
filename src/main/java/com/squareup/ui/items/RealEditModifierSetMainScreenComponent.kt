/*
 * Declares the subcomponent for the modifier set main screen, scoped to EditModifierSetMainScreen.
 * Its module builds the applied-locations banner presenter from the location count fetcher,
 * resources and the screen presenter. The parent interface lets an enclosing component create this
 * subcomponent.
 */
package com.squareup.ui.items

import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher
import com.squareup.dagger.SingleIn
import com.squareup.util.Res
import dagger.Provides
import dagger.Subcomponent

@SingleIn(EditModifierSetMainScreen::class)
@Subcomponent(modules = [RealEditModifierSetMainScreenComponent.Module::class])
interface RealEditModifierSetMainScreenComponent : EditModifierSetMainScreen.Component {
  interface ParentComponent
    : EditModifierSetMainScreen.ParentComponent<RealEditModifierSetMainScreenComponent>

  @dagger.Module
  class Module {
    // Scoped, so a single banner presenter instance is shared for as long as this screen's
    // subcomponent lives.
    @Provides
    @SingleIn(EditModifierSetMainScreen::class)
    fun provideAppliedLocationsBannerPresenter(
      appliedLocationCountFetcher: CatalogAppliedLocationCountFetcher,
      res: Res,
      presenter: EditModifierSetMainScreen.Presenter
    ): AppliedLocationsBannerPresenter {
      // The two trailing false arguments are positional flags of the presenter's constructor.
      // Check its parameter order before changing them.
      return AppliedLocationsBannerPresenter(
          appliedLocationCountFetcher,
          res,
          ItemEditingStringIds.MODIFIER_SET,
          presenter,
          false,
          false
      )
    }
  }
}

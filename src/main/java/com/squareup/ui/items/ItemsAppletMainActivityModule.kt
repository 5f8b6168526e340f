package com.squareup.ui.items

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.clientactiontranslation.ClientActionTranslator
import com.squareup.dagger.ActivityScope
import com.squareup.ui.items.navbarapplet.ItemsNavigationBarApplet
import com.squareup.ui.items.navbarapplets.RealItemsNavigationBarApplet
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
@ContributesTo(ActivityScope::class)
abstract class ItemsAppletMainActivityModule {

  /**
   * Adds the items translator to the activity-scoped set of ClientActionTranslators, next to the
   * other translators in that set.
   */
  @Binds
  @IntoSet
  abstract fun bindItemsClientActionTranslator(
    itemsClientActionTranslator: ItemsClientActionTranslator
  ): ClientActionTranslator

  /** The items applet's entry in the navigation bar. */
  @Binds
  abstract fun bindItemsNavigationBarApplet(
    applet: RealItemsNavigationBarApplet
  ): ItemsNavigationBarApplet
}

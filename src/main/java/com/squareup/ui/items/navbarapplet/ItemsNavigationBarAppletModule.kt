/*
 * Dagger module, contributed to the activity scope through Anvil, that makes the Items navigation
 * bar applet injectable by its interface.
 */
package com.squareup.ui.items.navbarapplet

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import com.squareup.ui.items.navbarapplets.RealItemsNavigationBarApplet
import dagger.Binds
import dagger.Module

@Module
@ContributesTo(ActivityScope::class)
abstract class ItemsNavigationBarAppletModule {
  /**
   * Requests for ItemsNavigationBarApplet receive RealItemsNavigationBarApplet.
   */
  @Binds
  abstract fun bindItemsNavigationBarApplet(
    realItemsNavigationBarApplet: RealItemsNavigationBarApplet
  ): ItemsNavigationBarApplet
}

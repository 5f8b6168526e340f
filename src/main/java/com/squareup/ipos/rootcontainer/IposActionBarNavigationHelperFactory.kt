/*
 * Binds, through Anvil in activity scope, a navigation-helper factory that hands out the injected
 * bottom-nav action bar helper.
 */
package com.squareup.ipos.rootcontainer

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.applet.ActionBarNavigationHelper
import com.squareup.dagger.ActivityScope
import com.squareup.invoices.navigation.BottomNavActionBarNavigationHelper
import com.squareup.rootcontainer.ActionBarNavigationHelperFactory
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
internal class IposActionBarNavigationHelperFactory @Inject constructor(
  private val bottomNavActionBarNavigationHelper: BottomNavActionBarNavigationHelper
) : ActionBarNavigationHelperFactory {
  /**
   * Builds nothing: each call returns the same injected instance.
   */
  override fun create(): ActionBarNavigationHelper {
    return bottomNavActionBarNavigationHelper
  }
}

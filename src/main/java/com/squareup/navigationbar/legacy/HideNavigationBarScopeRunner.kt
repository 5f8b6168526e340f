package com.squareup.navigationbar.legacy

import com.squareup.navigationbar.visibility.NavigationBarVisibilityController
import mortar.MortarScope
import mortar.Scoped

/**
 * Prevents NavigationBar from displaying for the lifetime of this Scoped.
 *
 * On [onEnterScope], [NavigationBarVisibilityController.requestToHide] is called, and on
 * [onExitScope], its companion, [NavigationBarVisibilityController.requestToShow].
 *
 * [key] identifies the Scoped.
 */
class HideNavigationBarScopeRunner(
  private val navigationBarVisibilityController: NavigationBarVisibilityController,
  private val key: String,
) : Scoped {
  /**
   * The same key goes to both calls, so each hide request is paired with its own show request.
   */
  override fun onEnterScope(scope: MortarScope) {
    navigationBarVisibilityController.requestToHide(key)
  }

  override fun onExitScope() {
    navigationBarVisibilityController.requestToShow(key)
  }
}

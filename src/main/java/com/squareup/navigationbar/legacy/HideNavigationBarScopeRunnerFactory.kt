package com.squareup.navigationbar.legacy

import mortar.Scoped

/** Creates [HideNavigationBarScopeRunner]s for arbitrary [scopeKey]s. */
interface HideNavigationBarScopeRunnerFactory {
  /**
   * The returned Scoped hides the NavigationBar while its scope is entered.
   */
  fun create(scopeKey: String): Scoped
}

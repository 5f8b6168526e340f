/*
 * Binds the hide-runner factory in the activity scope. Each create call builds a new runner that
 * shares the one injected visibility controller and is keyed by the given scope key.
 */
package com.squareup.navigationbar.legacy

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.navigationbar.visibility.NavigationBarVisibilityController
import javax.inject.Inject
import mortar.Scoped

@ContributesBinding(ActivityScope::class)
class RealHideNavigationBarScopeRunnerFactory @Inject constructor(
  private val navigationBarVisibilityController: NavigationBarVisibilityController,
) : HideNavigationBarScopeRunnerFactory {
  override fun create(scopeKey: String): Scoped {
    return HideNavigationBarScopeRunner(navigationBarVisibilityController, scopeKey)
  }
}

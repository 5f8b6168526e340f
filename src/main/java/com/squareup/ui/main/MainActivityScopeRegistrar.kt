package com.squareup.ui.main

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped
import mortar.bundler.BundleService
import mortar.bundler.Bundler

/**
 * Registers the main activity's services in the scope the container gives it: each bundler of the
 * activity scope's set with the scope's bundle service, then each scoped service of its set.
 */
class MainActivityScopeRegistrar @Inject constructor(
  @ForScope(ActivityScope::class) private val bundlers: Set<@JvmSuppressWildcards Bundler>,
  @ForScope(ActivityScope::class) private val services: Set<@JvmSuppressWildcards Scoped>
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    val bundleService = BundleService.getBundleService(scope)
    bundlers.forEach { bundleService.register(it) }
    services.forEach { scope.register(it) }
  }

  override fun onExitScope() {
  }
}

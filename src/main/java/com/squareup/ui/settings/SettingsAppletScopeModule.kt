/*
 * Dagger module for the settings applet scope, declaring three multibound collections that may be
 * empty, so injection still works when nothing contributes to them.
 */
package com.squareup.ui.settings

import com.squareup.coordinators.Coordinator
import com.squareup.x2.settings.ScreenType

import dagger.Binds
import dagger.Module
import dagger.multibindings.Multibinds

import mortar.Scoped
import mortar.bundler.Bundler

@Module
@JvmSuppressWildcards
internal abstract class SettingsAppletScopeModule {
  @Multibinds
  @ForSettingsApplet
  abstract fun forSettingsAppletBundler(): Set<Bundler>

  @Multibinds
  @ForSettingsApplet
  abstract fun forSettingsAppletScoped(): Set<Scoped>

  @Multibinds
  abstract fun x2SettingsCoordinators(): Map<ScreenType, Coordinator>

  /**
   * The Binds methods alias the ForSettingsApplet set wrappers to the generic BundlerSet,
   * BuildInScopeSet and ScopedSet types.
   */
  @Binds
  abstract fun bindBundlerSet(forSettingsAppletBundler: ForSettingsAppletBundler): BundlerSet

  @Binds
  abstract fun bindBuildInScopeSet(forSettingsAppletBuildIns: ForSettingsAppletBuildIns): BuildInScopeSet

  @Binds
  abstract fun bindScopedSet(forSettingsAppletScoped: ForSettingsAppletScoped): ScopedSet
}

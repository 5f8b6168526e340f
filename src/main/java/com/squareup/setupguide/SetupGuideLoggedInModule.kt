/*
 * Wires the setup guide into the logged-in Dagger graph. The module binds the real cache and
 * dismissal implementations to their interfaces. It also provides three preferences from the
 * logged-in settings store: the per-item status map, the dismissed flag and the first-launch flag.
 */
package com.squareup.setupguide

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.protos.checklist.common.ActionItemName
import com.squareup.settings.LoggedInSettings
import com.squareup.ui.items.BootstrapDetailSearchableListScreenProviderModule
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import mortar.Scoped

/**
 * The included module's bindings become part of the graph wherever this module is installed.
 */
@Module(includes = [BootstrapDetailSearchableListScreenProviderModule::class])
internal abstract class SetupGuideLoggedInModule {

  /**
   * RealSetupGuideCache also joins the set of Scoped objects tagged for LoggedInScope, so it
   * receives Mortar scope callbacks.
   */
  @Binds
  @[IntoSet ForScope(LoggedInScope::class)]
  abstract fun bindRealSetupGuideCacheForLoggedInScope(
    setupGuideCache: RealSetupGuideCache
  ): Scoped

  /**
   * Code that asks for SetupGuideCache gets RealSetupGuideCache.
   */
  @Binds abstract fun bindSetupGuideCache(
    setupGuideCache: RealSetupGuideCache
  ): SetupGuideCache

  /**
   * Code that asks for SetupGuideDismissal gets RealSetupGuideDismissal.
   */
  @Binds abstract fun provideSetupGuideDismissalState(
    setupGuideDismissal: RealSetupGuideDismissal
  ): SetupGuideDismissal

  /**
   * Provides methods live in the companion so the abstract module can hold Binds declarations
   * alongside them.
   */
  companion object {
    /**
     * [Preference] for listening and storing action item statuses.
     */
    @Provides fun provideSetupGuideCachePreference(
      @LoggedInSettings preferences: RxSharedPreferences
    ): Preference<Map<ActionItemName, SetupGuideCache.ActionItemStatus>> {
      // The map is stored under "setup-guide-cache" and serialized by SetupGuideCacheConverter. It
      // reads as an empty map when nothing has been saved yet.
      return preferences.getObject(
          "setup-guide-cache", emptyMap(), SetupGuideCacheConverter()
      )
    }

    /**
     * [Preference] for whether the Setup Guide was dismissed.
     */
    @Provides
    @SetupGuideDismissedPreference
    fun provideSetupGuideDismissedPreference(
      @LoggedInSettings preferences: RxSharedPreferences
    ): Preference<Boolean> = preferences.getBoolean("setup-guide-dismissed", false)

    /**
     * [Preference] for whether this is the first launch of the Setup Guide.
     */
    @Provides
    @SetupGuideFirstLaunchPreference
    fun provideSetupGuideFirstLaunchPreference(
      @LoggedInSettings preferences: RxSharedPreferences
    ): Preference<Boolean> = preferences.getBoolean("setup-guide-first-launch", true)
  }
}

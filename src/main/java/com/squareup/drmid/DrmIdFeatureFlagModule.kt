/*
 * Adds DrmIdFeatureFlag to the set of Scoped objects qualified for the logged-in scope, so it
 * takes part in that scope's enter and exit calls.
 */
package com.squareup.drmid

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

@Module
@ContributesTo(LoggedInScope::class)
abstract class DrmIdFeatureFlagModule {

  /**
   * The set entry is the injected DrmIdFeatureFlag itself, with no wrapper.
   */
  @Binds
  @IntoSet
  @ForScope(LoggedInScope::class)
  abstract fun bindDrmIdFeatureFlagAsScoped(drmIdFeatureFlag: DrmIdFeatureFlag): Scoped
}

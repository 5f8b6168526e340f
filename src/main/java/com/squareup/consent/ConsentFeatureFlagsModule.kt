/*
 * Routes one ConsolidatedConsentFeatureFlag instance to three app-scope bindings: a Scoped set
 * entry, ConsentFeatureFlags, and ConsentRolloutFeatureFlagSetter.
 */
package com.squareup.consent

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.consent.featureflag.ConsentFeatureFlags
import com.squareup.consent.featureflag.ConsentRolloutFeatureFlagSetter
import com.squareup.consent.featureflag.ConsolidatedConsentFeatureFlag
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

@Module
@ContributesTo(AppScope::class)
abstract class ConsentFeatureFlagsModule {

  /**
   * Joins the ForScope(AppScope)-qualified set of Scoped objects, so whatever consumes that set
   * receives it along with the other entries.
   */
  @Binds
  @ForScope(AppScope::class)
  @IntoSet
  abstract fun contributesConsentFeatureFlag(consentFeatureFlag: ConsolidatedConsentFeatureFlag): Scoped

  @Binds
  abstract fun bindsConsentFeatureFlags(impl: ConsolidatedConsentFeatureFlag): ConsentFeatureFlags

  @Binds
  abstract fun bindsRolloutFeatureFlagSetter(impl: ConsolidatedConsentFeatureFlag): ConsentRolloutFeatureFlagSetter
}

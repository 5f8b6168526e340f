/*
 * Chooses per logged-in session between the v2 and legacy card reader implementations by reading
 * UseV2CardreadersFlag when each binding is first requested. Both providers take Lazy
 * dependencies, so only the chosen branch is constructed. @SingleIn caches the result for the
 * scope, so a flag change applies only from the next LoggedInScope onward.
 */
package com.squareup.cdx.cardreaders

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.LegacyCardreaders
import com.squareup.cardreaders.RealCardreaders
import com.squareup.cardreaders.UseV2CardreadersFlag
import com.squareup.cardreaders.V2ApiShim
import com.squareup.cardreaders.reverse.V2LegacyApiShim
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import dagger.Lazy
import dagger.Module
import dagger.Provides

@ContributesTo(
  LoggedInScope::class,
  replaces = [RealCardreadersLoggedInModule::class]
)
@Module
object CardreadersLegacyLoggedInModule {
  /**
   * Real or legacy implementation based on the feature flag.
   */
  @Suppress("UNCHECKED_CAST")
  @Provides
  @SingleIn(LoggedInScope::class)
  fun provideCardreaders(
    useV2CardreadersFlag: UseV2CardreadersFlag,
    legacyCardreaders: Lazy<LegacyCardreaders>,
    realCardreaders: Lazy<RealCardreaders>
  ): Cardreaders =
    if (useV2CardreadersFlag.v2CardreadersEnabled) {
      realCardreaders.get()
    } else {
      legacyCardreaders.get()
    } as Cardreaders

  /**
   * Real or legacy implementation based on the feature flag.
   */
  @Suppress("UNCHECKED_CAST")
  @Provides
  @SingleIn(LoggedInScope::class)
  fun provideV2ApiShim(
    useV2CardreadersFlag: UseV2CardreadersFlag,
    realV2Hub: Lazy<V2LegacyApiShim>
  ): V2ApiShim =
    if (useV2CardreadersFlag.v2CardreadersEnabled) {
      realV2Hub.get()
    } else {
      // With the flag off, this empty anonymous V2ApiShim overrides nothing and falls back to the
      // interface's own members.
      object : V2ApiShim {}
    } as V2ApiShim
}

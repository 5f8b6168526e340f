/*
 * Contributes to the onboarding scope a BundleKey that stores a
 * BusinessInfoScreen.RevenueContainer as JSON under the name "revenueEntries", serialized with the
 * Gson qualified by @SimpleGson.
 */
package com.squareup.ui.onboarding

import com.google.gson.Gson
import com.squareup.BundleKey
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.gson.SimpleGson
import com.squareup.onboarding.OnboardingScope
import dagger.Module
import dagger.Provides

@ContributesTo(OnboardingScope::class)
@Module
object BusinessInfoScreenModule {
  @Provides
  fun provideRevenueContainerKey(
    @SimpleGson gson: Gson
  ): BundleKey<BusinessInfoScreen.RevenueContainer> =
    BundleKey.json(gson, "revenueEntries", BusinessInfoScreen.RevenueContainer::class.java)
}

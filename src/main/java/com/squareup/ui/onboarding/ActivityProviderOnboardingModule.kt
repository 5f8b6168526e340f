/*
 * Builds one CreatedActivityProvider per onboarding scope and exposes it in two roles. It serves
 * as the ActivityProvider binding and as a member of the @ForOnboarding set of ActivityDelegate.
 * The provide method is scoped with SingleIn(OnboardingScope), so within that scope both roles
 * resolve to the same instance.
 */
package com.squareup.ui.onboarding

import com.squareup.android.activity.CreatedActivityProvider
import com.squareup.dagger.SingleIn
import com.squareup.onboarding.ForOnboarding
import com.squareup.onboarding.OnboardingScope
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.ActivityDelegate
import com.squareup.ui.ActivityProvider

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/** Provides ActivityProvider to those in OnboardingScope. */
@Module
abstract class ActivityProviderOnboardingModule {

  @Binds abstract fun bindActivityProvider(
    provider: CreatedActivityProvider
  ): ActivityProvider

  @Binds @ForOnboarding @IntoSet abstract fun bindCreatedActivityProviderAsDelegate(
    provider: CreatedActivityProvider
  ): ActivityDelegate

  companion object {
    @Provides
    @SingleIn(OnboardingScope::class)
    fun provideCreatedActivityProvider(@Main mainThreadEnforcer: ThreadEnforcer) =
        CreatedActivityProvider(mainThreadEnforcer)
  }
}

/*
 * Contributes a Dagger module to ActivityScope that registers the onboarding workflow monitor as a
 * mortar Scoped.
 */
package com.squareup.onboarding.flow

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

@ContributesTo(ActivityScope::class)
@Module
abstract class OnboardingWorkflowModule {
  /**
   * Dagger injects the monitor and adds it to the Scoped set qualified by ActivityScope.
   */
  @Binds
  @IntoSet
  @ForScope(ActivityScope::class)
  abstract fun provideOnboardingWorkflowMonitorAsScoped(
    onboardingWorkflowMonitor: OnboardingWorkflowMonitor
  ): Scoped
}

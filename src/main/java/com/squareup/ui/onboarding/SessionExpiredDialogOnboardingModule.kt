/*
 * Adds the session-expired dialog handler to the onboarding-qualified set of Scoped objects, so
 * its scope callbacks run with that set.
 */
package com.squareup.ui.onboarding

import com.squareup.onboarding.ForOnboarding
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

@Module
abstract class SessionExpiredDialogOnboardingModule {
  @Binds
  @IntoSet
  @ForOnboarding
  abstract fun bindLogoutOnSessionExpired(
    showSessionExpired: ShowSessionExpiredDialogOnboarding
  ): Scoped
}

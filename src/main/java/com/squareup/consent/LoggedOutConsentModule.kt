/*
 * Binds the single LoggedOutConsentLauncher class to both CreateAccountConsentLauncher and
 * OnboardingConsentLauncher in the logged-out scope, so a request for either interface resolves to
 * that same implementation class.
 */
package com.squareup.consent

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.consent.loggedout.CreateAccountConsentLauncher
import com.squareup.consent.loggedout.LoggedOutConsentLauncher
import com.squareup.consent.loggedout.OnboardingConsentLauncher
import com.squareup.loggedout.LoggedOutScope
import dagger.Binds
import dagger.Module

@Module
@ContributesTo(LoggedOutScope::class)
abstract class LoggedOutConsentModule {
  @Binds abstract fun bindsCreateAccountConsentLauncher(
    impl: LoggedOutConsentLauncher
  ): CreateAccountConsentLauncher

  @Binds abstract fun bindsOnboardingConsentLauncher(
    impl: LoggedOutConsentLauncher
  ): OnboardingConsentLauncher
}

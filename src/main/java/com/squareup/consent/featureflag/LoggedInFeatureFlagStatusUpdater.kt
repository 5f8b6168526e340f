/*
 * Sets the shared app-wide consent flag status to Loaded each time a logged-in scope is entered.
 */
package com.squareup.consent.featureflag

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@ContributesMultibinding(scope = LoggedInScope::class)
@ForScope(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
class LoggedInFeatureFlagStatusUpdater @Inject constructor(
  private val flagsLoadStatus: ConsentFeatureFlagsLoadStatus
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    flagsLoadStatus.updateStatus(FeatureFlagLoadStatus.Loaded)
  }

  /**
   * Exiting does not reset the status, so it stays Loaded after the logged-in scope ends.
   */
  override fun onExitScope(): Unit = Unit
}

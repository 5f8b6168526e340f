/*
 * Lets callers request the consent banner or the consent settings by pushing a destination into a
 * shared flow that the gatekeeper collects.
 */
package com.squareup.consent.loggedin

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.consent.ConsentSettingsLauncher
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@SingleIn(ActivityScope::class)
@ContributesBinding(scope = ActivityScope::class)
class LoggedInConsentLauncher @Inject constructor() : ConsentSettingsLauncher {
  /**
   * With no replay, a request sent when no collector is subscribed is dropped, and the single
   * buffer slot lets tryEmit succeed without suspending.
   */
  private val _launchRequests = MutableSharedFlow<ConsentDestination>(extraBufferCapacity = 1)

  val requests: Flow<ConsentDestination> = _launchRequests

  override fun launchConsentSettings() {
    _launchRequests.tryEmit(ConsentDestination.ConsentSettings)
  }

  fun launchConsentBanner() {
    _launchRequests.tryEmit(ConsentDestination.ConsentPrompt)
  }
}

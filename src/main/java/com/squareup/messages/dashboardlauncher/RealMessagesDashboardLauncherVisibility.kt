/*
 * Shows the messages dashboard launcher only when the messaging feature is on and the account has
 * no device credential.
 */
package com.squareup.messages.dashboardlauncher

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealMessagesDashboardLauncherVisibility @Inject constructor(
  private val features: Features,
  private val accountStatusSettings: AccountStatusSettings
) : MessagesDashboardLauncherVisibility {
  override fun enabled(): Boolean =
    features.isEnabled(Features.Feature.USE_MESSAGING) &&
        accountStatusSettings.deviceCredential == null
}

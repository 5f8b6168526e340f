/*
 * Binds a fixed, compile-time mobile app ID as the app-scope ConsentConfiguration.
 */
package com.squareup.consent

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope

@ContributesBinding(AppScope::class)
object IposReleaseConsentConfiguration : ConsentConfiguration {

  override fun getMobileAppId() = "00000000-0000-0000-0000-000000000000"
}

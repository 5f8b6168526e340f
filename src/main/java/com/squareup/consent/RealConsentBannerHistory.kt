/*
 * Keeps whether the user has interacted with the consent banner in an injected Boolean preference,
 * and exposes that preference as a StateFlow.
 */
package com.squareup.consent

import com.f2prateek.rx.preferences2.Preference
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.settings.asStateFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@ContributesBinding(AppScope::class)
class RealConsentBannerHistory @Inject constructor(
  @ConsentBannerInteractionStatus
  private val preference: Preference<Boolean>
) : ConsentBannerHistory {

  override val hasInteractionWithBanner: StateFlow<Boolean> =
    preference.asStateFlow()

  override fun recordInteractionWithBanner() {
    // Only ever writes true, and nothing here resets the flag to false.
    preference.set(true)
  }
}

/*
 * Provides Apple VAS settings for the logged-in scope that report the feature as off: no config,
 * no loyalty id, and false both as a value and as a stream.
 */
package com.squareup.passes.impl.noop

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.passes.AppleVasSettings
import io.reactivex.Observable
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class NoopAppleVasSettings @Inject constructor() : AppleVasSettings {
  override val vasOnlyConfig: AppleVasSettings.VasOnlyConfig? = null
  override val isFeatureEnabled: Boolean = false
  override fun featureEnabled(): Observable<Boolean> = Observable.just(false)
  override val merchantLoyaltyId: String? = null
}

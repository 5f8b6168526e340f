/*
 * Reports whether the checking rebrand feature flag is on, as either a stream or a single read,
 * bound at app scope.
 */
package com.squareup.balance.core.checking

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.BIZBANK_SHOW_CHECKING_REBRAND
import io.reactivex.Observable
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class RealCheckingRebrand @Inject constructor(
  private val features: Features
) : CheckingRebrand {
  /**
   * This is a stream of the flag's state for subscribers that must react to changes; isActive
   * gives a one-time read instead.
   */
  override val active: Observable<Boolean> =
    features.enabled(BIZBANK_SHOW_CHECKING_REBRAND)

  override fun isActive(): Boolean {
    return features.isEnabled(BIZBANK_SHOW_CHECKING_REBRAND)
  }
}

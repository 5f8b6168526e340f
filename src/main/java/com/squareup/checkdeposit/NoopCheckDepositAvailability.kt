package com.squareup.checkdeposit

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import javax.inject.Inject

/**
 * Binds in app scope, so every caller sees this flow as unavailable.
 */
@ContributesBinding(AppScope::class)
class NoopCheckDepositAvailability @Inject constructor(): CheckDepositAvailability {
  /**
   * For clients that don't use this flow, we never want to show up on the UI
   */
  override fun isAvailable() = false
}

package com.squareup.payment

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.server.account.status.AccountStatusResponse
import javax.inject.Inject
import javax.inject.Provider

/**
 * Reads whether store and forward is enabled from the account status preferences,
 * defaulting to false when any part of it is missing.
 */
@ContributesBinding(AppScope::class)
class AccountStatusStoreAndForwardEnabledSetting @Inject constructor(
  private val statusProvider: Provider<AccountStatusResponse>
) : StoreAndForwardEnabledSetting {
  /**
   * Reads through the provider on every call rather than caching at construction, so the result
   * follows the provider's current response.
   */
  override fun enabled() = statusProvider.get()?.preferences?.store_and_forward_enabled ?: false
}

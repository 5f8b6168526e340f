package com.squareup.settings.server

import com.squareup.server.account.status.AccountStatusResponse
import javax.inject.Inject
import javax.inject.Provider

/** Reads the address from the latest account status, each time it is asked. */
class RealAccountStatusSettingsApiUrl @Inject constructor(
  private val statusProvider: Provider<AccountStatusResponse>
) : AccountStatusSettingsApiUrl {
  override val apiUrl: String?
    get() = statusProvider.get().api_url
}

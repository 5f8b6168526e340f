package com.squareup.accountstatus

import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.Preferences
import com.squareup.server.account.status.PreferencesRequest
import io.reactivex.Single

/** Where [PersistentAccountStatusService] keeps the account status between runs. */
interface TransitionalAccountStatusResponseCache {
  /** Loads what was kept; [service] sends preference changes to the server. */
  fun init(service: QuietServerPreferences)

  /** The kept status, or the empty one when there is none. */
  fun get(): AccountStatusResponse

  /** Replaces the kept status with [status], for the same session. */
  fun put(status: AccountStatusResponse)

  /** Forgets the status. */
  fun clear()

  /** Called once the signed-in part of the app is up. */
  fun onLoggedIn()

  /** Changes the merchant's preferences, answering with the preferences now in force. */
  fun setPreferences(request: PreferencesRequest): Single<SuccessOrFailure<Preferences>>
}

package com.squareup.accountstatus

import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.PreferencesRequest
import com.squareup.util.Optional
import io.reactivex.Observable
import io.reactivex.Single
import java.util.function.Supplier

/** The signed-in account's status, as last fetched from the server. */
interface AccountStatusProvider {
  /** The current status (empty while there is none), then each new one. */
  fun latest(): Observable<Optional<AccountStatusResponse>>

  /** Fetches the status from the server again; a success updates [latest]. */
  fun fetch(): Single<SuccessOrFailure<AccountStatusResponse>>

  /** Sends [request] to the server when it changes any preference, and updates the status with the result. */
  fun maybeUpdatePreferences(request: PreferencesRequest)

  /** The account's data beside its status, when the provider has any; none by default. */
  val data: Supplier<AccountData?>
    get() = Supplier { null }
}

package com.squareup.server.accountstatus

import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.features.FlagsAndPermissions
import com.squareup.server.account.status.Preferences
import com.squareup.server.account.status.PreferencesRequest
import com.squareup.server.AcceptedResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

/** The signed-in merchant's account status: who they are, their settings and their features. */
interface AccountStatusService {
  /** [authToken] is the whole Authorization header value of the session. */
  @GET("/1.0/account/status")
  fun getAccountStatus(@Header("Authorization") authToken: String): AcceptedResponse<AccountStatusResponse>

  /** Saves the changed account preferences of [body]; the answer is the preferences as saved. */
  @PUT("/1.0/account/preferences")
  fun setPreferences(
    @Header("Authorization") authToken: String,
    @Body body: PreferencesRequest
  ): AcceptedResponse<Preferences>

  companion object {
    /** The status while no one is signed in: every group present with its defaults. */
    @JvmField
    val EMPTY_ACCOUNT_STATUS_RESPONSE: AccountStatusResponse =
      AccountStatusResponse.Builder().features(FlagsAndPermissions.Builder().build()).build().populateDefaults()
  }
}

/**
 * Calls the Account Status service and populates the defaults on a successful response.
 */
fun AccountStatusService.getAccountStatusWithDefaults(
  authToken: String
): Single<SuccessOrFailure<AccountStatusResponse>> =
  getAccountStatus(authToken)
    .successOrFailure()
    .map {
      // Defaults are applied inside the wrapper, so callers still get the success or failure shape
      // unchanged.
      it.map(AccountStatusResponse::populateDefaults)
    }

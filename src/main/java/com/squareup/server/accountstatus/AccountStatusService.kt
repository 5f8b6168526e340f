package com.squareup.server.accountstatus

import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.status.AccountStatusResponse
import io.reactivex.Single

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

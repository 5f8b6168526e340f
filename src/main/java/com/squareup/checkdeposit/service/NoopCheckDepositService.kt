/*
 * Provides a CheckDepositService that throws IllegalStateException on every call instead of
 * contacting the backend.
 */
package com.squareup.checkdeposit.service

import com.squareup.protos.deposits.CreateCheckDepositRequest
import com.squareup.protos.deposits.CreateCheckDepositResponse
import com.squareup.server.AcceptedResponse
import javax.inject.Inject

/**
 * Noop implementation check deposit service for clients without
 * check deposit flow.
 */
class NoopCheckDepositService @Inject constructor() : CheckDepositService {
  override fun createCheckDeposit(request: CreateCheckDepositRequest): AcceptedResponse<CreateCheckDepositResponse> {
    // No request is sent and no AcceptedResponse is built; the throw happens before the request
    // argument is read.
    throw IllegalStateException(
        "This is a noop implementation, if you're looking to use this service, " +
            "please import:common:check-deposit:impl-wiring into your dagger graph."
    )
  }
}

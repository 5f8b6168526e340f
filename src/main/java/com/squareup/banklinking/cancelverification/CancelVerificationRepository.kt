/*
 * Cancels a bank account verification by building a request from the token and sending it through
 * BankAccountService. The response is split into success or failure and mapped to a two-case
 * result. A failure becomes a FailureMessage from the factory, built from a fixed string resource
 * and a body taken from the message of the value the factory passes in.
 */
package com.squareup.banklinking.cancelverification

import com.squareup.banklinking.BankAccountService
import com.squareup.banklinking.impl.R
import com.squareup.protos.client.bankaccount.CancelVerificationRequest
import com.squareup.protos.client.bankaccount.CancelVerificationResponse
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import javax.inject.Inject

class CancelVerificationRepository @Inject constructor(
  private val bankAccountService: BankAccountService,
  private val messageFactory: FailureMessageFactory
) {
  /**
   * Returns a lazy Single, so the request is only sent once a caller subscribes.
   */
  fun cancelVerification(bankAccountToken: String): Single<CancelVerificationResult> {
    val request = CancelVerificationRequest.Builder()
        .bank_account_token(bankAccountToken)
        .build()
    return bankAccountService.cancelVerification(request)
        .successOrFailure()
        .map {
          when (it) {
            is SuccessOrFailure.ShowFailure -> cancelVerificationFailure(it)
            is SuccessOrFailure.HandleSuccess -> CancelVerificationResult.CancelVerificationSuccess
          }
        }
  }

  private fun cancelVerificationFailure(
    showFailure: SuccessOrFailure.ShowFailure<CancelVerificationResponse>
  ): CancelVerificationResult.CancelVerificationFailure {
    // Passes the cancel-failed string resource along with a lambda that builds message parts from
    // the failure detail.
    val failureMessage = messageFactory.get(
        showFailure,
        R.string.cancel_verification_failed
    ) {
      FailureMessage.Parts().withBody(it.message)
    }

    return CancelVerificationResult.CancelVerificationFailure(failureMessage)
  }

  /**
   * Result of a cancel verification request: success, or failure with a message to show.
   */
  sealed class CancelVerificationResult {
    /**
     * Success carries no data, so one shared object serves every success.
     */
    object CancelVerificationSuccess : CancelVerificationResult()
    data class CancelVerificationFailure(val failureMessage: FailureMessage) :
        CancelVerificationResult()
  }
}

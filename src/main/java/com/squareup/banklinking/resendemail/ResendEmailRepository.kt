/*
 * Sends a resend-verification-email request for one bank account and reduces the reply to either
 * success or a failure carrying a user-facing message. Nothing is sent until a caller subscribes
 * to the returned Single, and the response is mapped inside that same chain.
 */
package com.squareup.banklinking.resendemail

import com.squareup.banklinking.BankAccountService
import com.squareup.banklinking.resendemail.ResendEmailRepository.ResendEmailResult.ResendEmailFailure
import com.squareup.banklinking.resendemail.ResendEmailRepository.ResendEmailResult.ResendEmailSuccess
import com.squareup.common.strings.R
import com.squareup.protos.client.bankaccount.ResendVerificationEmailRequest
import com.squareup.protos.client.bankaccount.ResendVerificationEmailResponse
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import io.reactivex.Single
import javax.inject.Inject

class ResendEmailRepository @Inject constructor(
  private val bankAccountService: BankAccountService,
  private val messageFactory: FailureMessageFactory
) {
  fun resendEmail(bankAccountToken: String): Single<ResendEmailResult> {
    val requestProto = ResendVerificationEmailRequest.Builder().bank_account_token(bankAccountToken).build()
    return bankAccountService.resendVerificationEmail(requestProto)
        .successOrFailure()
        .map { resp ->
          when (resp) {
            is HandleSuccess -> ResendEmailSuccess
            is ShowFailure -> resp.failure()
          }
        }
  }

  private fun ShowFailure<ResendVerificationEmailResponse>.failure(): ResendEmailFailure {
    // The factory gets this failure, the email_resending_failed string resource and a lambda that
    // returns FailureMessage.Parts built with no arguments.
    val failureMessage =
      messageFactory.get(this, R.string.email_resending_failed) {
        FailureMessage.Parts()
      }

    return ResendEmailFailure(failureMessage)
  }

  /**
   * ResendEmailSuccess is a singleton object because it carries no data.
   */
  sealed class ResendEmailResult {
    object ResendEmailSuccess : ResendEmailResult()
    data class ResendEmailFailure(val failureMessage: FailureMessage) : ResendEmailResult()
  }
}

/*
 * Sends a create-transfer request for the current merchant and reduces the server's reply to a
 * two-case TransferResult. createTransfer builds the request from the caller's key, amount and
 * activity type plus the merchant token from settings. It then maps the success-or-failure wrapper
 * to TransferSuccess, or to a TransferFailure that carries a ready-to-show message.
 */
package com.squareup.balance.transferout.transferring

import com.squareup.balance.core.server.transfers.TransfersService
import com.squareup.balance.transferout.impl.R
import com.squareup.protos.common.Money
import com.squareup.protos.deposits.BalanceActivityType
import com.squareup.protos.deposits.CreateTransferRequest
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.AccountStatusSettings
import io.reactivex.Single
import javax.inject.Inject

class TransferRequester @Inject constructor(
  private val transfersService: TransfersService,
  private val settings: AccountStatusSettings,
  private val messageFactory: FailureMessageFactory
) {
  /**
   * Callers see only success or failure, and on failure the message is already built, so no raw
   * server response leaves this class.
   */
  sealed class TransferResult {
    object TransferSuccess : TransferResult()
    data class TransferFailure(val failureMessage: FailureMessage) : TransferResult()
  }

  fun createTransfer(
    idempotenceKey: String,
    amount: Money,
    balanceActivityType: BalanceActivityType
  ): Single<TransferResult> {
    // The token is read on each call rather than at construction, so it reflects the settings at
    // the moment the transfer is made.
    val merchantToken = settings.merchantLocationSettings.token
    val request = CreateTransferRequest(
        idempotence_key = idempotenceKey,
        amount = amount,
        balance_activity_type = balanceActivityType,
        merchant_token = merchantToken
    )

    return transfersService.createTransfer(request)
        .successOrFailure()
        .map { result ->
          when (result) {
            is SuccessOrFailure.HandleSuccess -> TransferResult.TransferSuccess
            is SuccessOrFailure.ShowFailure ->
              TransferResult.TransferFailure(
                  messageFactory.get(result, R.string.transfer_result_error_title) {
                    // Title and body come from the response's status_message, and either may be
                    // null when the server sends none; transfer_result_error_title is passed
                    // alongside as the title resource.
                    FailureMessage.Parts()
                        .withTitle(it.status_message?.title)
                        .withBody(it.status_message?.description)
                  }
              )
          }
        }
  }
}

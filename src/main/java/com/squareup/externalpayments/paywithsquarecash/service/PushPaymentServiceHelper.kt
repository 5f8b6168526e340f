package com.squareup.externalpayments.paywithsquarecash.service

import com.squareup.protos.client.push.GetBuyerAuthUrlRequest
import com.squareup.protos.client.push.GetBuyerAuthUrlResponse
import com.squareup.protos.client.push.PaymentLocation
import com.squareup.protos.client.push.WalletPaymentMethod
import com.squareup.protos.clientnotifier.service.GetPushPaymentStatusSettingsRequest
import com.squareup.protos.clientnotifier.service.GetPushPaymentStatusSettingsResponse
import com.squareup.protos.clientnotifier.service.PushPaymentStatusRequest
import com.squareup.protos.clientnotifier.service.PushPaymentStatusResponse
import com.squareup.protos.common.Money
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.Features
import io.reactivex.Single
import javax.inject.Inject

/** Calls the [PushPaymentService] for Pay with Cash App. */
class PushPaymentServiceHelper @Inject constructor(
  private val pushPaymentService: PushPaymentService,
  private val features: Features
) {
  /**
   * The buyer link of the in-store transaction [transactionId], for [amount] where one is given.
   * The QR code's dots are square where that feature is on.
   */
  fun getBuyerAuthUrl(
    transactionId: String,
    amount: Money?
  ): Single<SuccessOrFailure<GetBuyerAuthUrlResponse>> {
    val request = GetBuyerAuthUrlRequest.Builder()
      .transaction_id(transactionId)
      .total_transaction_amount(amount)
      .payment_location(PaymentLocation.IN_STORE)
      .wallet_payment_method(WalletPaymentMethod.CASH_APP)
      .qr_code_url_parameters(
        if (features.isEnabled(Features.Feature.PAY_WITH_CASH_APP_USE_SQUARE_DOTS_IN_QR)) {
          SQUARE_DOTS_PARAMETERS
        } else {
          null
        }
      )
      .build()
    return pushPaymentService.getBuyerAuthUrl(request).successOrFailure()
  }

  /** Whether a buyer has linked to [transactionId]; a failure until one has. */
  fun pushPaymentStatus(transactionId: String): Single<SuccessOrFailure<PushPaymentStatusResponse>> =
    pushPaymentService.pushPaymentStatus(
      PushPaymentStatusRequest.Builder().transaction_id(transactionId).build()
    ).successOrFailure()

  fun getPushPaymentStatusSettings(): Single<SuccessOrFailure<GetPushPaymentStatusSettingsResponse>> =
    pushPaymentService.getPushPaymentStatusSettings(GetPushPaymentStatusSettingsRequest())
      .successOrFailure()

  private companion object {
    /** Asks for a QR code drawn with square dots. */
    const val SQUARE_DOTS_PARAMETERS = "dot_style=square"
  }
}

/*
 * Adds a Square card to the Google Pay wallet and checks whether Google Pay can be used.
 * addCardToGooglePay chains the steps: wait for Google Pay to connect, get a wallet id and a
 * hardware id, then request a provisioning token from the bizbank service alongside the card's
 * billing address, and finally push the opaque payment card to Google Pay. Any failure along that
 * chain becomes a single UnexpectedError result, so callers only ever receive one of the three
 * SquareCardAddToGooglePayResult outcomes.
 */
package com.squareup.balance.squarecard.home

import android.app.Application
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.squarecard.impl.R
import com.squareup.googlepay.GooglePay
import com.squareup.googlepay.GooglePayAddress
import com.squareup.googlepay.GooglePayException
import com.squareup.googlepay.GooglePayResponse
import com.squareup.protos.client.bizbank.GetCardBillingAddressRequest
import com.squareup.protos.client.bizbank.ListCardsResponse
import com.squareup.protos.client.bizbank.ProvisionDigitalWalletTokenRequest
import com.squareup.protos.common.location.GlobalAddress
import com.squareup.receiving.SuccessOrFailure
import com.squareup.util.rx2.Singles
import io.reactivex.Single
import javax.inject.Inject

class SquareCardAddToGooglePayHelper @Inject constructor(
  private val context: Application,
  private val googlePay: GooglePay,
  private val bizBankService: BizbankService
) {

  /**
   * Because of firstOrError, only the first connection event is used. A disconnected Google Pay, a
   * failed provisioning call, or a null card_token, name_on_card or pan_last_four all come back as
   * UnexpectedError rather than as an error in the Single.
   */
  fun addCardToGooglePay(card: ListCardsResponse.CardData): Single<SquareCardAddToGooglePayResult> {
    return googlePay.onConnected()
        .doOnNext {
          // Throwing inside doOnNext turns a false connection state into a stream error, which the
          // final onErrorReturn maps to UnexpectedError.
          if (!it) {
            throw GooglePayException.GooglePayUnavailableException
          }
        }
        // Once Google Pay is connected, fetch the active wallet id (creating one if needed)
        // and pair it with the stable hardware id of the device.
        .flatMapSingle {
          googlePay.activeWalletId(true)
              .flatMap { walletId ->
                googlePay.stableHardwareId().map { deviceId -> Pair(walletId, deviceId) }
              }
        }
        // Provision the token for Google Pay and retrieve the billing address in parallel.
        .flatMapSingle { (walletId, deviceId) ->
          Singles.zip(
              provisionToken(walletId, deviceId, card.card_token!!),
              googlePayAddress(card.name_on_card!!)
          )
        }
        // Hand the opaque payment card over to Google Pay.
        .flatMapSingle { (opaquePaymentCard, address) ->
          googlePay.pushTokenize(
              opaquePaymentCard.toByteArray(Charsets.UTF_8),
              card.pan_last_four!!,
              context.getString(R.string.square_card),
              address
          )
        }
        // Depending on the result of the interaction with Google Pay Service, return the status.
        .map {
          when (it) {
            is GooglePayResponse.Success -> SquareCardAddToGooglePayResult.Success
            is GooglePayResponse.Cancelled -> SquareCardAddToGooglePayResult.CancelledFlow
          }
        }
        .firstOrError()
        // If all else fails, return UnexpectedError.
        .onErrorReturn { SquareCardAddToGooglePayResult.UnexpectedError }
  }

  /**
   * Emits true when Google Pay is connected and a wallet id is found. WalletIdNotFoundException
   * still counts as available, while a disconnected service or any other error gives false.
   */
  fun isGooglePayAvailable(): Single<Boolean> {
    return googlePay.onConnected()
        .flatMapSingle {
          if (!it) {
            Single.just(false)
          } else {
            googlePay.activeWalletId(false).map { true }
          }
        }
        .firstOrError()
        .onErrorReturn { it == GooglePayException.WalletIdNotFoundException }
  }

  private fun googlePayAddress(nameOnCard: String): Single<GooglePayAddress> {
    return bizBankService.getCardBillingAddress(
        GetCardBillingAddressRequest()
    ).successOrFailure().map {
      // If a success response has a null billing_address, this throws, and the error reaches the
      // onErrorReturn in addCardToGooglePay.
      when (it) {
        is SuccessOrFailure.HandleSuccess -> {
          toGooglePayAddress(
              nameOnCard,
              it.response.billing_address!!
          )
        }

        is SuccessOrFailure.ShowFailure -> {
          // Recover by creating a GooglePayAddress with only the name.
          GooglePayAddress(nameOnCard)
        }
      }
    }
  }

  private fun provisionToken(
    walletId: String,
    deviceId: String,
    cardToken: String
  ): Single<String> {
    return bizBankService.provisionDigitalWalletToken(
        ProvisionDigitalWalletTokenRequest(
            card_token = cardToken,
            device_type = ProvisionDigitalWalletTokenRequest.DeviceType.MOBILE_PHONE,
            google_pay_request = ProvisionDigitalWalletTokenRequest.GooglePayRequest(
                walletId,
                deviceId
            )
        )
    ).successOrFailure().map {
      // A failure response throws here, so the zip in addCardToGooglePay fails and the whole add
      // flow ends as UnexpectedError.
      when (it) {
        is SuccessOrFailure.HandleSuccess -> {
          it.response.google_pay_response!!.opaque_payment_card
        }

        is SuccessOrFailure.ShowFailure -> throw IllegalStateException(
            "Could not receive a valid OPC"
        )
      }
    }
  }

  /**
   * Each absent address field is passed to GooglePayAddress as an empty string instead of null.
   */
  private fun toGooglePayAddress(
    nameOnCard: String,
    address: GlobalAddress
  ) = GooglePayAddress(
      nameOnCard,
      address.address_line_1 ?: "",
      address.address_line_2 ?: "",
      address.postal_code ?: "",
      address.locality ?: "",
      address.administrative_district_level_1 ?: "",
      address.country_code?.value?.toString() ?: "",
      ""
  )
}

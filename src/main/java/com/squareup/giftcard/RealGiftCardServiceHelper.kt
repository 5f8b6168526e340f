/*
 * Builds gift card request messages and sends each through the injected GiftCardService, covering
 * physical and digital card registration, balance clearing, balance and history lookups, eGift
 * order configuration, theme image upload and confirmations. Each method returns the service call
 * as a Single passed through successOrFailure(). Several requests read the merchant token from the
 * account status settings at call time. Many requests get a fresh random UUID per call as an
 * idempotence key or client request id, so two calls with the same arguments carry different keys.
 * No state is kept between calls.
 */
package com.squareup.giftcard

import com.squareup.Card
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.CardConverter
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.giftcards.ClearBalanceRequest
import com.squareup.protos.client.giftcards.ClearBalanceResponse
import com.squareup.protos.client.giftcards.CreateDigitalGiftCardRequest
import com.squareup.protos.client.giftcards.CreateDigitalGiftCardResponse
import com.squareup.protos.client.giftcards.CreateGiftCardConfirmationRequest
import com.squareup.protos.client.giftcards.CreateGiftCardConfirmationResponse
import com.squareup.protos.client.giftcards.DigitalGiftCardDetails
import com.squareup.protos.client.giftcards.EGiftOrderConfiguration
import com.squareup.protos.client.giftcards.EGiftTheme
import com.squareup.protos.client.giftcards.GetEGiftOrderConfigurationRequest
import com.squareup.protos.client.giftcards.GetEGiftOrderConfigurationResponse
import com.squareup.protos.client.giftcards.GetGiftCardByServerTokenRequest
import com.squareup.protos.client.giftcards.GetGiftCardByServerTokenResponse
import com.squareup.protos.client.giftcards.GiftCard
import com.squareup.protos.client.giftcards.ListHistoryEventsRequest
import com.squareup.protos.client.giftcards.ListHistoryEventsResponse
import com.squareup.protos.client.giftcards.RegisterEGiftCardRequest
import com.squareup.protos.client.giftcards.RegisterEGiftCardResponse
import com.squareup.protos.client.giftcards.RegisterGiftCardRequest
import com.squareup.protos.client.giftcards.RegisterGiftCardResponse
import com.squareup.protos.client.giftcards.RegisterGiftCardV2Request
import com.squareup.protos.client.giftcards.RegisterGiftCardV2Response
import com.squareup.protos.client.giftcards.SetEGiftOrderConfigurationRequest
import com.squareup.protos.client.giftcards.SetEGiftOrderConfigurationResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.Companion.rejectIfNot
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.DateTimeFactory
import io.reactivex.Single
import java.io.File
import java.util.UUID
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/** Handles making the API requests for gift card processing. */
@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
class RealGiftCardServiceHelper
@Inject constructor(
  private val giftCardService: GiftCardService,
  private val settings: AccountStatusSettings,
  private val cardConverter: CardConverter
) : GiftCardServiceHelper {

  // The card is turned into card data by the card converter, and the caller's idPair links the
  // registration to an itemization; unlike the V2 call, no random key is added here.
  override fun registerGiftCard(
    card: Card,
    idPair: IdPair
  ): Single<SuccessOrFailure<RegisterGiftCardResponse>> {
    val request = RegisterGiftCardRequest.Builder()
        .merchant_token(settings.merchantLocationSettings.token)
        .gift_card_data(cardConverter.getCardData(card))
        .itemization_id_pair(idPair)
        .build()

    return giftCardService.registerGiftCard(request).successOrFailure()
  }

  // Only the GAN is sent, with a new UUID as idempotence key on every call, so registering the
  // same GAN twice sends two distinct keys.
  override fun registerGiftCardV2(gan: String): Single<SuccessOrFailure<RegisterGiftCardV2Response>> {
    val request = RegisterGiftCardV2Request.Builder()
        .idempotence_key(UUID.randomUUID().toString())
        .gan(gan)
        .build()

    return giftCardService.registerGiftCardV2(request).successOrFailure()
  }

  // The card is identified to the server by the GiftCard's server_id, not by its number.
  override fun clearBalance(
    giftCard: GiftCard,
    reason: ClearBalanceRequest.Reason,
    reasonText: String?
  ): Single<SuccessOrFailure<ClearBalanceResponse>> {
    val request = ClearBalanceRequest.Builder()
        .client_request_uuid(UUID.randomUUID().toString())
        .merchant_token(settings.merchantLocationSettings.token)
        .gift_card_server_token(giftCard.server_id)
        .reason(reason)
        .apply {
          // A null reasonText leaves notes unset on the request instead of sending an empty value.
          if (reasonText != null) {
            notes(reasonText)
          }
        }
        .build()

    return giftCardService.clearBalance(request).successOrFailure()
  }

  override fun checkBalanceByServerToken(
    serverToken: String
  ): Single<SuccessOrFailure<GetGiftCardByServerTokenResponse>> {
    val request = GetGiftCardByServerTokenRequest.Builder()
        .merchant_token(settings.merchantLocationSettings.token)
        .gift_card_server_token(serverToken)
        .build()

    return giftCardService.checkBalanceByServerToken(request).successOrFailure()
  }

  // The nullable serverId goes straight into gift_card_token, and at most HISTORY_SIZE (100)
  // events are asked for in one request.
  override fun getGiftCardHistory(
    serverId: String?
  ): Single<SuccessOrFailure<ListHistoryEventsResponse>> {
    val request = ListHistoryEventsRequest.Builder()
        .gift_card_token(serverId)
        .size(HISTORY_SIZE)
        .build()

    return giftCardService.getGiftCardHistory(request).successOrFailure()
  }

  override fun getEGiftCardOrderConfiguration():
    Single<SuccessOrFailure<GetEGiftOrderConfigurationResponse>> {
    // The request carries no fields, so an empty built message is enough to fetch the
    // configuration.
    return giftCardService.getEGiftCardOrderConfiguration(
      GetEGiftOrderConfigurationRequest.Builder().build()
    ).successOrFailure()
  }

  // newConfig may be null, and newThemes is sent as the list of new custom themes alongside it.
  override fun setEGiftCardOrderConfig(
    newConfig: EGiftOrderConfiguration?,
    newThemes: List<EGiftTheme>
  ): Single<SuccessOrFailure<SetEGiftOrderConfigurationResponse>> {
    return giftCardService.setEGiftCardOrderConfiguration(
      SetEGiftOrderConfigurationRequest.Builder()
        .order_configuration(newConfig)
        .new_custom_egift_themes(newThemes)
        .build()
    ).successOrFailure()
  }

  // Two separate UUIDs are made, one for client_request_uuid and one for the itemization's
  // client_id, and delivery_date is the current time at the call; the response is then passed to
  // rejectIfNot with a check that it carries a gift_card.
  override fun registerEGiftCard(
    eGiftThemeToken: String,
    recipientEmail: String
  ): Single<SuccessOrFailure<RegisterEGiftCardResponse>> {
    // A new id pair is conjured up every time we get here.
    return giftCardService.registerEGiftCard(
      RegisterEGiftCardRequest.Builder()
        .client_request_uuid(UUID.randomUUID().toString())
        .itemization_id_pair(
          IdPair.Builder().client_id(UUID.randomUUID().toString()).build()
        )
        .delivery_date(DateTimeFactory().now())
        .egift_theme_token(eGiftThemeToken)
        .recipient_email(recipientEmail)
        .build()
    )
      .successOrFailure()
      .map { rejectIfNot(it) { response -> response.gift_card != null } }
  }

  // The upload is a multipart part named "file" with the file's own name and an image/jpeg media
  // type, whatever the file actually holds.
  override fun uploadEGiftCardImage(
    file: File
  ): Single<SuccessOrFailure<GiftCardImageUploadResponse>> {
    val body = MultipartBody.Part.createFormData(
        "file",
        file.name,
        file.asRequestBody("image/jpeg".toMediaTypeOrNull())
    )
    return giftCardService.uploadEGiftCardTheme(body).successOrFailure()
  }

  // Only the recipient email goes into the digital card details, a new idempotence key is made per
  // call, and the response is passed to rejectIfNot with a check that gift_card is present.
  override fun createDigitalGiftCard(
    email: String
  ): Single<SuccessOrFailure<CreateDigitalGiftCardResponse>> {
    return giftCardService.createDigitalGiftCard(
      CreateDigitalGiftCardRequest.Builder()
          .idempotence_key(UUID.randomUUID().toString())
          .digital_gift_card_details(DigitalGiftCardDetails.Builder().recipient_email(email).build())
          .build()
    )
      .successOrFailure()
      .map { rejectIfNot(it) { response -> response.gift_card != null } }
  }

  override fun createGiftCardConfirmation(
    giftCardId: String,
    giftCardIdType: CreateGiftCardConfirmationRequest.GiftCardIdType,
    type: CreateGiftCardConfirmationRequest.Type,
    recipientEmail: String?,
    sourcePaymentId: String
  ): Single<SuccessOrFailure<CreateGiftCardConfirmationResponse>> {
    // The id value and its type travel together in a nested GiftCardId message; recipientEmail may
    // be null and is set as given.
    val request =
        CreateGiftCardConfirmationRequest.Builder().apply {
          idempotence_key(UUID.randomUUID().toString())
          gift_card_id(
              CreateGiftCardConfirmationRequest.GiftCardId.Builder()
                  .type(giftCardIdType)
                  .value(giftCardId)
                  .build()
          )
          type(type)
          recipient_email(recipientEmail)
          source_payment_id(sourcePaymentId)
        }
            .build()

    return giftCardService.createGiftCardConfirmation(request).successOrFailure()
  }

  companion object {
    /** Maximum number of history events to request. */
    private const val HISTORY_SIZE = 100
  }
}

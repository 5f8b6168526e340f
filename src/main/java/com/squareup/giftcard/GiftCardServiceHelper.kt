/*
 * Declares the gift card server operations as reactive calls, each yielding a Single of
 * SuccessOrFailure around the matching response proto. The methods take plain values where
 * GiftCardService takes request protos, and they line up one for one with that service's
 * endpoints.
 */
package com.squareup.giftcard

import com.squareup.Card
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.giftcards.ClearBalanceRequest
import com.squareup.protos.client.giftcards.ClearBalanceResponse
import com.squareup.protos.client.giftcards.CreateDigitalGiftCardResponse
import com.squareup.protos.client.giftcards.CreateGiftCardConfirmationRequest
import com.squareup.protos.client.giftcards.CreateGiftCardConfirmationResponse
import com.squareup.protos.client.giftcards.EGiftOrderConfiguration
import com.squareup.protos.client.giftcards.EGiftTheme
import com.squareup.protos.client.giftcards.GetEGiftOrderConfigurationResponse
import com.squareup.protos.client.giftcards.GetGiftCardByServerTokenResponse
import com.squareup.protos.client.giftcards.GiftCard
import com.squareup.protos.client.giftcards.ListHistoryEventsResponse
import com.squareup.protos.client.giftcards.RegisterEGiftCardResponse
import com.squareup.protos.client.giftcards.RegisterGiftCardResponse
import com.squareup.protos.client.giftcards.RegisterGiftCardV2Response
import com.squareup.protos.client.giftcards.SetEGiftOrderConfigurationResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import java.io.File

/** Provides access to gift card services. */
interface GiftCardServiceHelper {
  /**
   * Needs the full card plus an IdPair, whereas registerGiftCardV2 needs only the gift card
   * number.
   */
  fun registerGiftCard(
    card: Card,
    idPair: IdPair
  ): Single<SuccessOrFailure<RegisterGiftCardResponse>>

  fun registerGiftCardV2(
    gan: String
  ): Single<SuccessOrFailure<RegisterGiftCardV2Response>>

  fun registerEGiftCard(
    eGiftThemeToken: String,
    recipientEmail: String
  ): Single<SuccessOrFailure<RegisterEGiftCardResponse>>

  /**
   * reasonText defaults to null, so a caller may supply only the ClearBalanceRequest.Reason.
   */
  fun clearBalance(
    giftCard: GiftCard,
    reason: ClearBalanceRequest.Reason,
    reasonText: String? = null
  ): Single<SuccessOrFailure<ClearBalanceResponse>>

  fun checkBalanceByServerToken(
    serverToken: String
  ): Single<SuccessOrFailure<GetGiftCardByServerTokenResponse>>

  /**
   * recipientEmail is the only nullable argument; sourcePaymentId and both enum values are
   * required.
   */
  fun createGiftCardConfirmation(
    giftCardId: String,
    giftCardIdType: CreateGiftCardConfirmationRequest.GiftCardIdType,
    type: CreateGiftCardConfirmationRequest.Type,
    recipientEmail: String?,
    sourcePaymentId: String
  ): Single<SuccessOrFailure<CreateGiftCardConfirmationResponse>>

  fun createDigitalGiftCard(
    email: String
  ): Single<SuccessOrFailure<CreateDigitalGiftCardResponse>>

  /**
   * serverId is nullable here, while checkBalanceByServerToken requires a non-null token.
   */
  fun getGiftCardHistory(
    serverId: String?
  ): Single<SuccessOrFailure<ListHistoryEventsResponse>>

  fun getEGiftCardOrderConfiguration(): Single<SuccessOrFailure<GetEGiftOrderConfigurationResponse>>

  /**
   * newConfig may be null and newThemes defaults to an empty list, so a caller can pass themes
   * alone, a configuration alone, or both.
   */
  fun setEGiftCardOrderConfig(
    newConfig: EGiftOrderConfiguration?,
    newThemes: List<EGiftTheme> = emptyList()
  ): Single<SuccessOrFailure<SetEGiftOrderConfigurationResponse>>

  /**
   * Takes a File, whereas the uploadEGiftCardTheme endpoint takes a multipart part, and wraps the
   * image upload response in SuccessOrFailure.
   */
  fun uploadEGiftCardImage(file: File): Single<SuccessOrFailure<GiftCardImageUploadResponse>>
}

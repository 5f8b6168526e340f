package com.squareup.giftcard

import com.squareup.api.RetrofitAuthenticated
import com.squareup.dagger.LoggedInScope
import com.squareup.protos.client.giftcards.ClearBalanceRequest
import com.squareup.protos.client.giftcards.ClearBalanceResponse
import com.squareup.protos.client.giftcards.CreateDigitalGiftCardRequest
import com.squareup.protos.client.giftcards.CreateDigitalGiftCardResponse
import com.squareup.protos.client.giftcards.CreateGiftCardConfirmationRequest
import com.squareup.protos.client.giftcards.CreateGiftCardConfirmationResponse
import com.squareup.protos.client.giftcards.GetEGiftOrderConfigurationRequest
import com.squareup.protos.client.giftcards.GetEGiftOrderConfigurationResponse
import com.squareup.protos.client.giftcards.GetGiftCardByServerTokenRequest
import com.squareup.protos.client.giftcards.GetGiftCardByServerTokenResponse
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
import com.squareup.server.AcceptedResponse
import com.squareup.server.SimpleStandardResponse
import com.squareup.server.StatusResponse
import com.squareup.services.anvil.ContributesService
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit service for gift card API calls.
 */
@ContributesService(LoggedInScope::class)
@RetrofitAuthenticated
interface GiftCardService {
  /**
   * Register a gift card with the server.
   */
  @POST("/1.0/giftcards/register-gift-card")
  fun registerGiftCard(
    @Body request: RegisterGiftCardRequest
  ): StatusResponse<RegisterGiftCardResponse>

  /**
   * Version 2 of the gift card registration endpoint.
   */
  @POST("/1.0/giftcards/v2/register-gift-card")
  fun registerGiftCardV2(
    @Body request: RegisterGiftCardV2Request
  ): StatusResponse<RegisterGiftCardV2Response>

  /**
   * Register an electronic gift card with the server.
   */
  @POST("/1.0/giftcards/register-electronic-gift-card")
  fun registerEGiftCard(
    @Body request: RegisterEGiftCardRequest
  ): StatusResponse<RegisterEGiftCardResponse>

  /**
   * Clear a gift card's balance with the server.
   */
  @POST("/1.0/giftcards/clear-balance")
  fun clearBalance(
    @Body request: ClearBalanceRequest
  ): StatusResponse<ClearBalanceResponse>

  /**
   * Look up a gift card, including its balance, by its server token.
   */
  @POST("/1.0/giftcards/get-gift-card")
  fun checkBalanceByServerToken(
    @Body request: GetGiftCardByServerTokenRequest
  ): StatusResponse<GetGiftCardByServerTokenResponse>

  /**
   * Request a confirmation for a gift card transaction.
   */
  @POST("/1.0/giftcards/create-gift-card-confirmation")
  fun createGiftCardConfirmation(
    @Body request: CreateGiftCardConfirmationRequest
  ): StatusResponse<CreateGiftCardConfirmationResponse>

  /**
   * Creates a new digital gift card.
   */
  @POST("/1.0/giftcards/v2/create-digital-gift-card")
  fun createDigitalGiftCard(
    @Body request: CreateDigitalGiftCardRequest
  ): StatusResponse<CreateDigitalGiftCardResponse>

  /**
   * Get the events in the transaction history for a particular gift card.
   */
  @POST("/1.0/giftcards/list-history-events")
  fun getGiftCardHistory(
    @Body request: ListHistoryEventsRequest
  ): AcceptedResponse<ListHistoryEventsResponse>

  /**
   * Like the history call, this returns an AcceptedResponse rather than a StatusResponse, so
   * callers unwrap it the same way as history, not as registration. Every gift card endpoint here
   * is a POST carrying a proto body, reads included. The service is bound in the logged-in scope
   * and marked authenticated.
   */
  @POST("/1.0/giftcards/get-egift-order-configuration")
  fun getEGiftCardOrderConfiguration(
    @Body request: GetEGiftOrderConfigurationRequest
  ): AcceptedResponse<GetEGiftOrderConfigurationResponse>

  /**
   * Writes the eGift order configuration; pairs with the read above and shares its
   * AcceptedResponse wrapper. The image upload below differs: it is multipart, sits outside the
   * giftcards path and uses SimpleStandardResponse.
   */
  @POST("/1.0/giftcards/set-egift-order-configuration")
  fun setEGiftCardOrderConfiguration(
    @Body request: SetEGiftOrderConfigurationRequest
  ): AcceptedResponse<SetEGiftOrderConfigurationResponse>

  /**
   * Upload an image for a custom egift card theme.
   */
  @Multipart
  @POST("/1.0/outreach/api/images")
  fun uploadEGiftCardTheme(
    @Part imageFile: MultipartBody.Part
  ): SimpleStandardResponse<GiftCardImageUploadResponse>
}

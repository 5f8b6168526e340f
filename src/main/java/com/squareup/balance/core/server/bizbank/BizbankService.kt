package com.squareup.balance.core.server.bizbank

import com.squareup.protos.bizbank.CreateUserAuthorizationRequest
import com.squareup.protos.bizbank.CreateUserAuthorizationResponse
import com.squareup.protos.client.bizbank.CheckIdentityVerificationStatusRequest
import com.squareup.protos.client.bizbank.CheckIdentityVerificationStatusResponse
import com.squareup.protos.client.bizbank.StartIdentityVerificationRequest
import com.squareup.protos.client.bizbank.StartIdentityVerificationResponse
import com.squareup.protos.client.bizbank.CreateCardCustomizationRequest
import com.squareup.protos.client.bizbank.CreateCardCustomizationResponse
import com.squareup.protos.client.bizbank.DeactivateCardRequest
import com.squareup.protos.client.bizbank.DeactivateCardResponse
import com.squareup.protos.client.bizbank.FinishCardActivationRequest
import com.squareup.protos.client.bizbank.FinishCardActivationResponse
import com.squareup.protos.client.bizbank.GetAllStampsRequest
import com.squareup.protos.client.bizbank.GetAllStampsResponse
import com.squareup.protos.client.bizbank.GetCardBillingAddressRequest
import com.squareup.protos.client.bizbank.GetCardBillingAddressResponse
import com.squareup.protos.client.bizbank.GetEnabledRequest
import com.squareup.protos.client.bizbank.GetEnabledResponse
import com.squareup.protos.client.bizbank.GetNotificationPreferencesRequest
import com.squareup.protos.client.bizbank.ListCardsRequest
import com.squareup.protos.client.bizbank.ListCardsResponse
import com.squareup.protos.client.bizbank.NotificationPreferencesData
import com.squareup.protos.client.bizbank.ProvideFeedbackRequest
import com.squareup.protos.client.bizbank.ProvideFeedbackResponse
import com.squareup.protos.client.bizbank.SetBalanceStatusRequest
import com.squareup.protos.client.bizbank.SetBalanceStatusResponse
import com.squareup.protos.client.bizbank.SetCardBillingAddressRequest
import com.squareup.protos.client.bizbank.SetCardBillingAddressResponse
import com.squareup.protos.client.bizbank.SetPasscodeRequest
import com.squareup.protos.client.bizbank.SetPasscodeResponse
import com.squareup.protos.client.bizbank.StartCardActivationRequest
import com.squareup.protos.client.bizbank.StartCardActivationResponse
import com.squareup.protos.client.bizbank.StartTwoFactorAuthenticationRequest
import com.squareup.protos.client.bizbank.StartTwoFactorAuthenticationResponse
import com.squareup.protos.client.bizbank.ToggleCardFreezeRequest
import com.squareup.protos.client.bizbank.ToggleCardFreezeResponse
import com.squareup.protos.client.bizbank.VerifyTwoFactorAuthenticationRequest
import com.squareup.protos.client.bizbank.VerifyTwoFactorAuthenticationResponse
import com.squareup.protos.client.bizbank.VerifyCardActivationTokenRequest
import com.squareup.protos.client.bizbank.VerifyCardActivationTokenResponse
import com.squareup.protos.deposits.GetBalanceStatusRequest
import com.squareup.protos.deposits.GetBalanceStatusResponse
import com.squareup.protos.bizbank.GetPrivateCardDataRequest
import com.squareup.protos.bizbank.GetPrivateCardDataResponse
import com.squareup.protos.client.bizbank.AddMobileNumberForSmsNotificationsRequest
import com.squareup.protos.client.bizbank.AddMobileNumberForSmsNotificationsResponse
import com.squareup.protos.client.bizbank.ConfirmIssueCardRequest
import com.squareup.protos.client.bizbank.ConfirmIssueCardResponse
import com.squareup.protos.client.bizbank.GetCustomizationSettingsRequest
import com.squareup.protos.client.bizbank.GetCustomizationSettingsResponse
import com.squareup.protos.client.bizbank.ProvisionDigitalWalletTokenRequest
import com.squareup.protos.client.bizbank.ProvisionDigitalWalletTokenResponse
import com.squareup.protos.client.bizbank.StartIssueCardRequest
import com.squareup.protos.client.bizbank.StartIssueCardResponse
import com.squareup.server.AcceptedResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The seller's balance account and Square card on the server. Each call posts its request proto
 * and answers with the matching response proto.
 */
interface BizbankService {
  /** Whether the seller's balance account is turned on. */
  @POST("/1.0/bizbank/get-enabled")
  fun getEnabled(
    @Body request: GetEnabledRequest
  ): AcceptedResponse<GetEnabledResponse>

  /** Starts verifying the account owner's identity; answers with the token to poll it with. */
  @POST("/1.0/bizbank/start-identity-verification")
  fun startIdv(
    @Body request: StartIdentityVerificationRequest
  ): AcceptedResponse<StartIdentityVerificationResponse>

  /** Where the identity verification started by [startIdv] stands. */
  @POST("/1.0/bizbank/check-identity-verification-status")
  fun checkIdvStatus(
    @Body request: CheckIdentityVerificationStatusRequest
  ): AcceptedResponse<CheckIdentityVerificationStatusResponse>

  /** The billing address of the seller's Square card. */
  @POST("/1.0/bizbank/get-card-billing-address")
  fun getCardBillingAddress(
    @Body request: GetCardBillingAddressRequest
  ): AcceptedResponse<GetCardBillingAddressResponse>

  /** Checks the code of a two-factor check, which unlocks what the check guards. */
  @POST("/1.0/bizbank/create-user-authorization")
  fun createUserAuthorization(
    @Body request: CreateUserAuthorizationRequest
  ): AcceptedResponse<CreateUserAuthorizationResponse>

  /** Starts a two-factor check: the server sends the seller a code. */
  @POST("/1.0/bizbank/start-two-factor-authentication")
  fun startTwoFactorAuthentication(
    @Body request: StartTwoFactorAuthenticationRequest
  ): AcceptedResponse<StartTwoFactorAuthenticationResponse>

  /** Checks the code of a two-factor check started with [startTwoFactorAuthentication]. */
  @POST("/1.0/bizbank/verify-two-factor-authentication")
  fun verifyTwoFactorAuthentication(
    @Body request: VerifyTwoFactorAuthenticationRequest
  ): AcceptedResponse<VerifyTwoFactorAuthenticationResponse>

  /** Sends the image to print on the seller's Square card. */
  @POST("/1.0/bizbank/create-card-customization")
  fun createCardCustomization(
    @Body request: CreateCardCustomizationRequest
  ): AcceptedResponse<CreateCardCustomizationResponse>

  /** The stamps the seller may print on a Square card. */
  @POST("/1.0/bizbank/get-all-stamps")
  fun getAllStamps(
    @Body request: GetAllStampsRequest
  ): AcceptedResponse<GetAllStampsResponse>

  /** The Square card's notification preferences as the server has them. */
  @POST("/1.0/bizbank/get-notification-preferences")
  fun getNotificationPreferences(
    @Body request: GetNotificationPreferencesRequest
  ): AcceptedResponse<NotificationPreferencesData>

  /** Saves the Square card's notification preferences, answering with them as saved. */
  @POST("/1.0/bizbank/set-notification-preferences")
  fun setNotificationPreferences(
    @Body request: NotificationPreferencesData
  ): AcceptedResponse<NotificationPreferencesData>

  /** The seller's Square cards. */
  @POST("/1.0/bizbank/list-cards")
  fun listCards(
    @Body request: ListCardsRequest
  ): AcceptedResponse<ListCardsResponse>

  /** Deactivates a Square card, for the reason the request gives. */
  @POST("/1.0/bizbank/deactivate-card")
  fun deactivateCard(
    @Body request: DeactivateCardRequest
  ): AcceptedResponse<DeactivateCardResponse>

  /** Turns the seller's balance account on or off. */
  @POST("/1.0/bizbank/set-balance-status")
  fun setBalanceStatus(
    @Body request: SetBalanceStatusRequest
  ): AcceptedResponse<SetBalanceStatusResponse>

  /** The views and money movements open to the seller's balance. */
  @POST("/1.0/bizbank/get-balance-status")
  fun getBalanceStatus(
    @Body request: GetBalanceStatusRequest
  ): AcceptedResponse<GetBalanceStatusResponse>

  /** Saves the billing address of the seller's card. */
  @POST("/1.0/bizbank/set-card-billing-address")
  fun setCardBillingAddress(
    @Body request: SetCardBillingAddressRequest
  ): AcceptedResponse<SetCardBillingAddressResponse>

  /** Starts activating a card: the server sends the seller an activation code. */
  @POST("/1.0/bizbank/start-card-activation")
  fun startCardActivation(
    @Body request: StartCardActivationRequest
  ): AcceptedResponse<StartCardActivationResponse>

  /** Checks the activation code sent by [startCardActivation]. */
  @POST("/1.0/bizbank/verify-card-activation-token")
  fun verifyCardActivationToken(
    @Body request: VerifyCardActivationTokenRequest
  ): AcceptedResponse<VerifyCardActivationTokenResponse>

  /** Finishes activating a card with its code and the card's details. */
  @POST("/1.0/bizbank/finish-card-activation")
  fun finishCardActivation(
    @Body request: FinishCardActivationRequest
  ): AcceptedResponse<FinishCardActivationResponse>

  /** Sets the PIN of a card. */
  @POST("/1.0/bizbank/set-passcode")
  fun setPasscode(
    @Body request: SetPasscodeRequest
  ): AcceptedResponse<SetPasscodeResponse>
  /** Freezes or unfreezes the seller's Square card; answers with the card as it is now. */
  @POST("/1.0/bizbank/toggle-card-freeze")
  fun toggleCardFreeze(
    @Body request: ToggleCardFreezeRequest
  ): AcceptedResponse<ToggleCardFreezeResponse>
  /** Sends the seller's feedback, e.g. why a card was canceled. */
  @POST("/1.0/bizbank/provide-feedback")
  fun provideFeedback(
    @Body request: ProvideFeedbackRequest
  ): AcceptedResponse<ProvideFeedbackResponse>
  /** Starts issuing a card to a shipping address, which the server checks. */
  @POST("/1.0/bizbank/start-issue-card")
  fun startIssueCard(
    @Body request: StartIssueCardRequest
  ): StatusResponse<StartIssueCardResponse>
  /** Confirms the card issue that [startIssueCard] started: the card is ordered. */
  @POST("/1.0/bizbank/confirm-issue-card")
  fun confirmIssueCard(
    @Body request: ConfirmIssueCardRequest
  ): StatusResponse<ConfirmIssueCardResponse>
  /** What a new card may be printed with; refused with the reason when the seller may not order one. */
  @POST("/1.0/bizbank/get-customization-settings")
  fun getCustomizationSettings(
    @Body request: GetCustomizationSettingsRequest
  ): BizbankResponse<GetCustomizationSettingsResponse>
  /** A card's full number, security code and expiry; refused when a two-factor check is due. */
  @POST("/1.0/bizbank/get-private-card-data")
  fun getPrivateCardData(
    @Body request: GetPrivateCardDataRequest
  ): BizbankResponse<GetPrivateCardDataResponse>
  /** The token that puts a card into a digital wallet on this device. */
  @POST("/1.0/bizbank/provision-digital-wallet-token")
  fun provisionDigitalWalletToken(
    @Body request: ProvisionDigitalWalletTokenRequest
  ): AcceptedResponse<ProvisionDigitalWalletTokenResponse>
  /** Adds the mobile number the card's text notifications go to. */
  @POST("/1.0/bizbank/add-mobile-number-for-sms-notifications")
  fun addMobileNumberForSmsNotifications(
    @Body request: AddMobileNumberForSmsNotificationsRequest
  ): StatusResponse<AddMobileNumberForSmsNotificationsResponse>
}

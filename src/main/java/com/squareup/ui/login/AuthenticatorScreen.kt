package com.squareup.ui.login

import com.squareup.authenticator.services.AuthenticationCallResult
import com.squareup.protos.multipass.common.TwoFactorDetails

/**
 * The sealed class that represents various screens in the authentication workflow.
 */
sealed class AuthenticatorScreen {

  // ----- Password + email / PIN / Google / etc. --------------------------------

  /**
   * The screen that allows the user to enter an email address and a password.
   */
  data class CredentialEntry(
    val launchMode: AuthenticatorLaunchMode
  ) : AuthenticatorScreen()

  // ----- Owner's unit token ----------------------------------------------------

  /**
   * For business owners that belong to multiple Square accounts, allows them
   * to choose one to log into.
   */
  data class PickUnit(
    val merchantToken: String,
    val unitsAndMerchants: UnitsAndMerchants = UnitsAndMerchants.EMPTY
  ) : AuthenticatorScreen()

  /**
   * For business owners that belong to multiple Square accounts,
   * allows them to choose one to log into.
   */
  data class PickMerchant(
    val unitsAndMerchants: UnitsAndMerchants = UnitsAndMerchants.EMPTY
  ) : AuthenticatorScreen()

  // ----- Warning ---------------------------------------------------------------

  /**
   * Shown to warn a user with the given warning text.
   */
  data class ShowWarning(
    val warning: AuthenticationCallResult.Failure.WarningText
  ) : AuthenticatorScreen()

  // ----- Two-Factor (SMS, TOTP, Google, etc) -----------------------------------

  /**
   * Two-factor only - allow user to choose between one of several methods for two-factor
   * authentication (such as SMS, TOTP, Google Auth).
   *
   * @property methods The methods that should be presented to the user.
   */
  data class PickTwoFactorMethod(
    val methods: List<TwoFactorDetailsMethod>
  ) : AuthenticatorScreen()

  /**
   * Two-factor only - allow user to choose between several already configured methods for two-factor
   * authentication.
   *
   * @property allTwoFactorDetails The configured two-factor details that should be presented to the user.
   */
  data class PickTwoFactorVerificationMethod(
    val allTwoFactorDetails: List<TwoFactorDetails>
  ) : AuthenticatorScreen()

  // ------ Two-factor (SMS) -----------------------------------------------------

  /**
   * User wants to add use SMS as 2-factor fallback.
   */
  object EnrollSms : AuthenticatorScreen()

  // ------ Two-factor (GoogleAuth) ----------------------------------------------

  /**
   * Common interface for both EnrollGoogleAuthQr and EnrollGoogleAuthCode screens.
   */
  sealed interface EnrollGoogleAuth {
    /**
     * Both shown implementers, EnrollGoogleAuthQr and EnrollGoogleAuthCode, expose the same
     * details through this property. Code that only needs the details can read them from either
     * screen without a `when` on the concrete type, and moving between the QR and code screens can
     * carry the same value across.
     */
    val twoFactorDetails: TwoFactorDetails
  }

  /**
   * User wants to add a Google Auth app as 2-factor fallback and we should show them a QR Code
   * to configure it.
   */
  data class EnrollGoogleAuthQr(override val twoFactorDetails: TwoFactorDetails) : AuthenticatorScreen(), EnrollGoogleAuth

  /**
   * User wants to manually enter a code to configure a Google Auth app as 2-factor fallback.
   */
  data class EnrollGoogleAuthCode(override val twoFactorDetails: TwoFactorDetails) : AuthenticatorScreen(), EnrollGoogleAuth

  // ----- Two-Factor: Verify Code ---------------------------------------------

  sealed interface VerifyTwoFactorCode {
    /** All the available two-factor details for this user. */
    val allTwoFactorDetails: List<TwoFactorDetails>

    /** The endpoint the verification code is submitted to. */
    val login: TwoFactorVerificationEndpoint
  }

  /**
   * User had SMS selected in PickTwoFactorMethod and must now enter a code received via SMS.
   *
   * @param allTwoFactorDetails All the available two-factor details for this user.
   * @param smsTwoFactorDetails The TwoFactorDetails for SMS specifically.
   * @param login The endpoint used to submit this screen.
   * @param resendCodeLinkEnabled Whether or not the link to resend the SMS code should be enabled.
   * @param showResendSuccessToastCounter Counter indicating how many times the "resend code"
   *                                      toast should be shown to the user.
   * @param requestedVerificationCodeStatus What is the status of requesting sms code autoverification.
   */
  data class VerifyCodeSms @JvmOverloads constructor(
    override val allTwoFactorDetails: List<TwoFactorDetails>,
    val smsTwoFactorDetails: TwoFactorDetails,
    override val login: TwoFactorVerificationEndpoint,
    val resendCodeLinkEnabled: Boolean,
    val showResendSuccessToastCounter: Int = 0,
    val requestedVerificationCodeStatus: RequestedVerificationCode = RequestedVerificationCode.NONE
  ) : AuthenticatorScreen(), VerifyTwoFactorCode {

    /**
     * This is part of the data class's state, so two otherwise identical VerifyCodeSms screens
     * with different statuses are not equal. A screen copied with a new status therefore compares
     * as changed. Because these are enum constants, renaming or reordering them changes their
     * names and ordinals; anything that persists or compares those would see different values.
     */
    enum class RequestedVerificationCode {
      NONE, AUTO, MANUAL
    }
  }

  /**
   * User had Google Auth selected in PickTwoFactorMethod and must now enter a code generated
   * by the Google Auth app.
   *
   * @param allTwoFactorDetails All the available two-factor details for this user.
   * @param googleAuthTwoFactorDetails The Google Auth TwoFactorDetails for the user.
   * @param login The endpoint used to submit this screen.
   */
  data class VerifyCodeGoogleAuth(
    override val allTwoFactorDetails: List<TwoFactorDetails>,
    val googleAuthTwoFactorDetails: TwoFactorDetails,
    override val login: TwoFactorVerificationEndpoint
  ) : AuthenticatorScreen(), VerifyTwoFactorCode
}

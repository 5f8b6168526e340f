/*
 * Creates a merchant account through the onboarding service, then logs in with the same
 * credentials and finalizes the session. createAccountAndLogin chains create, postCreateLogin and
 * finalizeLogIn, and each step can stop the chain with a failure result. Only an accepted login
 * yields a session token, which is used to fetch account status. The injected
 * FinalCreateAccountLogInCheck then decides whether that token is handed to LoggedInHandler.
 * Analytics, CDP and ad sign-up events are recorded only after that hand-off, and the status
 * response decides which success result is returned.
 */
package com.squareup.accountcreation

import com.squareup.CountryCode
import com.squareup.account.LoggedInHandler
import com.squareup.accountcreation.impl.R
import com.squareup.adanalytics.AdAnalytics
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.event.ClickEvent
import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.authenticator.services.AuthenticationService
import com.squareup.cdp.CdpClient
import com.squareup.http.AuthorizationHeaders
import com.squareup.loggedout.LoggedOutScope
import com.squareup.onboardinganalytics.OnboardingCdpClient
import com.squareup.onboardinganalytics.OnboardingCdpEventFactory
import com.squareup.onboardingv2.service.AccountCreationService
import com.squareup.protos.onboarding.account.CaptchaType
import com.squareup.protos.onboarding.account.CreateRequest
import com.squareup.protos.onboarding.account.CreateResponse
import com.squareup.protos.onboarding.account.RecaptchaFailure
import com.squareup.protos.register.api.LoginRequest
import com.squareup.protos.common.countries.Country
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.CreateBody
import com.squareup.server.accountstatus.AccountStatusService
import com.squareup.server.accountstatus.getAccountStatusWithDefaults
import com.squareup.time.CurrentTimeZone
import com.squareup.util.Res
import io.reactivex.Single
import javax.inject.Inject

@ContributesBinding(LoggedOutScope::class)
class RealAccountCreator @Inject constructor(
  private val accountStatusService: AccountStatusService,
  private val authenticationService: AuthenticationService,
  private val accountCreationService: AccountCreationService,
  private val loggedInHandler: LoggedInHandler,
  private val analytics: Analytics,
  private val adAnalytics: AdAnalytics,
  private val finalCreateAccountLogInCheck: FinalCreateAccountLogInCheck,
  @OnboardingCdpClient private val cdpClient: CdpClient,
  private val res: Res,
  private val currentTimeZone: CurrentTimeZone
) : AccountCreator {
  /**
   * Login is attempted only after AccountCreated. Both failure kinds become FailureResponse, and
   * the captcha case passes on its legacyFailure without the captcha api key.
   */
  override fun createAccountAndLogin(createBody: CreateBody): Single<AccountCreationLoginResult> {
    val createProps: AccountCreationProps = createBody.toAccountCreationProps()
    return create(createProps).flatMap { result ->
      when (result) {
        is AccountCreationResult.AccountCreated -> {
          postCreateLogin(
              email = createProps.email,
              password = createProps.password,
              existingMerchant = result.existingMerchant
          )
        }
        is AccountCreationResult.FailureResponse -> {
          Single.just(
              AccountCreationLoginResult.FailureResponse(
                  failure = result.failure
              )
          )
        }
        is AccountCreationResult.FailureCaptchaRequired -> {
          Single.just(
              AccountCreationLoginResult.FailureResponse(
                  failure = result.legacyFailure
              )
          )
        }
      }
    }
  }

  /**
   * Copies the six request fields into AccountCreationProps, so create and createAccountAndLogin
   * work from the same props.
   */
  private fun CreateBody.toAccountCreationProps() = AccountCreationProps(
      email = email,
      password = password,
      name = name,
      country_code = country_code,
      incentive_offer_token = incentive_offer_token,
      captcha_response = captcha_response
  )

  override fun create(
    createProps: AccountCreationProps
  ): Single<AccountCreationResult> {
    // successOrFailure splits the call into HandleSuccess and ShowFailure. A success from this
    // call always reports existingMerchant = false, so the signed-into-existing-account branch in
    // finalizeLogIn is never reached from this path.
    return accountCreationService.createAccount(createProps.toCreateRequest()).successOrFailure()
        .map { response ->
          when (response) {
            is SuccessOrFailure.HandleSuccess -> {
              AccountCreationResult.AccountCreated(
                  existingMerchant = false
              )
            }
            is SuccessOrFailure.ShowFailure -> {
              // A captcha-required error takes precedence. If the errors contain both a
              // CAPTCHA_RESPONSE_REQUIRED failure and redirect_to_web = true, the result is
              // FailureCaptchaRequired and the redirect flag is dropped.
              response.getCaptchaRequiredError()?.let {
                AccountCreationResult.FailureCaptchaRequired(
                    apiKey = it.api_key,
                    legacyFailure = response
                )
              } ?: AccountCreationResult.FailureResponse(
                  failure = response,
                  shouldRedirectToWeb = response.getRedirectToWebError()
              )
            }
          }
        }
  }

  /**
   * The time zone comes from the device's current zone id, zip_code is sent as null, and the
   * captcha type is fixed to RECAPTCHA_ENTERPRISE_ANDROID whatever produced captcha_response.
   */
  private fun AccountCreationProps.toCreateRequest() = CreateRequest(
      email = email,
      password = password,
      country = Country.valueOf(country_code),
      zip_code = null,
      time_zone = currentTimeZone.zoneId().id,
      recaptcha_verification = captcha_response,
      captcha_type = CaptchaType.RECAPTCHA_ENTERPRISE_ANDROID,
      null
  )

  /**
   * Only a Rejected response carries server errors. Any other failure, or a null error list, falls
   * back to an empty list, which gives null. Otherwise it returns the recaptcha_failure of the
   * first matching error.
   */
  private fun SuccessOrFailure.ShowFailure<CreateResponse>.getCaptchaRequiredError(): RecaptchaFailure? {
    return ((this.received as? ReceivedResponse.Okay.Rejected)?.response?.errors
        ?: listOf()).find {
          it.recaptcha_failure?.failure_type == RecaptchaFailure.FailureType.CAPTCHA_RESPONSE_REQUIRED
        }?.recaptcha_failure
  }

  /**
   * Compares with == true, so a null redirect_to_web counts as false. An empty or missing error
   * list gives false.
   */
  private fun SuccessOrFailure.ShowFailure<CreateResponse>.getRedirectToWebError(): Boolean {
    return ((this.received as? ReceivedResponse.Okay.Rejected)?.response?.errors
        ?: listOf()).any { it.redirect_to_web == true }
  }

  override fun postCreateLogin(
    email: String,
    password: String,
    existingMerchant: Boolean
  ): Single<AccountCreationLoginResult> {
    // Any outcome other than Accepted maps to the duplicate-account title and message. That
    // includes a rejected login, a network failure and a response whose unit list does not have
    // exactly one entry, for example zero or two units.
    return authenticationService.login(
        LoginRequest.Builder()
            .email(email)
            .password(password)
            .build()
    ).receivedResponse().map { response ->
      // A login that resolves to anything but exactly one unit is treated as rejected.
      ReceivedResponse.rejectIfNot(response) { loginResponse ->
        loginResponse.unit.size == 1
      }
    }.flatMap { receivedResponse ->
      when (receivedResponse) {
        is ReceivedResponse.Okay.Accepted -> {
          val sessionToken = receivedResponse.response.session_token
          // The session token is not yet registered anywhere; finalizeLogIn decides whether it
          // reaches LoggedInHandler.
          finalizeLogIn(sessionToken, existingMerchant)
        }
        else -> Single.just(
            AccountCreationLoginResult.FailureMessage(
                res.getString(R.string.duplicate_account_title),
                res.getString(R.string.duplicate_account_message)
            )
        )
      }
    }
  }

  private fun finalizeLogIn(
    sessionToken: String,
    existingMerchant: Boolean
  ): Single<AccountCreationLoginResult> {
    // Account status is fetched with the new session token as the authorization header, because
    // the app is not logged in yet.
    return accountStatusService.getAccountStatusWithDefaults(
        AuthorizationHeaders.authorizationHeaderValueFrom(sessionToken)
    )
        .map { response ->
          when (response) {
            is SuccessOrFailure.HandleSuccess -> {
              val accountStatusResponse = response.response
              val user = accountStatusResponse.user

              // The check runs before loggedIn. A failed check returns the check's own title and
              // message, skipping loggedIn and every analytics call.
              return@map if (!finalCreateAccountLogInCheck.isLoginSuccessful(accountStatusResponse)) {
                AccountCreationLoginResult.FailureMessage(
                    title = finalCreateAccountLogInCheck.createAccountLoginCheckFailedTitle,
                    message = finalCreateAccountLogInCheck.createAccountLoginCheckFailedMessage
                )
              } else {
                loggedInHandler.loggedIn(sessionToken, accountStatusResponse)

                // Sign-up events are sent only for new accounts. The CDP event also needs
                // onboarding_cdp_enabled to be true (null counts as false), a non-null user and a
                // non-null merchant token.
                if (!existingMerchant) {
                  analytics.logEvent(AccountCreationEvent())
                  val cdpEnabled =
                    accountStatusResponse.features?.onboard?.onboarding_cdp_enabled ?: false
                  if (cdpEnabled && user != null) {
                    user.merchant_token?.let { merchantToken ->
                      cdpClient.log(OnboardingCdpEventFactory.trackCreateAccount(merchantToken))
                    }
                  }
                }

                // Logged for both new and existing merchants.
                analytics.logEvent(ClickEvent("Merchant Signed in"))

                // Requires features and can_onboard to be present. A null there throws
                // NullPointerException inside map, and the Single emits it as an error after
                // loggedIn has already run.
                val orderHardwareSpeedBumpEnabled = accountStatusResponse.features!!.can_onboard!!

                // The same applies to user, user.token, user.locale and a parseable country code;
                // any null throws here.
                adAnalytics.recordSignUp(
                    token = user!!.token!!,
                    countryCode = CountryCode.parseCountryCode(user.locale!!.country_code)!!,
                    merchantToken = user.merchant_token
                )

                // shouldOnboard is only passed on for existing merchants; a new account's result
                // carries no onboarding flag.
                if (existingMerchant) {
                  AccountCreationLoginResult.SignedIntoExistingAccount(
                      shouldOnboard = orderHardwareSpeedBumpEnabled
                  )
                } else {
                  AccountCreationLoginResult.AccountCreatedAndSignedIn
                }
              }
            }
            is SuccessOrFailure.ShowFailure -> {
              // A failed status fetch is passed through unchanged, and loggedIn is not called.
              AccountCreationLoginResult.FailureResponse(
                  failure = response
              )
            }
          }
        }
  }

  private class AccountCreationEvent : ActionEvent(RegisterActionName.PRODUCT_SIGNUP)
}

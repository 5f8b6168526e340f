package com.squareup.authenticator.services

import com.squareup.account.SecretString
import com.squareup.authenticator.services.PasswordService.ForgotPasswordBody
import com.squareup.authenticator.services.PasswordService.ForgotPasswordResponse
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.register.api.EnrollTwoFactorResponse
import com.squareup.protos.register.api.LoginRequest
import com.squareup.protos.register.api.LoginResponse
import com.squareup.protos.register.api.SelectUnitRequest
import com.squareup.protos.register.api.SelectUnitResponse
import com.squareup.protos.register.api.SendVerificationCodeTwoFactorResponse
import com.squareup.protos.register.api.UpgradeSessionTwoFactorResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single

/** The sign-in calls, each answering with what the sign-in screens need to go on or to show. */
interface AuthenticationServiceEndpoint {
  fun login(loginRequest: LoginRequest): Single<out AuthenticationCallResult<LoginResponse>>

  fun resetPassword(
    resetPasswordRequest: ForgotPasswordBody
  ): Single<out SuccessOrFailure<ForgotPasswordResponse>>

  /** A null [idempotenceToken] makes a new one for this call. */
  fun enrollTwoFactor(
    sessionToken: SecretString,
    request: TwoFactorDetails,
    idempotenceToken: String? = null
  ): Single<out AuthenticationCallResult<EnrollTwoFactorResponse>>

  /** With [throttle], the result is held back briefly so a resend can't be tapped in a loop. */
  fun sendVerificationCode(
    sessionToken: SecretString,
    details: TwoFactorDetails,
    throttle: Boolean,
    idempotenceToken: String? = null
  ): Single<out AuthenticationCallResult<SendVerificationCodeTwoFactorResponse?>>

  fun upgradeSession(
    sessionToken: SecretString,
    request: TwoFactorDetails
  ): Single<out AuthenticationCallResult<UpgradeSessionTwoFactorResponse>>

  fun selectUnit(
    sessionToken: SecretString,
    request: SelectUnitRequest
  ): Single<out AuthenticationCallResult<SelectUnitResponse>>

  fun sessionStatus(): Single<out AuthenticationCallResult<StatusResponse>>
}

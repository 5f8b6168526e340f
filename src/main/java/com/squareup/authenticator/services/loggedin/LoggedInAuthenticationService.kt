package com.squareup.authenticator.services.loggedin

import com.squareup.account.SecretString
import com.squareup.authenticator.services.AuthenticationCallResult
import com.squareup.authenticator.services.StatusResponse
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.register.api.EnrollTwoFactorResponse
import com.squareup.protos.register.api.SelectUnitRequest
import com.squareup.protos.register.api.SelectUnitResponse
import com.squareup.protos.register.api.SendVerificationCodeTwoFactorResponse
import com.squareup.protos.register.api.UpgradeSessionTwoFactorResponse
import io.reactivex.Single

/**
 * Interface for making logged-in calls from server
 */
interface LoggedInAuthenticationService {

  /**
   * Data class for a selectable unit in the unit picker.
   *
   * @param display Specifies whether and how the unit is selectable. Defaults to Selectable.
   */
  data class SelectableUnit(
    val nickname: String,
    val display: DisplayOption = DisplayOption.Selectable,
    val subtitle: String? = null,
    val token: SecretString
  ) {
    /**
     * Sealed with only object cases, so a `when` over DisplayOption can be exhaustive with no else
     * branch; a new case must then be handled in every such `when`. SelectableUnit defaults to
     * Selectable, so callers only pass a value to show a row disabled.
     */
    sealed class DisplayOption {
      /**
       * Show the merchant unit as a fully selectable row.
       */
      object Selectable : DisplayOption()

      /**
       *  Show the merchant unit as a disabled row.
       */
      object DisplayDisabled : DisplayOption()
    }
  }

  /**
   * Returns the list of active units, other than the current user's, that the logged in
   * session can switch to.
   */
  suspend fun selectableUnits(): AuthenticationCallResult<List<SelectableUnit>>

  /**
   * Represents a call to the register service's SelectUnit endpoint.
   *
   * @param selectUnitRequest the unit to select
   */
  fun selectUnit(selectUnitRequest: SelectUnitRequest): Single<out AuthenticationCallResult<SelectUnitResponse>>

  /**
   * Represents a call to the register service's EnrollTwoFactor endpoint.
   */
  fun enrollTwoFactor(
    twoFactorDetails: TwoFactorDetails,
    idempotenceToken: String? = null
  ): Single<out AuthenticationCallResult<EnrollTwoFactorResponse>>

  /**
   * Represents a call to the register service's SendVerificationCode endpoint.
   */
  fun sendVerificationCode(
    twoFactorDetails: TwoFactorDetails,
    throttle: Boolean = false,
    idempotenceToken: String? = null
  ): Single<out AuthenticationCallResult<SendVerificationCodeTwoFactorResponse?>>

  /**
   * Represents a call to the register service's UpgradeSession endpoint.
   */
  fun upgradeSession(
    twoFactorDetails: TwoFactorDetails
  ): Single<out AuthenticationCallResult<UpgradeSessionTwoFactorResponse>>

  /**
   * Returns the status of the current session.
   */
  fun sessionStatus(): Single<out AuthenticationCallResult<StatusResponse>>
}

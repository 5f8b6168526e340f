package com.squareup.ui.login

import com.squareup.account.SecretString
import com.squareup.authenticator.services.AuthenticationCallResult.Failure
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.FailureWithAlert
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.FailureWithWarning
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.CustomWarningText
import com.squareup.common.authenticator.impl.R
import com.squareup.protos.multipass.common.GoogleauthTwoFactor
import com.squareup.protos.multipass.common.SmsTwoFactor
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.register.api.SelectUnitRequest
import com.squareup.thread.enforcer.checkMainThread
import com.squareup.ui.login.AuthenticatorOutput.FinalResult
import com.squareup.ui.login.AuthenticatorOutput.MerchantAssociated.BeforeUnitSelection
import com.squareup.ui.login.AuthenticatorScreen.EnrollGoogleAuthCode
import com.squareup.ui.login.AuthenticatorScreen.EnrollGoogleAuthQr
import com.squareup.ui.login.AuthenticatorScreen.PickMerchant
import com.squareup.ui.login.AuthenticatorScreen.PickTwoFactorMethod
import com.squareup.ui.login.AuthenticatorScreen.PickTwoFactorVerificationMethod
import com.squareup.ui.login.AuthenticatorScreen.PickUnit
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning
import com.squareup.ui.login.AuthenticatorScreen.VerifyCodeGoogleAuth
import com.squareup.ui.login.AuthenticatorScreen.VerifyCodeSms
import com.squareup.ui.login.Operation.Companion.NONE
import com.squareup.ui.login.OperationType.EnrollTwoFactor
import com.squareup.ui.login.OperationType.SelectUnit
import com.squareup.ui.login.OperationType.VerifyTwoFactorByEnroll
import com.squareup.ui.login.OperationType.VerifyTwoFactorByUpgradeSession
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.applyTo
import timber.log.Timber

internal fun AuthenticatorState.pickTwoFactorMethod(
  methods: List<TwoFactorDetailsMethod>
): AuthenticatorState {
  checkMainThread()
  return pushScreen(PickTwoFactorMethod(methods))
}

internal fun AuthenticatorState.enrollInGoogleAuth(): AuthenticatorState =
  enrollInTwoFactor(
    TwoFactorDetails.Builder()
      .googleauth(GoogleauthTwoFactor.Builder().build())
      .build()
  )

internal fun AuthenticatorState.enrollInSms(phoneNumber: String): AuthenticatorState =
  enrollInTwoFactor(
    TwoFactorDetails.Builder()
      .sms(SmsTwoFactor.Builder().phone(phoneNumber).build())
      .build()
  )

internal fun AuthenticatorState.showGoogleAuthCodeInsteadOfQr(): AuthenticatorState {
  checkMainThread()
  // The code screen is pushed on top of the QR screen, so going back returns to the QR.
  val qr = screens.top as? EnrollGoogleAuthQr
    ?: error("Expected to be in EnrollGoogleAuthQr state, but is $this")
  return pushScreen(
    EnrollGoogleAuthCode(
      qr.twoFactorDetails
    )
  )
}

internal fun AuthenticatorState.promptToEnrollSms(): AuthenticatorState {
  return pushScreen(AuthenticatorScreen.EnrollSms)
}

internal fun AuthenticatorState.promptToVerifyGoogleAuthCode(
  allTwoFactorDetails: List<TwoFactorDetails>,
  twoFactorDetails: TwoFactorDetails,
  login: TwoFactorVerificationEndpoint
): AuthenticatorState {
  checkMainThread()
  return pushScreen(
    VerifyCodeGoogleAuth(
      allTwoFactorDetails, googleAuthTwoFactorDetails = twoFactorDetails,
      login
    )
  )
}

internal fun AuthenticatorState.verifyGoogleAuthCode(
  code: String,
  rememberDevice: Boolean
): AuthenticatorState {
  checkMainThread()
  // Rejecting a second submit while one is loading keeps an in-flight verification from being
  // replaced.
  checkNoLoadInProgress()
  val auth = screens.top as? VerifyCodeGoogleAuth
    ?: error("Expected to be in VerifyCodeGoogleAuth state, but is $this")
  val googleAuthTwoFactorDetails = auth.googleAuthTwoFactorDetails
  // The stored details are copied with the entered code and the remember-device flag; the rest of
  // the stored details are kept.
  return verifyTwoFactorCode(
    auth.login,
    googleAuthTwoFactorDetails.newBuilder()
      .googleauth(
        googleAuthTwoFactorDetails.googleauth
          .newBuilder()
          .verification_code(code)
          .build()
      )
      .set_trusted_device(rememberDevice)
      .build()
  )
}

internal fun AuthenticatorState.verifySmsCode(
  code: String,
  rememberDevice: Boolean
): AuthenticatorState {
  checkMainThread()
  checkNoLoadInProgress()
  val sms = screens.top as? VerifyCodeSms
    ?: error("Expected to be in VerifyCodeSms state, but is $this")
  val smsTwoFactorDetails = sms.smsTwoFactorDetails
  return verifyTwoFactorCode(
    sms.login,
    smsTwoFactorDetails.newBuilder()
      .sms(
        smsTwoFactorDetails.sms
          .newBuilder()
          .verification_code(code)
          .build()
      )
      .set_trusted_device(rememberDevice)
      .build()
  )
}

internal fun AuthenticatorState.selectMerchant(merchantToken: String): AuthenticatorState {
  checkMainThread()
  // Throws IllegalArgumentException when the token is not among the known merchants.
  val units =
    requireNotNull(unitsAndMerchants.merchantTokenToUnitList[merchantToken]) {
        "Expected merchantToken to be present."
    }
  // With zero units this still pushes PickUnit; the `!!` throws if the single unit has no token.
  return if (units.size == 1) {
    // Avoid showing the PickUnit screen when there's only one option.
    selectUnit(units[0].unit_token!!)
  } else {
    pushScreen(PickUnit(merchantToken))
  }
}

internal fun AuthenticatorState.selectUnit(unitToken: String): AuthenticatorState {
  checkMainThread()
  checkNoLoadInProgress()
  return pushLoading(
    Operation(
        R.string.sign_in_signing_in,
        SelectUnit(
            SelectUnitRequest.Builder()
              .unit_token(unitToken)
              .build()
        )
    )
  )
}

private fun AuthenticatorState.verifyTwoFactorCode(
  endpoint: TwoFactorVerificationEndpoint,
  twoFactorDetails: TwoFactorDetails
): AuthenticatorState {
  // Both endpoints use the same spinner text and differ only in the operation type.
  return when (endpoint) {
    TwoFactorVerificationEndpoint.ENROLL -> {
      pushLoading(
          Operation(
              R.string.two_factor_spinner_title_verifying_code,
              VerifyTwoFactorByEnroll(twoFactorDetails)
          )
      )
    }
    TwoFactorVerificationEndpoint.LOGIN -> {
      pushLoading(
          Operation(
              R.string.two_factor_spinner_title_verifying_code,
              VerifyTwoFactorByUpgradeSession(twoFactorDetails)
          )
      )
    }
  }
}

internal fun AuthenticatorState.promptToPickTwoFactorMethod(
  allTwoFactorDetails: List<TwoFactorDetails>
): AuthenticatorState {
  // One method needs no picker, so fewer than two is treated as a caller error.
  check(allTwoFactorDetails.size >= 2) { "Found fewer than 2 2fa methods." }
  return pushScreen(
    PickTwoFactorVerificationMethod(allTwoFactorDetails)
  )
}

internal fun AuthenticatorState.startTwoFactorEnrollment(
  canUseGoogleAuth: Boolean,
  canUseSms: Boolean
): AuthenticatorState {
  // Google Auth is listed first when both are allowed; allowing neither throws.
  return if (canUseGoogleAuth && canUseSms) {
    pickTwoFactorMethod(
      listOf(
          TwoFactorDetailsMethod.GOOGLE_AUTH,
          TwoFactorDetailsMethod.SMS
      )
    )
  } else if (canUseGoogleAuth) {
    enrollInGoogleAuth()
  } else if (canUseSms) {
    promptToEnrollSms()
  } else {
    error("2FA required but Google Auth and SMS are not allowed.")
  }
}

private fun AuthenticatorState.enrollInTwoFactor(details: TwoFactorDetails): AuthenticatorState {
  checkMainThread()
  return pushLoading(
    Operation(
        R.string.two_factor_spinner_title_enrolling,
        EnrollTwoFactor(details)
    )
  )
}

/**
 * Copies the given [temporarySessionToken], if it is non-null and non-blank, and the given
 * [unitsAndMerchants], if non-null, to the returned [AuthenticatorState].
 */
internal fun AuthenticatorState.withTemporarySessionData(
  temporarySessionToken: String? = null,
  unitsAndMerchants: UnitsAndMerchants? = null
): AuthenticatorState {
  return when {
    // A blank token counts as absent and keeps the current one, and the same applies to null units
    // below, so each argument can be left out independently.
    temporarySessionToken.isNullOrBlank() -> this
    else -> copy(temporarySessionToken = SecretString(temporarySessionToken))
  }.run {
    when (unitsAndMerchants) {
      null -> this
      else -> copy(unitsAndMerchants = unitsAndMerchants)
    }
  }
}

internal fun AuthenticatorState.showFailure(authFailure: Failure):
  AuthenticatorState {
  val screen =
    when (authFailure) {
      is FailureWithWarning -> {
        // Only custom warning text is validated; alert failures below are shown without a blank
        // check.
        with(authFailure.warning) {
          if (this is CustomWarningText) {
            require(title.isNotBlank()) { "Expected title not to be blank." }
            require(message.isNotBlank()) { "Expected message not to be blank." }
          }
        }
        ShowWarning(authFailure.warning)
      }
      is FailureWithAlert -> {
        // Alerts are converted to custom warning text so both failure kinds use the same
        // ShowWarning screen.
        ShowWarning(
          CustomWarningText(
              authFailure.alert.title,
              authFailure.alert.message
          )
        )
      }
    }
  return pushScreen(screen)
}

/** Ensure we have the latest units and merchants set for all screens that rely on them. */
internal fun populateScreenPropertiesFromState(state: AuthenticatorState): AuthenticatorState {
  // An empty stack has nothing to populate.
  val topScreen = state.screens.top ?: return state
  val updatedTopScreen = when (topScreen) {
    is PickMerchant -> topScreen.copy(unitsAndMerchants = state.unitsAndMerchants)
    is PickUnit -> topScreen.copy(unitsAndMerchants = state.unitsAndMerchants)
    else -> topScreen
  }
  // The identity check returns the original state object when the top screen needs no new data,
  // avoiding a needless copy.
  if (updatedTopScreen === topScreen) return state
  // Only the top entry is replaced; the order and depth of the stack are kept.
  val updatedScreenStack = state.screens.screens.dropLast(1) + updatedTopScreen
  return state.copy(screens = AuthenticatorStack(updatedScreenStack))
}

/** Replaces the top screen, which must be a [T], with the result of [block]. */
private inline fun <reified T : AuthenticatorScreen> AuthenticatorState.updateScreen(
  block: (T) -> T
): AuthenticatorState {
  checkMainThread()
  val screens = screens
  val current = screens.top as? T
    ?: error(
        "Expected to be on screen ${T::class.java.simpleName}, " +
            "was ${screens.top?.javaClass?.simpleName}"
    )
  val updated = block(current)
  Timber.tag("RealAuthenticator").d("Authenticator updating screen: %s -> %s", current, updated)
  return copy(screens = screens.pop().plus(updated))
}

/**
 * Push [screen] onto the stack.
 *
 * This function is idempotent -- if the top of the
 * stack is already in [screen] state, the [AuthenticatorState] is returned unmodified.
 */
internal fun AuthenticatorState.pushScreen(screen: AuthenticatorScreen): AuthenticatorState {
  checkMainThread()
  Timber.tag("RealAuthenticator").d("Authenticator pushing screen: %s", screen)
  // The equality check keeps a repeated push from stacking a duplicate screen, and it also leaves
  // any running operation untouched.
  if (screens.top == screen) return this // Idempotent.
  // Showing a new screen ends loading, so the operation is reset to NONE in the same copy.
  return copy(screens = screens.plus(screen), operation = NONE)
}

internal fun AuthenticatorState.pushLoading(loader: Operation): AuthenticatorState {
  checkMainThread()
  Timber.tag("RealAuthenticator").d("Authenticator pushing loading from $this…")
  // Screens stay as they are; loading is represented only by operation, and this replaces whatever
  // operation was set before.
  return copy(operation = loader)
}

/**
 * Signal that the user has asked to go back.
 *
 * If the state is [loading][AuthenticatorState.operation] during the back click,
 * this method throws [IllegalStateException], as we don't intend
 * to support calling [goBackFrom] during a load operation.
 */
internal fun AuthenticatorState.goBackFrom(
  input: AuthenticatorProps
): Pair<AuthenticatorState, AuthenticatorOutput?> {
  checkMainThread()
  checkNoLoadInProgress()
  // Backing out of the last remaining screen cancels the flow instead of emptying the stack; the
  // state is returned unchanged.
  return if (screens.size <= 1) {
    this to FinalResult.Canceled
  } else {
    // A back press yields an output only when leaving PickUnit while the props ask to pause and
    // every unit belongs to one merchant; otherwise it just pops.
    val outputForBackPress = if (screens.top is PickUnit &&
      input.merchantAssociationBehaviorWasConfiguredToPause()
    ) {
      if (allHaveSameMerchant(unitsAndMerchants.units)) {
        // The output carries the state from before the pop, so PickUnit is still on top of its
        // stack.
        BeforeUnitSelection(temporarySessionToken, this)
      } else {
        null
      }
    } else {
      null
    }
    copy(screens = screens.pop()) to outputForBackPress
  }
}

private fun AuthenticatorProps.merchantAssociationBehaviorWasConfiguredToPause(): Boolean {
  return when (intermediateMerchantAssociationBehavior) {
    is IntermediateMerchantAssociationBehavior.Go -> {
      // Go counts as pausing only when it carries a resumeState.
      intermediateMerchantAssociationBehavior.resumeState != null
    }
    is IntermediateMerchantAssociationBehavior.PauseAndNotify -> true
  }
}

internal fun AuthenticatorState.checkNoLoadInProgress() {
  val operation = operation
  check(!isLoadInProgress) { "Expected operation to be NONE, was $operation." }
}

internal val AuthenticatorState.isLoadInProgress: Boolean
  get() {
    // Any operation other than NONE counts as loading.
    return operation != NONE
  }

/** Updates the [WorkflowAction.Updater]'s `state`, passing through outputs to the host. */
internal fun WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater.applyUpdate(
  update: WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>
) {
  // The update runs against the current props and state; any output is emitted before the new
  // state is stored.
  val (state, output) = update.applyTo(props, this.state)
  output?.let { setOutput(it.value) }
  this.state = state
}

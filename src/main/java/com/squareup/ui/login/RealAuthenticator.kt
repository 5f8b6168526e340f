/*
 * Runs a sign-in flow as a stateful workflow whose state is a stack of screens plus one pending
 * operation. Rendering turns a pending operation into a worker: a Single calls the authentication
 * endpoint, switches to the main scheduler and maps the result into an action. Screen events and
 * child-workflow outputs also become actions, which mostly apply AuthenticatorState extensions
 * that push screens or set the operation. Pushing a screen clears the operation, and that is how a
 * load ends. Outputs finish the flow, or hand the state to the host before unit selection; the
 * host can pass that state back in the props to resume.
 */
package com.squareup.ui.login

import com.squareup.account.SecretString
import com.squareup.account.accountservice.AppAccountCache
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.authenticator.services.AuthenticationCallResult
import com.squareup.authenticator.services.AuthenticationCallResult.Failure
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.FailureWithAlert
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.FailureWithWarning
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.CustomWarningText
import com.squareup.authenticator.services.AuthenticationServiceEndpoint
import com.squareup.common.authenticator.impl.R
import com.squareup.loggedout.LoggedOutScope
import com.squareup.protos.multipass.common.GoogleauthTwoFactor
import com.squareup.protos.multipass.common.SmsTwoFactor
import com.squareup.protos.multipass.common.TrustedDeviceDetails
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.register.api.EnrollTwoFactorResponse
import com.squareup.protos.register.api.SelectUnitRequest
import com.squareup.protos.register.api.SelectUnitResponse
import com.squareup.protos.register.api.SendVerificationCodeTwoFactorResponse
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.enforcer.checkMainThread
import com.squareup.ui.login.AuthenticatorOutput.FinalResult
import com.squareup.ui.login.AuthenticatorOutput.FinalResult.SessionTokenFetched
import com.squareup.ui.login.AuthenticatorOutput.FinalResult.SessionTokenFetched.AuthenticationMethod
import com.squareup.ui.login.AuthenticatorOutput.MerchantAssociated.BeforeUnitSelection
import com.squareup.ui.login.AuthenticatorScreen.CredentialEntry
import com.squareup.ui.login.AuthenticatorScreen.EnrollGoogleAuthCode
import com.squareup.ui.login.AuthenticatorScreen.EnrollGoogleAuthQr
import com.squareup.ui.login.AuthenticatorScreen.EnrollSms
import com.squareup.ui.login.AuthenticatorScreen.PickMerchant
import com.squareup.ui.login.AuthenticatorScreen.PickTwoFactorMethod
import com.squareup.ui.login.AuthenticatorScreen.PickTwoFactorVerificationMethod
import com.squareup.ui.login.AuthenticatorScreen.PickUnit
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning
import com.squareup.ui.login.AuthenticatorScreen.VerifyCodeGoogleAuth
import com.squareup.ui.login.AuthenticatorScreen.VerifyCodeSms
import com.squareup.ui.login.IntermediateMerchantAssociationBehavior.Go
import com.squareup.ui.login.IntermediateMerchantAssociationBehavior.Go.Direction.BACKWARD
import com.squareup.ui.login.IntermediateMerchantAssociationBehavior.PauseAndNotify
import com.squareup.ui.login.Operation.Companion.NONE
import com.squareup.ui.login.OperationType.EnrollTwoFactor
import com.squareup.ui.login.OperationType.SelectUnit
import com.squareup.ui.login.OperationType.VerifyTwoFactorByEnroll
import com.squareup.ui.login.OperationType.VerifyTwoFactorByUpgradeSession
import com.squareup.ui.login.TwoFactorVerificationEndpoint.ENROLL
import com.squareup.ui.login.TwoFactorVerificationEndpoint.LOGIN
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Authenticated
import com.squareup.ui.login.analytics.AuthenticatorLogger
import com.squareup.ui.login.workflows.CredentialEntryWorkflow
import com.squareup.ui.login.workflows.EmailPasswordWorkflow.Output.Success.TwoFactorState.Required
import com.squareup.ui.login.workflows.ErrorDialogRenderingFactory
import com.squareup.ui.login.workflows.ErrorDialogRenderingFactory.ErrorDialogHandler.WarningErrorDialogHandler
import com.squareup.ui.login.workflows.MerchantSelectionWorkflow
import com.squareup.util.Strings
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.applyTo
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

/**
 * Bound as the Authenticator for the logged-out scope. The same instance is both the workflow and
 * the owner of the endpoint, logger, account cache and trusted-device store that the callbacks
 * below use.
 */
@ContributesBinding(boundType = Authenticator::class, scope = LoggedOutScope::class)
class RealAuthenticator @Inject constructor(
  @Main private val mainScheduler: Scheduler,
  @Main private val threadEnforcer: ThreadEnforcer,
  private val credentialEntryWorkflow: CredentialEntryWorkflow,
  private val merchantSelectionWorkflow: MerchantSelectionWorkflow,
  private val authenticationServiceEndpoint: AuthenticationServiceEndpoint,
  internal val logger: AuthenticatorLogger,
  private val persistentAccountCache: AppAccountCache,
  private val trustedDeviceDetailsStore: TrustedDeviceDetailsStore
) : StatefulWorkflow<
  AuthenticatorProps,
  AuthenticatorState,
  AuthenticatorOutput,
  AuthenticatorRendering>(), Authenticator {
  /**
   * The starting state is chosen in this order: a restored snapshot, then a resume state from the
   * props, then a fresh stack holding only CredentialEntry.
   */
  override fun initialState(props: AuthenticatorProps, snapshot: Snapshot?): AuthenticatorState {
    // Only the fresh start goes through resetSessionState. It clears the persistent account cache
    // and blanks the token, units and operation. A restored or resumed state keeps its own session
    // data.
    return snapshot?.toParcelable<AuthenticatorState>()
      ?: maybeResumeState(props)
      ?: AuthenticatorState(
        screens = AuthenticatorStack(
          listOf(
            AuthenticatorScreen.CredentialEntry(
              props.launchMode
            )
          )
        )
      ).resetSessionState()
  }

  override fun onPropsChanged(
    old: AuthenticatorProps,
    new: AuthenticatorProps,
    state: AuthenticatorState
  ): AuthenticatorState = when (new) {
    // Props equal to the previous props keep the running state. New props replace the state only
    // when they carry a resume state.
    old -> state
    else -> maybeResumeState(new) ?: state
  }

  /**
   * Returns the state to resume from, or null to keep going as is. PauseAndNotify, or Go with no
   * resume state, yields null.
   */
  private fun maybeResumeState(props: AuthenticatorProps): AuthenticatorState? =
    when (val intermediateMerchantBehavior = props.intermediateMerchantAssociationBehavior) {
      is Go -> when (val resumeState = intermediateMerchantBehavior.resumeState) {
        null -> null
        else -> when (intermediateMerchantBehavior.direction) {
          // Going BACKWARD from a state paused for automatic unit selection swaps its operation
          // for GoBackPastAutomaticUnitSelection with the same unit token. For example,
          // ResumeAutomaticUnitSelection("u1") becomes GoBackPastAutomaticUnitSelection("u1").
          // Rendering then backs out instead of finishing sign-in. Any other direction, or any
          // other operation, resumes the state unchanged.
          BACKWARD -> when (resumeState.operation?.type) {
            is OperationType.ResumeAutomaticUnitSelection -> {
              resumeState.copy(
                operation = Operation(
                  type =
                  OperationType.GoBackPastAutomaticUnitSelection(
                    (
                      resumeState.operation.type as OperationType
                        .ResumeAutomaticUnitSelection
                      )
                      .unitToken
                  )
                )
              )
            }
            else -> resumeState
          }
          else -> resumeState
        }
      }
      is PauseAndNotify -> null
    }

  override fun render(
    renderProps: AuthenticatorProps,
    renderState: AuthenticatorState,
    context: RenderContext
  ): AuthenticatorRendering {
    // The refreshed copy is used for workers, events and screens. renderState itself is only used
    // to decide whether events are dropped.
    val currentState = populateScreenPropertiesFromState(renderState)
    // The worker key is the operation type's toString. The worker keeps running across renders
    // while that key stays the same, and it stops once the operation goes back to None.
    if (currentState.operation.type != OperationType.None) {
      // Each worker emits one WorkflowAction, and the handler passes it straight to the runtime.
      context.runningWorker(
        worker = currentState.getObservableForCall(
          renderProps
        )
          .asWorker(),
        key = currentState.operation.type.toString(),
        handler = { it }
      )
    }

    // While a load is in progress, screen events are dropped.
    val handleLoginScreenEvent: (AuthenticatorEvent) -> Unit = when {
      renderState.isLoadInProgress -> { _ -> }
      else -> { event -> context.actionSink.send(currentState.handleEvent(renderProps, event)) }
    }

    // Every screen in the stack is rendered, bottom to top, not just the top one.
    val screens = currentState.screens.map { screen ->
      screen.toScreen(context = context, onEvent = handleLoginScreenEvent)
    }

    return AuthenticatorRendering(screens, currentState.operation)
  }

  override fun snapshotState(state: AuthenticatorState): Snapshot = state.toSnapshot()

  /**
   * The action applies the event to the updater's state at the moment it runs, not to the receiver
   * state captured at render time.
   */
  internal fun AuthenticatorState.handleEvent(
    input: AuthenticatorProps,
    event: AuthenticatorEvent
  ): WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput> {
    return action {
      handleEventUpdate(event, input)
    }
  }

  private fun AuthenticatorState.getObservableForCall(
    input: AuthenticatorProps
  ):
    Single<WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>> {
    // For each operation type this returns one action. None and ResetPassword return a Single that
    // never emits, so nothing happens. Endpoint calls are observed on the main scheduler before
    // mapping, so every callback runs there. The resume and go-back types emit at once, with no
    // call.
    return when (val operationType = operation.type) {
      OperationType.None,
      OperationType.ResetPassword -> Single.never()
      is OperationType.EnrollTwoFactor ->
        authenticationServiceEndpoint
          .enrollTwoFactor(
              sessionToken = temporarySessionToken,
              request = operationType.request
            )
          .observeOn(mainScheduler)
          .map { result -> action { state = state.enrollTwoFactorCallback(result) } }

      is OperationType.SelectUnit ->
        authenticationServiceEndpoint
          .selectUnit(
              sessionToken = temporarySessionToken,
              request = operationType.request
            )
          .observeOn(mainScheduler)
          .map { result -> selectUnitCallback(operationType.request, result) }

      is OperationType.ResumeAutomaticUnitSelection ->
        Single.just(
          action {
            // Resuming automatic unit selection finishes sign-in straight away with the token
            // already held and the unit token that was stored in the operation. Authenticated is
            // logged here, so it is logged only when the resumed state actually runs.
            logger.log(Authenticated)
            setOutput(
              SessionTokenFetched(
                temporarySessionToken,
                AuthenticationMethod.EMAIL_PASSWORD,
                operationType.unitToken
              )
            )
          }
        )

      is OperationType.GoBackPastAutomaticUnitSelection ->
        Single.just(
          action {
            // Completes the BACKWARD resume prepared in maybeResumeState.
            goBackPastAutomaticUnitSelectionUpdate(operationType)
          }
        )

      is OperationType.VerifyTwoFactorByUpgradeSession ->
        authenticationServiceEndpoint
          .upgradeSession(
              sessionToken = temporarySessionToken,
              request = operationType.request
            )
          .observeOn(mainScheduler)
          .map { result ->
            verifyTwoFactorCodeCallback(input, result) { response ->
              TokenAndDeviceDetails(response.session_token, response.trusted_device_details)
            }
          }

      is OperationType.VerifyTwoFactorByEnroll ->
        authenticationServiceEndpoint
          .enrollTwoFactor(
              sessionToken = temporarySessionToken,
              request = operationType.request
            )
          .observeOn(mainScheduler)
          .map { result ->
            verifyTwoFactorCodeCallback(input, result) { response ->
              TokenAndDeviceDetails(response.session_token, response.trusted_device_details)
            }
          }

      is OperationType.SendVerificationCode ->
        authenticationServiceEndpoint
          .sendVerificationCode(
              sessionToken = operationType.sessionToken,
              details = operationType.twoFactorDetails,
              throttle = operationType.throttle
            )
          .observeOn(mainScheduler)
          .map { result -> action { state = state.sendVerificationCodeTwoFactorCallback(result) } }
    }
  }

  /**
   * Switches the verify screen to another 2FA method. With the flag set, details [G, S1] and
   * current S1, the only other method is G, so Google Auth is verified. With the flag clear,
   * details [G, S1, S2] and current G, the filtered list is [S1, S2]; both remain after removing
   * G, so singleOrNull is null and the picker opens.
   */
  internal fun AuthenticatorState.switchVerificationToUseAnotherMethod(
    props: AuthenticatorProps
  ): AuthenticatorState {
    threadEnforcer.confine()
    // The switch starts from a verify screen with no call in flight.
    checkNoLoadInProgress()
    val (currentDetailsList, currentDetails) = when (val screen = screens.top) {
      is VerifyCodeGoogleAuth -> screen.allTwoFactorDetails to screen.googleAuthTwoFactorDetails
      is VerifyCodeSms -> screen.allTwoFactorDetails to screen.smsTwoFactorDetails
      else -> error("Expected to be in VerifyCodeGoogleAuth or VerifyCodeSms state, but is $this")
    }

    // Without the flag, only SMS methods are offered as alternatives.
    val otherMethodDetailsList =
      if (props.allowSwitchingToGoogleAuthFromTwoFactorVerificationMethodPicker) {
        currentDetailsList
      } else {
        currentDetailsList.filter { it.sms != null }
      }
    // Chosen only when exactly one method other than the current one remains; none or several
    // leave it null.
    val otherMethodDetails =
      otherMethodDetailsList.filterNot { it == currentDetails }.singleOrNull()

    return when {
      otherMethodDetails == null ->
        promptToPickTwoFactorMethod(otherMethodDetailsList)
      // LOGIN means the SMS prompt also starts sending a code through the session-upgrade path.
      otherMethodDetails.sms != null ->
        promptToVerifySmsCode(otherMethodDetailsList, otherMethodDetails, LOGIN)
      otherMethodDetails.googleauth != null ->
        promptToVerifyGoogleAuthCode(otherMethodDetailsList, otherMethodDetails, LOGIN)
      else -> error("Expected SMS or Google Auth method to be present")
    }
  }

  /**
   * Handles the reply from starting enrollment. Google Auth takes precedence: its QR screen is
   * shown. Otherwise the SMS verify screen opens with ENROLL, which sends no code automatically. A
   * reply with neither method throws.
   */
  internal fun AuthenticatorState.enrollTwoFactorCallback(
    call: AuthenticationCallResult<EnrollTwoFactorResponse>
  ): AuthenticatorState {
    threadEnforcer.confine()
    return when (call) {
      is AuthenticationCallResult.Failure -> showFailure(call)
      is AuthenticationCallResult.Success -> {
        val response = call.response
        // Both branches push a screen, which clears the enrollment operation and ends the spinner.
        if (response.two_factor_details.googleauth != null) {
          val googleAuthTwoFactorDetails = response.two_factor_details
          pushScreen(EnrollGoogleAuthQr(googleAuthTwoFactorDetails))
        } else if (response.two_factor_details.sms != null) {
          val smsTwoFactorDetails = response.two_factor_details
          promptToVerifySmsCode(listOf(smsTwoFactorDetails), smsTwoFactorDetails, ENROLL)
        } else {
          throw IllegalArgumentException("Expected either googleauth or sms to be non-null.")
        }
      }
    }
  }

  /**
   * Picks the first 2FA step from what sign-in returned. For example, [] goes to enrollment, [S1,
   * G] verifies G, [S1] verifies S1, and [S1, S2] opens the method picker.
   */
  internal fun AuthenticatorState.startTwoFactorFlow(
    information: Required
  ): AuthenticatorState {
    return when {
      information.details.isEmpty() ->
        startTwoFactorEnrollment(
          information.canUseGoogleAuth,
          information.canUseSms
        )
      information.details.any { it.googleauth != null } ->
        promptToVerifyGoogleAuthCode(
          information.details,
          information.details.first { it.googleauth != null },
          LOGIN
        )

      // The googleauth branch above has already been ruled out, so a single remaining detail is
      // treated as SMS.
      information.details.size == 1 ->
        promptToVerifySmsCode(
          information.details,
          information.details[0],
          LOGIN
        )

      else -> promptToPickTwoFactorMethod(information.details)
    }
  }

  /**
   * Opens the SMS verify screen. Only LOGIN also starts sending a code, using the temporary
   * session token, unthrottled and marked AUTO. ENROLL leaves both the status and the operation at
   * NONE.
   */
  internal fun AuthenticatorState.promptToVerifySmsCode(
    allTwoFactorDetails: List<TwoFactorDetails>,
    twoFactorDetails: TwoFactorDetails,
    endpoint: TwoFactorVerificationEndpoint
  ): AuthenticatorState {
    var requestedVerificationCode = 
      VerifyCodeSms.RequestedVerificationCode.NONE
    var operation = Operation.NONE
    if (endpoint == LOGIN) {
      requestedVerificationCode = VerifyCodeSms.RequestedVerificationCode.AUTO
      operation =
        Operation(
          type = OperationType.SendVerificationCode(temporarySessionToken, twoFactorDetails, false)
        )
    }
    // The order matters here. pushScreen resets the operation to NONE, so pushLoading must come
    // after it, or the send operation would be lost.
    return pushScreen(
      VerifyCodeSms(
        allTwoFactorDetails,
        twoFactorDetails,
        endpoint,
        true,
        requestedVerificationCodeStatus = requestedVerificationCode
      )
    )
      .pushLoading(operation)
  }

  /**
   * Handles the resend link on the SMS verify screen by replacing that top screen with a copy
   * whose link is disabled. From NONE it starts a throttled send and marks the status MANUAL. From
   * AUTO it only marks MANUAL and leaves the operation at NONE. MANUAL throws, because the link is
   * expected to be disabled in that state.
   */
  internal fun AuthenticatorState.resendSmsCode(): AuthenticatorState {
    checkMainThread()
    val screen = when (screens.top) {
      is VerifyCodeSms -> screens.top as VerifyCodeSms
      else -> error(
        "Expected to be on screen ${VerifyCodeSms::class.java.simpleName}, was " +
          screens.top?.javaClass?.simpleName
      )
    }
    var newRequestedVerificationCodeStatus = screen.requestedVerificationCodeStatus
    var operation = Operation.NONE
    when (screen.requestedVerificationCodeStatus) {
      VerifyCodeSms.RequestedVerificationCode.NONE -> {
        newRequestedVerificationCodeStatus = VerifyCodeSms.RequestedVerificationCode.MANUAL
        operation =
          Operation(
            type = OperationType.SendVerificationCode(
              temporarySessionToken,
              screen.smsTwoFactorDetails,
              true
            )
          )
      }
      VerifyCodeSms.RequestedVerificationCode.AUTO ->
        newRequestedVerificationCodeStatus = VerifyCodeSms.RequestedVerificationCode.MANUAL
      VerifyCodeSms.RequestedVerificationCode.MANUAL -> error(
        "Resending a verification code should be disabled while a manual request is in flight."
      )
    }
    val newScreen = screen.copy(
      resendCodeLinkEnabled = false,
      requestedVerificationCodeStatus = newRequestedVerificationCodeStatus
    )
    Timber.tag("RealAuthenticator").d("Authenticator updating screen: %s -> %s", screen, newScreen)
    // Replaces the top screen (pop, then plus) rather than pushing, so going back does not return
    // to the old copy.
    return copy(screens = screens.pop().plus(newScreen)).pushLoading(operation)
  }

  /**
   * Lets the upgrade-session and enroll replies, which have different response types, share one
   * success path in verifyTwoFactorCodeCallback.
   */
  data class TokenAndDeviceDetails(
    val token: String?,
    val deviceDetails: TrustedDeviceDetails?
  )

  /**
   * Handles a code-verification reply. A failure becomes an action that shows a warning. On
   * success, the token and device details are read from the reply, checked and stored, and the
   * unit flow starts.
   */
  internal fun <T> AuthenticatorState.verifyTwoFactorCodeCallback(
    input: AuthenticatorProps,
    response: AuthenticationCallResult<out T>,
    parseTokenAndDeviceDetails: (T) -> TokenAndDeviceDetails
  ): WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput> {
    threadEnforcer.confine()
    return when (response) {
      is AuthenticationCallResult.Failure -> {
        action { verifyTwoFactorFailureUpdate(response) }
      }
      is AuthenticationCallResult.Success -> {
        // This runs as the Single emits, before the action is applied. A blank token therefore
        // fails the require here, and the device details are saved here too.
        val (sessionToken, trustedDeviceDetails) =
          parseTokenAndDeviceDetails(response.response)

        require(
          !Strings.isBlank(sessionToken)
        ) { "Missing session token or server error." }

        // newState is built from the state captured at render time, not from the action's state. A
        // blank token would leave the old token in place, which is why the require above comes
        // first.
        val newState = withTemporarySessionData(sessionToken)
        if (trustedDeviceDetails != null) {
          trustedDeviceDetailsStore.saveTrustedDeviceDetails(trustedDeviceDetails)
        }
        // The unit list is the one already held from sign-in; the 2FA reply does not replace it.
        newState.startEmployeeLoginFlow(
          input = input,
          unitList = newState.unitsAndMerchants.units
        )
      }
    }
  }

  /**
   * Used only for a fresh start. It drops the persistent account cache together with the in-memory
   * session token, units and operation.
   */
  private fun AuthenticatorState.resetSessionState(): AuthenticatorState {
    persistentAccountCache.clearCache()
    return copy(
      temporarySessionToken = SecretString.EMPTY,
      unitsAndMerchants = UnitsAndMerchants.EMPTY,
      operation = Operation.NONE,
    )
  }

  /**
   * Handles the unit-selection reply. Success is logged as Authenticated when the reply arrives;
   * the action then ends the flow with the unit's session.
   */
  internal fun AuthenticatorState.selectUnitCallback(
    request: SelectUnitRequest,
    response: AuthenticationCallResult<SelectUnitResponse>
  ): WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput> {
    threadEnforcer.confine()
    return when (response) {
      is AuthenticationCallResult.Failure -> action { selectUnitFailureUpdate(response) }
      is AuthenticationCallResult.Success -> {
        logger.log(Authenticated)
        action { selectUnitSuccessUpdate(response, request) }
      }
    }
  }

  /**
   * Handles the reply to a code send. A failure shows a warning. On success, the top must be the
   * SMS verify screen; its link is re-enabled and its status reset to NONE. The toast counter is
   * bumped only for MANUAL sends, for example from 2 to 3. The operation is cleared.
   */
  internal fun AuthenticatorState.sendVerificationCodeTwoFactorCallback(
    response: AuthenticationCallResult<SendVerificationCodeTwoFactorResponse?>
  ): AuthenticatorState {
    threadEnforcer.confine()
    return when (response) {
      is AuthenticationCallResult.Failure -> showFailure(response)
      is AuthenticationCallResult.Success -> {
        checkMainThread()
        val screen = screens.top as? VerifyCodeSms ?: error(
          "Expected to be on screen ${VerifyCodeSms::class.java.simpleName}, was " +
            screens.top?.javaClass?.simpleName
        )
        var newVerifyCodeScreen = screen.copy(resendCodeLinkEnabled = true)
        // AUTO sends, made when the screen opens, do not bump the counter, so no resend toast
        // appears for them.
        if (newVerifyCodeScreen.requestedVerificationCodeStatus ==
          VerifyCodeSms.RequestedVerificationCode.MANUAL
        ) {
          newVerifyCodeScreen = newVerifyCodeScreen.copy(
            showResendSuccessToastCounter = newVerifyCodeScreen.showResendSuccessToastCounter + 1
          )
        }
        newVerifyCodeScreen = newVerifyCodeScreen.copy(
          requestedVerificationCodeStatus = VerifyCodeSms.RequestedVerificationCode.NONE
        )
        Timber.tag("RealAuthenticator")
          .d("Authenticator updating screen: %s -> %s", screen, newVerifyCodeScreen)
        copy(screens = screens.pop().plus(newVerifyCodeScreen))
          .copy(operation = Operation.NONE)
      }
    }
  }

  /**
   * Routes the signed-in session to a unit. One unit goes to single-unit sign-in. Several units of
   * one merchant go to the unit picker. Anything else goes through
   * startEmployeeLoginFlowNoUnitsUpdate. A loadingMsg of -1 means no loading message is shown.
   */
  internal fun AuthenticatorState.startEmployeeLoginFlow(
    input: AuthenticatorProps,
    unitList: List<com.squareup.protos.register.api.Unit>,
    loadingMsg: Int = -1
  ): WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput> {
    return when {
      unitList.size == 1 -> singleUnitEmployeeLoginFlow(input, unitList, loadingMsg)
      unitList.allHaveSameMerchant() -> multiUnitSingleMerchantEmployeeLoginFlow(input, unitList)
      else -> action { startEmployeeLoginFlowNoUnitsUpdate }
    }
  }

  /**
   * With Go, the flow ends at once with the only unit's token, after an optional loading message
   * that has type None so no worker runs. With PauseAndNotify, the host receives a state whose
   * operation resumes automatic unit selection.
   */
  private fun AuthenticatorState.singleUnitEmployeeLoginFlow(
    input: AuthenticatorProps,
    unitList: List<com.squareup.protos.register.api.Unit>,
    loadingMsg: Int
  ): WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput> {
    // The list must hold exactly one unit with a token; anything else throws.
    val unitToken = unitList.singleOrNull()?.unit_token
      ?: throw IllegalArgumentException("There should only be a single unit available to select. ")

    return when (input.intermediateMerchantAssociationBehavior) {
      is Go -> {
        val newState = if (loadingMsg != -1) {
          pushLoading(
            Operation(
              loadingMsg = loadingMsg,
              type = OperationType.None
            )
          )
        } else {
          this
        }
        logger.log(Authenticated)
        action { singleUnitEmployeeLoginFlowUpdate(newState, unitToken) }
      }

      is PauseAndNotify -> {
        action { singleUnitPauseAndNotifyUpdate(unitToken) }
      }
    }
  }

  /**
   * Builds the action that shows the unit picker, or hands it to a paused host.
   */
  private fun AuthenticatorState.multiUnitSingleMerchantEmployeeLoginFlow(
    input: AuthenticatorProps,
    unitList: List<com.squareup.protos.register.api.Unit>
  ): WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput> {
    check(unitList.size == 1 || unitList.allHaveSameMerchant()) {
      "There should be more than one unit to select, and all units should belong to the same merchant."
    }

    return action {
      multiUnitSingleMerchantUpdate(unitList, input)
    }
  }

  /**
   * CredentialEntry and PickMerchant are rendered by child workflows, and their outputs are mapped
   * to actions. Every other screen is wrapped with onEvent, so its events go through
   * handleLoginScreenEvent and are dropped while a load is in progress.
   */
  private fun AuthenticatorScreen.toScreen(
    context: RenderContext,
    onEvent: (AuthenticatorEvent) -> Unit
  ): AuthenticatorScreenLayeringRendering {
    return when (val screen = this) {
      is CredentialEntry -> context.renderChild(
        credentialEntryWorkflow,
        screen,
        handler = { output ->
          when (output) {
            // Signing up ends the flow with CreateAccount, and dismissing it ends the flow with
            // Canceled.
            CredentialEntryWorkflow.Output.OnSignUp -> action { credentialEntryOnSignUpUpdate }
            CredentialEntryWorkflow.Output.Dismiss -> action { credentialEntryDismissUpdate }
            is CredentialEntryWorkflow.Output.Success.DeviceCode -> action {
              credentialEntryDeviceCodeUpdate(
                output
              )
            }

            is CredentialEntryWorkflow.Output.Success.EmailPassword -> action {
              credentialEntryEmailPasswordUpdate(
                output
              )
            }
          }
        }
      )
      is PickUnit -> AuthenticatorScreenRendering.PickUnitRendering(screen, onEvent).onlyScreen()
      is PickMerchant -> context.renderChild(
        merchantSelectionWorkflow,
        screen,
        handler = { output ->
          when (output) {
            MerchantSelectionWorkflow.Output.Dismiss -> action {
              merchantSelectionDismissUpdate
            }

            is MerchantSelectionWorkflow.Output.Success -> action {
              merchantSelectionSuccessUpdate(
                output
              )
            }
          }
        }
      )
      is PickTwoFactorMethod ->
        AuthenticatorScreenRendering.PickTwoFactorMethodRendering(
          screen,
          onEvent
        ).onlyScreen()
      is PickTwoFactorVerificationMethod ->
        AuthenticatorScreenRendering.PickTwoFactorVerificationMethodRendering(screen, onEvent)
          .onlyScreen()
      is EnrollSms -> AuthenticatorScreenRendering.EnrollSmsRendering(screen, onEvent).onlyScreen()
      is EnrollGoogleAuthQr ->
        AuthenticatorScreenRendering.EnrollGoogleAuthQrRendering(screen, onEvent).onlyScreen()
      is EnrollGoogleAuthCode ->
        AuthenticatorScreenRendering.EnrollGoogleAuthCodeRendering(screen, onEvent).onlyScreen()
      is VerifyCodeSms -> AuthenticatorScreenRendering.VerifyCodeSmsRendering(screen, onEvent).onlyScreen()
      is VerifyCodeGoogleAuth ->
        AuthenticatorScreenRendering.VerifyCodeGoogleAuthRendering(screen, onEvent).onlyScreen()
      is ShowWarning ->
        ErrorDialogRenderingFactory.fromWarning(
          screen.warning,
          WarningErrorDialogHandler(screen.toScreenWarningDismiss(onEvent))
        ).onlyScreen()
    }
  }

  // ----- State updates applied inside actions ------------------------------------------------

  /** Each screen event moves the state on; going back may also end the flow with an output. */
  private fun AuthUpdater.handleEventUpdate(event: AuthenticatorEvent, input: AuthenticatorProps) {
    // Most events map to a new state. GoBack instead updates state and output itself inside
    // goBackUpdate.
    state = when (event) {
      is AuthenticatorEvent.PromptToVerifySmsCode ->
        state.promptToVerifySmsCode(event.allTwoFactorDetails, event.twoFactorDetails, event.login)
      AuthenticatorEvent.PromptToEnrollSms -> state.promptToEnrollSms()
      is AuthenticatorEvent.PromptToVerifyGoogleAuthCode ->
        state.promptToVerifyGoogleAuthCode(
          event.allTwoFactorDetails, event.twoFactorDetails, event.login
        )
      is AuthenticatorEvent.VerifySmsCode -> state.verifySmsCode(event.code, event.rememberDevice)
      is AuthenticatorEvent.VerifyGoogleAuthCode ->
        state.verifyGoogleAuthCode(event.code, event.rememberDevice)
      AuthenticatorEvent.ResendSmsCode -> state.resendSmsCode()
      AuthenticatorEvent.ShowGoogleAuthCodeInsteadOfQr -> state.showGoogleAuthCodeInsteadOfQr()
      AuthenticatorEvent.SwitchVerificationToOtherMethod ->
        state.switchVerificationToUseAnotherMethod(input)
      is AuthenticatorEvent.SelectUnit -> state.selectUnit(event.unitToken)
      AuthenticatorEvent.EnrollInGoogleAuth -> state.enrollInGoogleAuth()
      is AuthenticatorEvent.EnrollInSms -> state.enrollInSms(event.phoneNumber)
      AuthenticatorEvent.GoBack -> {
        goBackUpdate(input)
        // Returns early so the `state = when` assignment is skipped; goBackUpdate has already set
        // the state.
        return
      }
    }
  }

  /** Pops the top screen; backing out of the first one cancels the flow. */
  private fun AuthUpdater.goBackUpdate(input: AuthenticatorProps) {
    // goBackFrom throws if an operation is pending. Screen events cannot reach this point during a
    // load, because they are dropped.
    val (newState, output) = state.goBackFrom(input)
    state = newState
    output?.let { setOutput(it) }
  }

  /**
   * A resumed flow whose unit was picked automatically goes back past that pick: the pick made no
   * screen of its own, so the screen under it is left as a back press would.
   */
  private fun AuthUpdater.goBackPastAutomaticUnitSelectionUpdate(
    @Suppress("UNUSED_PARAMETER") operationType: OperationType.GoBackPastAutomaticUnitSelection
  ) {
    // The operation is cleared first because goBackFrom throws while any operation is pending.
    state = state.copy(operation = NONE)
    goBackUpdate(props)
  }

  private fun AuthUpdater.verifyTwoFactorFailureUpdate(failure: Failure) {
    state = state.showFailure(failure)
  }

  private fun AuthUpdater.selectUnitFailureUpdate(failure: Failure) {
    state = state.showFailure(failure)
  }

  /** The unit's session ends sign-in. */
  private fun AuthUpdater.selectUnitSuccessUpdate(
    response: AuthenticationCallResult.Success<SelectUnitResponse>,
    request: SelectUnitRequest
  ) {
    // Clearing the operation ends the SelectUnit load before the flow finishes.
    state = state.copy(operation = NONE)
    // The reply's session token is required and wrapped as a SecretString. The unit token comes
    // from the request, not from the reply.
    setOutput(
      SessionTokenFetched(
        SecretString(requireNotNull(response.response.session_token) { "Missing session token." }),
        AuthenticationMethod.EMAIL_PASSWORD,
        request.unit_token
      )
    )
  }

  /**
   * Units of several merchants: the merchant is picked first. No unit at all: the session is
   * handed on without one.
   */
  private val AuthUpdater.startEmployeeLoginFlowNoUnitsUpdate: kotlin.Unit
    get() {
      // Each read of this property applies the update. With no units, the flow ends with the
      // current token and a null unit token. Otherwise, units from several merchants lead to the
      // merchant picker.
      if (state.unitsAndMerchants.units.isEmpty()) {
        setOutput(
          SessionTokenFetched(
            state.temporarySessionToken, AuthenticationMethod.EMAIL_PASSWORD, null
          )
        )
      } else {
        state = state.pushScreen(PickMerchant(state.unitsAndMerchants))
      }
    }

  /** The only unit is signed in to at once. */
  private fun AuthUpdater.singleUnitEmployeeLoginFlowUpdate(
    newState: AuthenticatorState,
    unitToken: String
  ) {
    // newState may carry the loading operation set in singleUnitEmployeeLoginFlow while the output
    // is emitted.
    state = newState
    setOutput(
      SessionTokenFetched(
        newState.temporarySessionToken, AuthenticationMethod.EMAIL_PASSWORD, unitToken
      )
    )
  }

  /**
   * The host is told the merchant is known; resuming from the state handed on picks the unit
   * automatically.
   */
  private fun AuthUpdater.singleUnitPauseAndNotifyUpdate(unitToken: String) {
    // The action's own state is left unchanged. Only the output carries the state with the resume
    // operation, which the host can pass back as a Go resume state.
    setOutput(
      BeforeUnitSelection(
        state.temporarySessionToken,
        state.pushLoading(
          Operation(type = OperationType.ResumeAutomaticUnitSelection(unitToken))
        )
      )
    )
  }

  /** Several units of one merchant: the unit is picked; a paused flow hands that on first. */
  private fun AuthUpdater.multiUnitSingleMerchantUpdate(
    unitList: List<com.squareup.protos.register.api.Unit>,
    input: AuthenticatorProps
  ) {
    // All units share one merchant here, so the first unit's merchant token identifies it. A
    // missing token throws.
    val merchantToken = requireNotNull(unitList.first().merchant_token) {
      "Expected units to have a merchant token."
    }
    val newState = state.pushScreen(PickUnit(merchantToken))
    // With Go, the picker is shown here. With PauseAndNotify, the state stays the same and the
    // host receives the state with the picker on top to resume later.
    when (input.intermediateMerchantAssociationBehavior) {
      is Go -> state = newState
      is PauseAndNotify -> setOutput(BeforeUnitSelection(newState.temporarySessionToken, newState))
    }
  }

  private val AuthUpdater.credentialEntryOnSignUpUpdate: kotlin.Unit
    get() = setOutput(FinalResult.CreateAccount)

  private val AuthUpdater.credentialEntryDismissUpdate: kotlin.Unit
    get() = setOutput(FinalResult.Canceled)

  /** A device code signs in to its own unit. */
  private fun AuthUpdater.credentialEntryDeviceCodeUpdate(
    output: CredentialEntryWorkflow.Output.Success.DeviceCode
  ) {
    logger.log(Authenticated)
    setOutput(
      SessionTokenFetched(
        output.data.sessionToken, AuthenticationMethod.DEVICE_CODE, output.data.unitToken
      )
    )
  }

  /**
   * Email and password give a temporary session and the units: two-factor comes first when
   * required, then the unit is picked.
   */
  private fun AuthUpdater.credentialEntryEmailPasswordUpdate(
    output: CredentialEntryWorkflow.Output.Success.EmailPassword
  ) {
    // The token and units are stored before branching. The 2FA prompts (for example the SMS send
    // operation) and the unit flow read them from the state.
    val success = output.data
    state = state.copy(
      temporarySessionToken = success.sessionToken,
      unitsAndMerchants = success.units
    )
    // applyUpdate runs the unit-flow action against this updater, so its state and any output take
    // effect in this same action.
    when (val twoFactorState = success.twoFactorState) {
      is Required -> state = state.startTwoFactorFlow(twoFactorState)
      else -> applyUpdate(state.startEmployeeLoginFlow(props, success.units.units))
    }
  }

  /**
   * Dismissing the merchant picker behaves like a back press, including the Canceled output when
   * it is the only screen.
   */
  private val AuthUpdater.merchantSelectionDismissUpdate: kotlin.Unit
    get() = goBackUpdate(props)

  private fun AuthUpdater.merchantSelectionSuccessUpdate(
    output: MerchantSelectionWorkflow.Output.Success
  ) {
    state = state.selectMerchant(output.merchantToken)
  }

  /** Dismissing a warning leaves it as a back press does. */
  private fun ShowWarning.toScreenWarningDismiss(
    onEvent: (AuthenticatorEvent) -> kotlin.Unit
  ): () -> kotlin.Unit = { onEvent(AuthenticatorEvent.GoBack) }

}

/** The updater of the authenticator's actions. */
private typealias AuthUpdater =
  WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater

/**
 * Shows the enrollment method picker on top of the stack.
 */
internal fun AuthenticatorState.pickTwoFactorMethod(
  methods: List<TwoFactorDetailsMethod>
): AuthenticatorState {
  checkMainThread()
  return pushScreen(PickTwoFactorMethod(methods))
}

/**
 * Enrolls with an empty Google Auth detail. The reply is expected to carry the details used for
 * the QR screen.
 */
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

/**
 * The code screen is pushed over the QR screen, so going back returns to the QR.
 */
internal fun AuthenticatorState.showGoogleAuthCodeInsteadOfQr(): AuthenticatorState {
  checkMainThread()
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

/**
 * Unlike SMS, opening Google Auth verification starts no operation; the user enters the code from
 * their app.
 */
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
  checkNoLoadInProgress()
  val auth = screens.top as? VerifyCodeGoogleAuth
    ?: error("Expected to be in VerifyCodeGoogleAuth state, but is $this")
  val googleAuthTwoFactorDetails = auth.googleAuthTwoFactorDetails
  // The endpoint stored on the screen decides the call: ENROLL confirms an enrollment, and LOGIN
  // upgrades the session.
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

/**
 * Same as verifyGoogleAuthCode, but the code goes into the SMS detail. rememberDevice sets
 * set_trusted_device on the request.
 */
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

/**
 * The merchant token must be in the map, or this throws.
 */
internal fun AuthenticatorState.selectMerchant(merchantToken: String): AuthenticatorState {
  checkMainThread()
  val units =
    requireNotNull(unitsAndMerchants.merchantTokenToUnitList[merchantToken]) {
        "Expected merchantToken to be present."
    }
  // A merchant with one unit goes straight to selectUnit, which starts the sign-in call without
  // pushing a screen.
  return if (units.size == 1) {
    // Avoid showing the PickUnit screen when there's only one option.
    selectUnit(units[0].unit_token!!)
  } else {
    pushScreen(PickUnit(merchantToken))
  }
}

/**
 * Only sets the SelectUnit operation with the signing-in message; the stack stays the same. The
 * render worker makes the call, and selectUnitCallback handles the reply.
 */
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

/**
 * Both endpoints use the same spinner title. ENROLL sends the code through the enroll call, and
 * LOGIN through the session-upgrade call.
 */
private fun AuthenticatorState.verifyTwoFactorCode(
  endpoint: TwoFactorVerificationEndpoint,
  twoFactorDetails: TwoFactorDetails
): AuthenticatorState {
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
  // The picker needs at least two methods to choose between.
  check(allTwoFactorDetails.size >= 2) { "Found fewer than 2 2fa methods." }
  return pushScreen(
    PickTwoFactorVerificationMethod(allTwoFactorDetails)
  )
}

/**
 * Chooses how to enroll. If both methods are allowed, the picker lists Google Auth first and SMS
 * second. Google Auth alone starts enrollment at once, with no screen of its own. SMS alone asks
 * for a phone number first. Neither allowed throws.
 */
internal fun AuthenticatorState.startTwoFactorEnrollment(
  canUseGoogleAuth: Boolean,
  canUseSms: Boolean
): AuthenticatorState {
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

/**
 * Only sets the enrollment operation; the worker's reply is handled by enrollTwoFactorCallback.
 */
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
  // For example, a token of "" or "  " keeps the current token, while "abc" replaces it. The units
  // are applied after the token, and only when they are non-null.
  return when {
    temporarySessionToken.isNullOrBlank() -> this
    else -> copy(temporarySessionToken = SecretString(temporarySessionToken))
  }.run {
    when (unitsAndMerchants) {
      null -> this
      else -> copy(unitsAndMerchants = unitsAndMerchants)
    }
  }
}

/**
 * Turns a failed call into a warning screen. Because pushScreen clears the operation, this also
 * ends whatever load the failure came from.
 */
internal fun AuthenticatorState.showFailure(authFailure: Failure):
  AuthenticatorState {
  val screen =
    when (authFailure) {
      is FailureWithWarning -> {
        // Custom warning text must have a non-blank title and message, or this throws.
        with(authFailure.warning) {
          if (this is CustomWarningText) {
            require(title.isNotBlank()) { "Expected title not to be blank." }
            require(message.isNotBlank()) { "Expected message not to be blank." }
          }
        }
        ShowWarning(authFailure.warning)
      }
      is FailureWithAlert -> {
        // An alert's title and message are shown as custom warning text.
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
  // An empty stack is returned unchanged.
  val topScreen = state.screens.top ?: return state
  val updatedTopScreen = when (topScreen) {
    is PickMerchant -> topScreen.copy(unitsAndMerchants = state.unitsAndMerchants)
    is PickUnit -> topScreen.copy(unitsAndMerchants = state.unitsAndMerchants)
    else -> topScreen
  }
  // Screens other than PickMerchant and PickUnit are the same object, so the original state is
  // returned. Both of those two are always copied, even when their data is unchanged.
  if (updatedTopScreen === topScreen) return state
  // Only the top screen is refreshed; the screens below it keep whatever units they held when they
  // were pushed.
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
  // block gets the current top screen, and its result replaces that screen in the same stack
  // position.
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
  if (screens.top == screen) return this // Idempotent.
  // Every push resets the operation to NONE, so showing any new screen also ends a pending load.
  return copy(screens = screens.plus(screen), operation = NONE)
}

/**
 * Changes only the operation; the screens stay the same. A non-None type makes the next render
 * start a worker keyed by that type.
 */
internal fun AuthenticatorState.pushLoading(loader: Operation): AuthenticatorState {
  checkMainThread()
  Timber.tag("RealAuthenticator").d("Authenticator pushing loading from $this…")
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
  // With one screen or fewer, the state stays unchanged and the output is Canceled.
  return if (screens.size <= 1) {
    this to FinalResult.Canceled
  } else {
    // Backing out of the unit picker while configured to pause tells the host again. The output
    // carries this state, with PickUnit still on top, so resuming shows the picker again.
    val outputForBackPress = if (screens.top is PickUnit &&
      input.merchantAssociationBehaviorWasConfiguredToPause()
    ) {
      if (unitsAndMerchants.units.allHaveSameMerchant()) {
        BeforeUnitSelection(temporarySessionToken, this)
      } else {
        null
      }
    } else {
      null
    }
    // The popped state is returned together with any output; when the output is null, going back
    // only changes the screens.
    copy(screens = screens.pop()) to outputForBackPress
  }
}

/**
 * Go with a resume state counts as paused, because that state came from a pause handed back by the
 * host.
 */
private fun AuthenticatorProps.merchantAssociationBehaviorWasConfiguredToPause(): Boolean {
  return when (intermediateMerchantAssociationBehavior) {
    is IntermediateMerchantAssociationBehavior.Go -> {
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
    // Any operation other than NONE counts as in progress, including one that only carries a
    // loading message.
    return operation != NONE
  }

/** Updates the [WorkflowAction.Updater]'s `state`, passing through outputs to the host. */
internal fun WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater.applyUpdate(
  update: WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>
) {
  // The nested action runs against the current props and state, and its output is forwarded before
  // the state is replaced.
  val (state, output) = update.applyTo(props, this.state)
  output?.let { setOutput(it.value) }
  this.state = state
}

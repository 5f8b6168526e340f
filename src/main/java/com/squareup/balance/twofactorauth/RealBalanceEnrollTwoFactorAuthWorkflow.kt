/*
 * Runs a two-factor enrollment flow as a state machine, with each state delegating its screen to
 * one child workflow. Starting from phone entry, the flow goes to sending a code, entering it,
 * submitting it and a success screen. Error states return to an entry step. Each child's output
 * becomes an action that either replaces the state or emits the parent's output. The state
 * survives process death as a snapshot, and initialState parses the bytes that snapshotState
 * writes.
 */
package com.squareup.balance.twofactorauth

import android.os.Parcel
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.twofactorauth.BalanceEnrollTwoFactorAuthOutput.BackFromEnrollTwoFactorAuth
import com.squareup.balance.twofactorauth.BalanceEnrollTwoFactorAuthOutput.EnrollTwoFactorEnrolledSuccessfully
import com.squareup.balance.twofactorauth.BalanceEnrollTwoFactorAuthState.CollectingPhoneNumberForVerification
import com.squareup.balance.twofactorauth.BalanceEnrollTwoFactorAuthState.CollectingVerificationCode
import com.squareup.balance.twofactorauth.BalanceEnrollTwoFactorAuthState.ShowingPhoneNumberError
import com.squareup.balance.twofactorauth.BalanceEnrollTwoFactorAuthState.ShowingSuccessScreen
import com.squareup.balance.twofactorauth.BalanceEnrollTwoFactorAuthState.ShowingVerificationCodeError
import com.squareup.balance.twofactorauth.BalanceEnrollTwoFactorAuthState.SubmittingPhoneNumber
import com.squareup.balance.twofactorauth.BalanceEnrollTwoFactorAuthState.SubmittingVerificationCode
import com.squareup.balance.twofactorauth.common.ErrorScreenProps
import com.squareup.balance.twofactorauth.common.ErrorScreenWorkflow
import com.squareup.balance.twofactorauth.common.ForScreen
import com.squareup.balance.twofactorauth.entercode.EnterTwoFactorCodeProps
import com.squareup.balance.twofactorauth.entercode.EnterTwoFactorCodeWorkflow
import com.squareup.balance.twofactorauth.entercode.EnterTwoFactorOutput.BackFromEnterTwoFactorCode
import com.squareup.balance.twofactorauth.entercode.EnterTwoFactorOutput.ResendVerificationCode
import com.squareup.balance.twofactorauth.entercode.EnterTwoFactorOutput.SubmitTwoFactorCode
import com.squareup.balance.twofactorauth.entercode.SubmitTwoFactorCodeProps
import com.squareup.balance.twofactorauth.entercode.SubmitTwoFactorCodeWorkflow
import com.squareup.balance.twofactorauth.entercode.SubmitTwoFactorOutput.FailedVerification
import com.squareup.balance.twofactorauth.entercode.SubmitTwoFactorOutput.TwoFactorEnrolledCorrectly
import com.squareup.balance.twofactorauth.impl.R
import com.squareup.balance.twofactorauth.starttwofactor.StartTwoFactorAuthOutput.BackFromStartTwoFactorAuth
import com.squareup.balance.twofactorauth.starttwofactor.StartTwoFactorAuthOutput.TwoFactorAuthCouldNotBeStarted
import com.squareup.balance.twofactorauth.starttwofactor.StartTwoFactorAuthOutput.TwoFactorAuthStartedSuccessfully
import com.squareup.balance.twofactorauth.starttwofactor.StartTwoFactorAuthProps
import com.squareup.balance.twofactorauth.starttwofactor.StartTwoFactorAuthWorkflow
import com.squareup.balance.twofactorauth.success.SuccessTwoFactorEnrollWorkflow
import com.squareup.balance.twofactorauth.verify.VerifyPhoneNumberOutput.BackFromVerifyPhoneNumber
import com.squareup.balance.twofactorauth.verify.VerifyPhoneNumberOutput.PhoneNumberToSubmit
import com.squareup.balance.twofactorauth.verify.VerifyPhoneNumberProps
import com.squareup.balance.twofactorauth.verify.VerifyPhoneNumberWorkflow
import com.squareup.dagger.ActivityScope
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Bound as the BalanceEnrollTwoFactorAuthWorkflow implementation for activity scope. The six
 * injected children are stateless from this class's view: which one renders is decided only by the
 * current state.
 */
@ContributesBinding(ActivityScope::class, boundType = BalanceEnrollTwoFactorAuthWorkflow::class)
class RealBalanceEnrollTwoFactorAuthWorkflow @Inject internal constructor(
  private val verifyPhoneNumberWorkflow: VerifyPhoneNumberWorkflow,
  private val startTwoFactorAuthWorkflow: StartTwoFactorAuthWorkflow,
  private val enterTwoFactorCodeWorkflow: EnterTwoFactorCodeWorkflow,
  private val submitTwoFactorCodeWorkflow: SubmitTwoFactorCodeWorkflow,
  private val successTwoFactorEnrollWorkflow: SuccessTwoFactorEnrollWorkflow,
  private val twoFactorErrorWorkflow: ErrorScreenWorkflow
) : BalanceEnrollTwoFactorAuthWorkflow,
  StatefulWorkflow<BalanceEnrollTwoFactorAuthProps, BalanceEnrollTwoFactorAuthState, BalanceEnrollTwoFactorAuthOutput, LayerRendering>() {

  /**
   * A missing or empty snapshot starts fresh at phone entry with that state's default arguments;
   * any non-empty snapshot is assumed to hold one parcelled state.
   */
  override fun initialState(
    props: BalanceEnrollTwoFactorAuthProps,
    snapshot: Snapshot?
  ): BalanceEnrollTwoFactorAuthState =
    snapshot?.bytes()
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        // Restore the parcelled state written by snapshotState.
        val parcel = Parcel.obtain()
        // unmarshall copies raw bytes into the parcel but leaves the read cursor at the end, so
        // the rewind on the next lines must follow it.
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        parcel.setDataPosition(0)
        // The class loader of Snapshot is used to resolve the state's concrete class while reading
        // it back.
        val restored = parcel.readParcelable<BalanceEnrollTwoFactorAuthState>(
            Snapshot::class.java.classLoader
        )!!
        // Recycling returns the parcel to Android's pool, and it must come after the read, since
        // the restored object was fully built from it.
        parcel.recycle()
        restored
      }
      ?: BalanceEnrollTwoFactorAuthState.CollectingPhoneNumberForVerification()

  override fun render(
    renderProps: BalanceEnrollTwoFactorAuthProps,
    renderState: BalanceEnrollTwoFactorAuthState,
    context: RenderContext
  ): LayerRendering {
    // The when is exhaustive over the state type, so adding a state forces a new branch here.
    return when (renderState) {
      is CollectingPhoneNumberForVerification -> context.renderChild(
          verifyPhoneNumberWorkflow,
          VerifyPhoneNumberProps(
              toolbarTitle = renderProps.toolbarTitle,
              phoneNumber = renderState.phoneNumber
          )
      ) { output ->
        action {
          when (output) {
            // Back from phone entry leaves the whole flow; the state is not changed.
            BackFromVerifyPhoneNumber -> setOutput(BackFromEnrollTwoFactorAuth)
            is PhoneNumberToSubmit -> state = SubmittingPhoneNumber(output.phoneNumber)
          }
        }
      }
      is SubmittingPhoneNumber -> context.renderChild(
          startTwoFactorAuthWorkflow,
          StartTwoFactorAuthProps(
              phoneNumberToSubmit = renderState.phoneNumberToSubmit
          )
      ) { output ->
        action {
          // Output handlers run later than render, so each re-checks that the state is still the
          // one that rendered this child and ignores stale output otherwise.
          val current = state as? SubmittingPhoneNumber ?: return@action
          state = when (output) {
            // Going back keeps the submitted number, so the phone screen is prefilled with it.
            BackFromStartTwoFactorAuth ->
              CollectingPhoneNumberForVerification(current.phoneNumberToSubmit)
            // A null server message marks the error as generic. For example, a null errorMessage
            // shows the generic resource string with ForScreen.Generic, while a text such as
            // "Invalid number" is shown as fixed text with ForScreen.PhoneNumber.
            TwoFactorAuthStartedSuccessfully ->
              CollectingVerificationCode(current.phoneNumberToSubmit)
            is TwoFactorAuthCouldNotBeStarted ->
              ShowingPhoneNumberError(
                  genericServerError = output.errorMessage == null,
                  errorText = output.errorMessage?.let { FixedText<CharSequence>(it) }
                      ?: ResourceString(R.string.two_factor_auth_generic_failure_message)
              )
          }
        }
      }
      is ShowingPhoneNumberError -> context.renderChild(
          twoFactorErrorWorkflow,
          ErrorScreenProps(
              forScreen = if (renderState.genericServerError) ForScreen.Generic else ForScreen.PhoneNumber,
              message = renderState.errorText
          )
      ) {
        action {
          // Dismissing the phone error uses the state's default arguments instead of carrying the
          // failed number over.
          state = CollectingPhoneNumberForVerification()
        }
      }
      is CollectingVerificationCode -> context.renderChild(
          enterTwoFactorCodeWorkflow,
          EnterTwoFactorCodeProps(
              toolbarTitle = renderProps.toolbarTitle,
              phoneNumber = renderState.phoneNumber
          )
      ) { output ->
        action {
          // The phone number travels inside this state, which is why the guard must recover it
          // before building the next state.
          val current = state as? CollectingVerificationCode ?: return@action
          when (output) {
            BackFromEnterTwoFactorCode -> setOutput(BackFromEnrollTwoFactorAuth)
            // Resending reuses the submit-phone step, so the start workflow runs again with the
            // same number and, on success, lands back on code entry.
            ResendVerificationCode -> state = SubmittingPhoneNumber(current.phoneNumber)
            is SubmitTwoFactorCode -> state = SubmittingVerificationCode(
                verificationCode = output.code,
                phoneNumber = current.phoneNumber
            )
          }
        }
      }
      is SubmittingVerificationCode -> context.renderChild(
          submitTwoFactorCodeWorkflow,
          SubmitTwoFactorCodeProps(
              phoneNumber = renderState.phoneNumber,
              verificationCode = renderState.verificationCode
          )
      ) { output ->
        action {
          // Same stale-output guard; the number is copied into the error state so a retry can
          // return to code entry for it.
          val current = state as? SubmittingVerificationCode ?: return@action
          state = when (output) {
            // Success needs no data, so the singleton success state is used.
            TwoFactorEnrolledCorrectly -> ShowingSuccessScreen
            is FailedVerification -> ShowingVerificationCodeError(
                genericServerError = output.errorText == null,
                phoneNumber = current.phoneNumber,
                errorText = output.errorText?.let { FixedText<CharSequence>(it) }
                    ?: ResourceString(R.string.two_factor_auth_generic_failure_message)
            )
          }
        }
      }
      is ShowingVerificationCodeError -> context.renderChild(
          twoFactorErrorWorkflow,
          ErrorScreenProps(
              forScreen = if (renderState.genericServerError) ForScreen.Generic else ForScreen.VerificationCode,
              message = renderState.errorText
          )
      ) {
        action {
          // Unlike the phone error, this error keeps the phone number, so dismissing it returns
          // straight to code entry for the same number.
          val current = state as? ShowingVerificationCodeError ?: return@action
          state = CollectingVerificationCode(
              phoneNumber = current.phoneNumber
          )
        }
      }
      // The success child takes no props, and any output from it ends the flow.
      ShowingSuccessScreen ->
        context.renderChild(successTwoFactorEnrollWorkflow) {
          action {
            // Enrollment success is reported only after the success screen emits, not when
            // verification first passes.
            setOutput(EnrollTwoFactorEnrolledSuccessfully)
          }
        }
    }
  }

  /**
   * The written form must stay readable by initialState's readParcelable path, since the two are
   * only compatible together.
   */
  override fun snapshotState(state: BalanceEnrollTwoFactorAuthState): Snapshot =
    state.toSnapshot()
}

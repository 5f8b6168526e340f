/*
 * Runs the verification-code entry screen, with the typed code held in state and the toolbar title
 * and raw phone number taken from props. Render builds the screen from an edit field and back,
 * submit and resend handlers. Each edit replaces the code in state. Submit emits the code only
 * when it is exactly six characters, while back and resend always emit. State is saved as a
 * parceled snapshot and read back in initialState, falling back to an empty code.
 */
package com.squareup.balance.twofactorauth.entercode

import android.os.Parcel
import com.squareup.balance.twofactorauth.analytics.BalanceTwoFactorAnalytics
import com.squareup.balance.twofactorauth.entercode.EnterTwoFactorOutput.BackFromEnterTwoFactorCode
import com.squareup.balance.twofactorauth.entercode.EnterTwoFactorOutput.ResendVerificationCode
import com.squareup.balance.twofactorauth.entercode.EnterTwoFactorOutput.SubmitTwoFactorCode
import com.squareup.text.PhoneNumberHelper
import com.squareup.ui.model.resources.FixedText
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

internal class EnterTwoFactorCodeWorkflow @Inject constructor(
  private val phoneNumberHelper: PhoneNumberHelper,
  private val analytics: BalanceTwoFactorAnalytics
) : StatefulWorkflow<EnterTwoFactorCodeProps, EnterTwoFactorCodeState, EnterTwoFactorOutput, LayerRendering>() {

  override fun initialState(
    props: EnterTwoFactorCodeProps,
    snapshot: Snapshot?
  ): EnterTwoFactorCodeState {
    // Restores the parceled state from a non-empty snapshot.
    return snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // Unmarshalling leaves the read position at the end, so it must be rewound before reading.
        parcel.setDataPosition(0)
        // Throws if the snapshot bytes do not hold a parceled state.
        val restored =
          parcel.readParcelable<EnterTwoFactorCodeState>(Snapshot::class.java.classLoader)!!
        parcel.recycle()
        restored
      }
      ?: EnterTwoFactorCodeState("")
  }

  override fun render(
    renderProps: EnterTwoFactorCodeProps,
    renderState: EnterTwoFactorCodeState,
    context: RenderContext
  ): LayerRendering {
    // When the helper returns null for a number it cannot format, the raw string is shown instead.
    val formattedPhoneNumber =
      phoneNumberHelper.format(renderProps.phoneNumber) ?: renderProps.phoneNumber

    val enterCodeEditText = context.renderEditText1(renderState.code) { newCode ->
      action {
        state = state.copy(code = newCode)
      }
    }

    // The side effect is keyed, so the view event is logged once while this workflow keeps
    // rendering, not on every render.
    context.runningSideEffect("analytics") {
      analytics.logViewEnterVerificationCode()
    }

    return EnterTwoFactorCodeScreen(
      FixedText(formattedPhoneNumber),
      renderProps.toolbarTitle,
      enterCodeEditText,
      isValidLength(renderState),
      context.eventHandler { setOutput(BackFromEnterTwoFactorCode) },
      context.eventHandler {
        // Checks the state at the time the tap is handled, not the rendered state, so a tap with
        // any length other than six does nothing.
        if (isValidLength(state)) {
          analytics.logEnterVerificationCodeVerify()
          setOutput(SubmitTwoFactorCode(state.code))
        }
      },
      context.eventHandler { setOutput(ResendVerificationCode) }
    )
  }

  override fun snapshotState(state: EnterTwoFactorCodeState): Snapshot =
    state.toSnapshot()

  /** Returns true if the verification code is exactly six characters long. */
  private fun isValidLength(state: EnterTwoFactorCodeState): Boolean =
    state.code.length == 6
}

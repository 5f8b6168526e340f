/*
 * Drives card activation as a state machine that renders one child workflow per step and moves
 * between steps on each child's output. Starting from stored-balance info or the activation-code
 * prompt, it goes to card-info confirmation, then to PIN creation or address entry depending on
 * whether a PIN is already set, then to the completion screen, which ends the flow with
 * CardActivated. Back and cancel outputs either step back or end the flow with Back or
 * ExitWithoutCompletion. The current step is saved as a parceled snapshot and restored in
 * initialState, and the props' card data is passed to every child.
 */
package com.squareup.balance.squarecard.activate

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.squarecard.activate.ActivateSquareCardState.PromptingForActivationCode
import com.squareup.balance.squarecard.activate.ActivateSquareCardState.PromptingForAddress
import com.squareup.balance.squarecard.activate.ActivateSquareCardState.PromptingForPin
import com.squareup.balance.squarecard.activate.ActivateSquareCardState.PromptingForSquareCardInfo
import com.squareup.balance.squarecard.activate.ActivateSquareCardState.ShowingActivationComplete
import com.squareup.balance.squarecard.activate.ActivateSquareCardState.ShowingStoredBalanceInfo
import com.squareup.balance.squarecard.activate.address.ConfirmSquareCardAddressOutput
import com.squareup.balance.squarecard.activate.address.ConfirmSquareCardAddressWorkflow
import com.squareup.balance.squarecard.activate.cardinfo.ConfirmSquareCardInfoOutput
import com.squareup.balance.squarecard.activate.cardinfo.ConfirmSquareCardInfoProps
import com.squareup.balance.squarecard.activate.cardinfo.ConfirmSquareCardInfoWorkflow
import com.squareup.balance.squarecard.activate.complete.SquareCardActivationCompleteWorkflow
import com.squareup.balance.squarecard.activate.pin.ConfirmSquareCardPinOutput
import com.squareup.balance.squarecard.activate.pin.ConfirmSquareCardPinProps
import com.squareup.balance.squarecard.activate.pin.ConfirmSquareCardPinWorkflow
import com.squareup.balance.squarecard.activate.promptforcode.ConfirmActivationCodeOutput
import com.squareup.balance.squarecard.activate.promptforcode.ConfirmActivationCodeWorkflow
import com.squareup.balance.squarecard.activate.storedbalanceinfo.SquareCardStoredBalanceInfoOutput
import com.squareup.balance.squarecard.activate.storedbalanceinfo.SquareCardStoredBalanceInfoWorkflow
import com.squareup.balance.squarecard.impl.R
import com.squareup.noho.UpIcon
import com.squareup.settings.server.Features
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import javax.inject.Provider
import okio.ByteString

/**
 * Wraps a child rendering as the sheet with no dialog, the form used by every step except address
 * entry.
 */
internal fun Screen<*, *>.onlySheet(): ActivateSquareCardScreens {
  return ActivateSquareCardScreens(sheet = this)
}

/**
 * Every step workflow except stored-balance info is injected as a Provider and resolved with get()
 * inside render.
 */
class ActivateSquareCardWorkflow @Inject constructor(
  private val checkingRebrand: CheckingRebrand,
  private val features: Features,
  private val storedBalanceInfoWorkflow: SquareCardStoredBalanceInfoWorkflow,
  private val confirmActivationCodeWorkflow: Provider<ConfirmActivationCodeWorkflow>,
  private val confirmSquareCardInfoWorkflow: Provider<ConfirmSquareCardInfoWorkflow>,
  private val confirmSquareCardPinWorkflow: Provider<ConfirmSquareCardPinWorkflow>,
  private val confirmSquareCardAddressWorkflow: Provider<ConfirmSquareCardAddressWorkflow>,
  private val squareCardActivationCompleteWorkflow: Provider<SquareCardActivationCompleteWorkflow>
) : StatefulWorkflow<
    ActivateSquareCardProps,
    ActivateSquareCardState,
    ActivateSquareCardOutput,
    ActivateSquareCardScreens>() {

  override fun initialState(
    props: ActivateSquareCardProps,
    snapshot: Snapshot?
  ): ActivateSquareCardState {
    // An empty snapshot is treated like no snapshot at all.
    val bytes: ByteString? = snapshot?.bytes?.takeIf { it.size > 0 }
    // Reverses snapshotState: the bytes are loaded into a fresh Parcel, rewound to the start, and
    // read back as the saved step.
    val restored: ActivateSquareCardState? = bytes?.let {
      val parcel = Parcel.obtain()
      val byteArray = it.toByteArray()
      parcel.unmarshall(byteArray, 0, byteArray.size)
      // unmarshall leaves the read position at the end of the data, so without rewinding, the read
      // below would not find the saved state.
      parcel.setDataPosition(0)
      // Throws if the parcel holds no parcelable, and the cast below throws if it holds another
      // type, so a bad snapshot fails instead of falling back to the props.
      val parcelable = parcel.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!
      parcel.recycle()
      parcelable as ActivateSquareCardState
    }
    // When there is no usable snapshot, the step comes from the props; a restored step always
    // takes precedence over the props.
    return restored ?: evaluateInitialState(props)
  }

  override fun render(
    renderProps: ActivateSquareCardProps,
    renderState: ActivateSquareCardState,
    context: RenderContext
  ): ActivateSquareCardScreens {
    return when (renderState) {
      ShowingStoredBalanceInfo -> {
        context.renderChild(
          child = storedBalanceInfoWorkflow,
          props = renderProps.cardData,
          handler = { output ->
            when (output) {
              // Back from the first step leaves the whole flow instead of moving to another step.
              SquareCardStoredBalanceInfoOutput.Back -> action {
                setOutput(ActivateSquareCardOutput.Back)
              }
              SquareCardStoredBalanceInfoOutput.Continue -> action {
                state = PromptingForActivationCode
              }
            }
          }
        )
          .onlySheet()
      }
      PromptingForActivationCode -> {
        context.renderChild(
          child = confirmActivationCodeWorkflow.get(),
          props = renderProps.cardData,
          handler = { output ->
            when (output) {
              ConfirmActivationCodeOutput.ExitWithoutCompletion -> exitWithoutCompletion
              is ConfirmActivationCodeOutput.ActivatedSuccessfully -> action {
                // The code the child reports is kept in state so the card-info step can send it as
                // its activation token.
                state = PromptingForSquareCardInfo(output.activationCode)
              }
            }
          }
        )
          .onlySheet()
      }
      is PromptingForSquareCardInfo -> {
        context.renderChild(
          child = confirmSquareCardInfoWorkflow.get(),
          props = ConfirmSquareCardInfoProps(
            activationToken = renderState.activationCode,
            card = renderProps.cardData
          ),
          handler = { output ->
            when (output) {
              // Back from card info returns to the code prompt, and the previously entered code is
              // dropped along with that state.
              ConfirmSquareCardInfoOutput.Back -> action {
                state = PromptingForActivationCode
              }
              is ConfirmSquareCardInfoOutput.FinishedWithSuccess -> action {
                // Example: isPinSet false leads to PIN creation; true goes straight to address
                // entry without checking the billing-address feature, which is consulted only
                // after PIN creation.
                state = if (!output.isPinSet) {
                  PromptingForPin
                } else {
                  PromptingForAddress
                }
              }
            }
          }
        )
          .onlySheet()
      }
      PromptingForPin -> {
        context.renderChild(
          child = confirmSquareCardPinWorkflow.get(),
          props = ConfirmSquareCardPinProps(
            cardData = renderProps.cardData,
            upIcon = UpIcon.BACK_ARROW,
            messageText = ResourceString(activateMessageText)
          ),
          handler = { output ->
            when (output) {
              ConfirmSquareCardPinOutput.SettingPinSucceeded -> {
                action {
                  // Address collection follows PIN creation only when BIZBANK_ACTIVATION_BILLING
                  // is enabled; otherwise the flow goes straight to the completion screen.
                  state = if (isBillingAddressCollectionEnabled) {
                    PromptingForAddress
                  } else {
                    ShowingActivationComplete
                  }
                }
              }
              // Leaving PIN creation unfinished ends the whole flow rather than returning to card
              // info.
              ConfirmSquareCardPinOutput.SettingPinIncomplete -> {
                action {
                  setOutput(ActivateSquareCardOutput.ExitWithoutCompletion)
                }
              }
            }
          }
        )
          .onlySheet()
      }
      // The child's rendering is cast and returned as this workflow's rendering, so it must
      // already be an ActivateSquareCardScreens, or render throws ClassCastException.
      PromptingForAddress -> {
        // The address workflow renders full screens, so it is not wrapped in a sheet.
        context.renderChild(
          child = confirmSquareCardAddressWorkflow.get(),
          props = renderProps.cardData,
          handler = { output ->
            when (output) {
              // Both address outputs end this step: success shows the completion screen, and
              // cancel exits the flow.
              ConfirmSquareCardAddressOutput.AddressActivationSucceeded -> {
                action { state = ShowingActivationComplete }
              }
              ConfirmSquareCardAddressOutput.AddressActivationCanceled -> action {
                setOutput(ActivateSquareCardOutput.ExitWithoutCompletion)
              }
            }
          }
        ) as ActivateSquareCardScreens
      }
      ShowingActivationComplete -> {
        // Any output from the completion child, whatever its value, ends the flow with
        // CardActivated.
        context.renderChild(
          child = squareCardActivationCompleteWorkflow.get(),
          props = renderProps.cardData,
          handler = { action { setOutput(ActivateSquareCardOutput.CardActivated) } }
        )
          .onlySheet()
      }
    }
  }

  /**
   * Writes the step as a Parcelable snapshot, the byte form that initialState unmarshalls.
   */
  override fun snapshotState(state: ActivateSquareCardState): Snapshot {
    return state.toSnapshot()
  }

  /**
   * Example: skipStoredBalanceInfoScreen = true starts at the activation-code prompt; false starts
   * at stored-balance info.
   */
  private fun evaluateInitialState(props: ActivateSquareCardProps): ActivateSquareCardState =
    if (props.skipStoredBalanceInfoScreen) {
      PromptingForActivationCode
    } else {
      ShowingStoredBalanceInfo
    }

  /**
   * The flag is read on each access, so a change takes effect at the next successful PIN creation.
   */
  private val isBillingAddressCollectionEnabled
    get() = features.isEnabled(Features.Feature.BIZBANK_ACTIVATION_BILLING)

  private val activateMessageText
    /**
     * Picks the PIN-creation message passed to the PIN step, using the checking wording while the
     * rebrand is active.
     */
    @StringRes get() = if (checkingRebrand.isActive()) {
      R.string.card_ordered_create_pin_message_checking
    } else {
      R.string.card_ordered_create_pin_message
    }

  /**
   * Shared action used when the activation-code step exits; the PIN and address steps build
   * equivalent actions inline.
   */
  private val exitWithoutCompletion = action {
    setOutput(ActivateSquareCardOutput.ExitWithoutCompletion)
  }
}

/*
 * Drives a card PIN reset as a small state machine: a two-factor check, a PIN prompt, a server
 * call that sets the new passcode, and then a success or failure screen. Each render picks a
 * screen or child workflow by the current state, and the event handlers either move to the next
 * state or emit Back or ResetPinSuccess to the parent. The server call runs as a worker only while
 * the state is SettingPin, and its single emitted state replaces SettingPin. State is saved and
 * restored through SquareCardResetPinSerializer.
 */
package com.squareup.balance.squarecard.resetpin

import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthInput
import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthResult
import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthWorkflow
import com.squareup.balance.core.twofactorauth.qualifiers.ResetPasswordTwoFactor
import com.squareup.balance.core.utility.getFormattedBrandAndUnmaskedDigits
import com.squareup.balance.squarecard.common.SquareCardCreatePinScreen
import com.squareup.balance.squarecard.impl.R
import com.squareup.balance.squarecard.resetpin.SquareCardResetPinState.PromptingForPin
import com.squareup.balance.squarecard.resetpin.SquareCardResetPinState.SettingPin
import com.squareup.balance.squarecard.resetpin.SquareCardResetPinState.SettingPinError
import com.squareup.balance.squarecard.resetpin.SquareCardResetPinState.SettingPinSuccess
import com.squareup.balance.squarecard.resetpin.SquareCardResetPinState.StartTwoFactorAuth
import com.squareup.noho.UpIcon
import com.squareup.protos.client.bizbank.ListCardsResponse
import com.squareup.protos.client.bizbank.SetPasscodeRequest
import com.squareup.protos.client.bizbank.SetPasscodeResponse
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

class SquareCardResetPinWorkflow @Inject constructor(
  private val checkingRebrand: CheckingRebrand,
  private val bizbankService: BizbankService,
  @ResetPasswordTwoFactor private val twoFactorAuthWorkflow: BalanceTwoFactorAuthWorkflow,
): StatefulWorkflow<SquareCardResetPinInput, SquareCardResetPinState, SquareCardResetPinResult, Screen<*, *>>() {

  /**
   * Falls back to StartTwoFactorAuth when there is no snapshot or deserialization yields null, so
   * a fresh start always begins with the two-factor check.
   */
  override fun initialState(
    props: SquareCardResetPinInput,
    snapshot: Snapshot?,
  ): SquareCardResetPinState {
    return snapshot?.let { SquareCardResetPinSerializer.deserializeState(it) }
      ?: StartTwoFactorAuth
  }

  override fun snapshotState(state: SquareCardResetPinState): Snapshot {
    return SquareCardResetPinSerializer.snapshotState(state)
  }

  override fun render(
    renderProps: SquareCardResetPinInput,
    renderState: SquareCardResetPinState,
    context: RenderContext
  ): Screen<*, *> {
    return when(renderState) {
      StartTwoFactorAuth -> {
        // The child gets the card and the reset title; finishing the check opens the PIN prompt,
        // while backing out ends this workflow with Back rather than returning to an earlier step.
        context.renderChild(
          child = twoFactorAuthWorkflow,
          props = BalanceTwoFactorAuthInput(
            cardData = renderProps.cardData,
            toolbarTitle = R.string.reset_square_card_pin_title
          )
        ) { result ->
          action {
            when(result) {
              BalanceTwoFactorAuthResult.TwoFactorCompleted -> {
                state = PromptingForPin
              }
              BalanceTwoFactorAuthResult.Back -> {
                setOutput(SquareCardResetPinResult.Back)
              }
            }
          }
        }
      }
      PromptingForPin -> {
        // Submitting a PIN moves to SettingPin carrying the PIN, which starts the server call on
        // the next render.
        promptForPinScreen(
          context.eventHandler<SquareCardCreatePinScreen.Event> {
            when(it) {
              SquareCardCreatePinScreen.Event.GoBack -> {
                setOutput(SquareCardResetPinResult.Back)
              }
              is SquareCardCreatePinScreen.Event.SubmitPin -> {
                state = SettingPin(pin = it.pin)
              }
            }
          }
        )
      }
      is SettingPin -> {
        // The worker runs only while the state stays SettingPin; leaving that state stops it, so a
        // late server result is not applied. Its emitted value, SettingPinSuccess or
        // SettingPinError, becomes the new state directly.
        context.runningWorker(updatePin(renderProps.cardData, renderState.pin)) { result ->
          action { state = result }
        }

        // Going back from the loading screen returns to the prompt, which drops the running
        // request; any other progress-screen event is rejected with an exception.
        updatingPinScreen(
          context.eventHandler<BizBankProgressScreen.Event> {
            when(it) {
              BizBankProgressScreen.Event.GoBack -> {
                state = PromptingForPin
              }
              else -> throw IllegalStateException("Event $it is not handled")
            }
          }
        )
      }

      is SettingPinError -> {
        // Both buttons on the failure screen share one outcome, decided by the kind of failure.
        errorScreen(
          isWeakPasscode = renderState.isWeakPassword,
          eventHandler = context.eventHandler<BizBankProgressScreen.Event> {
            when(it) {
              BizBankProgressScreen.Event.GoBack,
              BizBankProgressScreen.Event.PrimaryAction -> {
                (state as? SettingPinError)?.let {
                  // The current state is read again inside the action; if it is no longer
                  // SettingPinError, the event is ignored. A weak PIN returns to the prompt to try
                  // another, while any other failure exits with Back.
                  if (it.isWeakPassword) {
                    state = PromptingForPin
                  } else {
                    setOutput(SquareCardResetPinResult.Back)
                  }
                }
              }
              else -> throw IllegalStateException("Event $it is not handled")
            }
          }
        )
      }

      SettingPinSuccess -> {
        // Dismissing the success screen in either way reports ResetPinSuccess to the parent.
        successScreen(
          cardData = renderProps.cardData,
          eventHandler = context.eventHandler<BizBankProgressScreen.Event> {
            when(it) {
              BizBankProgressScreen.Event.GoBack,
              BizBankProgressScreen.Event.PrimaryAction -> {
                setOutput(SquareCardResetPinResult.ResetPinSuccess)
              }
              else -> throw IllegalStateException("Event $it is not handled")
            }
          }
        )
      }
    }
  }

  private fun updatingPinScreen(
    eventHandler: (BizBankProgressScreen.Event) -> Unit
  ): Screen<*, *> {
    return BizBankProgressScreen(
      data = BizBankProgressScreen.ScreenData.Loading(
        message = R.string.square_card_reset_pin_loading,
      ),
      onEvent = eventHandler
    ).asLegacyScreen()
  }

  private fun successScreen(
    cardData: ListCardsResponse.CardData,
    eventHandler: (BizBankProgressScreen.Event) -> Unit,
  ) : Screen<*, *> {
    // The success message gets the card's brand and digits through the card_name argument.
    return BizBankProgressScreen(
      data = BizBankProgressScreen.ScreenData.Succeeded(
        title = R.string.square_card_reset_pin_success_title,
        primaryButtonText = com.squareup.common.strings.R.string.finish,
        message = R.string.square_card_reset_pin_success_message,
        messageArgs = mapOf("card_name" to cardData.getFormattedBrandAndUnmaskedDigits())
      ),
      onEvent = eventHandler
    ).asLegacyScreen()
  }

  private fun errorScreen(
    isWeakPasscode: Boolean,
    eventHandler: (BizBankProgressScreen.Event) -> Unit,
  ): Screen<*, *> {
    // A weak-passcode rejection gets its own title, message and retry-style button text; every
    // other failure uses the generic texts with an okay button.
    val (titleId, messageId, buttonTextId ) = if (isWeakPasscode) {
      Triple(
        R.string.card_ordered_create_pin_weak_error_title,
        R.string.card_ordered_create_pin_weak_error_message,
        R.string.card_ordered_create_pin_weak_error_button_text
      )
    } else {
      // Fall back to generic order card error
      Triple(
        R.string.card_ordered_create_pin_error_title,
        R.string.order_card_generic_error_message,
        com.squareup.common.strings.R.string.okay
      )
    }

    return BizBankProgressScreen(
      data = BizBankProgressScreen.ScreenData.Failed(
        title = ResourceString(titleId),
        message = ResourceString(messageId),
        primaryButtonText = buttonTextId
      ),
      onEvent = eventHandler
    ).asLegacyScreen()
  }

  private fun promptForPinScreen(
    eventHandler: (SquareCardCreatePinScreen.Event) -> Unit
  ): Screen<*, *> {
    // The prompt's body text depends on whether the checking rebrand is active; the title and Next
    // button are the same either way.
    val messageId = when {
      checkingRebrand.isActive() -> {
        com.squareup.balance.squarecard.impl.R.string.card_ordered_create_pin_message_checking
      }
      else -> com.squareup.balance.squarecard.impl.R.string.card_ordered_create_pin_message
    }
    return SquareCardCreatePinScreen(
      data = SquareCardCreatePinScreen.ScreenData(
        actionBarConfigs = SquareCardCreatePinScreen.ScreenData.ActionBarConfig(
          title = R.string.reset_square_card_pin_title,
          icon = UpIcon.X
        ),
        primaryButtonText = ResourceString(com.squareup.common.strings.R.string.next),
        messageText = ResourceString(messageId)
      ),
      onEvent = eventHandler
    ).asLegacyScreen()
  }

  /**
   * Builds a worker that sends one setPasscode call for this card and maps the reply to the next
   * state.
   */
  private fun updatePin(
    card: ListCardsResponse.CardData,
    pin: String
  ): Worker<SquareCardResetPinState> {
    // The request carries only the card token and the raw PIN as entered.
    val request = SetPasscodeRequest.Builder()
      .card_token(card.card_token)
      .passcode(pin)
      .build()
    // successOrFailure turns the response into a success or a failure, so each outcome, including
    // a transport failure, ends in SettingPinSuccess or SettingPinError.
    return bizbankService.setPasscode(request)
      .successOrFailure()
      .map {
        when(it) {
          is SuccessOrFailure.HandleSuccess -> {
            SettingPinSuccess
          }
          is SuccessOrFailure.ShowFailure<SetPasscodeResponse> -> {
            SettingPinError(isWeakPassword = it.isWeakPasscode())
          }
        }
      }.asWorker()
  }

  private fun SuccessOrFailure.ShowFailure<SetPasscodeResponse>.isWeakPasscode(): Boolean {
    // Only a response that arrived but was rejected has a body to inspect; other failures give
    // null here and count as not weak.
    val data = (received as? ReceivedResponse.Okay.Rejected)?.response
    // For example, a rejected reply with result FAILED_WEAK_PASSCODE gives true and sends the user
    // back to the prompt, while a rejection for any other reason gives false and ends the flow.
    return data?.result == SetPasscodeResponse.Result.FAILED_WEAK_PASSCODE
  }
}

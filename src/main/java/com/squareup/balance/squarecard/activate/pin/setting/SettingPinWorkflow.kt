/*
 * Sets a card's PIN on the server while showing a loading progress screen, then reports how it
 * went as workflow output. render runs a worker built by setPin and passes whatever that worker
 * emits straight out through an action. The progress screen's event handler instead logs a cancel
 * click and emits the canceled output. A failure counts as a weak PIN only when the server's
 * rejected response carries that result code.
 */
package com.squareup.balance.squarecard.activate.pin.setting

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.squarecard.activate.ActivateSquareCardAnalytics
import com.squareup.balance.squarecard.impl.R
import com.squareup.protos.client.bizbank.ListCardsResponse
import com.squareup.protos.client.bizbank.SetPasscodeRequest
import com.squareup.protos.client.bizbank.SetPasscodeResponse
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

/**
 * Sets a new pin for a [ListCardsResponse.CardData] and return output
 * if successful or not
 *
 */
class SettingPinWorkflow @Inject constructor(
  /**
   * Track relevant user actions.
   */
  private val analytics: ActivateSquareCardAnalytics,
  private val bizbankService: BizbankService
) : StatelessWorkflow<SettingPinProps, SettingPinOutput, Screen<*, *>>() {

  override fun render(
    renderProps: SettingPinProps,
    context: RenderContext
  ): Screen<*, *> {
    // The worker's SettingPinOutput is used unchanged as this workflow's output.
    context.runningWorker(
        worker = setPin(
          card = renderProps.card,
          pin = renderProps.desiredPin
        )
    ) { output -> action { setOutput(output) } }

    return BizBankProgressScreen(
        data = BizBankProgressScreen.ScreenData.Loading(
            message = R.string.card_activation_creating_pin
        ),
        onEvent = {
          context.actionSink.send(
              action {
                // The log call runs inside the action, so it happens when the cancel event is
                // handled rather than on every render.
                analytics.logPinEntryCancelClick()
                setOutput(SettingPinOutput.SettingPinCanceled)
              }
          )
        }
    ).asLegacyScreen()
  }

  private fun setPin(
    card: ListCardsResponse.CardData,
    pin: String
  ): Worker<SettingPinOutput> {
    // The request pairs the card's token with the PIN exactly as given in the props.
    val request = SetPasscodeRequest.Builder()
        .card_token(card.card_token)
        .passcode(pin)
        .build()
    // Success always maps to PinSetSuccessfully; every ShowFailure maps to PinSetWithFailure, with
    // the weak flag taken from isWeakPasscode.
    return bizbankService.setPasscode(request)
        .successOrFailure()
        .map { successOrFailure ->
          when (successOrFailure) {
            is SuccessOrFailure.HandleSuccess -> SettingPinOutput.PinSetSuccessfully
            is SuccessOrFailure.ShowFailure -> SettingPinOutput.PinSetWithFailure(
                isWeakPassword = successOrFailure.isWeakPasscode()
            )
          }
        }
        .asWorker()
  }

  private fun SuccessOrFailure.ShowFailure<SetPasscodeResponse>.isWeakPasscode(): Boolean {
    // Only a Rejected response yields a body here; any other received value makes the cast null,
    // so the result is false.
    val response = (received as? ReceivedResponse.Okay.Rejected<SetPasscodeResponse>)?.response
    return response?.result ==
        SetPasscodeResponse.Result.FAILED_WEAK_PASSCODE
  }
}

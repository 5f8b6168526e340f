/*
 * Runs the virtual card activation flow: it checks whether Google Pay is available, shows a prompt
 * to add the card, asks Google Pay to add it, and shows an error if that fails. Render switches on
 * the current state. Initializing and ActivatingGooglePay each run a worker whose result moves the
 * state on or emits an output. The prompt's buttons send actions straight to the sink. The parent
 * receives one of three outputs: FinishLater, GooglePayIsUnavailable or VirtualCardActivated. The
 * state is saved to and restored from a parcelable snapshot, so a restored workflow resumes at the
 * same step.
 */
package com.squareup.balance.squarecard.order.activatevirtual

import androidx.annotation.StringRes
import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.core.merchant.SquareCheckingMerchantDetails
import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.squarecard.home.SquareCardAddToGooglePayHelper
import com.squareup.balance.squarecard.home.SquareCardAddToGooglePayResult
import com.squareup.balance.squarecard.impl.R
import com.squareup.balance.squarecard.order.OrderSquareCardAnalytics
import com.squareup.balance.squarecard.order.activatevirtual.ActivateVirtualSquareCardOutput.FinishLater
import com.squareup.balance.squarecard.order.activatevirtual.ActivateVirtualSquareCardOutput.GooglePayIsUnavailable
import com.squareup.balance.squarecard.order.activatevirtual.ActivateVirtualSquareCardOutput.VirtualCardActivated
import com.squareup.balance.squarecard.order.activatevirtual.ActivateVirtualSquareCardState.ActivatingGooglePay
import com.squareup.balance.squarecard.order.activatevirtual.ActivateVirtualSquareCardState.DisplayingAddToGooglePayError
import com.squareup.balance.squarecard.order.activatevirtual.ActivateVirtualSquareCardState.DisplayingVirtualCardPrompt
import com.squareup.balance.squarecard.order.activatevirtual.ActivateVirtualSquareCardState.Initializing
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import com.squareup.common.strings.R as CommonStringsR

/**
 * Props carry the card data and the signature and business details shown on the prompt; the
 * workflow never changes them.
 */
internal class ActivateVirtualSquareCardWorkflow @Inject constructor(
  private val analytics: OrderSquareCardAnalytics,
  private val checkingRebrand: CheckingRebrand,
  private val googlePayHelper: SquareCardAddToGooglePayHelper,
  private val squareCheckingMerchantDetails: SquareCheckingMerchantDetails
) : StatefulWorkflow<
    ActivateVirtualSquareCardProps,
    ActivateVirtualSquareCardState,
    ActivateVirtualSquareCardOutput,
    Screen<*, *>
    >() {

  /**
   * Custom getter, so the rebrand flag is read again on every render rather than once at
   * construction; the two sibling ids below work the same way.
   */
  @get:StringRes private val titleId: Int
    get() = if (checkingRebrand.isActive()) {
      R.string.activate_virtual_square_card_title_checking
    } else {
      R.string.activate_virtual_square_card_title
    }

  @get:StringRes private val messageId: Int
    get() = if (checkingRebrand.isActive()) {
      R.string.activate_virtual_square_card_message_checking
    } else {
      R.string.activate_virtual_square_card_message
    }

  @get:StringRes private val activateLaterLabelId: Int
    get() = if (checkingRebrand.isActive()) {
      R.string.activate_virtual_square_card_later_text_checking
    } else {
      R.string.activate_virtual_square_card_later_text
    }

  /**
   * With no snapshot, a new instance starts by checking Google Pay availability.
   */
  override fun initialState(
    props: ActivateVirtualSquareCardProps,
    snapshot: Snapshot?
  ) = snapshot?.toParcelable<ActivateVirtualSquareCardState>() ?: Initializing

  override fun render(
    renderProps: ActivateVirtualSquareCardProps,
    renderState: ActivateVirtualSquareCardState,
    context: RenderContext
  ): Screen<*, *> {
    val actionSink = context.actionSink
    return when (renderState) {
      Initializing -> {
        val isGooglePayAvailable = googlePayHelper.isGooglePayAvailable()
        // The worker runs only while render returns Initializing; once the state changes, the
        // workflow runtime stops it. When Google Pay is unavailable, only an output is emitted and
        // the state stays Initializing, so the parent is expected to react to
        // GooglePayIsUnavailable.
        context.runningWorker(isGooglePayAvailable.asWorker()) { isAvailable ->
          action {
            if (isAvailable) {
              state = DisplayingVirtualCardPrompt
            } else {
              setOutput(GooglePayIsUnavailable)
            }
          }
        }
        // Any event from the loading screen, such as back, abandons the check and finishes with
        // FinishLater.
        BizBankProgressScreen(
            data = BizBankProgressScreen.ScreenData.Loading(
                message = R.string.activate_virtual_square_card_loading
            ),
            onEvent = { actionSink.send(action { setOutput(FinishLater) }) }
        ).asLegacyScreen()
      }
      DisplayingVirtualCardPrompt -> {
        // Skip and back share one handler, so both log the "later" analytics event before
        // finishing; tapping add logs first and then moves to ActivatingGooglePay.
        ActivateVirtualSquareCardScreen(
            title = ResourceString(titleId),
            message = ResourceString(messageId),
            activateLaterLabel = ResourceString(activateLaterLabelId),
            isCanadaMerchant = squareCheckingMerchantDetails.isCanadaMerchant,
            businessName = renderProps.businessName,
            signaturePayload = renderProps.signaturePayload,
            cardData = renderProps.cardData,
            onBackOrSkip = {
              analytics.logConfirmAddToDigitalWalletLater()
              actionSink.send(action { setOutput(FinishLater) })
            },
            onAddToGooglePay = {
              analytics.logConfirmAddToDigitalWallet()
              actionSink.send(action { state = ActivatingGooglePay })
            }
        ).asLegacyScreen()
      }
      is ActivatingGooglePay -> {
        // The card to add comes from props, so the same card is sent on every retry after a
        // cancel.
        val googlePayResult = googlePayHelper.addCardToGooglePay(renderProps.cardData)
        // A cancelled Google Pay flow returns to the prompt so the user can try again, while an
        // unexpected error goes to a terminal error screen.
        context.runningWorker(googlePayResult.asWorker()) { result ->
          when (result) {
            SquareCardAddToGooglePayResult.Success ->
              action { setOutput(VirtualCardActivated) }
            SquareCardAddToGooglePayResult.UnexpectedError ->
              action { state = DisplayingAddToGooglePayError }
            SquareCardAddToGooglePayResult.CancelledFlow ->
              action { state = DisplayingVirtualCardPrompt }
          }
        }

        BizBankProgressScreen(
            data = BizBankProgressScreen.ScreenData.Loading(
                message = R.string.activate_virtual_square_card_launching_google_pay
            ),
            onEvent = { actionSink.send(action { state = DisplayingVirtualCardPrompt }) }
        ).asLegacyScreen()
      }
      // The error screen offers no retry; its Done button, or any other event, ends the flow with
      // FinishLater.
      DisplayingAddToGooglePayError -> {
        BizBankProgressScreen(
            data = BizBankProgressScreen.ScreenData.Failed(
                title = ResourceString(R.string.add_to_google_pay_error_title),
                message = ResourceString(R.string.add_to_google_pay_error_message),
                primaryButtonText = CommonStringsR.string.done
            ),
            onEvent = { actionSink.send(action { setOutput(FinishLater) }) }
        ).asLegacyScreen()
      }
    }
  }

  /**
   * Pairs with initialState, which reads this parcelable snapshot back into a state.
   */
  override fun snapshotState(state: ActivateVirtualSquareCardState): Snapshot {
    return state.toSnapshot()
  }
}

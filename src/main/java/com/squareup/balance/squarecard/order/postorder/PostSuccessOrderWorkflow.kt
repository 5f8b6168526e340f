/*
 * Runs the steps that follow a successful card order as a state machine and finishes by emitting
 * Unit. The state comes from a saved snapshot when one exists, and otherwise from the props and
 * the card's data. Each state renders one child workflow: PIN setup, virtual card activation, the
 * success screen or phone number collection. That child's output either moves to another state or
 * ends this workflow. Most exits go through finishOrCollectPhoneNumber, which checks a feature
 * flag to decide whether phone collection comes before the final output.
 */
package com.squareup.balance.squarecard.order.postorder

import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.squarecard.CardDataExtensions.canSetPin
import com.squareup.balance.squarecard.activate.pin.ConfirmSquareCardPinOutput.SettingPinIncomplete
import com.squareup.balance.squarecard.activate.pin.ConfirmSquareCardPinOutput.SettingPinSucceeded
import com.squareup.balance.squarecard.activate.pin.ConfirmSquareCardPinProps
import com.squareup.balance.squarecard.activate.pin.ConfirmSquareCardPinWorkflow
import com.squareup.balance.squarecard.addnumber.AddPhoneNumberWorkflow
import com.squareup.balance.squarecard.impl.R
import com.squareup.balance.squarecard.order.activatevirtual.ActivateVirtualSquareCardOutput.FinishLater
import com.squareup.balance.squarecard.order.activatevirtual.ActivateVirtualSquareCardOutput.GooglePayIsUnavailable
import com.squareup.balance.squarecard.order.activatevirtual.ActivateVirtualSquareCardOutput.VirtualCardActivated
import com.squareup.balance.squarecard.order.activatevirtual.ActivateVirtualSquareCardProps
import com.squareup.balance.squarecard.order.activatevirtual.ActivateVirtualSquareCardWorkflow
import com.squareup.balance.squarecard.order.postorder.PostSuccessOrderState.CollectingPhoneNumber
import com.squareup.balance.squarecard.order.postorder.PostSuccessOrderState.DisplayingSuccessScreen
import com.squareup.balance.squarecard.order.postorder.PostSuccessOrderState.SettingPinForIssuedCard
import com.squareup.balance.squarecard.order.postorder.PostSuccessOrderState.TryingToDisplayVirtualCardScreen
import com.squareup.balance.squarecard.order.success.CardOrderingSuccessWorkflow
import com.squareup.noho.UpIcon
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.BIZBANK_COLLECT_MOBILE_PHONE
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import dagger.Lazy
import javax.inject.Inject

/**
 * Children are injected as Lazy, so each one is only created when its state first renders it
 * through get().
 */
internal class PostSuccessOrderWorkflow @Inject constructor(
  private val checkingRebrand: CheckingRebrand,
  private val activateVirtualCardWorkflow: Lazy<ActivateVirtualSquareCardWorkflow>,
  private val cardOrderingSuccessWorkflow: Lazy<CardOrderingSuccessWorkflow>,
  private val confirmSquareCardPinWorkflow: Lazy<ConfirmSquareCardPinWorkflow>,
  private val addPhoneNumberWorkflow: Lazy<AddPhoneNumberWorkflow>,
  private val features: Features
) : StatefulWorkflow<PostSuccessOrderProps, PostSuccessOrderState, Unit, Screen<*, *>>() {

  /**
   * A restored snapshot takes priority over the props. A restored flow resumes at its saved step
   * even if the props would now give a different starting state.
   */
  override fun initialState(
    props: PostSuccessOrderProps,
    snapshot: Snapshot?
  ): PostSuccessOrderState =
    snapshot?.toParcelable<PostSuccessOrderState>() ?: props.toInitialState()

  override fun render(
    renderProps: PostSuccessOrderProps,
    renderState: PostSuccessOrderState,
    context: RenderContext
  ): Screen<*, *> {

    return when (renderState) {
      is SettingPinForIssuedCard -> {
        context.renderChild(
            confirmSquareCardPinWorkflow.get(),
            ConfirmSquareCardPinProps(
                renderState.cardData,
                UpIcon.X,
                pinPrimaryMessageText(),
                pinMessageText()
            )
        ) { output ->
          action {
            when (output) {
              // An incomplete PIN skips both the wallet screen and the success screen and goes
              // straight to the exit path.
              SettingPinIncomplete -> finishOrCollectPhoneNumber()
              SettingPinSucceeded -> {
                (state as? SettingPinForIssuedCard)?.let {
                  state = when {
                    props.shouldTryToShowAddToWallet -> TryingToDisplayVirtualCardScreen(it.cardData)
                    else -> DisplayingSuccessScreen
                  }
                }
              }
            }
          }
        }
      }
      is TryingToDisplayVirtualCardScreen -> {
        context.renderChild(
            activateVirtualCardWorkflow.get(),
            ActivateVirtualSquareCardProps(
                renderState.cardData,
                renderProps.businessName,
                renderProps.signaturePayload
            )
        ) { output ->
          action {
            when (output) {
              // Finishing later and a successful activation end the same way. Neither one shows
              // the success screen.
              FinishLater, VirtualCardActivated -> {
                finishOrCollectPhoneNumber()
              }
              GooglePayIsUnavailable -> {
                // When Google Pay is unavailable, the wallet step falls back to the generic
                // success screen instead of exiting.
                state = DisplayingSuccessScreen
              }
            }
          }
        }
      }
      DisplayingSuccessScreen -> {
        context.renderChild(
            cardOrderingSuccessWorkflow.get()
        ) {
          // Any output from the success screen leads to the exit path.
          action { finishOrCollectPhoneNumber() }
        }
      }
      CollectingPhoneNumber -> {
        context.renderChild(
            addPhoneNumberWorkflow.get()
        ) {
          // Any output from phone collection ends this workflow. This is the last step, so it
          // never loops back.
          action { setOutput(Unit) }
        }
      }
    }
  }

  /**
   * This pairs with toParcelable in initialState, so every state must survive a parcel round trip.
   */
  override fun snapshotState(state: PostSuccessOrderState): Snapshot = state.toSnapshot()

  /**
   * The checking rebrand flag picks between two string resources. It is read on each render, so a
   * flag change shows up on the next render.
   */
  private fun pinPrimaryMessageText(): TextModel<CharSequence> = when {
    checkingRebrand.isActive() -> ResourceString(R.string.card_ordering_create_pin_button_label_checking)
    else -> ResourceString(R.string.card_ordering_create_pin_button_label)
  }

  private fun pinMessageText(): TextModel<CharSequence> = when {
    checkingRebrand.isActive() -> ResourceString(R.string.card_ordered_create_pin_in_order_message_checking)
    else -> ResourceString(R.string.card_ordered_create_pin_in_order_message)
  }

  /**
   * Determines which state to start in based on the card on file and feature flag.
   */
  private fun PostSuccessOrderProps.toInitialState(): PostSuccessOrderState {
    // Order matters here. A card that can set a PIN always starts with the PIN, even if
    // add-to-wallet is requested. The wallet step then follows after SettingPinSucceeded. A null
    // cardData always starts at the success screen.
    return when {
      this.cardData?.canSetPin(features) == true -> SettingPinForIssuedCard(this.cardData)
      this.cardData != null && this.shouldTryToShowAddToWallet ->
        PostSuccessOrderState.TryingToDisplayVirtualCardScreen(this.cardData)
      else -> DisplayingSuccessScreen
    }
  }

  private fun                        WorkflowAction<*, PostSuccessOrderState, Unit>.Updater
      .finishOrCollectPhoneNumber() {
    when {
      // The flag is read each time this is called, not when the flow starts. With the flag off,
      // the workflow emits Unit at once.
      features.isEnabled(BIZBANK_COLLECT_MOBILE_PHONE) -> state = CollectingPhoneNumber
      else -> setOutput(Unit)
    }
  }
}

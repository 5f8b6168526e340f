/*
 * Drives the activation screen that asks for a Square card's details, which are typed in or swiped
 * on a card reader. Props seed the card data and details. State tracks whether a reader can take
 * swipes, a swipe-error flag and a key for the swipe worker. Render logs the view, follows reader
 * readiness, listens for swipes only while a reader is ready, and emits Back, manual or swiped
 * card info. State is saved as parcel bytes and read back when the workflow restarts.
 */
package com.squareup.balance.squarecard.activate.cardinfo.prompt

import android.os.Parcel
import com.squareup.balance.squarecard.activate.ActivateSquareCardAnalytics
import com.squareup.balance.squarecard.activate.cardinfo.CardInfoDetails
import com.squareup.balance.squarecard.activate.cardinfo.prompt.PromptForSquareCardInfoOutput.Back
import com.squareup.balance.squarecard.activate.cardinfo.prompt.PromptForSquareCardInfoOutput.SubmitManualCardInfo
import com.squareup.balance.squarecard.activate.cardinfo.prompt.PromptForSquareCardInfoOutput.SubmitSwipedCardInfo
import com.squareup.balance.squarecard.impl.R
import com.squareup.cardreaders.Readiness
import com.squareup.cdx.payment.CardreaderPayments
import com.squareup.cdx.payment.SwipeEvent
import com.squareup.cdx.payment.SwipeEvent.FailedSwipe
import com.squareup.cdx.payment.SwipeEvent.SuccessfulSwipe
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class PromptForSquareCardInfoWorkflow @Inject constructor(
  private val analytics: ActivateSquareCardAnalytics,
  private val cardreaderPayments: CardreaderPayments
) : StatefulWorkflow<
    PromptForSquareCardInfoProps,
    PromptForSquareCardInfoState,
    PromptForSquareCardInfoOutput,
    Screen<*, *>>() {

  /**
   * A missing or empty snapshot falls back to the props' card details, or to two empty strings
   * when props carry none.
   */
  override fun initialState(
    props: PromptForSquareCardInfoProps,
    snapshot: Snapshot?
  ): PromptForSquareCardInfoState {
    // Restores the state parceled by snapshotState, if any bytes were saved.
    return snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // Unmarshalling leaves the read position at the end of the data, so it must be reset
        // before reading the state back.
        parcel.setDataPosition(0)
        // The double-bang throws if the saved bytes hold no state.
        val restored = parcel.readParcelable<PromptForSquareCardInfoState>(
            Snapshot::class.java.classLoader
        )!!
        // Recycling happens only after the read, because the restored object no longer needs the
        // parcel.
        parcel.recycle()
        restored
      }
      ?: PromptForSquareCardInfoState(
        cardDetails = props.cardInfoDetails ?: CardInfoDetails("", "")
      )
  }

  override fun render(
    renderProps: PromptForSquareCardInfoProps,
    renderState: PromptForSquareCardInfoState,
    context: RenderContext
  ): Screen<*, *> {
    // The fixed key keeps one side effect alive across renders, so the view is logged once while
    // this screen stays up, not on every render.
    context.runningSideEffect("log_analytics") {
      analytics.logCardValidationScreen()
    }

    // The key carries the current flag, so a flip replaces the worker. When the flag is false,
    // only true passes its filter; after the flip, a new worker with key ending "_true" waits for
    // false.
    context.runningWorker(
        onCardReaderStateUpdated(renderState.isCardReaderConnected),
        key = "on_card_reader_state_${renderState.isCardReaderConnected}"
    ) { isConnected ->
      action {
        state = state.copy(isCardReaderConnected = isConnected)
      }
    }

    // Swipes are only collected while a reader is ready, and the worker stops once the flag turns
    // false.
    if (renderState.isCardReaderConnected) {
      context.runningWorker(
          onCardReaderSwiped(),
          key = renderState.cardReaderKey
      ) { event ->
        when (event) {
          is SuccessfulSwipe -> action {
            setOutput(SubmitSwipedCardInfo(event.cardSwipeData.card))
          }
          is FailedSwipe -> action {
            // The swipe worker is keyed by cardReaderKey, so any key change made here replaces its
            // subscription.
            state = state.copy(displaySwipeError = true).withNewKey()
          }
          else -> throw IllegalStateException("Swipe event is unsupported: $event")
        }
      }
    }

    val actionSink = context.actionSink
    return PromptForSquareCardInfoRendering(
        card = renderProps.cardData,
        cardDetails = renderState.cardDetails,
        cardMessage = cardMessage(renderState),
        showSwipeError = renderState.displaySwipeError,
        onBack = {
          analytics.logCardValidationCancelClick()
          actionSink.send(action { setOutput(Back) })
        },
        onConfirmCardDetails = { cardDetails ->
          actionSink.send(action {
            setOutput(SubmitManualCardInfo(cardDetails))
          })
        },
        onSwipeErrorDisplayed = {
          actionSink.send(action {
            // Clearing the flag once the error is shown keeps it from being shown again on later
            // renders.
            state = state.copy(displaySwipeError = false)
          })
        }
    ).asLegacyScreen()
  }

  /**
   * initialState reads this parceled form back.
   */
  override fun snapshotState(state: PromptForSquareCardInfoState) = state.toSnapshot()

  private fun cardMessage(state: PromptForSquareCardInfoState) = when {
    state.isCardReaderConnected ->
      ResourceString(R.string.card_activation_confirm_card_message_with_reader)

    else ->
      ResourceString(R.string.card_activation_confirm_card_message_no_reader)
  }

  private fun onCardReaderStateUpdated(currentState: Boolean): Worker<Boolean> {
    // Emits only when swipe readiness differs from the state the worker was built for, with
    // repeated values dropped.
    val observable: Observable<Boolean> = cardreaderPayments.readerReadiness
        .map { it.swipeReady is Readiness.Ready }
        .filter { it != currentState }
        .distinctUntilChanged()
    // Rx needs a backpressure strategy to turn an Observable into a Flowable, and BUFFER keeps
    // every item until the flow collects it.
    val flowable: Flowable<Boolean> = observable.toFlowable(BackpressureStrategy.BUFFER)
    val flow: Flow<Boolean> = flowable.asFlow()
    return flow.asWorker()
  }

  private fun onCardReaderSwiped(): Worker<SwipeEvent> {
    val flowable: Flowable<SwipeEvent> =
      cardreaderPayments.swipes.toFlowable(BackpressureStrategy.BUFFER)
    val flow: Flow<SwipeEvent> = flowable.asFlow()
    return flow.asWorker()
  }
}

/*
 * Runs an eGift card activation flow as a state machine that moves from design to amount (preset
 * or custom) to email and then to a server registration call. On every render it runs a worker
 * that turns events from the injected relay into state changes or outputs, and it keeps the
 * lockscreen-timeout worker running. The registration call runs only while the state is
 * registering with Loading status, and its result replaces that status with Success or Error.
 * State is written to snapshots with toSnapshot and read back by unparcelling in initialState.
 * Output is either Cancelled or Registered with the card and amount.
 */
package com.squareup.egiftcard.activation

import android.os.Parcel
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.giftcard.GiftCardServiceHelper
import com.squareup.permissions.DisableLockscreenTimeoutWorker
import com.squareup.receiving.SuccessOrFailure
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
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.await

/**
 * Props supply the options each screen offers (themes, denominations, custom amount bounds), while
 * the state carries the choices made so far, so every screen is built from both.
 */
@ContributesBinding(ActivityScope::class, ActivateEGiftCardWorkflow::class)
class RealActivateEGiftCardWorkflow @Inject constructor(
  private val giftCardServiceHelper: GiftCardServiceHelper,
  private val eventsRelay: ActivateEGiftCardEventsRelay,
  private val disableLockscreenTimeoutWorker: DisableLockscreenTimeoutWorker,
) : StatefulWorkflow<EGiftCardConfig, ActivateEGiftCardWorkflowState, ActivateEGiftCardResult,
  Map<PosLayering, Screen<*, *>>>(), ActivateEGiftCardWorkflow {
  override fun initialState(
    props: EGiftCardConfig,
    snapshot: Snapshot?
  ): ActivateEGiftCardWorkflowState {
    // Restores the parcelled state from a non-empty snapshot, otherwise starts at design selection.
    return snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        // Copies the snapshot bytes into the pooled parcel so they can be read back as the
        // parcelable state.
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // Unmarshalling leaves the read position at the end of the data, so it is rewound to zero
        // before reading, or the read would find nothing.
        parcel.setDataPosition(0)
        // The non-null assertion makes a snapshot that decodes to null throw rather than fall back
        // to ChoosingDesign.
        val restored = parcel.readParcelable<ActivateEGiftCardWorkflowState>(
          Snapshot::class.java.classLoader
        )!!
        // The parcel is recycled only after the state has been read out of it.
        parcel.recycle()
        restored
      }
      ?: ActivateEGiftCardWorkflowState.ChoosingDesign
  }

  override fun render(
    renderProps: EGiftCardConfig,
    renderState: ActivateEGiftCardWorkflowState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Both workers are declared on every render, whatever the state, so relay events are handled
    // and the lockscreen timeout stays disabled on every screen of the flow.
    runRelayEventsWorker(context)
    context.runningWorker(disableLockscreenTimeoutWorker)
    return when (renderState) {
      ActivateEGiftCardWorkflowState.ChoosingDesign -> {
        ChooseDesignScreen(renderProps.enabledThemes)
      }
      is ActivateEGiftCardWorkflowState.ChoosingAmount -> {
        ChooseAmountScreen(renderProps.denominationAmounts)
      }
      is ActivateEGiftCardWorkflowState.ChoosingCustomAmount -> {
        ChooseCustomAmountScreen(renderProps.minLoadAmount, renderProps.maxLoadAmount)
      }
      is ActivateEGiftCardWorkflowState.ChoosingEmail -> {
        ChooseEmailScreen(renderState.maybePresetEmail)
      }
      is ActivateEGiftCardWorkflowState.RegisteringEGiftCard -> {
        // Only the Loading status declares the registration worker; once its result sets Success
        // or Error, the worker is no longer rendered and stops.
        when (renderState.registeringStatus) {
          is ActivateEGiftCardWorkflowState.RegisteringEGiftCard.RegisteringStatus.Loading -> {
            runRegisterEGiftCardWorker(context, renderState)
            RegisteringEGiftCardScreen(RegisteringEGiftCardScreen.ProgressBarStatus.Loading)
          }
          is ActivateEGiftCardWorkflowState.RegisteringEGiftCard.RegisteringStatus.Success -> {
            // On success the screen offers return to sale, whose event emits Registered.
            RegisteringEGiftCardScreen(
              progressBarStatus = RegisteringEGiftCardScreen.ProgressBarStatus.Success,
              returnToSaleVisible = true
            )
          }
          is ActivateEGiftCardWorkflowState.RegisteringEGiftCard.RegisteringStatus.Error -> {
            // On error only a back button is offered, and back returns to the email screen.
            RegisteringEGiftCardScreen(
              progressBarStatus = RegisteringEGiftCardScreen.ProgressBarStatus.Error,
              backButtonVisibile = true
            )
          }
        }
      }
    }.asLegacyScreen().toPosLayer(PosLayering.SHEET)
  }

  private fun runRelayEventsWorker(context: RenderContext) {
    val worker = eventsRelay.events
      .toFlowable(BackpressureStrategy.BUFFER)
      .asFlow()
      .asWorker()
    // Only the event is taken from each pair the relay emits; the second component is ignored.
    context.runningWorker(worker) { (event, _) ->
      action {
        when (event) {
          is ActivateEGiftCardEvent.InitEvent -> {
            IllegalStateException("This is from legacy flow and shouldn't happen")
          }
          is ActivateEGiftCardEvent.DesignSelected -> {
            // A selected design moves to amount selection from any current state, keeping only the
            // new design id.
            state = ActivateEGiftCardWorkflowState.ChoosingAmount(designId = event.designId)
          }
          is ActivateEGiftCardEvent.AmountSelected -> {
            // An amount is accepted from either amount screen; e.g. design "d1" with amount 25 in
            // ChoosingCustomAmount becomes ChoosingEmail("d1", 25). In any other state the event
            // is ignored.
            when (val currentState = state) {
              is ActivateEGiftCardWorkflowState.ChoosingAmount -> {
                state = ActivateEGiftCardWorkflowState.ChoosingEmail(
                  designId = currentState.designId,
                  amount = event.amount
                )
              }
              is ActivateEGiftCardWorkflowState.ChoosingCustomAmount -> {
                state = ActivateEGiftCardWorkflowState.ChoosingEmail(
                  designId = currentState.designId,
                  amount = event.amount
                )
              }
              else -> {}
            }
          }
          is ActivateEGiftCardEvent.EmailSelected -> {
            // An email only counts from ChoosingEmail. The new state starts as Loading, which
            // makes the next render start the registration call.
            when (val currentState = state) {
              is ActivateEGiftCardWorkflowState.ChoosingEmail -> {
                state = ActivateEGiftCardWorkflowState.RegisteringEGiftCard(
                  designId = currentState.designId,
                  amount = currentState.amount,
                  email = event.email,
                  registeringStatus = ActivateEGiftCardWorkflowState.RegisteringEGiftCard.RegisteringStatus.Loading
                )
              }
              else -> {}
            }
          }
          // Custom amount entry is only reachable from the preset amount screen, and it keeps the
          // chosen design.
          ActivateEGiftCardEvent.CustomAmount -> {
            when (val currentState = state) {
              is ActivateEGiftCardWorkflowState.ChoosingAmount -> {
                state = ActivateEGiftCardWorkflowState.ChoosingCustomAmount(designId = currentState.designId)
              }
              else -> {}
            }
          }
          // Back steps one screen toward the start, keeping earlier choices. From design selection
          // it emits Cancelled instead, and from registration in any status it returns to email
          // entry with the entered email preset.
          ActivateEGiftCardEvent.BackPressed -> {
            when (val currentState = state) {
              is ActivateEGiftCardWorkflowState.ChoosingCustomAmount -> {
                state = ActivateEGiftCardWorkflowState.ChoosingAmount(designId = currentState.designId)
              }
              is ActivateEGiftCardWorkflowState.ChoosingDesign -> {
                setOutput(ActivateEGiftCardResult.Cancelled)
              }
              is ActivateEGiftCardWorkflowState.ChoosingAmount -> {
                state = ActivateEGiftCardWorkflowState.ChoosingDesign
              }
              is ActivateEGiftCardWorkflowState.ChoosingEmail -> {
                state = ActivateEGiftCardWorkflowState.ChoosingAmount(designId = currentState.designId)
              }
              is ActivateEGiftCardWorkflowState.RegisteringEGiftCard -> {
                state = ActivateEGiftCardWorkflowState.ChoosingEmail(
                  designId = currentState.designId,
                  amount = currentState.amount,
                  maybePresetEmail = currentState.email
                )
              }
            }
          }
          // Exits from any state without registering anything.
          ActivateEGiftCardEvent.ExitEntireFlow -> {
            setOutput(ActivateEGiftCardResult.Cancelled)
          }
          // Return to sale emits Registered only after a successful registration, pairing the card
          // from the response with the amount held in state; in every other state it does nothing.
          ActivateEGiftCardEvent.ReturnToSale -> {
            when (val currentState = state) {
              is ActivateEGiftCardWorkflowState.RegisteringEGiftCard -> {
                when (val registerStatus = currentState.registeringStatus) {
                  is ActivateEGiftCardWorkflowState.RegisteringEGiftCard.RegisteringStatus.Success -> {
                    setOutput(
                      ActivateEGiftCardResult.Registered(
                        giftCard = registerStatus.giftCard,
                        amount = currentState.amount
                      )
                    )
                  }
                  else -> {}
                }
              }
              else -> {}
            }
          }
        }
      }
    }
  }

  /**
   * Writes the state in the form that initialState reads back from the snapshot bytes.
   */
  override fun snapshotState(state: ActivateEGiftCardWorkflowState): Snapshot =
    state.toSnapshot()

  private fun runRegisterEGiftCardWorker(
    context: RenderContext,
    renderState: ActivateEGiftCardWorkflowState.RegisteringEGiftCard
  ) {
    // A new call is built on every render while Loading, but the fixed key below names the worker,
    // so it stays the same worker while the state is unchanged.
    val single = giftCardServiceHelper.registerEGiftCard(renderState.designId, renderState.email)
    val worker = Worker.from { single.await() }
    // The constant key lets this worker be told apart from the others run during render.
    context.runningWorker(worker, REGISTER_WORKER_KEY) { result ->
      action {
        // Copying from the render state keeps design, amount and email and only changes the
        // status, so back from Error still restores the entered email.
        state = renderState.copy(
          registeringStatus =
            when (result) {
              is SuccessOrFailure.HandleSuccess -> {
                ActivateEGiftCardWorkflowState.RegisteringEGiftCard.RegisteringStatus.Success(
                  result.response.gift_card
                )
              }
              is SuccessOrFailure.ShowFailure -> {
                ActivateEGiftCardWorkflowState.RegisteringEGiftCard.RegisteringStatus.Error
              }
            }
        )
      }
    }
  }

  companion object {
    private const val REGISTER_WORKER_KEY = "REGISTER_WORKER_KEY"
  }
}

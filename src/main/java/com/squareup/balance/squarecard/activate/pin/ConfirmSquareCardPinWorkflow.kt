/*
 * Runs card PIN setup as a small state machine: collect a PIN, submit it, and on failure show an
 * error screen before collecting again. Each state renders exactly one child workflow, and that
 * child's output either moves to the next state or ends the flow with an output to the parent. The
 * entered PIN travels inside the SettingPin state into the submitting child's props. State is
 * saved through snapshotState and read back as a Parcelable in initialState.
 */
package com.squareup.balance.squarecard.activate.pin

import android.os.Parcel
import com.squareup.balance.squarecard.activate.pin.ConfirmSquareCardPinOutput.SettingPinIncomplete
import com.squareup.balance.squarecard.activate.pin.ConfirmSquareCardPinOutput.SettingPinSucceeded
import com.squareup.balance.squarecard.activate.pin.ConfirmSquareCardPinState.CollectingPin
import com.squareup.balance.squarecard.activate.pin.ConfirmSquareCardPinState.SettingPin
import com.squareup.balance.squarecard.activate.pin.ConfirmSquareCardPinState.SettingPinFailed
import com.squareup.balance.squarecard.activate.pin.collect.CollectPinProps
import com.squareup.balance.squarecard.activate.pin.collect.CollectPinWorkflow
import com.squareup.balance.squarecard.activate.pin.collect.CollectingPinOutput.Back
import com.squareup.balance.squarecard.activate.pin.collect.CollectingPinOutput.SubmitPinData
import com.squareup.balance.squarecard.activate.pin.failed.SettingPinFailedProps
import com.squareup.balance.squarecard.activate.pin.failed.SettingPinFailedWorkflow
import com.squareup.balance.squarecard.activate.pin.setting.SettingPinOutput.PinSetSuccessfully
import com.squareup.balance.squarecard.activate.pin.setting.SettingPinOutput.PinSetWithFailure
import com.squareup.balance.squarecard.activate.pin.setting.SettingPinOutput.SettingPinCanceled
import com.squareup.balance.squarecard.activate.pin.setting.SettingPinProps
import com.squareup.balance.squarecard.activate.pin.setting.SettingPinWorkflow
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import javax.inject.Provider

/**
 * The submitting and failure children come from Providers, and get() is called on each render of
 * their state rather than once here.
 */
class ConfirmSquareCardPinWorkflow @Inject constructor(
  private val collectPinWorkflow: CollectPinWorkflow,
  private val settingPinWorkflow: Provider<SettingPinWorkflow>,
  private val settingPinFailedWorkflow: Provider<SettingPinFailedWorkflow>
) : StatefulWorkflow<ConfirmSquareCardPinProps, ConfirmSquareCardPinState, ConfirmSquareCardPinOutput, Screen<*, *>>() {

  override fun initialState(
    props: ConfirmSquareCardPinProps,
    snapshot: Snapshot?
  ): ConfirmSquareCardPinState {
    // Restores the parcelled state from a non-empty snapshot, otherwise starts by collecting the PIN.
    val restored: ConfirmSquareCardPinState? = snapshot?.bytes()
        ?.takeIf { it.size > 0 }
        ?.let { bytes ->
          val parcel = Parcel.obtain()
          val byteArray = bytes.toByteArray()
          // After unmarshalling, the parcel's read position sits at the end of the data, so it
          // must be rewound before reading.
          parcel.unmarshall(byteArray, 0, byteArray.size)
          parcel.setDataPosition(0)
          // The !! throws if the parcel yields null, so a non-empty snapshot must hold a parcelled
          // state.
          val result =
            parcel.readParcelable<ConfirmSquareCardPinState>(Snapshot::class.java.classLoader)!!
          // Recycling is safe here because the state has already been read into result.
          parcel.recycle()
          result
        }
    return restored ?: CollectingPin
  }

  override fun render(
    renderProps: ConfirmSquareCardPinProps,
    renderState: ConfirmSquareCardPinState,
    context: RenderContext
  ): Screen<*, *> {
    return when (renderState) {
      CollectingPin -> {
        context.renderChild(
            collectPinWorkflow,
            CollectPinProps(
                renderProps.upIcon,
                renderProps.primaryButtonText,
                renderProps.messageText
            )
        ) {
          when (it) {
            // Backing out and cancelling the submission both end the flow with the same
            // SettingPinIncomplete output.
            Back -> action { setOutput(SettingPinIncomplete) }
            is SubmitPinData -> action {
              // Keeping the PIN in the state is how the next render can pass it to the submitting
              // child.
              state = SettingPin(it.pin)
            }
          }
        }
      }

      is SettingPin -> {
        context.renderChild(
            settingPinWorkflow.get(),
            SettingPinProps(
                renderProps.cardData,
                renderState.pin
            )
        ) {
          when (it) {
            SettingPinCanceled -> action {
              setOutput(SettingPinIncomplete)
            }
            PinSetSuccessfully -> action {
              setOutput(SettingPinSucceeded)
            }
            is PinSetWithFailure -> action {
              // The child's isWeakPassword flag is passed on as the failure screen's
              // isWeakPasscode. Any output from that screen returns to CollectingPin, which drops
              // the old PIN, so the user must enter a new one.
              state = SettingPinFailed(it.isWeakPassword)
            }
          }
        }
      }
      is SettingPinFailed -> context.renderChild(
          settingPinFailedWorkflow.get(),
          SettingPinFailedProps(renderState.isWeakPasscode)
      ) { action { state = CollectingPin } }
    }
  }

  /**
   * Whatever this writes must be readable by the Parcel-based restore in initialState.
   */
  override fun snapshotState(state: ConfirmSquareCardPinState) = state.toSnapshot()
}

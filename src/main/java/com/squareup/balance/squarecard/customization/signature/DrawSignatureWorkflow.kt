/*
 * A workflow for drawing a card signature, optionally decorated with stamps chosen in a child
 * picker workflow, that emits the encoded signature payload together with its ink level. State
 * comes from a parcel-backed snapshot when one exists, otherwise from the signature snapshot
 * passed in props. Each render pass may run a one-time stamps fetch and a bitmap-decoding worker,
 * and builds the signature rendering whose callbacks send actions back into state. The second
 * element of the returned pair is the picker rendering, present only while the stamp selector
 * screen is shown.
 */
package com.squareup.balance.squarecard.customization.signature

import android.os.Parcel
import com.squareup.balance.squarecard.customization.BitmapConverter
import com.squareup.balance.squarecard.customization.CardCustomizationAnalytics
import com.squareup.balance.squarecard.customization.signature.DrawSignatureState.DrawSignatureScreenState.DisplayingSignature
import com.squareup.balance.squarecard.customization.signature.DrawSignatureState.DrawSignatureScreenState.DisplayingStampSelector
import com.squareup.balance.squarecard.customization.stamps.CardCustomizationStampsPickerOutput.BackWithoutSelectingStamp
import com.squareup.balance.squarecard.customization.stamps.CardCustomizationStampsPickerOutput.StampSelected
import com.squareup.balance.squarecard.customization.stamps.CardCustomizationStampsPickerRendering
import com.squareup.balance.squarecard.customization.stamps.CardCustomizationStampsPickerWorkflow
import com.squareup.balance.squarecard.customization.stamps.OrderSquareCardStampRequester
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

/**
 * Flow for drawing a signature, optionally decorated with stamps, for card customization.
 */
class DrawSignatureWorkflow @Inject constructor(
  private val cardCustomizationStampsPickerWorkflow:
  Lazy<CardCustomizationStampsPickerWorkflow>,
  private val analytics: CardCustomizationAnalytics,
  private val bitmapConverter: BitmapConverter,
  private val stampsRequester: OrderSquareCardStampRequester
) : StatefulWorkflow<
  DrawSignatureProps,
  DrawSignatureState,
  DrawSignatureOutput,
  Pair<DrawSignatureRendering, CardCustomizationStampsPickerRendering?>
>() {
  override fun initialState(
    props: DrawSignatureProps,
    snapshot: Snapshot?
  ): DrawSignatureState {
    // An empty snapshot means there is no saved state to restore.
    return snapshot?.bytes()
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        // An empty byte array is filtered out above, so only a non-empty snapshot reaches the
        // parcel; if it holds no parcelable, the `!!` throws instead of falling back to props.
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // unmarshall leaves the read position at the end of the data, so it must be rewound before
        // readParcelable can read anything.
        parcel.setDataPosition(0)
        val restored =
          parcel.readParcelable<DrawSignatureState>(Snapshot::class.java.classLoader)!!
        // The parcel is recycled only after the state has been read out of it.
        parcel.recycle()
        restored
      }
      ?: DrawSignatureState(
        signatureSnapshotToRestore =
        props.drawSignatureSnapshot
      )
  }

  override fun render(
    props: DrawSignatureProps,
    renderState: DrawSignatureState,
    context: RenderContext
  ): Pair<DrawSignatureRendering, CardCustomizationStampsPickerRendering?> {
    // The fixed key keeps this side effect alive across render passes, so the screen is logged
    // once while this workflow stays rendered, not on every render.
    context.runningSideEffect("log_screen") {
      analytics.logCardCustomizationScreen()
    }

    // The fetch runs only while the status is Checking; its action replaces the status, so the
    // next render stops the worker. A Success result becomes Allow with its stamps, and every
    // other result becomes Prohibit.
    if (renderState.stampsCustomizationStatus is StampsStatus.Checking) {
      context.runningWorker(fetchStamps()) { stampsStatus ->
        val newStampsStatus = when (stampsStatus) {
          is OrderSquareCardStampRequester.StampsStatus.Success -> StampsStatus.Allow(
            stampsStatus.stamps
          )
          else -> StampsStatus.Prohibit
        }
        action {
          state = state.copy(stampsCustomizationStatus = newStampsStatus)
        }
      }
    }

    renderState.bitmapToDecode?.let {
      // The key comes from state, so a different bitmapWorkerKey starts a fresh decode. Reusing
      // the old key keeps the running worker.
      context.runningWorker(
        worker = Worker.from {
          val cardCustomizationPayload = bitmapConverter.bitmapToPayload(it)
          val inkLevel = bitmapConverter.getInkLevel(
            it,
            props.minInkLevel,
            props.maxInkLevel
          )
          Pair(cardCustomizationPayload, inkLevel)
        },
        key = renderState.bitmapWorkerKey
      ) { (cardCustomizationPayload, inkLevel) ->
        action {
          // The ink level computed from the bitmap and the props' min and max replaces the one in
          // the latest signature snapshot. The state itself is left unchanged.
          setOutput(
            DrawSignatureOutput(
              drawSignatureSnapshot =
              state.latestSignatureSnapshot.copy(
                inkLevel =
                inkLevel
              ),
              cardCustomizationPayload =
              cardCustomizationPayload
            )
          )
        }
      }
    }

    val actionSink = context.actionSink
    val rendering = DrawSignatureRendering(
      stamp =
      renderState.stamp,
      signatureAsJson =
      renderState.signatureSnapshotToRestore.signature,
      allowStampsCustomization =
      renderState.stampsCustomizationStatus is StampsStatus.Allow,
      stampsToRestore =
      renderState.signatureSnapshotToRestore.stamps,
      onLaunchStampsGallery = {
        renderState.stampsCustomizationStatus.let {
          // The same Allow check drives allowStampsCustomization, so launching the gallery in any
          // other status is treated as a programming error.
          if (it is StampsStatus.Allow) {
            actionSink.send(
              action {
                state =
                  state.copy(screenState = DisplayingStampSelector)
              }
            )
          } else {
            throw IllegalStateException(
              "$it should not be displayed."
            )
          }
        }
      },
      onStampPopulated = {
        actionSink.send(
          action {
            // The stamp is cleared once the screen reports it was placed, so later renderings no
            // longer carry it.
            state =
              state.copy(stamp = null)
          }
        )
      },
      onRestorationComplete = {
        actionSink.send(
          action {
            state =
              state.cardCustomizationRestored()
          }
        )
      },
      onCustomizationUpdated = context.eventHandler { (snapshot, bitmap) ->
        state = state.decode(bitmap, snapshot)
      }
    )

    val stamperRendering = when (renderState.screenState) {
      DisplayingSignature -> null
      // The picker gets the allowed stamps as its props. Reaching the selector screen without an
      // Allow status throws.
      DisplayingStampSelector -> context.renderChild(
        cardCustomizationStampsPickerWorkflow.get(),
        renderState.stampsCustomizationStatus.let {
          (it as? StampsStatus.Allow)?.stamps
            ?: throw IllegalStateException(
              "State cannot be accessed if Status is not Allow"
            )
        }
      ) { output ->
        action {
          // Both picker outputs return to the signature screen; only StampSelected stores a stamp
          // for the signature screen to place.
          state = when (output) {
            is StampSelected -> state.copy(
              stamp =
              output.stamp,
              screenState =
              DisplayingSignature
            )
            BackWithoutSelectingStamp -> {
              state.copy(
                screenState =
                DisplayingSignature
              )
            }
          }
        }
      }
    }

    return Pair(
      first = rendering,
      second = stamperRendering
    )
  }

  /**
   * Writes the state that initialState reads back from the snapshot bytes through a Parcel.
   */
  override fun snapshotState(
    state: DrawSignatureState
  ): Snapshot = state.toSnapshot()

  /**
   * Wraps the requester's Rx result in a suspending worker, so the render pass above can run it
   * and map its result.
   */
  private fun fetchStamps() = Worker.from {
    stampsRequester.stamps().await()
  }
}

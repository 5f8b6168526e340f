/*
 * Moves the embedded reader's ECR feature over the phone's NFC antenna. The reader's
 * EcrFeatureOutput messages move a small state machine, and each state that waits on the card runs
 * one worker whose result advances the state and sends the matching EcrFeatureMessage back. Only
 * the card in the current state is held, and a card error, Cancel or removal returns the machine
 * to Idle.
 */
package com.squareup.cardreaders

import android.nfc.tech.IsoDep
import com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Carries the embedded reader's ECR feature over the device's own NFC antenna: finds a card when
 * the reader asks, passes its command APDUs to the card and the card's answers back, and tells the
 * reader when the card is deactivated or taken away. Card I/O runs on [dispatcher].
 */
class EcrNfcCommWorkflow(
  private val messenger: SingleCardreaderMessenger,
  private val stateLogger: StateLogger,
  private val nfcTagDetector: NfcTagDetector,
  private val dispatcher: CoroutineDispatcher
) : StatefulWorkflow<Unit, EcrNfcCommWorkflow.EcrNfcState, Nothing, Unit>() {

  /**
   * Every state after Detecting holds the IsoDep that was found, and Exchanging also holds the
   * command APDU in flight.
   */
  sealed class EcrNfcState {
    object Idle : EcrNfcState()
    object Detecting : EcrNfcState()
    data class CardPresent(val card: IsoDep) : EcrNfcState()
    data class Exchanging(val card: IsoDep, val command: ByteArray) : EcrNfcState()
    data class WaitingForRemoval(val card: IsoDep) : EcrNfcState()
  }

  /**
   * No state is snapshotted, so a restored workflow starts Idle with no card.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): EcrNfcState = EcrNfcState.Idle

  override fun render(
    renderProps: Unit,
    renderState: EcrNfcState,
    context: RenderContext
  ) {
    stateLogger.onRendered(renderState)
    // This worker runs in every state under the key "ecr", so reader requests are heard whatever
    // the card is doing, and onEcrOutput decides what each request means in the current state.
    context.runningWorker(
        messenger.responses.ofType(EcrFeatureOutput::class.java).asWorker(), "ecr"
    ) { onEcrOutput(it) }

    when (renderState) {
      // firstElement takes a single tag, and leaving Detecting drops the worker, so a later
      // DetectCard from Idle starts a new detection.
      EcrNfcState.Detecting -> context.runningWorker(
          nfcTagDetector.tags.firstElement().asWorker(), "detect"
      ) { tag ->
        action {
          // IsoDep.get returns null for a tag without ISO-DEP support, and that is reported as a
          // card error.
          val card = IsoDep.get(tag)
          if (card == null) {
            messenger.send(EcrFeatureMessage.SendCardError)
            state = EcrNfcState.Idle
          } else {
            state = EcrNfcState.CardPresent(card)
            messenger.send(EcrFeatureMessage.SendCardDetected)
          }
        }
      }
      is EcrNfcState.Exchanging -> context.runningWorker(
          Worker.from { transceive(renderState.card, renderState.command) }, "apdu"
      ) { response ->
        action {
          // A null response means the exchange hit an IOException or SecurityException, so the
          // card is closed and dropped.
          if (response == null) {
            close(renderState.card)
            messenger.send(EcrFeatureMessage.SendCardError)
            state = EcrNfcState.Idle
          } else {
            // Going back to CardPresent lets the reader's next SendCommandApdu through.
            state = EcrNfcState.CardPresent(renderState.card)
            messenger.send(EcrFeatureMessage.SendResponseApdu(response))
          }
        }
      }
      is EcrNfcState.WaitingForRemoval -> context.runningWorker(
          Worker.from { waitForRemoval(renderState.card) }, "removal"
      ) {
        action {
          state = EcrNfcState.Idle
          messenger.send(EcrFeatureMessage.SendCardRemoved)
        }
      }
      else -> Unit
    }
  }

  private fun onEcrOutput(
    output: EcrFeatureOutput
  ): WorkflowAction<Unit, EcrNfcState, Nothing> = action {
    val current = state
    when (output) {
      // DetectCard is ignored unless the state is Idle, so neither a held card nor a detection
      // already under way is replaced.
      EcrFeatureOutput.DetectCard -> if (current == EcrNfcState.Idle) state = EcrNfcState.Detecting
      is EcrFeatureOutput.SendCommandApdu -> if (current is EcrNfcState.CardPresent) {
        state = EcrNfcState.Exchanging(current.card, output.data)
      } else {
        // A command arriving with no card present, for example during Detecting or Exchanging,
        // gets a card error.
        messenger.send(EcrFeatureMessage.SendCardError)
      }
      EcrFeatureOutput.DeactivateCard -> {
        // The state is kept after the card is closed, so a later RemoveCard still waits on this
        // card, and a later command reconnects to it.
        current.cardOrNull()?.let { close(it) }
        messenger.send(EcrFeatureMessage.SendCardDeactivated)
      }
      EcrFeatureOutput.RemoveCard -> {
        // With no card held, removal is reported at once instead of being polled.
        val card = current.cardOrNull()
        if (card != null) {
          state = EcrNfcState.WaitingForRemoval(card)
        } else {
          state = EcrNfcState.Idle
          messenger.send(EcrFeatureMessage.SendCardRemoved)
        }
      }
      EcrFeatureOutput.Cancel -> {
        // Cancel sends nothing back to the reader.
        current.cardOrNull()?.let { close(it) }
        state = EcrNfcState.Idle
      }
      // No tone player on this transport.
      is EcrFeatureOutput.PlayTone -> Unit
    }
  }

  private fun EcrNfcState.cardOrNull(): IsoDep? = when (this) {
    is EcrNfcState.CardPresent -> card
    is EcrNfcState.Exchanging -> card
    is EcrNfcState.WaitingForRemoval -> card
    else -> null
  }

  /** The card's answer to [command], or null when the card can't be reached. */
  private suspend fun transceive(
    card: IsoDep,
    command: ByteArray
  ): ByteArray? = withContext(dispatcher) {
    try {
      // The card connects on its first exchange and stays open between APDUs.
      if (!card.isConnected) card.connect()
      card.transceive(command)
    } catch (e: IOException) {
      null
    } catch (e: SecurityException) {
      // The tag is out of date: it left the field.
      null
    }
  }

  /** Returns once the card no longer answers a connect, that is once it has left the field. */
  private suspend fun waitForRemoval(card: IsoDep) = withContext(dispatcher) {
    // Every 250 ms this reconnects and closes the card, and the first IOException,
    // SecurityException or IllegalStateException counts as removal. If the card stays in the
    // field, the loop runs until the worker is cancelled.
    while (true) {
      try {
        if (!card.isConnected) card.connect()
        card.close()
      } catch (e: IOException) {
        break
      } catch (e: SecurityException) {
        break
      } catch (e: IllegalStateException) {
        break
      }
      delay(REMOVAL_POLL_MS)
    }
  }

  /**
   * An IOException from close is dropped, so cleanup does not fail the action.
   */
  private fun close(card: IsoDep) {
    try {
      card.close()
    } catch (e: IOException) {
      // Already gone.
    }
  }

  override fun snapshotState(state: EcrNfcState): Snapshot? = null

  private companion object {
    const val REMOVAL_POLL_MS = 250L
  }
}

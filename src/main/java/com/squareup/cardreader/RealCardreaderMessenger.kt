/*
 * Routes reader input messages for each connected cardreader to per-reader feature holders and
 * sends reader outputs back to POS. Both submit and send go through mapToScheduler, which picks a
 * scheduler by message type: lifecycle inputs end in routeToLifecycleHandler, DecodeR4Packet
 * inputs go to an immediate scheduler, and all other inputs go to a handler scheduler built on the
 * Lcr and Pos handlers. The last two both end in routeToHandlers. The cardreaders map and the
 * usedCardreaderIds set are shared state, and a reader id must receive CreateFeatures before its
 * other inputs reach a feature holder. Outputs that are not a call's result are posted to the Pos
 * handler and emitted on responses.
 */
package com.squareup.cardreader

import android.os.Handler
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Lifecycle.CreatedFeatures
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Lifecycle.Error.NonExistantCardReader
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreaders.CardreaderConnectionId
import com.squareup.cardreaders.Lcr
import com.squareup.cardreaders.Pos
import com.squareup.cardreaders.logging.ReaderMessageLogger
import com.squareup.dagger.AppScope
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class RealCardreaderMessenger @Inject internal constructor(
  @Lcr private val lcrHandler: Handler,
  @Pos private val posHandler: Handler,
  private val featureHolderFactory: FeatureHolderFactory,
  private val readerMessageLogger: ReaderMessageLogger
) : CardreaderMessenger {

  /**
   * Sends outputs to POS  on pos thread
   */
  private val readerOutput = PublishRelay.create<ReaderPayload<ReaderOutput>>()

  /**
   * Feature holders for each cardreader that has had its features created.
   */
  private val cardreaders = mutableMapOf<CardreaderConnectionId, CardreaderFeatureHolder>()

  /**
   * Ids that have already had features created; creating features again for one of them is
   * reported as a duplicate cardreader.
   */
  private val usedCardreaderIds = mutableSetOf<CardreaderConnectionId>()

  /**
   * This is the same relay instance as readerOutput. It must stay declared after readerOutput
   * because properties initialize in declaration order.
   */
  override val responses: PublishRelay<ReaderPayload<ReaderOutput>> = readerOutput

  private fun logMessage(
    readerId: CardreaderConnectionId,
    message: ReaderMessage
  ) {
    readerMessageLogger.logReaderMessage(readerId, message)
  }

  /**
   * Errors for a duplicate or unknown reader go to POS through sendResponseToPos, yet the call
   * still returns Success wrapping the input. Only CreateRemoteFeatures returns the holder's own
   * result instead.
   */
  private fun routeToLifecycleHandler(lifecycleMessage: ReaderPayload<ReaderInput.Lifecycle>): ReaderOutput {
    Timber.tag("CardreaderMessenger")
      .d("handleLifecycleMessage: %s cardreaders: %s", lifecycleMessage, cardreaders.keys)
    when (val message = lifecycleMessage.message) {
      is ReaderInput.Lifecycle.CreateFeatures -> {
        // CleanupFeatures never removes an id from usedCardreaderIds, so any later CreateFeatures
        // for the same id reports DuplicateCardreader.
        if (lifecycleMessage.readerId in usedCardreaderIds) {
          sendResponseToPos(
            ReaderPayload(
              lifecycleMessage.readerId,
              ReaderOutput.Lifecycle.Error.DuplicateCardreader
            )
          )
        } else {
          usedCardreaderIds += lifecycleMessage.readerId
          val holder =
            featureHolderFactory.create(
              lifecycleMessage.readerId,
              this,
              message
            )
          // The holder is put in the map before it is initialized, so later inputs for this id
          // reach it through routeToHandlers.
          cardreaders[lifecycleMessage.readerId] = holder
          holder.initializeTimerApi()

          when (message) {
            is ReaderInput.Lifecycle.CreateFeatures.CreateRemoteFeatures -> {
              // Remote creation is forwarded to the new holder and its result is returned as is.
              // No CreatedFeatures is posted on this path.
              return holder.sendToMessageHandler(message.createFeaturesOnRemote)
            }

            else -> {
              sendResponseToPos(ReaderPayload(lifecycleMessage.readerId, CreatedFeatures))
            }
          }
        }
      }

      is ReaderInput.Lifecycle.CleanupFeatures -> {
        val holder = cardreaders[lifecycleMessage.readerId]
        if (holder == null) {
          sendResponseToPos(
            ReaderPayload(lifecycleMessage.readerId, NonExistantCardReader)
          )
        } else {
          // Features are reset before the holder leaves the map. After that, inputs for this id
          // get NonExistantCardReader.
          holder.resetAllFeatures()
          cardreaders.remove(lifecycleMessage.readerId)
        }
      }

      is ReaderInput.Lifecycle.SpeRestarted -> {
        val holder = cardreaders[lifecycleMessage.readerId]
        if (holder == null) {
          sendResponseToPos(
            ReaderPayload(lifecycleMessage.readerId, NonExistantCardReader)
          )
        } else {
          holder.onSpeRestarted()
        }
      }

      else -> {}
    }
    return Success(lifecycleMessage.message)
  }

  /**
   * The input is logged in every case. Unlike the lifecycle path, an unknown reader id comes back
   * as the NonExistantCardReader result rather than being posted to POS.
   */
  private fun routeToHandlers(message: ReaderPayload<ReaderInput>): ReaderOutput {
    logMessage(message.readerId, message.message)
    val cardreader = cardreaders[message.readerId]
    return if (cardreader == null) {
      NonExistantCardReader
    } else {
      cardreader.sendToMessageHandler(message.message)
    }
  }

  /**
   * Each call builds a new wrapper bound to connectionId that shares this messenger's state.
   */
  override fun asSingleCardreaderMessenger(connectionId: CardreaderConnectionId): RealSingleCardreaderMessenger {
    return RealSingleCardreaderMessenger(connectionId, this)
  }

  override fun submit(message: ReaderPayload<ReaderInput>): Single<ReaderOutput> {
    return submitInternal(message)
  }

  /**
   * The result of this schduler is ignored.  Feature outputs are send directly onto Pos via [sendResponseToPos]
   */
  override fun send(message: ReaderPayload<ReaderInput>) {
    submitInternal(message).subscribe()
  }

  /**
   * Logging runs on the caller's thread, while the relay emission is posted to posHandler, so
   * subscribers to responses receive it on that handler's thread.
   */
  fun sendResponseToPos(message: ReaderPayload<ReaderOutput>) {
    logMessage(message.readerId, message.message)
    posHandler.post { readerOutput.accept(message) }
  }

  private fun submitInternal(
    message: ReaderPayload<ReaderInput>
  ): Single<ReaderOutput> {
    return mapToScheduler(message)
  }

  private fun mapToScheduler(
    message: ReaderPayload<ReaderInput>
  ): Single<ReaderOutput> {
    // A when expression takes the first branch that matches, so DecodeR4Packet is picked out
    // before the AudioBackendMessage branch. The last two branches both use handlerScheduler.
    return when (val input = message.message) {
      is ReaderInput.Lifecycle -> {
        // The cast matches the Lifecycle check just made on message.message.
        lifecycleSchduler.schedule(message as ReaderPayload<ReaderInput.Lifecycle>)
      }
      is ReaderInput.AudioBackendMessage.DecodeR4Packet -> {
        immediateScheduler.schedule(message)
      }
      is ReaderInput.AudioBackendMessage, is ReaderInput.BleBackendMessage -> {
        handlerScheduler.schedule(message)
      }
      else -> {
        handlerScheduler.schedule(message)
      }
    }
  }

  /**
   * Immediate, pass through scheduler for messages with caller has routing requirements.
   */
  private val immediateScheduler =
    ImmediateScheduler<ReaderInput>(::routeToHandlers)

  /**
   * Send lifecycle messages to lcr & features thread, and dispatch to lifecycle router
   */
  private val lifecycleSchduler =
    HandlerScheduler<ReaderInput.Lifecycle>(lcrHandler, posHandler, ::routeToLifecycleHandler)

  /**
   * This is a generic handler scheduler for inputs that have no routing requirements
   */
  private val handlerScheduler =
    HandlerScheduler<ReaderInput>(lcrHandler, posHandler, ::routeToHandlers)
}

/*
 * Routes each input message for one card reader either to feature objects in this process or
 * through a remote messenger, and shuts that routing down on reset. Callers pass every ReaderInput
 * to sendToMessageHandler and get a ReaderOutput back at once. The local holder picks a handler
 * and a context from the message's type, while the remote holder wraps the message with the reader
 * id and forwards it. Each holder has a volatile tornDown flag that resetAllFeatures sets; after
 * that, every message is answered with Failure and is not handled. An SPE restart is forwarded as
 * a lifecycle message on the remote side but thrown as an exception on the local side.
 */
package com.squareup.cardreader

import com.squareup.cardreader.squid.SpeRestartedException
import com.squareup.cardreaders.CardreaderConnectionId
import timber.log.Timber

/**
 * Holds all the features for a specific CardReader. These features can either be handled locally or remotely. When handled remotely,
 * the remoteCardreaderMessenger is used to dispatch messages.
 */
internal sealed class CardreaderFeatureHolder {
    /**
     * Routes a message to its paired feature or backend for processing. Each
     * sealed child provides its own concrete handling strategy:
     *   - Local: Invokes the [ReaderMessageHandler] directly on the managed feature components
     *   - Remote: Wraps the message in a [ReaderPayload] and publishes it through [RemoteCardreaderMessenger]
     */
    abstract fun sendToMessageHandler(message: ReaderMessage.ReaderInput): ReaderMessage.ReaderOutput

    /**
     * Initializes the timer API for the reader.
     */
    abstract fun initializeTimerApi();

    /**
     * Reset all features back to an uninitialized state. Messages sent afterwards
     * are answered with a failure.
     */
    abstract fun resetAllFeatures()

    /**
     * A restart of the SPE has occurred.
     */
    abstract fun onSpeRestarted()

    internal class RemoteCardreaderFeatureHolder(
        posSender: SendsToPos<ReaderMessage.ReaderOutput>,
        val cardreaderId: CardreaderConnectionId,
        val remoteCardreaderMessenger: RemoteCardreaderMessenger
    ) : CardreaderFeatureHolder() {

        init {
            // Registers the POS sender with the messenger at construction; resetAllFeatures later
            // clears it by passing null.
            remoteCardreaderMessenger.setPosSender(posSender)
        }

        // Volatile so that a reset done on one thread is seen by threads that send messages
        // afterwards.
        @Volatile
        private var tornDown = false

        override fun sendToMessageHandler(message: ReaderMessage.ReaderInput): ReaderMessage.ReaderOutput {
            if (tornDown) return ReaderMessage.ReaderOutput.Failure(message)
            remoteCardreaderMessenger.sendReaderInput(ReaderPayload(cardreaderId, message))
            // Success only means the payload was handed to the messenger; the remote result is not
            // awaited here.
            return ReaderMessage.ReaderOutput.Success(message)
        }

        // Nothing is set up on this side, so the call does nothing.
        override fun initializeTimerApi() {
        }

        override fun resetAllFeatures() {
            // This must run before tornDown is set; otherwise the guard in sendToMessageHandler
            // would return Failure and the cleanup would never be forwarded.
            sendToMessageHandler(ReaderMessage.ReaderInput.Lifecycle.CleanupFeatures)
            remoteCardreaderMessenger.setPosSender(null)
            tornDown = true
        }

        override fun onSpeRestarted() {
            // After a reset this returns Failure and forwards nothing, because
            // sendToMessageHandler checks tornDown first.
            sendToMessageHandler(ReaderMessage.ReaderInput.Lifecycle.SpeRestarted)
        }
    }

    /**
     * As a data class, equality and hashCode cover every feature field, so two holders are equal
     * only when all their features are equal.
     */
    internal data class LocalCardreaderFeatureHolder(
        val cardreaderId: CardreaderConnectionId,
        val timerApi: TimerApiV2,
        val cardReaderFeature: CardReaderFeatureV2,
        val backend: FeatureHolderFactory.BackendHolder,
        val powerFeature: PowerFeatureV2,
        val systemFeature: SystemFeatureV2,
        val x2SystemFeature: X2SystemFeatureV2?,
        val tamperFeature: TamperFeatureV2,
        val paymentFeature: PaymentFeatureV2,
        val eventLogFeature: EventLogFeatureV2,
        val secureSessionFeature: SecureSessionFeatureV2,
        val secureSessionRevocationFeature: SecureSessionRevocationFeatureV2,
        val firmwareUpdateFeature: FirmwareUpdateFeatureV2,
        val coreDumpFeature: CoreDumpFeatureV2,
        val userInteractionFeature: UserInteractionFeatureV2,
        val secureTouchFeature: SecureTouchFeatureV2,
        val ecrFeature: EcrFeatureV2?,
        val localFirmwareUpdateBuilderFeature: LocalFirmwareUpdateBuilderFeature
    ) : CardreaderFeatureHolder() {

        @Volatile
        private var tornDown = false

        override fun initializeTimerApi() {
            timerApi.initialize()
        }

        /**
         * The handler and the context are both chosen from the message type. For example, an
         * AudioBackendMessage goes to the audio backend with cardReaderFeature as context, and a
         * PaymentFeatureMessage goes to paymentFeature with a null context.
         */
        override fun sendToMessageHandler(message: ReaderMessage.ReaderInput): ReaderMessage.ReaderOutput {
            if (tornDown) return ReaderMessage.ReaderOutput.Failure(message)
            return mapMessageToHandler(message).handleMessage(
                message,
                mapMessageToContext(message)
            )
        }

        /**
         * Audio backend messages are handled with the card reader feature as their context;
         * all other messages have no context.
         */
        private fun mapMessageToContext(message: ReaderMessage.ReaderInput): Any? {
            return when (message) {
                is ReaderMessage.ReaderInput.AudioBackendMessage -> {
                    cardReaderFeature
                }

                else -> null
            }
        }

        /**
         * The when has no else branch, so it compiles only while it covers every ReaderInput
         * subtype, and a new subtype needs its own branch here. The backend casts throw
         * ClassCastException if the message's backend kind differs from the one this holder was
         * built with.
         */
        private fun mapMessageToHandler(message: ReaderMessage.ReaderInput): ReaderMessageHandler<ReaderMessage.ReaderInput, Any?, ReaderMessage.ReaderOutput> {
            return when (message) {
                is ReaderMessage.ReaderInput.AudioBackendMessage -> {
                    (backend as FeatureHolderFactory.BackendHolder.Audio).audioBackend
                }

                is ReaderMessage.ReaderInput.BleBackendMessage -> {
                    (backend as FeatureHolderFactory.BackendHolder.Ble).bleBackend
                }

                is ReaderMessage.ReaderInput.CardReaderFeatureMessage -> {
                    cardReaderFeature
                }

                is ReaderMessage.ReaderInput.SystemFeatureMessage -> {
                    systemFeature
                }

                is ReaderMessage.ReaderInput.PowerFeatureMessage -> {
                    powerFeature
                }

                is ReaderMessage.ReaderInput.TamperFeatureMessage -> {
                    tamperFeature
                }

                is ReaderMessage.ReaderInput.PaymentFeatureMessage -> {
                    paymentFeature
                }

                is ReaderMessage.ReaderInput.EventLogFeatureMessage -> {
                    eventLogFeature
                }

                is ReaderMessage.ReaderInput.SecureSessionFeatureMessage -> {
                    secureSessionFeature
                }

                is ReaderMessage.ReaderInput.LocalSecureSessionFeature -> {
                    secureSessionRevocationFeature
                }

                is ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage -> {
                    firmwareUpdateFeature
                }

                is ReaderMessage.ReaderInput.CoreDumpFeatureMessage -> {
                    coreDumpFeature
                }

                is ReaderMessage.ReaderInput.UserInteractionFeatureMessage -> {
                    userInteractionFeature
                }

                is ReaderMessage.ReaderInput.SecureTouchFeatureMessage -> {
                    secureTouchFeature
                }

                is ReaderMessage.ReaderInput.EcrFeatureMessage -> {
                    // The ECR and X2 system features are optional, and messages for an absent one
                    // go to NoOpMessageHandler.
                    ecrFeature ?: NoOpMessageHandler
                }

                is ReaderMessage.ReaderInput.X2SystemFeatureMessage -> {
                    x2SystemFeature ?: NoOpMessageHandler
                }

                is ReaderMessage.ReaderInput.CardReaderFeatureInput,
                is ReaderMessage.ReaderInput.WirelessFeatureInput -> NoOpMessageHandler

                is ReaderMessage.ReaderInput.Lifecycle -> {
                    // Lifecycle messages are not routed to any feature of a local reader.
                    object : ReaderMessageHandler<ReaderMessage.ReaderInput, Any?, ReaderMessage.ReaderOutput> {
                        override fun handleMessage(
                            message: ReaderMessage.ReaderInput,
                            context: Any?
                        ): ReaderMessage.ReaderOutput {
                            // Every lifecycle message, including CleanupFeatures and SpeRestarted,
                            // gets Success without any feature being touched.
                            return ReaderMessage.ReaderOutput.Success(message)
                        }
                    }
                }

                is ReaderMessage.ReaderInput.LocalFirmwareUpdateBuilderMessage -> {
                    localFirmwareUpdateBuilderFeature
                }
            }
        }

        override fun resetAllFeatures() {
            // The flag is set before any feature is reset, so messages that arrive during the
            // reset are refused instead of reaching a feature in the middle of its reset.
            tornDown = true
            Timber.tag("CardreaderMessenger").d("resetAllFeatures")
            coreDumpFeature.resetIfInitialized()
            paymentFeature.resetIfInitialized()
            eventLogFeature.resetIfInitialized()
            firmwareUpdateFeature.resetIfInitialized()
            powerFeature.resetIfInitialized()
            systemFeature.resetIfInitialized()
            tamperFeature.resetIfInitialized()
            userInteractionFeature.resetIfInitialized()
            secureSessionRevocationFeature.resetIfInitialized()
            secureSessionFeature.resetIfInitialized()
            secureTouchFeature.resetIfInitialized()
            ecrFeature?.resetIfInitialized()
            // Features are reset first, in this order, and the backend and timer API follow them.
            cardReaderFeature.resetIfInitialized()

            backend.resetIfInitialized()
            timerApi.resetIfInitialized()
        }

        override fun onSpeRestarted() {
            // SpeRestartedException is thrown without a constructor call, so it is a single object
            // instance. A local holder reports an SPE restart to its caller as this exception
            // instead of handling it.
            throw SpeRestartedException
        }
    }
}

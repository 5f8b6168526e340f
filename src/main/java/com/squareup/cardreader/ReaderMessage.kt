package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrAudioVisualId
import com.squareup.cardreader.lcr.CrCardreaderResult
import com.squareup.cardreader.lcr.CrCardreaderType
import com.squareup.cardreader.lcr.CrCommsVersionResult
import com.squareup.cardreader.lcr.CrFirmwareFeatureResult
import com.squareup.cardreader.lcr.CrPaymentCardAction
import com.squareup.cardreader.lcr.CrPaymentResult
import com.squareup.cardreader.lcr.CrPaymentTransactionType
import com.squareup.cardreader.lcr.CrSecureSessionResult
import com.squareup.cardreader.lcr.CrSecureSessionServerError
import com.squareup.cardreader.lcr.CrSecureSessionUxHint
import com.squareup.cardreader.lcr.CrSystemResult
import com.squareup.cardreader.lcr.CrTamperStatus
import com.squareup.protos.logging.events.swipe_experience.SignalFound
import com.squareup.squarewave.gum.EventData
import java.nio.ByteBuffer
import kotlinx.serialization.Contextual
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// Sealed hierarchy of reader messages, with the reader input base type and its ECR feature
// message variants.
@Serializable sealed class ReaderMessage {
  /**
   * Input events that can be consumed by the reader
   */
  @Serializable sealed class ReaderInput : ReaderMessage() {
    /**
     * Only SendPublicRsaKey carries data, and its generated equals compares the ByteArrays by
     * identity, so two messages with equal key bytes are unequal.
     */
    @Serializable sealed class EcrFeatureMessage : ReaderInput() {
      /**
       * Asks the reader to initialize the ECR feature.
       */
      @Serializable
      object InitializeEcrFeature : EcrFeatureMessage()

      /**
       * Sends the POS public RSA key.
       *
       * @property modulus POS public key modulus component
       * @property exponent POS public key exponent component
       * @property keyId the id associated with the POS public key
       */
      @Serializable
      @Suppress("ArrayInDataClass")
      data class SendPublicRsaKey(
        val modulus: ByteArray,
        val exponent: ByteArray,
        val keyId: String
      ) : EcrFeatureMessage()

      /**
       * Tells the reader a card has been detected.
       */
      @Serializable
      object SendCardDetected : EcrFeatureMessage()

      /**
       * Indicates that there was an error with the card.
       */
      @Serializable
      object SendCardError : EcrFeatureMessage()

      /**
       * Tells the reader the card has been deactivated.
       */
      @Serializable
      object SendCardDeactivated : EcrFeatureMessage()

      /**
       * Tells the reader the card was removed.
       */
      @Serializable
      object SendCardRemoved : EcrFeatureMessage()

      @Serializable
      data class SendResponseApdu(val data: ByteArray) : EcrFeatureMessage() {
        // The data arrays are compared by contents.
        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is SendResponseApdu) return false

          if (!data.contentEquals(other.data)) return false

          return true
        }

        override fun hashCode(): Int {
          // Two instances sharing one array always get the same hash, because the hash comes from
          // the array's contents.
          return data.contentHashCode()
        }
      }
    }

    /**
     * Input events that provide input directly to the invocation lifecycle
     */
    @Serializable
    sealed class Lifecycle : ReaderInput() {
      @Serializable
      sealed class CreateFeatures : Lifecycle() {
        /** Creates the BLE features. */
        @Serializable
        object CreateBleFeatures : CreateFeatures()

        /** Creates the audio features. */
        @Serializable
        object CreateAudioFeatures : CreateFeatures()

        /** Creates the internal features. */
        @Serializable
        sealed class CreateInternalFeatures : CreateFeatures() {
          /** Creates the default implementations for internal features. */
          @Serializable
          object Default : CreateInternalFeatures()

          /** Creates the Bran implementations for internal features. */
          @Serializable
          object Bran : CreateInternalFeatures()
        }

        /** Wraps another [CreateFeatures] to be created on the remote side. */
        @Serializable
        data class CreateRemoteFeatures(
          val createFeaturesOnRemote: CreateFeatures,
        ) : CreateFeatures()

        /** Creates the ECR features. */
        @Serializable
        object CreateEcrFeatures : CreateFeatures()
      }

      @Serializable
      object CleanupFeatures : Lifecycle()

      @Serializable
      object SpeRestarted : Lifecycle()
    }

    @Serializable
    sealed class CardReaderFeatureMessage : ReaderInput() {
      /**
       * Both fields are required when decoding, since neither has a default.
       */
      @Serializable
      data class InitializeCardReaderFeature(
        val initializeType: InitializeType,
        val lcrLogging: Boolean
      ) : CardReaderFeatureMessage()
      @Serializable
      object ProcessRpcCallback : CardReaderFeatureMessage()
      @Serializable
      object ProcessEcrCallback : CardReaderFeatureMessage()

      @Serializable
      sealed class InitializeType {
        @Serializable
        object Rpc : InitializeType()

        @Serializable
        object Standard : InitializeType()

        /**
         * Only Ecr carries data; Rpc and Standard are singletons.
         */
        @Serializable
        data class Ecr(
          val currencyCode: Int,
        ) : InitializeType()
      }
    }

    /** BLE backend messages. */

    @Serializable
    sealed class BleBackendMessage() : ReaderInput() {
      @Serializable
      data class InitializeBleBackend(
        val commsVersion: List<Byte>,
      ) : BleBackendMessage()

      /**
       * Data-class equals and hashCode compare this ByteArray by reference, so identical payload
       * bytes in separate arrays are not equal.
       */
      @Serializable
      data class OnDataReceived(val value: ByteArray) : BleBackendMessage()

      @Serializable
      data class OnMtuReceived(val mtu: Int) : BleBackendMessage()

      @Serializable data class OnAckVectorReceived(val ackVector: Int) : BleBackendMessage()
    }
    /**
     * A message from the audio backend.
     */

    @Serializable public sealed class AudioBackendMessage : ReaderInput() {
      /**
       * Rates are passed on unchecked, and input and output may differ.
       */
      @Serializable public data class InitializeAudioBackend(
        public val inputSampleRate: Int,
        public val outputSampleRate: Int
      ) : AudioBackendMessage()

      @Serializable public object AudioReaderFeatureInitialized : AudioBackendMessage()

      @Serializable public object PowerOnReader : AudioBackendMessage()

      @Serializable public object OnResume : AudioBackendMessage()

      /**
       * @param samples a reference to a [ByteBuffer] with at least [bytesRead] bytes.
       */
      @Serializable
      public data class FeedSamples(
        @Serializable(ByteBufferSerializer::class)
        val samples: ByteBuffer,
        val bytesRead: Int,
      ) : AudioBackendMessage()

      @Serializable
      public data class SetLegacyReaderType(
        val readerType: SignalFound.ReaderType,
      ) : AudioBackendMessage()

      /**
       * Generated equals and hashCode compare the signal array by reference, so two messages with
       * identical samples differ unless they share one array.
       */
      @Serializable
      data class DecodeR4Packet(
        val linkType: SignalFound.LinkType,
        val signal: ShortArray
      ) : AudioBackendMessage()

      @Serializable
      object NotifyTransmissionComplete : AudioBackendMessage()
    }

    // Feature messages
    @Serializable
    sealed class CoreDumpFeatureMessage : ReaderInput() {
      @Serializable
      object InitializeCoreDumpFeature : CoreDumpFeatureMessage()
      @Serializable
      object TriggerCoreDump : CoreDumpFeatureMessage()
      @Serializable
      object CheckForCoreDump : CoreDumpFeatureMessage()
      @Serializable
      object RetrieveCoreDump : CoreDumpFeatureMessage()
      @Serializable
      object EraseCoreDump : CoreDumpFeatureMessage()
    }

    /**
     * Sealed, so kotlinx.serialization knows every firmware update message and records which
     * subclass was sent.
     */
    @Serializable
    sealed class FirmwareUpdateFeatureMessage : ReaderInput() {
      @Serializable
      object InitializeFirmwareUpdateFeature : FirmwareUpdateFeatureMessage()

      @Serializable
      object RequestManifest : FirmwareUpdateFeatureMessage()

      /**
       * Header, encrypted data and block index table travel as three separate byte lists. Each
       * list is serialized element by element.
       */
      @Serializable
      data class Update(
        val header: List<Byte>,
        val encryptedData: List<Byte>,
        val blockIndexTableBytes: List<Byte>,
      ) : FirmwareUpdateFeatureMessage()

      @Serializable
      object PauseUpdates : FirmwareUpdateFeatureMessage()
    }

    @Serializable
    sealed class EventLogFeatureMessage : ReaderInput() {
      @Serializable
      object InitializeEventLogFeature : EventLogFeatureMessage()
    }
    /**
     * Sealed, so kotlinx.serialization finds these subclasses for polymorphic encoding without
     * manual registration.
     */

    @Serializable
    sealed class PaymentFeatureMessage : ReaderInput() {
      @Serializable
      data class InitializePaymentFeature(
        val mcc: Int,
        val currencyCode: Int
      ) : PaymentFeatureMessage()

      @Serializable
      data class StartEmvPaymentInteraction(
        val amountAuthorized: Long,
        val transactionType: CrPaymentTransactionType,
        val timeMillis: Long,
      ) : PaymentFeatureMessage()

      @Serializable
      data class GetCardInfo(
        val timeMillis: Long
      ) : PaymentFeatureMessage()

      /**
       * TmnRequestType and TmnBrandId must themselves be serializable for this class to compile.
       */
      @Serializable
      data class StartTmnPaymentInteraction(
        val requestType: TmnRequestType,
        val transactionId: String,
        val brandId: TmnBrandId,
        val amountAuthorized: Long
      ) : PaymentFeatureMessage()

            @Serializable object CancelPayment : PaymentFeatureMessage()

            @Serializable data class SelectApplication(val application: EmvApplication) : PaymentFeatureMessage()

            /**
             * A List, unlike ByteArray, makes the generated equals and hashCode compare contents.
             */
            @Serializable data class ProcessARPC(val data: List<Byte>) : PaymentFeatureMessage()

            @Serializable object CheckCardPresence : PaymentFeatureMessage()

      /** Indicate swipe passthrough is enabled or disabled. */
      @Serializable
      data class EnableSwipePassthrough(val enable: Boolean) : PaymentFeatureMessage()

      /** Powerup hint for the reader, with its timeout in seconds. */
      @Serializable
      data class SendReaderPowerupHint(val timeoutSeconds: Int) : PaymentFeatureMessage()

      @Serializable
      data class SelectAccountType(
        val accountType: PaymentAccountType,
      ): PaymentFeatureMessage()

      @Serializable
      data class TmnSendBytesToReader(
        val tmnBytes: List<Byte>,
      ): PaymentFeatureMessage()
    }

    @Serializable
    sealed class PowerFeatureMessage : ReaderInput() {
      @Serializable
      object InitializePowerFeature : PowerFeatureMessage()

      @Serializable
      object RequestPowerStatus : PowerFeatureMessage()

      @Serializable
      object PowerOff : PowerFeatureMessage()
    }
    /**
     * Secure Session messages sent to the reader.
     */

    @Serializable
    sealed class SecureSessionFeatureMessage : ReaderInput() {
      @Serializable
      object InitializeSecureSessionFeature : SecureSessionFeatureMessage()

      @Serializable
      object RetrySecureSession : SecureSessionFeatureMessage()

      /**
       * Held as a List so data-class equality compares byte contents; a ByteArray would compare by
       * reference.
       */
      @Serializable
      data class ProcessServerMessage(val data: List<Byte>) : SecureSessionFeatureMessage()

      @Serializable
      object NotifySecureSessionServerError : SecureSessionFeatureMessage()

      @Serializable
      object PinPadReset : SecureSessionFeatureMessage()

      /**
       * A PIN digit was entered.
       * @param digit The digit that was entered.
       */
      @Serializable
      data class OnPinDigitEntered(val digit: Int) : SecureSessionFeatureMessage()

      /**
       * The PIN entry is finished and the PIN Block should be submitted.
       */
      @Serializable
      object SubmitPinBlock : SecureSessionFeatureMessage()

      /**
       * PIN entry was bypassed.
       */
      @Serializable
      object OnPinBypass : SecureSessionFeatureMessage()
    }

    /**
     * Local Secure Session messages sent to the reader.
     */
    @Serializable
    sealed class LocalSecureSessionFeature : ReaderInput() {

      /**
       * Initializes the Secure Session revocation feature.
       */
      @Serializable
      object InitializeSecureSessionRevocationFeature : LocalSecureSessionFeature()


      /**
       * Requests a check of the Local Secure Session revoked status.
       */
      @Serializable
      object CheckLocalSecureSessionRevokedStatus : LocalSecureSessionFeature()
    }

    /**
     * Sealed and serializable, so the serialized form names the concrete subclass by its fully
     * qualified class name; renaming or moving one changes what gets encoded.
     */
    @Serializable
    sealed class SystemFeatureMessage : ReaderInput() {
      /** Initializes the system feature. */
      @Serializable
      object InitializeSystemFeature : SystemFeatureMessage()

      /**
       * Sets the given [ReaderFeatureFlag]s.
       *
       * @param featureFlags the feature flags to set
       */
      @Serializable
      data class SetFeatureFlags(val featureFlags: List<ReaderFeatureFlag>) : SystemFeatureMessage()

      /** Requests system information. */
      @Serializable
      object RequestSystemInfo : SystemFeatureMessage()
    }

    /**
     * Every tamper input carries no fields, so each is a single shared object.
     */
    @Serializable
    sealed class TamperFeatureMessage : ReaderInput() {
      @Serializable
      object InitializeTamperFeature : TamperFeatureMessage()

      @Serializable
      object RequestTamperStatus : TamperFeatureMessage()

      @Serializable
      object RequestTamperData : TamperFeatureMessage()

      @Serializable
      object ClearFlaggedStatus : TamperFeatureMessage()
    }

    @Serializable
    sealed class UserInteractionFeatureMessage : ReaderInput() {
      /**
       * Objects carry no fields; the encoded type alone identifies the message.
       */
      @Serializable
      object InitializeUserInteractionFeature : UserInteractionFeatureMessage()
      @Serializable
      object Identify : UserInteractionFeatureMessage()
    }

    @Serializable
    sealed class SecureTouchFeatureMessage : ReaderInput() {
      @Serializable
      object InitializeSecureTouchFeature : SecureTouchFeatureMessage()
    }

    @Serializable
    sealed class X2SystemFeatureMessage : ReaderInput() {
      @Serializable
      data class SetDockedState(
        val isDocked: Boolean
      ) : X2SystemFeatureMessage()
    }

    companion object

    @Serializable
    sealed class LocalFirmwareUpdateBuilderMessage : ReaderInput() {
      companion object
      /**
       * FirmwareUpdateBuilder request to get the firmware update assets.
       */
      @Serializable
      data class RequestFirmwareUpdateAssets(val speManifest: ByteArray) :
        LocalFirmwareUpdateBuilderMessage() { companion object }
    }

    /**
     * Feature output that can be consumed by [CardReaderFeature]s.
     */
    @Serializable
    sealed class CardReaderFeatureInput : ReaderInput() {
      /**
       * The reader callback for result of an async init operation such as enabling payments.
       * This direction goes from Display to Reader.
       *
       * @param operation e.g. "EnablePayment" or "GetTerminalStatus"
       * @param readerId The reader id, consistent for reader visibility
       * @param wrappedPayload Inflated proto::StatusResponseWrapper
       */
      @Serializable
      data class OnRpcCallbackSend(
        val operation: String,
        val readerId: ReaderId,
        val wrappedPayload: Payload,
      ) : CardReaderFeatureInput()
    }

    @Serializable
    sealed class WirelessFeatureInput : ReaderInput() {
      @Serializable
      data class AudioPluggedIn(
        val isAudioJackCompatible: Boolean
      ) : WirelessFeatureInput()
      /**
       * Carries no state; decoding returns this same instance, so == and `is` checks both work.
       */
      @Serializable
      object AudioUnplugged : WirelessFeatureInput()
    }
  }

  /**
   * Kept even though empty so companion extensions can be declared on ReaderMessage.
   */
  companion object {
  }
  /**
   * Messages that carry card reader output data.
   */

  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    /**
     * Empty companions let extension functions be declared on these types.
     */
    companion object

    /**
     * Represents the outputs of the ECR feature.
     */
    @Serializable
    sealed class EcrFeatureOutput : ReaderOutput() {
      companion object

      /**
       * Each command without a payload is a singleton object, so it can be matched by identity.
       */
      @Serializable
      object DetectCard : EcrFeatureOutput()

      @Serializable
      object Cancel : EcrFeatureOutput()

      @Serializable
      object DeactivateCard : EcrFeatureOutput()

      @Serializable
      object RemoveCard : EcrFeatureOutput()

      /**
       * Carries a command APDU to be sent to the POS.
       */
      @Serializable
      data class SendCommandApdu(val data: ByteArray) : EcrFeatureOutput() {
        /**
         * Data class equality compares data by array reference, so two messages holding identical
         * bytes in separate arrays are not equal.
         */
        companion object
      }

      /**
       * Tones played to give the shopper feedback.
       */
      sealed class PlayTone : EcrFeatureOutput() {

        @Serializable
        object PlaySuccessTone : PlayTone()

        @Serializable
        object PlayFailureTone : PlayTone()
      }
    }

    /**
     * Represents the outputs of the payment feature.
     */
    @Serializable
    sealed class PaymentFeatureOutput : ReaderOutput() {
      companion object


      /**
       * This represents a CrPaymentResult yielded by a payment feature. It is expected to have an associated message.
       */
      @Serializable
      data class PaymentFeatureResult(
        public val result: CrPaymentResult,
        public val message: ReaderInput.PaymentFeatureMessage
      ) : PaymentFeatureOutput()

      /**
       * This represents a message indicating that a card has entered (or exited) the reader.
       */
      @Serializable
      data class OnCardPresenceChanged(
        public val present: Boolean,
        // Whether the payment is expected to continue afterwards.
        public val willContinuePayment: Boolean
      ) : PaymentFeatureOutput()

            @Serializable
            data class OnCardActionRequired(
                val cardAction: CardAction,
                val stdMsg: StandardPaymentMessage
            ) : PaymentFeatureOutput()

      @Serializable
      data class OnAccountSelectionRequired(
        val accountTypes: List<PaymentAccountType>,
        val languagePrefs: List<String>,
        val applicationId: String,
      ): PaymentFeatureOutput()

      @Serializable
      data class OnApplicationSelectionRequired(
        val applications: List<EmvApplication>,
      ) : PaymentFeatureOutput()

      @Serializable
      data class OnPaymentComplete(
        val data: List<Byte>,
        val paymentResult: PaymentResult,
        val approvedOffline: Boolean,
        val cardDescription: CardDescription?,
        val stdMsg: StandardPaymentMessage,
        val paymentTimingsArray: List<PaymentTiming>,
        val cardAction: CrPaymentCardAction
      ) : PaymentFeatureOutput() {

        @Serializable
        enum class PaymentResult {
          Terminated,
          SuccessIccApprove,
          SuccessIccApproveWithSignature,
          FailureIccDecline,
          FailureIccReverse,
          SuccessMagstripe,
          SuccessMagstripeSchemeFallback,
          SuccessMagstripeTechnicalFallback,
          TimedOut
        }
      }

            /**
             * Bytes are a List rather than a ByteArray so the generated equals and hashCode
             * compare contents.
             */
            @Serializable
            data class OnEmvAuthRequest(
                val data: List<Byte>,
                val cardPresenceRequired: Boolean,
                val cardDescription: CardDescription
            ) : PaymentFeatureOutput()

      /**
       * List<Byte> rather than ByteArray, so data-class equality and hashing compare the bytes,
       * not array references.
       */
      @Serializable
      public data class OnContactlessEmvAuthRequest(
        public val data: List<Byte>,
        public val cardPresenceRequired: Boolean,
        public val cardDescription: CardDescription,
      ) : PaymentFeatureOutput()

      @Serializable
      public data class OnTmnAuthRequest(
        public val data: List<Byte>,
      ) : PaymentFeatureOutput()

      /**
       * Raw swipe data passed through together with the description of the swiped card.
       */
      @Serializable
      data class OnSwipePassthrough(
        val data: List<Byte>,
        val cardDescription: CardDescription
      ) : PaymentFeatureOutput() {
        /**
         * The empty companion gives companion extension functions a receiver, so they can be
         * called on the class name.
         */
        companion object
      }

      /**
       * A Reader Message indicating a buyer's card includes a buyer name string in the EMV data.
       */
      @Serializable
      data class OnCardholderNameReceived(
        val cardDescription: CardDescription
      ) : PaymentFeatureOutput() {
        /**
         * Same as above: the empty companion gives extensions a receiver.
         */
        companion object
      }

      @Serializable
      data class OnTmnDataToTmn(
        val transactionId: String,
        val data: List<Byte>
      ) : PaymentFeatureOutput()

      @Serializable
      data class OnTmnTransactionComplete(
        val tmnTransactionResult: TmnTransactionResult,
        val paymentTimingsArray: List<PaymentTiming>
      ) : PaymentFeatureOutput()

      @Serializable
      data class OnDisplayRequest(
        val displayMessage: TmnMessage,
        val amount: String,
        val balance: String
      ) : PaymentFeatureOutput()

      @Serializable
      data class OnAudioRequest(
        val audioMessage: TmnAudio
      ) : PaymentFeatureOutput()

      /**
       * Has no fields, so it is encoded by type alone.
       */
      @Serializable
      object OnTmnWriteNotify : PaymentFeatureOutput()

            /**
             * Data class, so two requests are equal when their audioVisualId values are equal.
             */
            @Serializable
            data class OnAudioVisualRequest(val audioVisualId: CrAudioVisualId) : PaymentFeatureOutput()

            /**
             * An object carries no payload and is a singleton. Its serial name defaults to the
             * fully qualified class name, so renaming or moving it changes the encoded type
             * discriminator.
             */
            @Serializable
            object OnVasResponse : PaymentFeatureOutput()

            @Serializable
            object OnReadNdefComplete : PaymentFeatureOutput()

            @Serializable
            object OnWriteNdefComplete : PaymentFeatureOutput()

            /**
             * kotlinx.serialization encodes enum constants by name, so renaming a constant changes
             * the encoded form. Reordering does not change it, but it does shift ordinal values.
             */
            @Serializable
            enum class StandardPaymentMessage {
                /**
                 * None and NoMsg are separate constants and decode as different values.
                 */
                None,
                Amount,
                AmountOk,
                Approved,
                CallYourBank,
                CancelOrEnter,
                CardError,
                Declined,
                EnterAmount,
                EnterPin,
                IncorrectPin,
                InsertCard,
                NotAccepted,
                PinOk,
                PleaseWait,
                ProcessingError,
                RemoveCard,
                UseChipReader,
                UseMagStrip,
                TryAgain,
                Welcome,
                PresentCard,
                Processing,
                CardReadOkPlsRemoveCard,
                PlsInsertOrSwipeCard,
                PlsPresentOneCard,
                ApprovedPlsSign,
                AuthorisingPlsWait,
                InsertSwipeOrTryAnotherCard,
                PlsInsertCard,
                NoMsg,
                SeePhoneForInstructions,
                PresentCardAgain,
                UnlockPhoneToPay,
                TooManyTap,
            }

            /** The card action. */
            @Serializable
            enum class CardAction {
                /**
                 * No card action.
                 */
                None,

                /**
                 * Insert the card.
                 */
                InsertCard,

                /**
                 * Reinsert the card.
                 */
                ReinsertCard,

                /**
                 * Request a technical swipe.
                 */
                RequestSwipeTechnical,

                /**
                 * Request a scheme swipe.
                 */
                RequestSwipeScheme,

                /**
                 * Swipe again.
                 */
                SwipeAgain,

                /**
                 * Insert card from contactless.
                 */
                InsertFromContactless,

                /**
                 * Contactless error, try another card.
                 */
                ContactlessErrorTryAnotherCard,

                /**
                 * Contactless error, try again.
                 */
                ContactlessErrorTryAgain,

                /**
                 * Contactless, see phone.
                 */
                ContactlessSeePhone,

                /**
                 * Contactless, present only one card.
                 */
                ContactlessPresentOnlyOne,

                /**
                 * Contactless, unlock phone to pay.
                 */
                ContactlessUnlockPhoneToPay,

                /**
                 * Contactless, card limit exceeded, try another card.
                 */
                ContactlessCardLimitExceededTryAnotherCard,

                /**
                 * Contactless, limit exceeded, insert card.
                 */
                ContactlessLimitExceededInsertCard,

                /**
                 * Request tap.
                 */
                RequestTap,

                /**
                 * Issuer requested present card again.
                 */
                IssuerRequestedPresentCardAgain,
            }
    }
    @Serializable
    data class Success(val message: ReaderInput) : ReaderOutput() { companion object }

    @Serializable
    data class Failure(val message: ReaderInput) : ReaderOutput() {
      companion object
    }

    @Serializable
    sealed class Lifecycle : ReaderOutput() {
      @Serializable
      object CreatedFeatures : Lifecycle()

      @Serializable
      sealed class Error : Lifecycle() {
        @Serializable
        object NonExistantCardReader : Error()

        @Serializable
        object DuplicateCardreader : Error()

        companion object
      }

      companion object
    }
    /**
     * Output messages of the card reader feature.
     */

    @Serializable
    sealed class CardReaderFeatureOutput : ReaderOutput() {

      @Serializable
      object OnCardReaderFeatureInitialized : CardReaderFeatureOutput()

      companion object

      /**
       * For when a [CrCardreaderType] reader becomes ready.
       */
      @Serializable
      data class OnReaderReady(val readerType: CrCardreaderType) : CardReaderFeatureOutput()

      /**
       * For when the card reader feature fails.
       *
       * @param error The error cause.
       */
      @Serializable
      data class OnFailed(val error: CrCardreaderResult) : CardReaderFeatureOutput()

      /**
       * For when a reader error has occurred.
       */
      @Serializable
      object OnReaderError : CardReaderFeatureOutput()

      @Serializable
      data class OnCommsVersionAcquired(
        val resultValue: CrCommsVersionResult,
        val transportVersion: Int,
        val appVersion: Int,
        val endpointVersion: Int
      ) : CardReaderFeatureOutput()

      @Serializable
      data class OnReportError(val endPoint: Int, val message: String) : CardReaderFeatureOutput()

      /**
       * This direction goes from Reader to Display.
       */
      @Serializable
      object OnRpcCallbackRecvd : CardReaderFeatureOutput()

      /**
       * The direction goes from Reader to Display.
       */
      @Serializable
      object OnEcrCallbackRecvd : CardReaderFeatureOutput()
    }

    @Serializable
    sealed class BleBackendOutput : ReaderOutput() {
      @Serializable
      object OnBleBackendInitialized : BleBackendOutput()

      /**
       * As a data class, equals and hashCode compare data by array reference, not contents, so two
       * messages carrying identical bytes are not equal.
       */
      @Serializable
      data class WriteToCharacteristic(val data: ByteArray) : BleBackendOutput()

      @Serializable
      object ReadAckVector : BleBackendOutput()

      @Serializable
      object ReadMtu : BleBackendOutput()
    }

    @Serializable
    sealed class AudioBackendOutput : ReaderOutput() {
      @Serializable
      object OnAudioBackendInitialized : AudioBackendOutput()

      @Serializable
      object StopSendingToReader : AudioBackendOutput()

      @Serializable data class SendToReader(val loop: Boolean, val samples: List<Short>) : AudioBackendOutput()

      /**
       * EventData is serialized contextually, so the serializers module must register a serializer
       * for it, or encoding fails at runtime.
       */
      @Serializable data class OnCarrierDetectEvent(@Contextual val eventData: EventData) :AudioBackendOutput()

      @Serializable object OnConnectionTimeout : AudioBackendOutput()

      // Reports the input and output communication rates of the audio backend.
      @Serializable
    data class OnCommsRateUpdated(
        val inCommsRate: Int,
        val inCommsRateValue: String,
        val outCommsRate: Int,
        val outCommsRateValue: String
      ) : AudioBackendOutput()

      @Serializable
      sealed class DecodeR4PacketResponse : AudioBackendOutput() {

        @Serializable
        data class DecodedR4Packet(
          @Contextual val packet: Any,
        ) : DecodeR4PacketResponse()

        @Serializable
        object NotReady : DecodeR4PacketResponse()
      }
    }

    @Serializable
    sealed class CoreDumpFeatureOutput : ReaderOutput() {

      /**
       * This extends ReaderOutput directly, so `is CoreDumpFeatureOutput` checks never match it.
       */
      @Serializable
      object OnCoreDumpInitialized : ReaderOutput()

      // Mirrors cr_coredump_result_t.
      @Serializable
      data class OnCheckForCoreDump(val crCoredumpResultSwigValue: Int)

      // Mirrors cr_coredump_result_t.
      @Serializable
      data class OnRetrieveCoreDump(val crCoredumpResultSwigValue: Int)

      @Serializable
      data class OnCoreDumpTriggered(val wasTriggered: Boolean) : CoreDumpFeatureOutput()

      /**
       * OnCoreDumpInfo.
       * @param isCoredump: whether the reader reports a coredump.
       * @see OnCoreDumpReceived
       */
      @Serializable
      data class OnCoreDumpInfo(val isCoredump: Boolean) :
        CoreDumpFeatureOutput()

      /**
       * OnCoreDumpReceived.
       * @property [keyBytes]: coredump key bytes.
       * @property [dataBytes]: coredump data bytes.
       */
      @Serializable
      data class OnCoreDumpReceived(
        val keyBytes: List<Byte>,
        val dataBytes: List<Byte>,
      ) : CoreDumpFeatureOutput()

      @Serializable
      data class OnCoreDumpProgress(
        val bytesReceived: Int,
        val bytesSoFar: Int,
        val bytesTotal: Int
      ) : CoreDumpFeatureOutput()

      /**
       * A singleton, so it serializes with no fields.
       */
      @Serializable
      object OnCoreDumpErased : CoreDumpFeatureOutput()
    }

        // Event log feature messages

        @Serializable
        sealed class EventLogFeatureOutput : ReaderOutput() {
            @Serializable
            data class OnEventLogReceived(
                val timestamp: Long,
                val event: Int,
                val sourceCode: Int,
                val message: String,
            ) : EventLogFeatureOutput()
        }

        // Firmware Update Feature messages

        @Serializable
        sealed class FirmwareUpdateFeatureOutput : ReaderOutput() {
      @Serializable
      data class OnVersionInfo(
        val firmwareVersions: List<FirmwareAssetVersionInfo>
      ) : FirmwareUpdateFeatureOutput()

      /**
       * List<Byte> rather than ByteArray lets the generated equals and hashCode compare manifest
       * contents, not references.
       */
      @Serializable
      data class ReceivedManifest(
        val manifest: List<Byte>,
        val requiredUpdate: Boolean,
        val result: Int,
      ) : FirmwareUpdateFeatureOutput()

      @Serializable
      data class UpdateProgress(
        val percentage: Int
      ) : FirmwareUpdateFeatureOutput()

      @Serializable
      data class UpdateComplete(
        val result: Int
      ) : FirmwareUpdateFeatureOutput()

      @Serializable
      data class OnFirmwareUpdateTmsCountryChanges(
          val countryCode: String,
      ) : FirmwareUpdateFeatureOutput()

      /**
       * Keeps the result alongside the input message; that message type must itself be
       * serializable for this class to compile.
       */
      @Serializable
      data class FirmwareUpdateResult(
          val result: CrFirmwareFeatureResult,
          val message: ReaderInput.FirmwareUpdateFeatureMessage,
      ) : FirmwareUpdateFeatureOutput()
        }

    @Serializable
    sealed class PowerFeatureOutput : ReaderOutput() {
      @Serializable
      data class OnPowerStatus(
        val percentage: Int,
        val current: Int,
        val voltage: Int,
        val temperature: Int,
        val isCritical: Boolean,
        val batteryMode: BatteryMode,
      ) : PowerFeatureOutput()

      @Serializable
      enum class BatteryMode {
        /**
         * Entries are encoded by name, so renaming one breaks decoding of messages already
         * encoded.
         */
        BATTERY_MODE_DISCHARGING,
        BATTERY_MODE_CHARGING,
        BATTERY_MODE_CHARGED,
        BATTERY_MODE_LOW_CRITICAL,
      }
    }
    /** Represents secure session related reader outputs. */

    @Serializable
    sealed class SecureSessionFeatureOutput : ReaderOutput() {
            @Serializable
            data class SecureSessionResult(
                val result: CrSecureSessionResult,
                val message: ReaderInput.SecureSessionFeatureMessage,
            ) : SecureSessionFeatureOutput()

            /**
             * List<Byte>, unlike ByteArray, makes data-class equals and hashCode compare packet
             * contents.
             */
            @Serializable
            data class OnSecureSessionSendToServer(val packet: List<Byte>) : SecureSessionFeatureOutput()

      /**
       * Indicates that the reader has determined that the secure session is valid.
       */
      @Serializable
      data class OnSecureSessionValid(
        // The secure session's ID.
        val sessionId: Long,
        // The reader's transaction count.
        val readerTransactionCount: Long,
        // The reader's UTC epoch time.
        val readerUtcEpochTime: Long
      ) : SecureSessionFeatureOutput()

      /**
       * Output triggered when the secure session feature timed out without receiving an
       * incoming request through [SecureSessionFeatureInput.ProcessSecureSessionMessageFromEndpoint].
       *
       * When an [OnSecureSessionTimedOut] is received, the reader SDK is in a valid state to
       * immediately begin processing a card transaction.
       */
      @Serializable
      data class OnSecureSessionTimedOut(val featureDescription: FeatureDescription) :
        SecureSessionFeatureOutput()

      /**
       * Result of [SecureSessionFeatureInput.AbortSecureSession].  [OnSecureSessionAborted] will only
       * ever be received by the SDK consumer if a [SmartCardFeatureInput.SetupSmartCardCommunication] has
       * been activated - and needs to be aborted before a new card transaction can be started.
       */
      @Serializable
      data class OnSecureSessionAborted(val featureDescription: FeatureDescription) :
        SecureSessionFeatureOutput()

      /**
       * Request user input flow for a pin. [OnPinRequested] uses given [CardDescription] information to
       * populate the UI presented to the merchant.
       */
      @Serializable
      data class OnPinRequested(
        val canSkip: Boolean,
        val cardDescription: CardDescription,
        val finalPinAttempt: Boolean
      ) : SecureSessionFeatureOutput()

      /**
       * Indicates that the secure session is invalid.
       */
      @Serializable
      object OnSecureSessionInvalid : SecureSessionFeatureOutput()

      // Outcome of a secure session with its server error, UX hint and localized text.
      @Serializable
      data class OnSecureSessionResult(
        val result: CrSecureSessionResult,
        val serverError: CrSecureSessionServerError,
        val uxHint: CrSecureSessionUxHint,
        val localizedTitle: String,
        val localizedDescription: String,
      ) : SecureSessionFeatureOutput()

      /**
       * Emitted when the local secure session is revoked, with a UX hint and a localized
       * title and description to show.
       */
      @Serializable
      public data class OnLocalSecureSessionRevoked(
        public val uxHint: CrSecureSessionUxHint,
        public val localizedTitle: String,
        public val localizedDescription: String,
      ) : SecureSessionFeatureOutput()
    }

    @Serializable
    sealed class SecureTouchFeatureOutput : ReaderOutput() {
      @Serializable
      object OnSecureTouchCanceled : SecureTouchFeatureOutput()

      /**
       * Output to notify any clients to prepare to receive secure touch user input.
       */
      @Serializable
      object OnPinAccessibilityInstructionsDisplayed : SecureTouchFeatureOutput()

      /**
       * Output to notify any clients to stop receiving secure touch user input. This is an indicator
       * that pin input has concluded.
       */
      @Serializable
      object OnPinAccessibilityInstructionsDismissed : SecureTouchFeatureOutput()
    }
  
    @Serializable
    sealed class SystemFeatureOutput : ReaderOutput() {
      @Serializable
      object SystemFeatureSuccess : SystemFeatureOutput()
      /**
       * The serialization plugin requires SystemFeatureErrorType to be serializable too, as with
       * the description types carried below.
       */
      @Serializable
      data class SystemFeatureError(val systemFeatureErrorType: SystemFeatureErrorType) :
        SystemFeatureOutput()

      @Serializable
      object FeatureFlagsSuccess : SystemFeatureOutput()

      @Serializable
      data class FeatureFlagsFailed(val error: CrSystemResult) : SystemFeatureOutput()

      @Serializable
      data class FirmwareVersionReceived(val fwVersion: String) : SystemFeatureOutput()

      @Serializable
      data class HardwareSerialNumberReceived(val hardwareSerialNumber: String) :
        SystemFeatureOutput()

      /**
       * ReaderError must itself be serializable.
       */
      @Serializable
      data class ReaderErrorReceived(val error: ReaderError) : SystemFeatureOutput()

      @Serializable
      data class ChargeCycleCountReceived(val count: Int) : SystemFeatureOutput()
    }

    @Serializable
    sealed class TamperFeatureOutput : ReaderOutput() {
      @Serializable
      data class OnTamperStatus(val tamperStatus: CrTamperStatus) : TamperFeatureOutput()

      /**
       * A List keeps data-class equality by content; a ByteArray field would compare by reference.
       */
      @Serializable
      data class OnTamperData(val tamperData: List<Byte>) : TamperFeatureOutput()
    }

    @Serializable
    sealed class UserInteractionFeatureOutput : ReaderOutput() {
    }

    @Serializable
    sealed class LocalFirmwareUpdateBuilderOutput : ReaderOutput() {

      /**
       * Firmware update assets received for building or updating a local firmware update.
       */
      @Serializable
      data class FirmwareUpdateAssetsReceived(val firmwareUpdateAssets: FirmwareUpdateAssets) : LocalFirmwareUpdateBuilderOutput()
    }
  }
}

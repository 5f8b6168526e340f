/*
 * Reacts to card reader callbacks, and most of them are ignored. It acts on three: once the reader
 * backend is up, it sends feature flags built from server feature switches together with the
 * constructor's mcc and currency code. When initialization completes, it reports pairing success
 * for R12 readers to the oracle. When the reader produces a secure session message, it sends that
 * message to the server and passes the reply back to the reader, or aborts the session. The class
 * keeps no mutable state of its own, so callbacks can arrive in any order without corrupting
 * anything here.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReader.AbortSecureSessionReason
import com.squareup.cardreader.CardReader.AbortSecureSessionReason.CLIENT_ERROR
import com.squareup.cardreader.CardReader.AbortSecureSessionReason.NETWORK_ERROR
import com.squareup.cardreader.CardReader.AbortSecureSessionReason.SERVER_ERROR
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.CardReaderStatusListener
import com.squareup.cardreader.SecureSessionService
import com.squareup.cardreader.lcr.CrSecureSessionResult
import com.squareup.cardreader.lcr.CrSecureSessionUxHint
import com.squareup.cardreader.lcr.CrsReaderError
import com.squareup.cardreader.protos.ReaderProtos.ReaderFeatureFlags
import com.squareup.protos.client.bills.CardData
import com.squareup.receiving.ReceivedResponse.Error.ClientError
import com.squareup.receiving.ReceivedResponse.Error.NetworkError
import com.squareup.receiving.ReceivedResponse.Error.ServerError
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.settings.server.Features.Feature.READER_FW_209030_QUICKCHIP
import com.squareup.settings.server.Features.Feature.READER_FW_ACCOUNT_TYPE_SELECTION
import com.squareup.settings.server.Features.Feature.READER_FW_COMMON_DEBIT_SUPPORT
import com.squareup.settings.server.Features.Feature.READER_FW_PINBLOCK_V2
import com.squareup.settings.server.Features.Feature.READER_FW_SONIC_BRANDING
import com.squareup.settings.server.Features.Feature.READER_FW_SPOC_PRNG_SEED
import com.squareup.settings.server.Features.Feature.READER_FW_STORE_AND_FORWARD_AMEX
import com.squareup.settings.server.Features.Feature.READER_FW_STORE_AND_FORWARD_DISCOVER
import com.squareup.settings.server.Features.Feature.READER_FW_STORE_AND_FORWARD_EFTPOS
import com.squareup.settings.server.Features.Feature.READER_FW_STORE_AND_FORWARD_INTERAC
import com.squareup.settings.server.Features.Feature.READER_FW_STORE_AND_FORWARD_JCB
import com.squareup.settings.server.Features.Feature.READER_FW_STORE_AND_FORWARD_MASTERCARD
import com.squareup.settings.server.Features.Feature.READER_FW_STORE_AND_FORWARD_VISA
import com.squareup.ui.settings.paymentdevices.CardReaderOracle

/**
 * Card reader status listener that initializes reader features and relays secure session
 * messages between the reader and the server.
 */
internal class LegacyReaderStatusListener(
  private val features: Features,
  private val currencyCode: Int,
  private val mcc: Int,
  private val secureSessionService: SecureSessionService,
  private val cardReaderOracle: CardReaderOracle
) : CardReaderStatusListener {

  /**
   * Empty or Unit bodies mean these events have no effect. Adding behaviour to any of them changes
   * what the reader flow does, because the three active callbacks below do not depend on them.
   */
  override fun onFullCommsEstablished(cardReaderInfo: CardReaderInfo) {}
  override fun onTamperData(
    cardReader: CardReader,
    tamperData: ByteArray
  ) = Unit

  override fun onCoreDump(
    cardReader: CardReader,
    keyBytes: ByteArray,
    dataBytes: ByteArray
  ) = Unit

  override fun onReaderReady() {
  }

  override fun onInitFirmwareUpdateRequired(cardReaderInfo: CardReaderInfo) {}
  override fun onInitRegisterUpdateRequired(cardReaderInfo: CardReaderInfo) {}
  override fun onBatteryUpdate(cardReaderInfo: CardReaderInfo) = Unit
  override fun onBatteryDead(cardReaderInfo: CardReaderInfo) = Unit

  override fun onTmsCountryCode(cardReaderInfo: CardReaderInfo) = Unit

  /**
   * Runs once per backend initialization, so flag values are read fresh each time, and a switch
   * changed later reaches the reader only on the next initialization.
   */
  override fun onCardReaderBackendInitialized(cardReader: CardReader) {
    // The USE_R6 and USE_R12 switches are global rather than tied to this reader's type. If either
    // is on, every reader type gets its features initialized. If both are off, only T2 readers do,
    // and all other readers never receive initializeFeatures from here.
    if (cardReader.getCardReaderInfo().readerType == CardData.ReaderType.T2 || features.isEnabled(
        Feature.USE_R6
      ) || features.isEnabled(Feature.USE_R12)
    ) {
      // Each firmware flag mirrors exactly one feature switch, so a new firmware flag needs both a
      // matching feature and an assignment here, or it stays at the builder's default.
      val featureFlags = ReaderFeatureFlags.Builder().apply {
        quickchip_fw209030 = features.isEnabled(READER_FW_209030_QUICKCHIP)
        pinblock_format_v2 = features.isEnabled(READER_FW_PINBLOCK_V2)
        account_type_selection = features.isEnabled(READER_FW_ACCOUNT_TYPE_SELECTION)
        spoc_prng_seed = features.isEnabled(READER_FW_SPOC_PRNG_SEED)
        sonic_branding = features.isEnabled(READER_FW_SONIC_BRANDING)
        common_debit_support = features.isEnabled(READER_FW_COMMON_DEBIT_SUPPORT)
        store_and_forward_mastercard =
          features.isEnabled(READER_FW_STORE_AND_FORWARD_MASTERCARD)
        store_and_forward_amex = features.isEnabled(READER_FW_STORE_AND_FORWARD_AMEX)
        store_and_forward_visa = features.isEnabled(READER_FW_STORE_AND_FORWARD_VISA)
        store_and_forward_jcb = features.isEnabled(READER_FW_STORE_AND_FORWARD_JCB)
        store_and_forward_discover =
          features.isEnabled(READER_FW_STORE_AND_FORWARD_DISCOVER)
        store_and_forward_interac =
          features.isEnabled(READER_FW_STORE_AND_FORWARD_INTERAC)
        store_and_forward_eftpos =
          features.isEnabled(READER_FW_STORE_AND_FORWARD_EFTPOS)
      }.build()

      // mcc and currencyCode are passed through unchanged from the constructor, so they must
      // already be in the form the reader expects.
      cardReader.initializeFeatures(mcc, currencyCode, featureFlags)
    }
  }

  /**
   * The session outcome callbacks do nothing here. The only session reaction in this class is the
   * abort issued from sendSecureSessionMessageToServer when the server call fails.
   */
  override fun initializingSecureSession(cardReaderInfo: CardReaderInfo) {
  }

  override fun onSecureSessionValid(cardReaderInfo: CardReaderInfo) {
  }

  override fun onSecureSessionInvalid(cardReaderInfo: CardReaderInfo) {
  }

  override fun onSecureSessionDenied(
    cardReaderInfo: CardReaderInfo,
    localizedTitle: String,
    localizedDescription: String,
    uxHint: CrSecureSessionUxHint
  ) {
  }

  override fun onSecureSessionError(
    cardReaderInfo: CardReaderInfo,
    secureSessionResult: CrSecureSessionResult
  ) {
  }

  override fun onSecureSessionAborted(
    cardReaderInfo: CardReaderInfo,
    reason: AbortSecureSessionReason
  ) {
  }

  override fun onInitializationComplete(cardReaderInfo: CardReaderInfo) {
    // Only R12 readers trigger succeededPairing. Other reader types finish initialization without
    // any pairing notification from this listener.
    if (cardReaderInfo.readerType === CardData.ReaderType.R12) {
      cardReaderOracle.pairingEventListener.succeededPairing(cardReaderInfo)
    }
  }

  override fun onReaderError(
    cardReader: CardReader,
    readerError: CrsReaderError
  ) = Unit

  override fun onAudioReaderFailedToConnect(cardReaderInfo: CardReaderInfo) = Unit

  override fun onCardRemoved(cardReaderInfo: CardReaderInfo) = Unit

  override fun onCardInserted(cardReaderInfo: CardReaderInfo) = Unit

  override fun sendSecureSessionMessageToServer(
    cardReader: CardReader,
    message: ByteArray
  ) {
    // Each outbound reader message becomes one server request, and the reply is fed straight back
    // into the reader. A success hands the response bytes to
    // processSecureSessionMessageFromServer. A failure aborts with a reason that matches the error
    // kind, and any other failure kind falls back to SERVER_ERROR, so every failure ends the
    // session.
    secureSessionService.sendSecureSessionContents(message)
      .successOrFailure()
      .subscribe { result ->
        when (result) {
          is HandleSuccess -> cardReader.processSecureSessionMessageFromServer(result.response)
          is ShowFailure -> cardReader.abortSecureSession(
            when (result.received) {
              is NetworkError -> NETWORK_ERROR
              is ClientError -> CLIENT_ERROR
              is ServerError -> SERVER_ERROR
              else -> SERVER_ERROR
            }
          )
        }
      }
  }

  override fun onDeviceUnsupported(cardReaderInfo: CardReaderInfo) = Unit
}

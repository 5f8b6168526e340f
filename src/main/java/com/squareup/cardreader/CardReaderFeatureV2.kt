/*
 * Connects card reader feature messages to the native card reader library and relays the library's
 * callbacks back to the POS. An InitializeCardReaderFeature message creates the native reader in
 * one of three modes and reports the plugged-in result. After that, the stored pointer is handed
 * to other components through cardreaderPointer, and the native side calls the delegate methods
 * below, each of which forwards one output through posSender. initialize must run before
 * cardreaderPointer is read or any callback is expected, and resetIfInitialized tears the native
 * reader down.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeCardReaderFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType.Ecr
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType.Rpc
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType.Standard
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.ProcessEcrCallback
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.ProcessRpcCallback
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCardReaderFeatureInitialized
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCommsVersionAcquired
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnEcrCallbackRecvd
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnFailed
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnReaderError
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnReaderReady
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnReportError
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnRpcCallbackRecvd
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreader.lcr.CardreaderNativeInterface
import com.squareup.cardreader.lcr.CrCardreaderResult
import com.squareup.cardreader.lcr.CrCardreaderType
import com.squareup.cardreader.lcr.CrCommsVersionResult
import com.squareup.cardreader.lcr.LogNativeInterface
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_cardreader_t
import com.squareup.cardreaders.EcrCustomTmsCache
import com.squareup.http.Server
import java.util.Locale
import timber.log.Timber

class CardReaderFeatureV2(
  private val posSender: SendsToPos<ReaderOutput.CardReaderFeatureOutput>,
  private val timerProvider: TimerPointerProvider,
  private val backendProvider: BackendPointerProvider,
  private val cardreaderNative: CardreaderNativeInterface,
  private val logNative: LogNativeInterface,
  private val installationId: String,
  private val server: Server,
  private val ecrCustomTmsCache: EcrCustomTmsCache
) : CardreaderPointerProvider, CanReset,
  CardReaderFeature,
  ReaderMessageHandler<CardReaderFeatureMessage,
      Unit,
      ReaderOutput> {

  /**
   * Holds the native reader from initialize onward; reading it earlier, through cardreaderPointer,
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var featurePointer: SWIGTYPE_p_cr_cardreader_t

  override fun cardreaderPointer(): SWIGTYPE_p_cr_cardreader_t = featurePointer

  override fun handleMessage(
    message: CardReaderFeatureMessage,
    context: Unit
  ): ReaderOutput = when (message) {
    is InitializeCardReaderFeature -> {
      // The initialization outcome goes both to the POS and back to the caller as this handler's
      // result.
      val output = initialize(message)
      posSender.sendResponseToPos(output)
      output
    }
    is ProcessRpcCallback -> {
      // onRpcCallbackRecvd below only tells the POS that a callback arrived; the native processing
      // runs here, and the caller gets Success wrapping the original message.
      cardreaderNative.process_rpc_callback()
      Success(message)
    }
    ProcessEcrCallback -> {
      cardreaderNative.process_ecr_callback()
      Success(message)
    }
  }

  private fun initialize(
    message: InitializeCardReaderFeature
  ): CardReaderFeatureOutput {
    logNative.set_logging_enabled(message.lcrLogging)

    val initializeType = message.initializeType
    // Each mode passes this object as the native delegate, so later native events arrive in the
    // override methods below.
    featurePointer = when(initializeType) {
      is Standard -> cardreaderNative.cardreader_initialize(
          backendProvider.backendPointer(),
          timerProvider.timerPointer(),
          this
      )
      Rpc -> cardreaderNative.cardreader_initialize_rpc(
          timerProvider.timerPointer(),
          this
      )
      is Ecr -> {
        // Builds the reader id from the installation id: hyphens removed, first 14 characters
        // kept, uppercased, then prefixed, so "ab12-cd34-ef56-7890" gives "EC" + "AB12CD34EF5678".
        val ecrEcrId = "EC" + installationId.replace("-", "")
          .take(14)
          .uppercase(Locale.US)

        // A cached custom TMS takes precedence; in that path the currency code and
        // server.isProduction are not passed to native code.
        if (ecrCustomTmsCache.ecrCustomTms != null) {
          Timber.tag("CardReaderFeatureV2")
            .d("Initializing ecr with custom tms: %s", ecrCustomTmsCache.ecrCustomTms)
          cardreaderNative.cardreader_initialize_ecr_with_tms(
              timerProvider.timerPointer(),
              this,
              ecrEcrId,
              ecrCustomTmsCache.ecrCustomTms!!.tmsName,
              ecrCustomTmsCache.ecrCustomTms!!.tmsData
          )
        } else {
            Timber.tag("CardReaderFeatureV2")
              .d("Initializing ecr")
            cardreaderNative.cardreader_initialize_ecr(
                timerProvider.timerPointer(),
                this,
                initializeType.currencyCode,
                ecrEcrId,
                server.isProduction
            )
        }
      }
    }


    // Runs only after featurePointer is assigned for whichever mode was chosen; any result other
    // than success is returned inside OnFailed.
    val result = cardreaderNative.cr_cardreader_notify_reader_plugged(featurePointer)
    return if (result == CrCardreaderResult.CR_CARDREADER_RESULT_SUCCESS) {
      OnCardReaderFeatureInitialized
    } else {
      OnFailed(result)
    }
  }

  override fun resetIfInitialized() {
    // Skips teardown when initialize never ran, since touching the lateinit pointer would throw.
    if (::featurePointer.isInitialized) {
      // The reader is reported unplugged and terminated before its memory is freed, so the free
      // call comes last.
      cardreaderNative.cr_cardreader_notify_reader_unplugged(featurePointer)
      cardreaderNative.cr_cardreader_term(featurePointer)
      cardreaderNative.cr_cardreader_free(featurePointer)
    }
  }

  // LCR Card Reader delegate
  override fun onReaderReady(readerType: Int) {
    // The native layer passes the reader type as an Int, which swigToEnum maps back to
    // CrCardreaderType.
    posSender.sendResponseToPos(
        OnReaderReady(CrCardreaderType.swigToEnum(readerType))
    )
  }

  override fun onReaderError() {
    posSender.sendResponseToPos(OnReaderError)
  }

  override fun onCommsVersionAcquired(
    resultValue: Int,
    transportVersion: Int,
    appVersion: Int,
    endpointVersion: Int
  ) {
    // The result code is converted to CrCommsVersionResult, while the three version numbers are
    // forwarded unchanged.
    posSender.sendResponseToPos(
        OnCommsVersionAcquired(
            CrCommsVersionResult.swigToEnum(resultValue),
            transportVersion,
            appVersion,
            endpointVersion
        )
    )
  }

  override fun reportError(
    endPoint: Int,
    message: String
  ) {
    posSender.sendResponseToPos(
        OnReportError(endPoint, message)
    )
  }

  override fun onRpcCallbackRecvd() {
    posSender.sendResponseToPos(OnRpcCallbackRecvd)
  }

  override fun onEcrCallbackRecvd() {
    posSender.sendResponseToPos(OnEcrCallbackRecvd)
  }
}

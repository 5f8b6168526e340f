/*
 * Connects a card reader's native tamper feature to the POS side. handleMessage maps each
 * TamperFeatureMessage to one call on tamperFeatureNative through featurePointer. Only
 * InitializeTamperFeature sets featurePointer, so it has to be handled first. Tamper status and
 * raw tamper data come back through onTamperStatus and onTamperData, which wrap them for
 * posSender. resetIfInitialized terminates and then frees the handle once one exists.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage.ClearFlaggedStatus
import com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage.InitializeTamperFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage.RequestTamperData
import com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage.RequestTamperStatus
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreader.ReaderMessage.ReaderOutput.TamperFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.TamperFeatureOutput.OnTamperData
import com.squareup.cardreader.ReaderMessage.ReaderOutput.TamperFeatureOutput.OnTamperStatus
import com.squareup.cardreader.lcr.CrTamperResult
import com.squareup.cardreader.lcr.CrTamperStatus
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_tamper_t
import com.squareup.cardreader.lcr.TamperFeatureNativeInterface

internal class TamperFeatureV2(
  private val posSender: SendsToPos<TamperFeatureOutput>,
  private val cardreaderProvider: CardreaderPointerProvider,
  private val tamperFeatureNative: TamperFeatureNativeInterface,
) : TamperFeature,
  CanReset,
  ReaderMessageHandler<TamperFeatureMessage, Unit, ReaderOutput> {

  /**
   * Reading this before InitializeTamperFeature has been handled throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var featurePointer: SWIGTYPE_p_cr_tamper_t

  override fun handleMessage(
    message: TamperFeatureMessage,
    context: Unit,
  ): ReaderOutput {
    when (message) {
      is InitializeTamperFeature -> initialize()
      is RequestTamperStatus -> requestTamperStatus()
      is RequestTamperData -> requestTamperData()
      is ClearFlaggedStatus -> clearFlaggedStatus()
    }
    // The CrTamperResult from each request is dropped, so every message yields Success carrying
    // the original message, even when the native call failed.
    return Success(message)
  }

  private fun initialize() {
    // This instance is passed along so its onTamperStatus and onTamperData overrides are reachable
    // from the native side.
    featurePointer = tamperFeatureNative.tamper_initialize(cardreaderProvider.cardreaderPointer(), this)
  }

  override fun resetIfInitialized() {
    if (::featurePointer.isInitialized) {
      tamperFeatureNative.cr_tamper_term(featurePointer)
      tamperFeatureNative.cr_tamper_free(featurePointer)
    }
  }

  private fun requestTamperStatus(): CrTamperResult = tamperFeatureNative.cr_tamper_get_tamper_status(featurePointer)

  private fun requestTamperData(): CrTamperResult = tamperFeatureNative.cr_tamper_get_tamper_data(featurePointer)

  private fun clearFlaggedStatus(): CrTamperResult = tamperFeatureNative.cr_tamper_reset_tag(featurePointer)

  override fun onTamperStatus(tamperStatus: Int) {
    posSender.sendResponseToPos(OnTamperStatus(CrTamperStatus.swigToEnum(tamperStatus)))
  }

  override fun onTamperData(tamperData: ByteArray) {
    // asList wraps the byte array in a List view instead of copying it, so the output shares
    // storage with tamperData.
    posSender.sendResponseToPos(OnTamperData(tamperData.asList()))
  }
}

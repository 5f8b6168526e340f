/*
 * Links POS and the native core dump feature in both directions. handleMessage maps each
 * CoreDumpFeatureMessage to one native call and at once answers Success carrying the same message.
 * The native side reports later by calling this object's CoreDumpFeature methods, and each of
 * those wraps its arguments in a CoreDumpFeatureOutput for posSender. InitializeCoreDumpFeature
 * must come first, because it creates the feature pointer that every other message uses.
 * resetIfInitialized ends and frees that pointer.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.CheckForCoreDump
import com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.EraseCoreDump
import com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.InitializeCoreDumpFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.RetrieveCoreDump
import com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.TriggerCoreDump
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CoreDumpFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpErased
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpInfo
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpProgress
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpTriggered
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreader.lcr.CoredumpFeatureNativeInterface
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_coredump_t

/**
 * Routes CoreDumpFeatureMessage to the native core dump feature and forwards what it reports
 * (triggered, present, the dump itself, progress, erased) to POS.
 */
internal class CoreDumpFeatureV2(
  private val posSender: SendsToPos<CoreDumpFeatureOutput>,
  private val cardreaderProvider: CardreaderPointerProvider,
  private val coreDumpFeatureNative: CoredumpFeatureNativeInterface,
) : CoreDumpFeature,
  CanReset,
  ReaderMessageHandler<CoreDumpFeatureMessage, Unit, ReaderOutput> {

  /**
   * Set only by InitializeCoreDumpFeature. Because it is lateinit, any other message that arrives
   * before it throws UninitializedPropertyAccessException.
   */
  private lateinit var featurePointer: SWIGTYPE_p_cr_coredump_t

  override fun handleMessage(
    message: CoreDumpFeatureMessage,
    context: Unit,
  ): ReaderOutput {
    // this is passed to coredump_initialize so that the native feature calls back into the
    // CoreDumpFeature methods below.
    when (message) {
      is InitializeCoreDumpFeature ->
        featurePointer = coreDumpFeatureNative.coredump_initialize(cardreaderProvider.cardreaderPointer(), this)
      is TriggerCoreDump -> coreDumpFeatureNative.coredump_trigger_dump(featurePointer)
      is CheckForCoreDump -> coreDumpFeatureNative.cr_coredump_get_info(featurePointer)
      is RetrieveCoreDump -> coreDumpFeatureNative.cr_coredump_get_data(featurePointer)
      is EraseCoreDump -> coreDumpFeatureNative.cr_coredump_erase(featurePointer)
    }
    // Success only means the message was dispatched; whether a dump exists, and the dump itself,
    // come later through onCoreDumpInfo and onCoreDumpReceived.
    return Success(message)
  }

  override fun resetIfInitialized() {
    // The check lets a reset before InitializeCoreDumpFeature do nothing instead of throwing.
    if (::featurePointer.isInitialized) {
      // The feature is ended with term first and then released with free, so term still gets a
      // live pointer.
      coreDumpFeatureNative.cr_coredump_term(featurePointer)
      coreDumpFeatureNative.cr_coredump_free(featurePointer)
    }
  }

  override fun onCoreDumpTriggered(coreDumpTriggered: Boolean) {
    posSender.sendResponseToPos(OnCoreDumpTriggered(coreDumpTriggered))
  }

  override fun onCoreDumpInfo(coreDumpExists: Boolean) {
    posSender.sendResponseToPos(OnCoreDumpInfo(coreDumpExists))
  }

  override fun onCoreDumpReceived(
    infoKey: ByteArray,
    entireCoreDump: ByteArray
  ) {
    // asList wraps each array as a List without copying, so the output reads through to the arrays
    // that the native side handed over.
    posSender.sendResponseToPos(OnCoreDumpReceived(infoKey.asList(), entireCoreDump.asList()))
  }

  override fun onCoreDumpProgress(
    index: Int,
    bytesSoFar: Int,
    bytesTotal: Int
  ) {
    // The three numbers pass through unchanged; for example, 4096 of 16384 bytes is sent as
    // bytesSoFar 4096 and bytesTotal 16384.
    posSender.sendResponseToPos(OnCoreDumpProgress(index, bytesSoFar, bytesTotal))
  }

  override fun onCoreDumpErased() {
    // OnCoreDumpErased has no fields, so the same object is sent on every erase.
    posSender.sendResponseToPos(OnCoreDumpErased)
  }
}

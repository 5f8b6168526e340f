/*
 * Links POS and the native ECR feature in both directions. handleMessage turns each
 * EcrFeatureMessage into one native call: sending the reader's public RSA key, reporting a card
 * detected, in error, deactivated or removed, or passing on a card's response APDU. It answers
 * Success with the same message right away. The native feature then calls this object's EcrFeature
 * methods to ask POS to send command APDUs, play tones or change the card's state, and each call
 * becomes an EcrFeatureOutput for posSender. InitializeEcrFeature must come first, because every
 * other message needs the pointer it creates.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.InitializeEcrFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardDeactivated
import com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardDetected
import com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardError
import com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardRemoved
import com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendPublicRsaKey
import com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendResponseApdu
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.Cancel
import com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.DeactivateCard
import com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.DetectCard
import com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.PlayTone.PlayFailureTone
import com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.PlayTone.PlaySuccessTone
import com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.RemoveCard
import com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.SendCommandApdu
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreader.lcr.EcrFeatureNativeInterface
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_ecr_t

/**
 * Routes EcrFeatureMessage to the native ECR feature (the reader's key, the state of the card in
 * the field, the card's answers) and forwards the feature's commands and tones to POS.
 */
internal class EcrFeatureV2(
  private val posSender: SendsToPos<EcrFeatureOutput>,
  private val cardreaderProvider: CardreaderPointerProvider,
  private val ecrFeatureNative: EcrFeatureNativeInterface,
) : EcrFeature,
  CanReset,
  ReaderMessageHandler<EcrFeatureMessage, Unit, ReaderOutput> {

  /**
   * Assigned only by InitializeEcrFeature. Because it is lateinit, reading it before that message
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var featurePointer: SWIGTYPE_p_cr_ecr_t

  override fun handleMessage(
    message: EcrFeatureMessage,
    context: Unit,
  ): ReaderOutput {
    // this goes to ecr_initialize so that the native feature's commands and tone requests come
    // back through the EcrFeature methods below. SendPublicRsaKey hands modulus, exponent and
    // keyId over as separate arguments.
    when (message) {
      is InitializeEcrFeature ->
        featurePointer = ecrFeatureNative.ecr_initialize(cardreaderProvider.cardreaderPointer(), this)
      is SendPublicRsaKey -> ecrFeatureNative.cr_ecr_send_public_rsa_key(
        featurePointer, message.modulus, message.exponent, message.keyId
      )
      is SendCardDetected -> ecrFeatureNative.cr_ecr_send_card_detected(featurePointer)
      is SendCardError -> ecrFeatureNative.cr_ecr_send_card_error(featurePointer)
      is SendCardDeactivated -> ecrFeatureNative.cr_ecr_send_card_deactivated(featurePointer)
      is SendCardRemoved -> ecrFeatureNative.cr_ecr_send_card_removed(featurePointer)
      is SendResponseApdu -> ecrFeatureNative.cr_ecr_send_response_apdu(featurePointer, message.data)
    }
    // Success says only that the call was made. The card-side effects arrive later as the outputs
    // sent from the callbacks.
    return Success(message)
  }

  override fun resetIfInitialized() {
    // Skips cleanup when InitializeEcrFeature never ran, so resetting an unused feature does not
    // throw.
    if (::featurePointer.isInitialized) {
      // Term runs before free, so the feature is ended while its pointer is still valid.
      ecrFeatureNative.cr_ecr_term(featurePointer)
      ecrFeatureNative.cr_ecr_free(featurePointer)
    }
  }

  override fun sendCommandApdu(commandApdu: ByteArray) {
    // The command array goes into the output as it is, not wrapped in a List the way
    // CoreDumpFeatureV2 wraps its arrays.
    posSender.sendResponseToPos(SendCommandApdu(commandApdu))
  }

  override fun playAlertTone() {
    // The native alert tone reaches POS as PlayFailureTone, one of the two PlayTone outputs.
    posSender.sendResponseToPos(PlayFailureTone)
  }

  override fun playSuccessTone() {
    posSender.sendResponseToPos(PlaySuccessTone)
  }

  override fun detectCard() {
    // DetectCard, RemoveCard, DeactivateCard and Cancel carry no data, so each call sends the same
    // object.
    posSender.sendResponseToPos(DetectCard)
  }

  override fun removeCard() {
    posSender.sendResponseToPos(RemoveCard)
  }

  override fun deactivateCard() {
    posSender.sendResponseToPos(DeactivateCard)
  }

  override fun cancel() {
    posSender.sendResponseToPos(Cancel)
  }
}

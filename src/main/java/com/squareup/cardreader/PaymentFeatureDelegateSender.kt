package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput
import javax.inject.Inject

/**
 * Sends a legacy reader's payment outputs on to the app as reader outputs, tagged with the
 * reader they came from.
 */
class PaymentFeatureDelegateSender @Inject constructor(
  private val realCardReaderListeners: RealCardReaderListeners,
  private val cardReaderId: CardReaderId
) : SendsToPos<PaymentFeatureOutput> {
  override fun sendResponseToPos(response: PaymentFeatureOutput) {
    realCardReaderListeners.publishReaderOutput(ReaderOutputWrapper(cardReaderId, response))
  }
}

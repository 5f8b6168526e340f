package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.cardreader.protos.ReaderProtos
import com.squareup.protos.client.tarkin.AssetUpdateResponse
import com.squareup.securetouch.SecureTouchApplicationEvent

/** Card reader operations. */
interface BranCardReader {
  /**
   * Enable passing through swipes.
   */
  fun enableSwipePassthrough(enable: Boolean)

  /**
   * Returns the [CardReaderInfo] for this reader.
   */
  fun getCardReaderInfo(): CardReaderInfo

  /**
   * @return true if the reader is believed to be connected, false if is not
   */
  val isConnected: Boolean

  /**
   * @return true if a payment is in progress.
   */
  fun isInPayment(): Boolean

  /**
   * Start reading an NDEF card.
   */
  fun startReadNdef(
    ndefApplicationType: NdefApplicationType,
    merchantId: ByteArray
  )

  /**
   * Start writing an NDEF card.
   */
  fun startWriteNdef(
    ndefCard: NdefCard,
    overrideMerchantTokenConflict: Boolean
  )

  /**
   * Entry point to start a payment.
   *
   *  @param amountAuthorized The amount to authorize for this payment.
   */
  fun startPayment(amountAuthorized: Long)

  /**
   * Entry point to start a store and forward payment.
   *
   *  @param amountAuthorized The amount to authorize for this payment.
   */
  fun startStoreAndForwardPayment(amountAuthorized: Long)

  /**
   * Entry point to start a refund.
   *
   *  @param amountAuthorized The amount to authorize for this refund.
   */
  fun startRefund(amountAuthorized: Long)

  /**
   * Entry point to start VAS. Notably this requires no amount authorization.
   */
  fun startVasOnly(merchantLoyaltyId: ByteArray)

  /**
   * Entry point to start a VAS payment.
   */
  fun startVasPayment(
    merchantLoyaltyId: ByteArray,
    passUrl: String,
    amountAuthorized: Long
  )

  /**
   * Process an ARPC response from the server.
   *
   * @param arpcResponse A [ByteArray] containing an ARPC to send to the chip card.
   */
  fun processARPC(arpcResponse: ByteArray)

  /**
   * Process response from server for a secure session or a message from the server.
   */
  fun processSecureSessionMessageFromServer(serverResponse: ByteArray)

  /**
   * Cancel the current card reader operation.
   */
  fun cancelPayment()

  /**
   * Select an application.
   *
   * @param application EmvApplication to pick.
   */
  fun selectApplication(application: EmvApplication)

  /**
   * Select an account type.
   *
   * @param accountType AccountType to pick.
   */
  fun selectAccountType(accountType: CrPaymentAccountType)

  /**
   * Abort a secure session.
   *
   * @see CardReader.AbortSecureSessionReason
   * @param abortSecureSessionReason The reason for aborting the session.
   */
  fun abortSecureSession(abortSecureSessionReason: CardReader.AbortSecureSessionReason)

  /**
   * Set whether the reader is docked or not.
   */
  fun setDocked(docked: Boolean)

  /**
   * Called when the tamper data has been successfully sent to the server.
   */
  fun onTamperDataSent()

  /**
   * Called when the firmware core dump has been successfully sent to the server.
   */
  fun onCoreDumpDataSent()

  /**
   * Callback called when a firmware asset from the firmware update service is available.
   *
   * @param assetUpdateResponse the response sent by the server.
   */
  fun processFirmwareUpdateResponse(assetUpdateResponse: AssetUpdateResponse)

  /**
   * Whether a card is present in the reader.
   */
  fun isCardPresent(): Boolean

  /**
   * Marks the reader as ready.
   */
  fun ready()

  /**
   * Used to send a `SendMessageToReader` to the reader.
   */
  fun sendMessageToReader(message: ReaderProtos.SendMessageToReader)

  /**
   * Called when a secure touch application event happens.
   *
   * @param event The secure touch application event.
   */
  fun onSecureTouchApplicationEvent(event: SecureTouchApplicationEvent)

  /**
   * Tell the reader whether to ignore firmware update restarts.
   */
  fun setIgnoreFirmwareUpdateRestart(ignore: Boolean)
}

/*
 * Adapts a v2 Cardreader to the older CardReader interface. Payment, refund, TMN, NDEF, PIN and
 * secure-touch calls pass straight through to the injected PaymentProcessor. identify and forget
 * instead look up the live reader on every call, from the Cardreaders state, by the stored
 * identifier. Secure-session retry goes to Cardreaders as a whole. Several lifecycle and
 * server-data calls from the old interface are routed to throwDontUseInV2 rather than handled.
 */
package com.squareup.cardreaders.reverse

import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.EmvApplication
import com.squareup.cardreader.NdefApplicationType
import com.squareup.cardreader.NdefCard
import com.squareup.cardreader.PaymentProcessor
import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.cardreader.lcr.CrsTmnBrandId
import com.squareup.cardreader.protos.ReaderProtos
import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.getCardreader
import com.squareup.protos.client.tarkin.AssetUpdateResponse
import com.squareup.securetouch.SecureTouchApplicationEvent

/** Adapts a v2 [Cardreader] to the [CardReader] interface. */
internal class V2CardReader constructor(
  private val id: CardReaderId,
  private val cardReaderInfo: CardReaderInfo,
  private val cardreaderIdentifier: CardreaderIdentifier,
  private val v2Cardreaders: Cardreaders,
  private val paymentProcessor: PaymentProcessor
) : CardReader {

  /**
   * Returns the value fixed at construction rather than reading the live reader, so it does not
   * change if the reader drops out of the state.
   */
  override fun getId(): CardReaderId = id

  override fun getCardReaderInfo(): CardReaderInfo = cardReaderInfo

  /**
   * The state is queried fresh each time, so the result reflects the current connection. It can be
   * null when no reader matches, and callers here treat null as nothing to do.
   */
  private fun cardreader(): Cardreader? {
    return v2Cardreaders.cardreadersState.getCardreader(cardreaderIdentifier)
  }

  override fun initializeFeatures(
    mcc: Int,
    currencyCode: Int,
    readerFeatureFlags: ReaderProtos.ReaderFeatureFlags
  ) {
    // Feature setup is not handled by this adapter, and the same goes for the other methods routed
    // to throwDontUseInV2.
    throwDontUseInV2()
  }

  override fun reset() {
    throwDontUseInV2()
  }

  /**
   * Only a ConnectedSmart reader is identified. For any other state, or a missing reader, the as?
   * cast yields null and nothing happens.
   */
  override fun identify() {
    (cardreader() as? Cardreader.Connected.ConnectedSmart)?.identify()
  }

  // Only readers with a BLE identifier can be forgotten.
  override fun forget() {
    // Takes the identifier from the live reader, not from the stored cardreaderIdentifier. If no
    // reader is found the subject is null and falls to else.
    when (val identifier = cardreader()?.identifier) {
      is BleCardreaderIdentifier ->
        v2Cardreaders.forget(identifier)
      else -> Unit
    }
  }

  override fun powerOff() {
    if (cardreader() is Cardreader.Connected.ConnectedSmart) {
      TODO("Pretty sure no-one ever calls this")
    }
  }

  override fun onTamperDataSent() {
    throwDontUseInV2()
  }

  override fun sendPowerupHint(timeoutSeconds: Int) {
    // The timeout is passed unchanged, with no range check here.
    paymentProcessor.sendPowerupHint(timeoutSeconds)
  }

  override fun requestPowerStatus() {
    // Intentionally a no-op.
  }

  override fun onCoreDumpDataSent() {
    throwDontUseInV2()
  }

  override fun processFirmwareUpdateResponse(updateResponse: AssetUpdateResponse) {
    throwDontUseInV2()
  }

  override fun reinitializeSecureSession() {
    // Retries through the shared Cardreaders object rather than the looked-up reader, so it runs
    // even if this reader is no longer in the state.
    v2Cardreaders.retrySecureSession()
  }

  override fun processSecureSessionMessageFromServer(payload: ByteArray) {
    throwDontUseInV2()
  }

  override fun abortSecureSession(reason: CardReader.AbortSecureSessionReason) {
    throwDontUseInV2()
  }

  override fun enableSwipePassthrough(enable: Boolean) {
    paymentProcessor.enableSwipePassthrough(enable)
  }

  override fun startPayment(amountAuthorized: Long, currentTimeMillis: Long) {
    // The amount and timestamp go through unchanged; any unit or currency handling belongs to
    // PaymentProcessor.
    paymentProcessor.startPayment(amountAuthorized, currentTimeMillis)
  }

  override fun startStoreAndForwardPayment(
    amountAuthorized: Long,
    currentTimeMillis: Long
  ) {
    paymentProcessor.startStoreAndForwardPayment(amountAuthorized, currentTimeMillis)
  }

  override fun getCardInfo(timeMillis: Long) {
    paymentProcessor.getCardInfo(timeMillis)
  }

  override fun startVasPayment(
    merchantLoyaltyId: ByteArray,
    passUrl: String,
    amountAuthorized: Long,
    currentTimeMillis: Long
  ) {
    // The order matches the interface: loyalty id and pass URL first, then amount and time.
    paymentProcessor.startVasPayment(
        merchantLoyaltyId, passUrl,
        amountAuthorized, currentTimeMillis
    )
  }

  override fun startTmnPayment(
    brandId: CrsTmnBrandId,
    transactionId: String,
    amountAuthorized: Long
  ) {
    // The TMN calls below all forward brand, transaction id and amount in the same order, with no
    // checks on the transaction id.
    paymentProcessor.startTmnPayment(brandId, transactionId, amountAuthorized)
  }

  override fun startTmnRefund(
    brandId: CrsTmnBrandId,
    transactionId: String,
    amountAuthorized: Long
  ) {
    paymentProcessor.startTmnRefund(brandId, transactionId, amountAuthorized)
  }

  override fun startTmnCheckBalance(
    brandId: CrsTmnBrandId,
    transactionId: String,
    amountAuthorized: Long
  ) {
    paymentProcessor.startTmnCheckBalance(brandId, transactionId, amountAuthorized)
  }

  override fun startTmnTestPayment(
    brandId: CrsTmnBrandId,
    transactionId: String,
    amountAuthorized: Long
  ) {
    paymentProcessor.startTmnTestPayment(brandId, transactionId, amountAuthorized)
  }

  override fun ackTmnWriteNotify() {
    paymentProcessor.ackTmnWriteNotify()
  }

  override fun sendTmnDataToReader(tmnBytes: ByteArray) {
    // The interface name says data, but the processor method takes the same byte array under
    // sendTmnBytesToReader.
    paymentProcessor.sendTmnBytesToReader(tmnBytes)
  }

  override fun cancelTmnRequest() {
    paymentProcessor.cancelTmnRequest()
  }

  override fun startTmnMiryo(
    miryoData: ByteArray,
    miryoTransactionId: String
  ) {
    paymentProcessor.startTmnMiryo(miryoData, miryoTransactionId)
  }

  override fun startVasOnly(merchantLoyaltyId: ByteArray) {
    paymentProcessor.startVasOnly(merchantLoyaltyId)
  }

  override fun startRefund(amountAuthorized: Long, currentTimeMillis: Long) {
    paymentProcessor.startRefund(amountAuthorized, currentTimeMillis)
  }

  override fun cancelPayment() {
    paymentProcessor.cancelPayment()
  }

  override fun selectApplication(application: EmvApplication) {
    // The chosen application is handed over as given, and validating it against the card's offered
    // list is left to the processor.
    paymentProcessor.selectApplication(application)
  }

  override fun selectAccountType(accountType: CrPaymentAccountType) {
    paymentProcessor.selectAccountType(accountType)
  }

  override fun onPinPadReset() {
    paymentProcessor.onPinPadReset()
  }

  override fun onPinDigitEntered(digit: Int) {
    // Each digit is forwarded as it is entered, one call per digit, so the order of calls is the
    // PIN order.
    paymentProcessor.onPinDigitEntered(digit)
  }

  override fun onPinBypass() {
    paymentProcessor.onPinBypass()
  }

  override fun submitPinBlock() {
    paymentProcessor.submitPinBlock()
  }

  override fun processARPC(data: ByteArray) {
    paymentProcessor.processARPC(data)
  }

  override fun startReadNdef(
    ndefApplicationType: NdefApplicationType,
    merchantId: ByteArray
  ) {
    paymentProcessor.startReadNdef(ndefApplicationType, merchantId)
  }

  override fun startWriteNdef(
    ndefCard: NdefCard,
    override: Boolean
  ) {
    // The override flag is passed through unchanged, so whether an existing NDEF record is
    // replaced is up to the processor.
    paymentProcessor.startWriteNdef(ndefCard, override)
  }

  override fun onSecureTouchApplicationEvent(secureTouchApplicationEvent: SecureTouchApplicationEvent) {
    // Secure-touch events go to the processor without any look-up of the live reader, so they are
    // forwarded whatever the reader's connection state.
    paymentProcessor.onSecureTouchApplicationEvent(secureTouchApplicationEvent)
  }
}

/*
 * Implements a card reader that keeps its own payment state in a shared CardReaderInfo and turns
 * each command into a SendMessageToReader proto sent over the RemoteCardReaderBus. Start methods
 * first check that no payment is in progress, then mark the info as in payment, publish it on a
 * relay, and send the proto. Reset and cancel clear that state and publish before sending.
 * Connection status is pushed in through setConnected and, when isV2Enabled is set, decides
 * whether sendMessageToReader forwards or drops a message. Observers read both connection and info
 * changes as Observables, and updateCardReaderInfoWithProto merges state reported by the reader.
 */
package com.squareup.cardreader

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.cardreader.protos.ReaderProtos
import com.squareup.cardreader.protos.ReaderProtos.SendMessageToReader
import com.squareup.protos.client.tarkin.AssetUpdateResponse
import com.squareup.securetouch.SecureTouchApplicationEvent
import com.squareup.util.Clock
import com.squareup.util.Objects
import io.reactivex.Observable
import okio.ByteString.Companion.toByteString
import timber.log.Timber

/**
 * This is the HODOR BranCardReader implementation. Commands are forwarded to the reader over the
 * [RemoteCardReaderBus].
 *
 * [CardReader] methods that are not overridden here are delegated to
 * Objects.allMethodsThrowUnsupportedOperation, so calling them throws.
 */
open class BranRemoteCardReader(
  private val bus: RemoteCardReaderBus?,
  private val clock: Clock,
  private val cardReaderInfo: CardReaderInfo,
  private val id: CardReaderId,
) : BranCardReader, CardReader by Objects.allMethodsThrowUnsupportedOperation(
  CardReader::class.java,
  "This should not be called from Legacy/V2 shim"
) {
  /**
   * Starts as false, so the relay always holds a value and new subscribers get the current status
   * at once.
   */
  private val connected = BehaviorRelay.createDefault(false)

  override fun getCardReaderInfo(): CardReaderInfo = cardReaderInfo

  override fun getId(): CardReaderId = id
  /**
   * Every accept on this relay passes the same mutable cardReaderInfo instance, so subscribers see
   * a changed object rather than a new copy.
   */
  private val cardReaderInfoRelay = BehaviorRelay.createDefault(cardReaderInfo)

  /**
   * When enabled, messages are only sent to the reader while it is connected.
   */
  var isV2Enabled: Boolean = false

  /**
   * The !! cannot fail because the relay was created with a default value.
   */
  override val isConnected: Boolean
    get() = connected.value!!

  /**
   * Updates the connection status.
   */
  open fun setConnected(connected: Boolean) {
    // Repeated equal values are still stored and emitted here; onConnectionStatusChanged is what
    // filters out repeats.
    this.connected.accept(connected)
  }

  /**
   * Not supported; always throws.
   */
  override fun setIgnoreFirmwareUpdateRestart(value: Boolean): Nothing {
    error("Unexpected call to ForwardingBranCardReader#setIgnoreFirmwareUpdateRestart")
  }

  override fun sendMessageToReader(message: SendMessageToReader) {
    // A missing bus fails loudly rather than silently dropping the command.
    if (bus == null) throw IllegalStateException(
      "Should not call sendMessageToReader if the bus is not configured.")
    // With isV2Enabled false, messages go to the bus whatever the connection status; with it true
    // and disconnected, the message is only logged and discarded, with no error to the caller.
    if (isV2Enabled && !isConnected) {
      Timber.tag("BranRemoteCardReader")
        .d("Bran is not connected. Unable to send message to reader: %s", message)
    } else {
      Timber.tag("BranRemoteCardReader").d("Send message to reader: %s", message)
      bus.sendMessageToReader(message)
    }
  }

  /**
   * Answered from the local cardReaderInfo, not by asking the reader, so it is only as current as
   * the last update or local state change.
   */
  override fun isCardPresent(): Boolean = cardReaderInfo.isCardPresent

  override fun isInPayment(): Boolean = cardReaderInfo.isInPayment

  /**
   * Sends a RESET command to the reader.
   */
  override fun reset() {
    // Local state is cleared and published before the send, so observers see "not in payment" even
    // if the message is later dropped for lack of a connection.
    cardReaderInfo.setNotInPayment()
    cardReaderInfoRelay.accept(cardReaderInfo)
    sendMessageToReader(SendMessageToReader.Builder()
      .reset(ReaderProtos.CardReader.Reset())
      .build())
  }

  /**
   * Uses the injected clock so the time can be controlled; the two-argument overload does all the
   * checks.
   */
  override fun startPayment(amount: Long) {
    startPayment(amount, clock.currentTimeMillis)
  }

  /**
   * Starts a payment with HODOR.
   */
  override fun startPayment(amountAuthorized: Long, currentTimeMillis: Long) {
    // Blocks a second start while any start method (payment, refund, NDEF, store-and-forward, VAS)
    // has left the info marked in payment; only reset or cancelPayment clears it here.
    check(!isInPayment()) { "Already in payment." }
    // The check uses a strict greater-than, so a timestamp equal to the constant is rejected as
    // well.
    check(currentTimeMillis > TWENTY_FIRST_CENTURY_MILLIS) {
      "Must start payment in 21st century ($currentTimeMillis)."
    }
    // State is set and published before the message is sent, so if sendMessageToReader throws
    // because no bus is set, the info remains marked in payment until reset or cancelled.
    cardReaderInfo.setIsInPayment(amountAuthorized)
    cardReaderInfoRelay.accept(cardReaderInfo)
    sendMessageToReader(
      SendMessageToReader.Builder()
        .start_payment(
          ReaderProtos.CardReader.StartPayment.Builder()
            .amount_authorized(amountAuthorized)
            .current_time_millis(currentTimeMillis)
            .build()
        )
        .build()
    )
  }

  /**
   * Starts a refund with HODOR.
   */
  override fun startRefund(amountAuthorized: Long, currentTimeMillis: Long) {
    // Refunds share the payment flag, so a refund cannot start while a payment is active and the
    // other way round.
    check(!isInPayment()) { "Already in payment." }
    check(currentTimeMillis > TWENTY_FIRST_CENTURY_MILLIS) {
      "Must start payment in 21st century ($currentTimeMillis)."
    }
    cardReaderInfo.setIsInPayment(amountAuthorized)
    cardReaderInfoRelay.accept(cardReaderInfo)
    sendMessageToReader(
      SendMessageToReader.Builder()
        .start_refund(
          ReaderProtos.CardReader.StartRefund.Builder()
            .amount_authorized(amountAuthorized)
            .current_time_millis(currentTimeMillis)
            .build()
        )
        .build()
    )
  }

  override fun startRefund(amountAuthorized: Long) {
    startRefund(amountAuthorized, clock.currentTimeMillis)
  }

  /**
   * Unlike the payment starts, NDEF operations take no timestamp and skip the time check.
   */
  override fun startReadNdef(ndefApplicationType: NdefApplicationType, merchantId: ByteArray) {
    check(!isInPayment()) { "Already in payment." }
    // An amount of 0 still marks the reader as in payment, which blocks other start calls until
    // reset or cancel.
    cardReaderInfo.setIsInPayment(0)
    cardReaderInfoRelay.accept(cardReaderInfo)
    sendMessageToReader(
      SendMessageToReader.Builder()
        .start_read_ndef(
          ReaderProtos.CardReader.StartReadNdef.Builder()
            .ndef_application_type(ndefApplicationType.toProto())
            .merchant_id(merchantId.toByteString())
            .build()
        )
        .build()
    )
  }

  /**
   * The override flag is copied as is into the proto's override_ field; the ndefCard's byte arrays
   * are converted to ByteStrings.
   */
  override fun startWriteNdef(ndefCard: NdefCard, override: Boolean) {
    check(!isInPayment()) { "Already in payment." }
    cardReaderInfo.setIsInPayment(0)
    cardReaderInfoRelay.accept(cardReaderInfo)
    sendMessageToReader(
      SendMessageToReader.Builder()
        .start_write_ndef(
          ReaderProtos.CardReader.StartWriteNdef.Builder()
            .ndef_card(
              ReaderProtos.NdefCard.Builder()
                .ndef_application_type(ndefCard.ndefApplicationType.toProto())
                .merchant_id(ndefCard.merchantId.toByteString())
                .card_id(ndefCard.cardId.toByteString())
                .card_type(ndefCard.cardType)
                .build()
            )
            .override_(override)
            .build()
        )
        .build()
    )
  }

  /**
   * Delegates with the clock's current time, like startPayment(amount).
   */
  override fun startStoreAndForwardPayment(amount: Long) {
    startStoreAndForwardPayment(amount, clock.currentTimeMillis)
  }

  override fun startStoreAndForwardPayment(
    amountAuthorized: Long,
    currentTimeMillis: Long,
  ) {
    check(!isInPayment()) { "Already in payment." }
    check(currentTimeMillis > TWENTY_FIRST_CENTURY_MILLIS) {
      "Must start payment in 21st century ($currentTimeMillis)."
    }
    cardReaderInfo.setIsInPayment(amountAuthorized)
    cardReaderInfoRelay.accept(cardReaderInfo)
    sendMessageToReader(
      SendMessageToReader.Builder()
        .start_store_and_forward_payment(
          ReaderProtos.CardReader.StartStoreAndForwardPayment.Builder()
            .amount_authorized(amountAuthorized)
            .current_time_millis(currentTimeMillis)
            .build()
        )
        .build()
    )
  }

  /**
   * Sends the request without checking or changing the in-payment state.
   */
  override fun getCardInfo(timeMillis: Long) {
    sendMessageToReader(SendMessageToReader.Builder()
      .get_card_info(ReaderProtos.CardReader.GetCardInfo.Builder()
        .time_millis(timeMillis)
        .build()
      )
      .build()
    )
  }

  /**
   * Delegates with the clock's current time; the loyalty id and pass URL are passed through
   * unchanged.
   */
  override fun startVasPayment(
    merchantLoyaltyId: ByteArray,
    passUrl: String,
    amount: Long,
  ) {
    startVasPayment(merchantLoyaltyId, passUrl, amount, clock.currentTimeMillis)
  }

  override fun startVasPayment(
    merchantLoyaltyId: ByteArray,
    passUrl: String,
    amountAuthorized: Long,
    currentTimeMillis: Long,
  ) {
    // Same guard order as startPayment: the in-payment check comes first, then the timestamp
    // check, both before any state change.
    check(!isInPayment()) { "Already in payment." }
    check(currentTimeMillis > TWENTY_FIRST_CENTURY_MILLIS) {
      "Must start payment in 21st century ($currentTimeMillis)."
    }
    cardReaderInfo.setIsInPayment(amountAuthorized)
    cardReaderInfoRelay.accept(cardReaderInfo)
    sendMessageToReader(
      SendMessageToReader.Builder()
        .start_vas_payment(
          ReaderProtos.CardReader.StartVasPayment.Builder()
            .merchant_loyalty_id(merchantLoyaltyId.toByteString())
            .pass_url(passUrl)
            .amount_authorized(amountAuthorized)
            .current_time_millis(currentTimeMillis)
            .build()
        )
        .build()
    )
  }

  override fun startVasOnly(merchantLoyaltyId: ByteArray) {
    check(!isInPayment()) { "Already in payment." }
    // VAS-only takes no amount, so it records 0, just as the NDEF starts do.
    cardReaderInfo.setIsInPayment(0)
    cardReaderInfoRelay.accept(cardReaderInfo)
    sendMessageToReader(
      SendMessageToReader.Builder()
        .start_vas_only(
          ReaderProtos.CardReader.StartVasOnly.Builder()
            .merchant_loyalty_id(merchantLoyaltyId.toByteString())
            .build()
        )
        .build()
    )
  }

  /**
   * Enables or disables swipe passthrough on the reader.
   */
  override fun enableSwipePassthrough(enable: Boolean) {
    // Sent regardless of payment state; no local state is changed.
    sendMessageToReader(
      SendMessageToReader.Builder()
        .enable_swipe_passthrough(
          ReaderProtos.CardReader.EnableSwipePassthrough.Builder()
            .enable(enable)
            .build()
        )
        .build()
    )
  }

  override fun cancelPayment() {
    // Clearing happens even when no payment is active, so calling this twice only republishes the
    // same state and sends a second cancel message.
    cardReaderInfo.setNotInPayment()
    cardReaderInfoRelay.accept(cardReaderInfo)
    sendMessageToReader(SendMessageToReader.Builder()
      .cancel_payment(ReaderProtos.CardReader.CancelPayment.Builder().build())
      .build())
  }

  /**
   * error() throws IllegalStateException, so this and the next two overrides always fail when
   * called.
   */
  override fun ready() {
    error("Unexpected call to ForwardingBranCardReader#ready")
  }

  override fun processFirmwareUpdateResponse(updateResponse: AssetUpdateResponse) {
    error("Unexpected call to ForwardingBranCardReader#processFirmwareUpdateResponse")
  }

  override fun setDocked(isDocked: Boolean) {
    error("Unexpected call to ForwardingBranCardReader#setDocked")
  }

  /**
   * Sends request to process an EMV command from the issuer.
   */
  override fun processARPC(data: ByteArray) {
    // The issuer data bytes are wrapped unchanged into the proto's data_ field.
    sendMessageToReader(
      SendMessageToReader.Builder()
        .process_arpc(
          ReaderProtos.CardReader.ProcessARPC.Builder()
            .data_(data.toByteString())
            .build()
        )
        .build()
    )
  }

  /**
   * The expression body returns the Unit from sendMessageToReader; the application's ADF name and
   * label go into an EmvApplication proto.
   */
  override fun selectApplication(application: EmvApplication) =
    sendMessageToReader(
      SendMessageToReader.Builder()
        .select_application(
          ReaderProtos.CardReader.SelectApplication.Builder()
            .emv_application(
              ReaderProtos.EmvApplication.Builder()
                .adf_name(application.adfName.toByteString())
                .label(application.label)
                .build()
            )
            .build()
        )
        .build()
    )

  /**
   * The account type is sent as its SWIG integer value, not as an enum name.
   */
  override fun selectAccountType(accountType: CrPaymentAccountType) =
    sendMessageToReader(
      SendMessageToReader.Builder()
        .select_account_type(
          ReaderProtos.CardReader.SelectAccountType.Builder()
            .account_type(accountType.swigValue())
            .build()
        )
        .build()
    )

  override fun onTamperDataSent() {
    sendMessageToReader(SendMessageToReader.Builder()
      .on_tamper_data_sent(ReaderProtos.CardReader.OnTamperDataSent.Builder().build())
      .build())
  }

  override fun onCoreDumpDataSent() {
    sendMessageToReader(SendMessageToReader.Builder()
      .on_core_dump_data_sent(ReaderProtos.CardReader.OnCoreDumpDataSent.Builder().build())
      .build())
  }

  override fun processSecureSessionMessageFromServer(payload: ByteArray) {
    sendMessageToReader(SendMessageToReader.Builder()
      .process_secure_session_message_from_server(
        ReaderProtos.CardReader.ProcessSecureSessionMessageFromServer.Builder()
          .payload(payload.toByteString())
          .build()
      ).build())
  }

  override fun abortSecureSession(reason: CardReader.AbortSecureSessionReason) {
    val eventBuilder = SendMessageToReader.Builder()
    // The when covers the three reasons; each sets a different field on the builder with an empty
    // AbortSecureSession, so the reason is carried by which field is set.
    when (reason) {
      CardReader.AbortSecureSessionReason.CLIENT_ERROR -> {
        eventBuilder.abort_secure_session_client_error(
          ReaderProtos.CardReader.AbortSecureSession.Builder().build()
        )
      }
      CardReader.AbortSecureSessionReason.NETWORK_ERROR -> {
        eventBuilder.abort_secure_session_network_error(
          ReaderProtos.CardReader.AbortSecureSession.Builder().build()
        )
      }
      CardReader.AbortSecureSessionReason.SERVER_ERROR -> {
        eventBuilder.abort_secure_session_server_error(
          ReaderProtos.CardReader.AbortSecureSession.Builder().build()
        )
      }
    }
    // Sent the same way for every reason, so the V2 connection gating applies to aborts too.
    sendMessageToReader(eventBuilder.build())
  }

  override fun onSecureTouchApplicationEvent(event: SecureTouchApplicationEvent) {
    // Secure touch events always throw here instead of being sent to the reader.
    throw IllegalStateException("Should not be forwarding secure touch events to Hodor.")
  }

  fun onConnectionStatusChanged(): Observable<Boolean> {
    // hide() stops callers from pushing values into the relay, and distinctUntilChanged drops
    // repeated equal statuses.
    return connected.hide().distinctUntilChanged()
  }

  fun onCardReaderInfoChanged(): Observable<CardReaderInfo> {
    // No distinct filter is applied, so each publish emits even when nothing in the info changed.
    return cardReaderInfoRelay.hide()
  }

  /**
   * Update card reader info to reflect what came down in the proto.
   */
  fun updateCardReaderInfoWithProto(cardReaderInfoProto: ReaderProtos.CardReaderInfo) {
    // The shared info is changed in place and then republished, so earlier subscribers and later
    // getCardReaderInfo callers see the merged values.
    cardReaderInfo.updateWithProto(cardReaderInfoProto)
    cardReaderInfoRelay.accept(cardReaderInfo)
  }

  companion object {
    /**
     * Lower bound that a payment's start timestamp must exceed.
     */
    private const val TWENTY_FIRST_CENTURY_MILLIS = 946_929_600L
  }
}

/*
 * Translates a reader message proto into exactly one call on a CardReader. Each message is logged
 * at debug level, then its optional sub-messages are tested for non-null in a fixed order and the
 * first one found decides the call; later fields are ignored even if also set. Protobuf byte
 * fields are turned into byte arrays, and nested protos into the reader's own types such as
 * EmvApplication, NdefCard and enums, before the call.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.cardreader.protos.ReaderProtos;

import timber.log.Timber;

/**
 * Routes a {@link ReaderProtos.SendMessageToReader} to the appropriate method on a {@link
 * CardReader}.
 */
public class BranMessageToCardReaderProxy {
  private static final String LOG_TAG = "BranMessageToCardReaderProxy";
  /**
   * Every message is forwarded to this one reader; the proxy keeps no other state.
   */
  private final CardReader cardReader;

  public BranMessageToCardReaderProxy(CardReader cardReader) {
    this.cardReader = cardReader;
  }

  /**
   * Precedence follows the order of the checks, so a message carrying both reset and start_payment
   * only resets the reader.
   */
  public void sendMessageToReader(ReaderProtos.SendMessageToReader sendMessageToReader) {
    Timber.tag(LOG_TAG).d("Send message to reader: %s", sendMessageToReader);
    if (sendMessageToReader.reset != null) {
      cardReader.reset();
    } else if (sendMessageToReader.start_payment != null) {
      cardReader.startPayment(sendMessageToReader.start_payment.amount_authorized,
          sendMessageToReader.start_payment.current_time_millis);
    } else if (sendMessageToReader.start_store_and_forward_payment != null) {
      cardReader.startStoreAndForwardPayment(
          sendMessageToReader.start_store_and_forward_payment.amount_authorized,
          sendMessageToReader.start_store_and_forward_payment.current_time_millis);
    } else if (sendMessageToReader.start_vas_payment != null) {
      cardReader.startVasPayment(
          sendMessageToReader.start_vas_payment.merchant_loyalty_id.toByteArray(),
          sendMessageToReader.start_vas_payment.pass_url,
          sendMessageToReader.start_vas_payment.amount_authorized,
          sendMessageToReader.start_vas_payment.current_time_millis);
    } else if (sendMessageToReader.start_vas_only != null) {
      cardReader.startVasOnly(
          sendMessageToReader.start_vas_only.merchant_loyalty_id.toByteArray());
    } else if (sendMessageToReader.start_refund != null) {
      cardReader.startRefund(sendMessageToReader.start_refund.amount_authorized,
          sendMessageToReader.start_refund.current_time_millis);
    } else if (sendMessageToReader.enable_swipe_passthrough != null) {
      cardReader.enableSwipePassthrough(sendMessageToReader.enable_swipe_passthrough.enable);
    } else if (sendMessageToReader.get_card_info != null) {
      cardReader.getCardInfo(sendMessageToReader.get_card_info.time_millis);
    } else if (sendMessageToReader.cancel_payment != null) {
      // A cancel received while the reader reports no payment in progress is dropped without
      // error.
      if (cardReader.getCardReaderInfo().isInPayment()) {
        cardReader.cancelPayment();
      }
    } else if (sendMessageToReader.process_arpc != null) {
      cardReader.processARPC(sendMessageToReader.process_arpc.data_.toByteArray());
    } else if (sendMessageToReader.select_application != null) {
      // The proto's EMV application is rebuilt as an EmvApplication from its adf_name bytes and
      // its label.
      cardReader.selectApplication(new EmvApplication(
          sendMessageToReader.select_application.emv_application.adf_name.toByteArray(),
          sendMessageToReader.select_application.emv_application.label));
    } else if (sendMessageToReader.on_tamper_data_sent != null) {
      cardReader.onTamperDataSent();
    } else if (sendMessageToReader.on_core_dump_data_sent != null) {
      cardReader.onCoreDumpDataSent();
    } else if (sendMessageToReader.process_secure_session_message_from_server != null) {
      cardReader.processSecureSessionMessageFromServer(
              sendMessageToReader.process_secure_session_message_from_server.payload.toByteArray());
    } else if (sendMessageToReader.abort_secure_session_client_error != null) {
      // Each of the three abort messages maps to its own AbortSecureSessionReason; no field inside
      // these messages is read.
      cardReader.abortSecureSession(
          CardReader.AbortSecureSessionReason.CLIENT_ERROR);
    } else if (sendMessageToReader.abort_secure_session_network_error != null) {
      cardReader.abortSecureSession(
          CardReader.AbortSecureSessionReason.NETWORK_ERROR);
    } else if (sendMessageToReader.abort_secure_session_server_error != null) {
      cardReader.abortSecureSession(
          CardReader.AbortSecureSessionReason.SERVER_ERROR);
    } else if (sendMessageToReader.start_read_ndef != null) {
      cardReader.startReadNdef(
          ProtoConverter.fromProto(sendMessageToReader.start_read_ndef.ndef_application_type),
          sendMessageToReader.start_read_ndef.merchant_id.toByteArray());
    } else if (sendMessageToReader.start_write_ndef != null) {
      // The NdefCard is built from the nested ndef_card, with its application type converted via
      // ProtoConverter, while the separate override_ flag goes to startWriteNdef as its second
      // argument.
      cardReader.startWriteNdef(new NdefCard(
              ProtoConverter.fromProto(
                  sendMessageToReader.start_write_ndef.ndef_card.ndef_application_type),
              sendMessageToReader.start_write_ndef.ndef_card.merchant_id.toByteArray(),
              sendMessageToReader.start_write_ndef.ndef_card.card_id.toByteArray(),
              sendMessageToReader.start_write_ndef.ndef_card.card_type),
              sendMessageToReader.start_write_ndef.override_);
    } else if (sendMessageToReader.select_account_type != null) {
      // The account type arrives as a raw value and is mapped to the CrPaymentAccountType enum
      // with swigToEnum.
      cardReader.selectAccountType(
          CrPaymentAccountType.swigToEnum(sendMessageToReader.select_account_type.account_type));
    } else {
      // A message with none of the known fields set throws IllegalArgumentException rather than
      // being ignored.
      throw new IllegalArgumentException("Unknown message: " + sendMessageToReader);
    }
  }
}

/*
 * Builds a payment-accuracy event for a card tender, adding card and reader details to the shared
 * tender fields that the superclass constructor sets. Card brand and digits come from getCard,
 * which yields null for a smart-card tender that has no response card tender yet, so both fields
 * stay null. When the tender reports no card reader info, the reader type is "CNP", firmware and
 * serial number stay null, and the EMV flag is taken from the tender itself.
 */
package com.squareup.log.accuracy;

import com.squareup.Card;
import com.squareup.analytics.RegisterPaymentAccuracyName;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.payment.BillPayment;
import com.squareup.payment.tender.BaseCardTender;
import com.squareup.payment.tender.SmartCardTender;

public class CardTenderEvent extends TenderPaymentAccuracyEvent {
  public final boolean _is_emv_capable_reader_present;
  public final String _reader_firmware_version;
  public final String _reader_hardware_serial_number;
  public final String _reader_type;
  public final String _card_brand;
  public final String _card_number_last_four;
  public final String _payment_id;
  public final boolean _has_sent_add_tender = false;

  public CardTenderEvent(EventStream.Name eventStreamName, RegisterPaymentAccuracyName action,
      BaseCardTender tender, BillPayment bill) {
    super(eventStreamName, action, tender, bill);

    _payment_id = tender.clientId;

    // Null means there is no card to report, either because the tender has none or because a
    // smart-card tender still lacks its response.
    final Card card = getCard(tender);
    if (card == null) {
      _card_brand = null;
      _card_number_last_four = null;
    } else {
      _card_brand = card.getBrand().getHumanName();
      _card_number_last_four = card.getUnmaskedDigits();
    }

    if (tender.getCardReaderInfo() == null) {
      _is_emv_capable_reader_present = tender.isEmvCapableReaderPresent();
      _reader_firmware_version = null;
      _reader_hardware_serial_number = null;
      _reader_type = "CNP";
    } else {
      // When reader info is present, the EMV flag is set to true rather than read from the tender.
      _is_emv_capable_reader_present = true;
      _reader_firmware_version = tender.getCardReaderInfo().getFirmwareVersion();
      _reader_hardware_serial_number = tender.getCardReaderInfo().getHardwareSerialNumber();
      _reader_type = tender.getCardReaderInfo().getReaderType().toString();
    }
  }

  private Card getCard(BaseCardTender tender) {
    if (tender instanceof SmartCardTender) {
      if (!((SmartCardTender) tender).hasResponseCardTender()) {
        return null;
      }
    }
    return tender.getCard();
  }

  @Override protected String paymentType() {
    return "card";
  }
}

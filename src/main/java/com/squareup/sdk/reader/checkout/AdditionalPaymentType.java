package com.squareup.sdk.reader.checkout;

/**
 * A way to pay, besides a card read by the reader, that a checkout may accept: the other tender
 * types ({@link Tender.Type}) and a card entered by hand.
 */
public enum AdditionalPaymentType {
    CASH,
    MANUAL_CARD_ENTRY,
    OTHER
}

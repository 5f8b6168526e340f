/*
 * Converts between Java types and the payment JNI entry points. payment_initialize builds a
 * payment handle from a card reader handle, a merchant category code and a currency code. Every
 * other method passes that handle's raw address as the first native argument and converts any enum
 * argument to its native int with swigValue. It then maps the int reply to a CrPaymentResult. The
 * class keeps no state, so the order of calls such as start, select, server response and cancel is
 * left to callers and native code.
 */
package com.squareup.cardreader.lcr;

/**
 * Static wrappers over PaymentFeatureNativeJNI. Typed pointer wrappers become raw native addresses on
 * the way in (and a zero address comes back as null), enums travel as their native values.
 */
public class PaymentFeatureNative {
  public static SWIGTYPE_p_cr_payment_t payment_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object paymentFeature, int mcc, int currencyCode) {
    // mcc and currencyCode pass through as plain ints with no range check.
    long cPtr = PaymentFeatureNativeJNI.payment_initialize(SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader), paymentFeature, mcc, currencyCode);
    // A zero address becomes null, so callers must check the handle before starting a payment.
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_payment_t(cPtr, false);
  }

  public static CrPaymentResult cr_payment_term(SWIGTYPE_p_cr_payment_t payment) {
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.cr_payment_term(SWIGTYPE_p_cr_payment_t.getCPtr(payment)));
  }

  public static CrPaymentResult cr_payment_free(SWIGTYPE_p_cr_payment_t payment) {
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.cr_payment_free(SWIGTYPE_p_cr_payment_t.getCPtr(payment)));
  }

  public static CrPaymentResult payment_start_payment(SWIGTYPE_p_cr_payment_t payment, long amountAuthorized, int accountType, int transactionType, int year, int month, int day, int hour, int minute, int second) {
    // The amount is a long and stays 64-bit through JNI. The date and time fields go separately in
    // year, month, day, hour, minute, second order and are not validated here.
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_start_payment(SWIGTYPE_p_cr_payment_t.getCPtr(payment), amountAuthorized, accountType, transactionType, year, month, day, hour, minute, second));
  }

  public static CrPaymentResult payment_start_payment_v2(SWIGTYPE_p_cr_payment_t payment, long amountAuthorized, int currencyCode, int transactionType, int year, int month, int day, int hour, int minute, int second) {
    // Same native shape as payment_start_payment, except that the third argument carries a
    // currency code where the first version carries an account type. Both are plain ints, so
    // mixing them up would compile.
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_start_payment_v2(SWIGTYPE_p_cr_payment_t.getCPtr(payment), amountAuthorized, currencyCode, transactionType, year, month, day, hour, minute, second));
  }

  public static CrPaymentResult payment_set_payment_store_and_forward(SWIGTYPE_p_cr_payment_t payment) {
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_set_payment_store_and_forward(SWIGTYPE_p_cr_payment_t.getCPtr(payment)));
  }

  public static CrPaymentResult payment_get_card_info(SWIGTYPE_p_cr_payment_t payment, int year, int month, int day, int hour, int minute, int second) {
    // Takes the same six date and time fields as the start calls but no amount or transaction
    // type.
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_get_card_info(SWIGTYPE_p_cr_payment_t.getCPtr(payment), year, month, day, hour, minute, second));
  }

  public static CrPaymentResult cr_payment_cancel_payment(SWIGTYPE_p_cr_payment_t payment) {
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.cr_payment_cancel_payment(SWIGTYPE_p_cr_payment_t.getCPtr(payment)));
  }

  public static CrPaymentResult payment_select_application(SWIGTYPE_p_cr_payment_t payment, byte[] adfName) {
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_select_application(SWIGTYPE_p_cr_payment_t.getCPtr(payment), adfName));
  }

  public static CrPaymentResult payment_select_account_type(SWIGTYPE_p_cr_payment_t payment, CrPaymentAccountType accountType) {
    // accountType.swigValue() runs before the native call, so a null accountType throws
    // NullPointerException in Java and never reaches native code.
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_select_account_type(SWIGTYPE_p_cr_payment_t.getCPtr(payment), accountType.swigValue()));
  }

  public static CrPaymentResult payment_process_server_response(SWIGTYPE_p_cr_payment_t payment, byte[] serverResponse) {
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_process_server_response(SWIGTYPE_p_cr_payment_t.getCPtr(payment), serverResponse));
  }

  public static CrPaymentResult cr_payment_request_card_presence(SWIGTYPE_p_cr_payment_t payment) {
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.cr_payment_request_card_presence(SWIGTYPE_p_cr_payment_t.getCPtr(payment)));
  }

  public static CrPaymentResult cr_payment_enable_swipe_passthrough(SWIGTYPE_p_cr_payment_t payment, boolean enable) {
    // enable goes to native code as a boolean; this wrapper does not track whether passthrough is
    // currently on.
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.cr_payment_enable_swipe_passthrough(SWIGTYPE_p_cr_payment_t.getCPtr(payment), enable));
  }

  public static CrPaymentResult payment_send_powerup_hint(SWIGTYPE_p_cr_payment_t payment, int timeoutSeconds) {
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_send_powerup_hint(SWIGTYPE_p_cr_payment_t.getCPtr(payment), timeoutSeconds));
  }

  public static CrPaymentResult payment_tmn_start_transaction(SWIGTYPE_p_cr_payment_t payment, CrsTmnRequestType requestType, String transactionId, CrsTmnBrandId brandId, long amountAuthorized) {
    // Both enums are turned into ints before the call. requestType becomes the second native
    // argument and brandId the fourth, with the transaction id string between them and the amount
    // last. A null for either enum throws NullPointerException here.
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_tmn_start_transaction(SWIGTYPE_p_cr_payment_t.getCPtr(payment), requestType.swigValue(), transactionId, brandId.swigValue(), amountAuthorized));
  }

  public static CrPaymentResult payment_tmn_send_bytes_to_reader(SWIGTYPE_p_cr_payment_t payment, byte[] bytes) {
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_tmn_send_bytes_to_reader(SWIGTYPE_p_cr_payment_t.getCPtr(payment), bytes));
  }

  public static CrPaymentResult payment_tmn_write_notify_ack(SWIGTYPE_p_cr_payment_t payment) {
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_tmn_write_notify_ack(SWIGTYPE_p_cr_payment_t.getCPtr(payment)));
  }

  public static CrPaymentResult payment_tmn_cancel_request(SWIGTYPE_p_cr_payment_t payment) {
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_tmn_cancel_request(SWIGTYPE_p_cr_payment_t.getCPtr(payment)));
  }

  public static CrPaymentResult payment_tmn_start_miryo(SWIGTYPE_p_cr_payment_t payment, byte[] bytes, String transactionId) {
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_tmn_start_miryo(SWIGTYPE_p_cr_payment_t.getCPtr(payment), bytes, transactionId));
  }

  public static CrPaymentResult payment_set_loyalty_vas_info(SWIGTYPE_p_cr_payment_t payment, byte[] merchantLoyaltyId) {
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_set_loyalty_vas_info(SWIGTYPE_p_cr_payment_t.getCPtr(payment), merchantLoyaltyId));
  }

  public static CrPaymentResult payment_set_loyalty_url_info(SWIGTYPE_p_cr_payment_t payment, byte[] merchantLoyaltyId, String loyaltyPassUrl) {
    // The merchant loyalty id goes as bytes and the pass URL as a Java String, so any conversion
    // of the string to bytes happens on the native side.
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_set_loyalty_url_info(SWIGTYPE_p_cr_payment_t.getCPtr(payment), merchantLoyaltyId, loyaltyPassUrl));
  }

  public static CrPaymentResult payment_get_vas_data(SWIGTYPE_p_cr_payment_t payment) {
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_get_vas_data(SWIGTYPE_p_cr_payment_t.getCPtr(payment)));
  }

  public static CrPaymentResult payment_read_ndef(SWIGTYPE_p_cr_payment_t payment, CrPaymentNdefApplicationType applicationType, byte[] merchantId) {
    // applicationType is converted with swigValue, so it must not be null; merchantId goes through
    // unchanged.
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_read_ndef(SWIGTYPE_p_cr_payment_t.getCPtr(payment), applicationType.swigValue(), merchantId));
  }

  public static CrPaymentResult payment_write_ndef(SWIGTYPE_p_cr_payment_t payment, CrPaymentNdefApplicationType applicationType, byte[] merchantId, byte[] cardId, int cardType, boolean overwrite) {
    // Only applicationType is an enum here. cardType is already an int and is passed as is, and
    // overwrite travels as a JNI boolean.
    return CrPaymentResult.swigToEnum(PaymentFeatureNativeJNI.payment_write_ndef(SWIGTYPE_p_cr_payment_t.getCPtr(payment), applicationType.swigValue(), merchantId, cardId, cardType, overwrite));
  }
}

/*
 * Declares the payment native functions in raw form. Every handle is a long address, and every
 * enum and result code is an int. jarg1 is the card reader address for payment_initialize and the
 * payment address for every other method. PaymentFeatureNative is the typed layer over these
 * declarations, so calling them directly skips its null mapping and enum conversion.
 */
package com.squareup.cardreader.lcr;

/**
 * Raw native entry points of the reader library. JNI binds each method by package, class and
 * method name; the library must be loaded before the first call.
 */
public class PaymentFeatureNativeJNI {
  /**
   * Returns the new payment instance's address, or zero, which PaymentFeatureNative turns into
   * null.
   */
  public final static native long payment_initialize(long jarg1, Object jarg2, int jarg3, int jarg4);
  public final static native int cr_payment_term(long jarg1);
  public final static native int cr_payment_free(long jarg1);
  /**
   * jarg2 is the 64-bit amount, jarg3 the account type and jarg4 the transaction type. jarg5 to
   * jarg10 are the date and time fields in year to second order.
   */
  public final static native int payment_start_payment(long jarg1, long jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7, int jarg8, int jarg9, int jarg10);
  /**
   * Same layout as payment_start_payment except that jarg3 is a currency code.
   */
  public final static native int payment_start_payment_v2(long jarg1, long jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7, int jarg8, int jarg9, int jarg10);
  public final static native int payment_set_payment_store_and_forward(long jarg1);
  public final static native int payment_get_card_info(long jarg1, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7);
  public final static native int cr_payment_cancel_payment(long jarg1);
  public final static native int payment_select_application(long jarg1, byte[] jarg2);
  public final static native int payment_select_account_type(long jarg1, int jarg2);
  public final static native int payment_process_server_response(long jarg1, byte[] jarg2);
  public final static native int cr_payment_request_card_presence(long jarg1);
  public final static native int cr_payment_enable_swipe_passthrough(long jarg1, boolean jarg2);
  public final static native int payment_send_powerup_hint(long jarg1, int jarg2);
  /**
   * jarg2 and jarg4 are the swigValue ints of the request type and brand id; jarg5 is the amount.
   */
  public final static native int payment_tmn_start_transaction(long jarg1, int jarg2, String jarg3, int jarg4, long jarg5);
  public final static native int payment_tmn_send_bytes_to_reader(long jarg1, byte[] jarg2);
  public final static native int payment_tmn_write_notify_ack(long jarg1);
  public final static native int payment_tmn_cancel_request(long jarg1);
  public final static native int payment_tmn_start_miryo(long jarg1, byte[] jarg2, String jarg3);
  public final static native int payment_set_loyalty_vas_info(long jarg1, byte[] jarg2);
  public final static native int payment_set_loyalty_url_info(long jarg1, byte[] jarg2, String jarg3);
  public final static native int payment_get_vas_data(long jarg1);
  public final static native int payment_read_ndef(long jarg1, int jarg2, byte[] jarg3);
  public final static native int payment_write_ndef(long jarg1, int jarg2, byte[] jarg3, byte[] jarg4, int jarg5, boolean jarg6);
}

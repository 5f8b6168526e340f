package com.squareup.cardreader.lcr;

/**
 * Raw native entry points of the reader library. JNI binds each method by package, class and
 * method name; the library must be loaded before the first call.
 */
public class FirmwareUpdateFeatureNativeJNI {
  public final static native long firmware_update_initialize(long jarg1, Object jarg2);
  public final static native int cr_firmware_update_feature_term(long jarg1);
  public final static native int cr_firmware_update_feature_free(long jarg1);
  public final static native int cr_firmware_update_feature_get_manifest(long jarg1);
  public final static native int firmware_send_data(long jarg1, byte[] jarg2, byte[] jarg3, byte[] jarg4);
  public final static native int cr_firmware_update_feature_stop_sending_data(long jarg1);
}

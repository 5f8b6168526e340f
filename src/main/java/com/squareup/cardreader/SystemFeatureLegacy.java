/*
 * Bridges the card reader's native system feature to Java. initialize creates a native handle for
 * the current reader session and registers this object for callbacks, which are logged and passed
 * to one SystemFeatureListener. Capability bytes from native code are mapped to CrsCapability
 * values, and reader error codes are mapped to CrsReaderError, before they are passed on.
 * setReaderFeatureFlags sends every flag from a ReaderFeatureFlags proto to native code under a
 * fixed string key, then marks the set ready to send. resetSystemFeature terminates and frees the
 * handle, after which initialize can run again.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrSystemResult;
import com.squareup.cardreader.lcr.CrsCapability;
import com.squareup.cardreader.lcr.CrsReaderError;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_system_t;
import com.squareup.cardreader.lcr.SystemFeatureNativeInterface;
import com.squareup.cardreader.protos.ReaderProtos;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import timber.log.Timber;

/**
 * Wrapper (or "Feature") for the LCR's SystemFeature. Has methods related to operating the reader
 * itself (as opposed to a transaction).
 */
public class SystemFeatureLegacy implements SystemFeature {
  /**
   * Receives the results of the native callbacks after they are logged and converted; the single
   * instance is set in initialize and cleared in resetSystemFeature.
   */
  public interface SystemFeatureListener {
    void onCapabilitiesReceived(boolean capabilitiesSupported, List<CrsCapability> capabilities);
    void onChargeCycleCountReceived(int chargeCycleCount);
    void onFirmwareVersionReceived(String firmwareVersion);
    void onHardwareSerialNumberReceived(String hardwareSerialNumber);
    void onReaderError(CrsReaderError readerError);
  }

  /**
   * Keys under which setReaderFeatureFlags sends each proto flag to native code; each string is
   * identical to the name of the proto field it is paired with.
   */
  private static final String FEATURE_QUICK_CHIP = "quickchip_fw209030";
  private static final String FEATURE_PINBLOCK_V2 = "pinblock_format_v2";
  private static final String FEATURE_ACCOUNT_SELECTION = "account_type_selection";
  private static final String FEATURE_SPOC_PRNG_SEED = "spoc_prng_seed";
  private static final String FEATURE_COMMON_DEBIT_SUPPORT = "common_debit_support";
  private static final String FEATURE_SONIC_BRANDING = "sonic_branding";
  private static final String FEATURE_FELICA_NOTIFICATION = "felica_notification";
  private static final String FEATURE_COMMON_DEBIT_VISA = "common_debit_visa";
  private static final String FEATURE_COMMON_DEBIT_MASTERCARD = "common_debit_mastercard";
  private static final String FEATURE_COMMON_DEBIT_DISCOVER = "common_debit_discover";
  private static final String FEATURE_SHUTDOWN_TIMER_ADD_2_HR =
      "shutdown_timer_add_2hr_fw313033";
  private static final String FEATURE_SHUTDOWN_TIMER_ADD_4_HR =
      "shutdown_timer_add_4hr_fw313033";
  private static final String FEATURE_SHUTDOWN_TIMER_EXTEND_DISCONNECT =
      "shutdown_timer_extend_disconnect_fw313033";
  private static final String FEATURE_LEAST_COST_ROUTING_BINLIST =
      "least_cost_routing_binlist";
  private static final String FEATURE_ENABLE_TRANSACTION_RESPONSE_V2 =
      "enable_transaction_response_v2_fw316025";
  private static final String FEATURE_ENABLE_EARLY_RESET =
      "enable_early_reset";
  private static final String FEATURE_ENABLE_EARLY_RESET_BLE_FW322000 =
      "enable_early_reset_ble_fw322000";
  private static final String FEATURE_EMV_RRR =
      "emv_rrr";
  private static final String FEATURE_DISABLE_SWIPE_PAN_MASKING =
      "disable_swipe_pan_masking";
  private static final String FEATURE_MULTIPLE_AUTH_REQUESTS =
      "multiple_auth_requests";
  private static final String FEATURE_PAIR_FROM_CONNECTED =
      "pair_from_connected";
  private static final String FEATURE_STORE_AND_FORWARD_MASTERCARD =
      "store_and_forward_mastercard";
  private static final String FEATURE_STORE_AND_FORWARD_AMEX =
      "store_and_forward_amex";
  private static final String FEATURE_STORE_AND_FORWARD_VISA =
      "store_and_forward_visa";
  private static final String FEATURE_STORE_AND_FORWARD_DISCOVER =
      "store_and_forward_discover";
  private static final String FEATURE_STORE_AND_FORWARD_JCB =
      "store_and_forward_jcb";
  private static final String FEATURE_STORE_AND_FORWARD_INTERAC =
      "store_and_forward_interac";
  private static final String FEATURE_STORE_AND_FORWARD_EFTPOS =
      "store_and_forward_eftpos";

  @Override public void onHardwareSerialNumberReceived(String serialNumber) {
    Timber.tag("SystemFeatureLegacy").d("Hardware SN: %s", serialNumber);
    apiListener.onHardwareSerialNumberReceived(serialNumber);
  }

  @Override public void onFirmwareVersionReceived(String firmwareVersion) {
    Timber.tag("SystemFeatureLegacy").d("Firmware Version: %s", firmwareVersion);
    apiListener.onFirmwareVersionReceived(firmwareVersion);
  }

  @Override public void onChargeCycleCountReceived(int chargeCycleCount) {
    Timber.tag("SystemFeatureLegacy").d("Charge Cycle Count: %d", chargeCycleCount);
    apiListener.onChargeCycleCountReceived(chargeCycleCount);
  }

  /**
   * The result flag is passed on unchanged; the list holds one entry per recognised byte, in the
   * order received, so unknown bytes are logged and dropped rather than reported.
   */
  @Override public void onCapabilitiesReceived(boolean result, byte[] capabilityBytes) {
    Timber.tag("SystemFeatureLegacy").d("Capabilities %s", result ? "supported" : "unsupported");

    // Sized to the byte count, which is the most capabilities the loop can add.
    List<CrsCapability> capabilities = new ArrayList<>(capabilityBytes.length);
    for (byte capabilityByte : capabilityBytes) {
      CrsCapability capability = getCapabilityForByteValue(capabilityByte);
      if (capability == null) {
        Timber.tag("SystemFeatureLegacy")
            .d("Received unknown capability byte %d", capabilityByte);
      } else {
        capabilities.add(capability);
      }
    }
    apiListener.onCapabilitiesReceived(result, capabilities);
  }

  /**
   * Codes that swigToEnum rejects with IllegalArgumentException are only logged, so the listener
   * never receives an unrecognised error.
   */
  @Override public void onReaderErrorReceived(int intValue) {
    try {
      CrsReaderError cardReaderError = CrsReaderError.swigToEnum(intValue);
      apiListener.onReaderError(cardReaderError);
    } catch (IllegalArgumentException e) {
      Timber.tag("SystemFeatureLegacy").w("Unknown reader error type: " + intValue);
    }
  }

  /**
   * Scans every CrsCapability and compares its SWIG value with the byte; returns null when none
   * matches, which onCapabilitiesReceived treats as an unknown capability.
   */
  public CrsCapability getCapabilityForByteValue(byte byteValue) {
    for (CrsCapability capability : CrsCapability.values()) {
      if (capability.swigValue() == byteValue) {
        return capability;
      }
    }
    return null;
  }

  /**
   * Gives a display label for a capability; only the four listed values have labels, and every
   * other value maps to "Unknown".
   */
  public static String getCapabilityShortName(CrsCapability crsCapability) {
    switch (crsCapability) {
      case CRS_CAPABILITY_SECURESESSION_V4:
        return "SS V4";
      case CRS_CAPABILITY_K400_POWERUP_HINT:
        return "K400 Powerup Hint";
      case CRS_CAPABILITY_PAYMENT_PROFILING:
        return "Payment Profiling";
      case CRS_CAPABILITY_SIGNED_MANIFESTS:
        return "Signed Manifests";
      default:
        return "Unknown";
    }
  }

  /**
   * Values sent to native code for each flag; setFeatureFlag narrows them to short.
   */
  private static final short FEATURE_ENABLED = 1;
  private static final short FEATURE_DISABLED = 0;

  private final Provider<CardReaderPointer> sessionProvider;
  private final SystemFeatureNativeInterface systemFeatureNative;

  /**
   * Native handle, null until initialize and again after resetSystemFeature; a non-null value is
   * what makes a second initialize fail.
   */
  private SWIGTYPE_p_cr_system_t systemFeature;
  /**
   * Target of the forwarded callbacks; it is set and cleared together with systemFeature.
   */
  private SystemFeatureListener apiListener;

  public SystemFeatureLegacy(Provider<CardReaderPointer> sessionProvider,
      SystemFeatureNativeInterface systemFeatureNative) {
    this.sessionProvider = sessionProvider;
    this.systemFeatureNative = systemFeatureNative;
  }

  /**
   * Rejects a second call while a handle exists, and rejects a null listener; the session id is
   * read from the provider at call time, so the reader session must be available then.
   */
  public void initialize(SystemFeatureListener apiListener) {
    if (systemFeature != null) {
      throw new IllegalStateException("SystemFeature is already initialized!");
    }
    if (apiListener == null) {
      throw new IllegalArgumentException("apiListener cannot be null");
    }
    this.apiListener = apiListener;
    this.systemFeature =
        systemFeatureNative.system_initialize(sessionProvider.get().getId(), this);
  }

  /**
   * Terminates the native feature before freeing it, then clears both fields so initialize may be
   * called again; does nothing when no handle exists.
   */
  public void resetSystemFeature() {
    if (systemFeature != null) {
      systemFeatureNative.cr_system_term(systemFeature);
      systemFeatureNative.cr_system_free(systemFeature);
      systemFeature = null;
      apiListener = null;
    }
  }

  /**
   * Passes the handle from initialize to the native read call; nothing is returned here.
   */
  public void requestSystemInfo() {
    systemFeatureNative.cr_system_read_system_info(systemFeature);
  }

  /**
   * Package-private access to the native handle; null when the feature is not initialized.
   */
  SWIGTYPE_p_cr_system_t getFeaturePointer() {
    return systemFeature;
  }

  /**
   * Flags are sent one at a time; a failing flag is logged and the rest are still sent, and the
   * set is marked ready to send even if some flags failed.
   */
  public void setReaderFeatureFlags(ReaderProtos.ReaderFeatureFlags flags) {
    setFeatureFlag(FEATURE_QUICK_CHIP, flags.quickchip_fw209030);
    setFeatureFlag(FEATURE_PINBLOCK_V2, flags.pinblock_format_v2);
    setFeatureFlag(FEATURE_ACCOUNT_SELECTION, flags.account_type_selection);
    setFeatureFlag(FEATURE_SPOC_PRNG_SEED, flags.spoc_prng_seed);
    setFeatureFlag(FEATURE_COMMON_DEBIT_SUPPORT, flags.common_debit_support);
    setFeatureFlag(FEATURE_SONIC_BRANDING, flags.sonic_branding);
    setFeatureFlag(FEATURE_FELICA_NOTIFICATION, flags.felica_notification);
    setFeatureFlag(FEATURE_COMMON_DEBIT_VISA, flags.common_debit_visa);
    setFeatureFlag(FEATURE_COMMON_DEBIT_MASTERCARD, flags.common_debit_mastercard);
    setFeatureFlag(FEATURE_COMMON_DEBIT_DISCOVER, flags.common_debit_discover);
    setFeatureFlag(FEATURE_SHUTDOWN_TIMER_ADD_2_HR, flags.shutdown_timer_add_2hr_fw313033);
    setFeatureFlag(FEATURE_SHUTDOWN_TIMER_ADD_4_HR, flags.shutdown_timer_add_4hr_fw313033);
    setFeatureFlag(FEATURE_SHUTDOWN_TIMER_EXTEND_DISCONNECT,
        flags.shutdown_timer_extend_disconnect_fw313033);
    setFeatureFlag(FEATURE_LEAST_COST_ROUTING_BINLIST, flags.least_cost_routing_binlist);
    setFeatureFlag(FEATURE_ENABLE_TRANSACTION_RESPONSE_V2,
        flags.enable_transaction_response_v2_fw316025);
    setFeatureFlag(FEATURE_ENABLE_EARLY_RESET, flags.enable_early_reset);
    setFeatureFlag(FEATURE_ENABLE_EARLY_RESET_BLE_FW322000, flags.enable_early_reset_ble_fw322000);
    setFeatureFlag(FEATURE_EMV_RRR, flags.emv_rrr);
    setFeatureFlag(FEATURE_DISABLE_SWIPE_PAN_MASKING, flags.disable_swipe_pan_masking);
    setFeatureFlag(FEATURE_MULTIPLE_AUTH_REQUESTS, flags.multiple_auth_requests);
    setFeatureFlag(FEATURE_PAIR_FROM_CONNECTED, flags.pair_from_connected);
    setFeatureFlag(FEATURE_STORE_AND_FORWARD_MASTERCARD, flags.store_and_forward_mastercard);
    setFeatureFlag(FEATURE_STORE_AND_FORWARD_AMEX, flags.store_and_forward_amex);
    setFeatureFlag(FEATURE_STORE_AND_FORWARD_VISA, flags.store_and_forward_visa);
    setFeatureFlag(FEATURE_STORE_AND_FORWARD_DISCOVER, flags.store_and_forward_discover);
    setFeatureFlag(FEATURE_STORE_AND_FORWARD_JCB, flags.store_and_forward_jcb);
    setFeatureFlag(FEATURE_STORE_AND_FORWARD_INTERAC, flags.store_and_forward_interac);
    setFeatureFlag(FEATURE_STORE_AND_FORWARD_EFTPOS, flags.store_and_forward_eftpos);

    // Runs once, after every flag has been set; a result other than success is only logged.
    CrSystemResult result =
        systemFeatureNative.cr_system_mark_feature_flags_ready_to_send(systemFeature);

    if (result != CrSystemResult.CR_SYSTEM_RESULT_SUCCESS) {
      Timber.tag("SystemFeatureLegacy")
          .w("cr_system_mark_feature_flags_ready_to_send failed! " + result);
    }
  }

  /**
   * A null Boolean counts as disabled: null gives 0, false gives 0, and true gives 1.
   */
  private void setFeatureFlag(String feature, Boolean enable) {
    final int value = ((enable != null) && enable) ? FEATURE_ENABLED : FEATURE_DISABLED;

    CrSystemResult result = systemFeatureNative.system_set_reader_feature_flag(systemFeature,
        feature, (short) value);

    if (result != CrSystemResult.CR_SYSTEM_RESULT_SUCCESS) {
      Timber.tag("SystemFeatureLegacy")
          .w("cr_system_set_reader_feature_flag failed! feature = " + feature +
              " result = " + result);
    }
  }
}

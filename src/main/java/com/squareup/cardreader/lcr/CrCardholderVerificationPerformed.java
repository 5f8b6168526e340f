/*
 * Maps each verification method code to a constant that carries the code itself rather than its
 * position, so lookups must match on value.
 */
package com.squareup.cardreader.lcr;

/**
 * The cardholder verification method a chip card reports as performed, by its EMV CVM code.
 */
public enum CrCardholderVerificationPerformed {
  CR_CARDHOLDER_VERIFICATION_PERFORMED_FAILED(0x00),
  CR_CARDHOLDER_VERIFICATION_PERFORMED_OFFLINE_PLAINTEXT_PIN(0x01),
  CR_CARDHOLDER_VERIFICATION_PERFORMED_ONLINE_ENCIPHERED_PIN(0x02),
  CR_CARDHOLDER_VERIFICATION_PERFORMED_OFFLINE_PLAINTEXT_PIN_AND_SIGNATURE(0x03),
  CR_CARDHOLDER_VERIFICATION_PERFORMED_OFFLINE_ENCIPHERED_PIN(0x04),
  CR_CARDHOLDER_VERIFICATION_PERFORMED_OFFLINE_ENCIPHERED_PIN_AND_SIGNATURE(0x05),
  /**
   * The codes jump from 0x05 to 0x1E, so SIGNATURE sits at position 6 but carries 30; this gap is
   * why position and value differ.
   */
  CR_CARDHOLDER_VERIFICATION_PERFORMED_SIGNATURE(0x1E),
  CR_CARDHOLDER_VERIFICATION_PERFORMED_NO_CVM(0x1F);

  public final int swigValue() {
    return swigValue;
  }

  public static CrCardholderVerificationPerformed swigToEnum(int swigValue) {
    // Scans all eight constants: swigToEnum(0x1F) returns NO_CVM on the last step, while
    // swigToEnum(0x06) matches none and throws below.
    for (CrCardholderVerificationPerformed swigEnum : CrCardholderVerificationPerformed.class.getEnumConstants())
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrCardholderVerificationPerformed.class + " with value " + swigValue);
  }

  private CrCardholderVerificationPerformed(int swigValue) {
    this.swigValue = swigValue;
  }

  private final int swigValue;
}

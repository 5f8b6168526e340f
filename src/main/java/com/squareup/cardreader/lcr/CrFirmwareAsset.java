/*
 * Maps the int codes used by native code for firmware asset kinds to enum constants and back. The
 * first constant is given 0 explicitly. Each later constant takes the running SwigNext counter and
 * increments it, so the 13 constants hold 0 through 12 in declaration order. swigToEnum tries a
 * direct index first, then a linear scan, and throws if neither finds the value.
 */
package com.squareup.cardreader.lcr;

public enum CrFirmwareAsset {
  CR_FIRMWARE_UPDATE_VERSION_INFO_K21(0),
  CR_FIRMWARE_UPDATE_VERSION_INFO_K400_CPU0,
  CR_FIRMWARE_UPDATE_VERSION_INFO_K400_CPU1,
  CR_FIRMWARE_UPDATE_VERSION_INFO_BLE,
  CR_FIRMWARE_UPDATE_VERSION_INFO_TMS,
  CR_FIRMWARE_UPDATE_VERSION_INFO_CAPKS,
  CR_FIRMWARE_UPDATE_VERSION_INFO_TMS_CAPKS,
  CR_FIRMWARE_UPDATE_VERSION_INFO_FPGA,
  CR_FIRMWARE_UPDATE_VERSION_INFO_K450_CPU0,
  CR_FIRMWARE_UPDATE_VERSION_INFO_K450_CPU1,
  CR_FIRMWARE_UPDATE_VERSION_INFO_EFR32_FIRMWARE,
  CR_FIRMWARE_UPDATE_VERSION_INFO_EFR32_BOOTLOADER,
  CR_FIRMWARE_UPDATE_VERSION_INFO_NFC_CONFIG;

  public final int swigValue() {
    return swigValue;
  }

  public static CrFirmwareAsset swigToEnum(int swigValue) {
    CrFirmwareAsset[] swigValues = CrFirmwareAsset.class.getEnumConstants();
    // The bounds check runs before indexing. When a value equals its position, for example 7,
    // swigValues[7] is CR_FIRMWARE_UPDATE_VERSION_INFO_FPGA and is returned without scanning.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // The scan covers values that do not match their array position.
    for (CrFirmwareAsset swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // A value no constant holds, such as 13 or -1, ends here.
    throw new IllegalArgumentException("No enum " + CrFirmwareAsset.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrFirmwareAsset() {
    // Enum constants are built in declaration order, so this gives each unnumbered constant the
    // next consecutive value.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrFirmwareAsset(int swigValue) {
    this.swigValue = swigValue;
    // Moves the counter past an explicit value so that the following unnumbered constant continues
    // from it.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrFirmwareAsset(CrFirmwareAsset swigEnum) {
    // Copies another constant's value and moves the counter past it in the same way.
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a nested class because enum constructors may not read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}

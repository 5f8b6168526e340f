package com.squareup.cardreader;

/**
 * The native system feature's callbacks: what the reader reports about itself.
 */
public interface SystemFeature {
  void onHardwareSerialNumberReceived(String hardwareSerialNumber);

  void onFirmwareVersionReceived(String firmwareVersion);

  void onChargeCycleCountReceived(int chargeCycleCount);

  /** {@code capabilityBytes} holds one CrsCapability value a byte. */
  void onCapabilitiesReceived(boolean capabilitiesSupported, byte[] capabilityBytes);

  /** {@code readerError} is a CrsReaderError value. */
  void onReaderErrorReceived(int readerError);
}

package com.squareup.cardreader.dipper;

/** Starts the service that shows firmware update progress in a notification. */
public interface FirmwareUpdateNotificationServiceStarter {
  void startFirmwareUpdateNotificationService();
}

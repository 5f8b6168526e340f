/*
 * Starts the firmware update notification service from the Application context, so the start does
 * not depend on any activity being alive.
 */
package com.squareup.cardreader.dipper;

import android.app.Application;
import android.content.Intent;
import javax.inject.Inject;

/** Starts {@link FirmwareUpdateNotificationService}, whose notification shows in the status bar. */
public class StatusBarFirmwareUpdateNotificationServiceStarter
    implements FirmwareUpdateNotificationServiceStarter {
  private final Application application;

  @Inject public StatusBarFirmwareUpdateNotificationServiceStarter(Application application) {
    this.application = application;
  }

  @Override public void startFirmwareUpdateNotificationService() {
    // An explicit intent naming the service class. Calling this while the service runs delivers
    // another start to the same service.
    application.startService(new Intent(application, FirmwareUpdateNotificationService.class));
  }
}

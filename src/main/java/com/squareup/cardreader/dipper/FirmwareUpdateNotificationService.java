/*
 * Shows an ongoing progress notification while a card reader firmware update runs, as an Android
 * foreground service that stops itself when the update completes, aborts, fails or the manifest
 * request fails. onCreate first injects dependencies. It then builds the notification through
 * createNotification, which also caches the notification manager and builder. Next it starts in
 * the foreground and only then registers with the dispatcher. Each progress callback reuses the
 * cached builder and reposts under the same id, replacing the foreground notification in place.
 * onDestroy unregisters and clears the cached builder, after which late progress calls do nothing.
 */
package com.squareup.cardreader.dipper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.R;
import com.squareup.cardreader.lcr.CrsFirmwareUpdateResult;
import com.squareup.dagger.Components;
import com.squareup.mortar.AppContextWrapper;
import com.squareup.notification.Channels;
import com.squareup.notification.NotificationWrapper;
import com.squareup.text.Formatter;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Displays a progress notification while a card reader firmware update
 * is in progress.
 */
public class FirmwareUpdateNotificationService extends Service implements FirmwareUpdateListener {

  private static final String TAG = "FirmwareUpdateNotificationService";

  /**
   * Filled by the component in onCreate; none of these is usable before that call.
   */
  @Inject NotificationWrapper notificationWrapper;
  @Inject Res res;
  @Inject Formatter<Percentage> percentageFormatter;
  @Inject FirmwareUpdateDispatcher firmwareUpdateDispatcher;

  /**
   * Set as a side effect of createNotification and cleared in onDestroy;
   * updateProgressNotification checks the builder for null before using either.
   */
  private NotificationManager notificationManager;
  private NotificationCompat.Builder notificationBuilder;

  @Override
  public void onCreate() {
    Timber.tag(TAG).d("FirmwareUpdateNotificationService#onCreate %d", hashCode());
    // Injection must come before createNotification, which reads notificationWrapper and res.
    Components.component(AppContextWrapper.appContext(), Component.class).inject(this);
    // The id passed here is the one updateProgressNotification posts under, so progress updates
    // replace this notification instead of adding a second one.
    startForeground(R.id.firmware_update_notification_service, createNotification());
    // Registering last ensures a progress callback always finds the builder already created.
    firmwareUpdateDispatcher.addFirmwareUpdateListener(this);
  }

  @Override
  public void onDestroy() {
    Timber.tag(TAG).d("FirmwareUpdateNotificationService#onDestroy %s", hashCode());
    stopSelf();
    // After unregistering, no new callbacks arrive, and nulling the builder turns any progress
    // call still in flight into a no-op.
    firmwareUpdateDispatcher.removeFirmwareUpdateListener(this);
    notificationManager = null;
    notificationBuilder = null;
  }

  @Override public void onSendFirmwareManifestToServer(CardReaderInfo cardReaderInfo) {
    Timber.tag(TAG).d("FirmwareUpdateNotificationService#onSendFirmwareManifestToServer %d", hashCode());
  }

  /**
   * Nothing to do here: the notification is already shown from onCreate.
   */
  @Override public void onFirmwareUpdateStarted(CardReaderInfo cardReaderInfo,
      boolean isBlocking) {
  }

  @Override public void onFirmwareManifestServerResponseSuccess(CardReaderInfo cardReaderInfo) {
    Timber.tag(TAG).d("FirmwareUpdateNotificationService#onFirmwareManifestServerResponseSuccess %d", hashCode());
  }

  @Override public void onFirmwareManifestServerResponseFailure(CardReaderInfo cardReaderInfo) {
    Timber.tag(TAG).d("FirmwareUpdateNotificationService#onFirmwareManifestServerResponseFailure %d", hashCode());
    // Unlike the other lifecycle callbacks of the manifest request, a failure ends the
    // notification.
    stopSelf();
  }

  @Override
  public void onFirmwareUpdateProgress(CardReaderInfo cardReaderInfo, boolean isBlocking,
      int totalPercentComplete, int currentPercentComplete,
      boolean currentAssetWillReboot) {
    // Only the overall percentage drives the notification; the per-asset percentage, the reboot
    // flag and the blocking flag are ignored.
    updateProgressNotification(totalPercentComplete);
  }

  @Override
  public void onFirmwareUpdateComplete(CardReaderInfo cardReaderInfo, boolean isBlocking) {
    stopSelf();
  }

  @Override
  public void onFirmwareUpdateAborted(CardReaderInfo cardReaderInfo, boolean isBlocking) {
    stopSelf();
  }

  @Override
  public void onFirmwareUpdateError(CardReaderInfo cardReaderInfo, boolean isBlocking,
      CrsFirmwareUpdateResult firmwareUpdateResult) {
    // Handled by FirmwareUpdateScreenHandler
    stopSelf();
  }

  @Override public void onReaderFailedToConnectAfterRebootingFwup(CardReaderInfo cardReaderInfo) {
    // Handled by FirmwareUpdateScreenHandler
    stopSelf();
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Returning null means clients cannot bind; the service is only started.
    return null;
  }

  private Notification createNotification() {
    notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    // Ongoing and not auto-cancelling so the user cannot swipe it away; the bar is determinate
    // with a maximum of 100 and starts at 0.
    notificationBuilder = notificationWrapper.getNotificationBuilder(this, Channels.UPDATES)
        .setContentTitle(res.getString(R.string.firmware_update_notification_title))
        .setCategory(NotificationCompat.CATEGORY_PROGRESS)
        .setAutoCancel(false)
        .setOngoing(true)
        .setProgress(100, 0, false);
    return notificationBuilder.build();
  }

  private void updateProgressNotification(int totalPercentComplete) {
    // Guards calls arriving before createNotification or after onDestroy.
    if (notificationBuilder == null) return;
    // Expects a value on the 0 to 100 scale set in createNotification; for 42, the bar sits at 42
    // of 100 and the text is whatever the percentage formatter renders for 42.
    notificationBuilder.setProgress(100, totalPercentComplete, false);
    String contentText = percentageFormatter.format(Percentage.fromInt(totalPercentComplete)).toString();
    notificationBuilder.setContentText(contentText);
    notificationManager.notify(R.id.firmware_update_notification_service,
        notificationBuilder.build());
  }

  /**
   * onCreate looks this interface up on the application context's component to inject the
   * service's fields.
   */
  public interface Component {
    void inject(FirmwareUpdateNotificationService service);
  }
}

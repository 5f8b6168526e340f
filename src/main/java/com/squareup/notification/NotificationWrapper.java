/*
 * Registers notification channels with the system NotificationManager and hands out
 * NotificationCompat builders bound to them. getNotificationBuilder registers the requested
 * channel on API 26 and above before returning a builder, createDefaultNotificationChannels
 * registers flagged channels ahead of time, and localizeChannelNames re-registers existing
 * channels with freshly resolved names. Channel names always come from the injected Res, so they
 * reflect whatever locale Res resolves at call time.
 */
package com.squareup.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.squareup.util.Res;

import javax.inject.Inject;

/**
 * Wrapper class to create notification channels before sending a notification.
 */
public class NotificationWrapper {

  private final Res res;

  @Inject public NotificationWrapper(Res res) {
    this.res = res;
  }

  public NotificationCompat.Builder getNotificationBuilder(Context context, Channel notificationChannel) {
    NotificationManager systemService = (NotificationManager) context.getSystemService(
        Context.NOTIFICATION_SERVICE);
    // Notification channels exist only from API 26; on older versions the builder still receives
    // the channel ID but no channel is registered.
    if (Build.VERSION.SDK_INT >= 26) {
      maybeCreateNotificationChannel(context, notificationChannel, systemService);
    }
    // Auto-cancel dismisses the notification when the user taps it; callers can override these
    // defaults on the returned builder.
    return new NotificationCompat.Builder(context, notificationChannel.getChannelId()).setAutoCancel(true)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setSmallIcon(R.drawable.notification_square);
  }

  /**
   * Create the given notification channel.
   *
   * A channel can't be created twice. That means if the channel already exists, this
   * operation is a no-op.
   */
  private void maybeCreateNotificationChannel(
      Context context,
      Channel notificationChannel,
      NotificationManager systemService
  ) {
    if (systemService.getNotificationChannel(notificationChannel.getChannelId()) == null) {
      NotificationChannel channel = new NotificationChannel(
          notificationChannel.getChannelId(),
          res.getString(notificationChannel.getNameResId()),
          notificationChannel.getImportance());
      // The sound belongs to the channel definition, so it is attached before the channel is
      // registered below.
      if (notificationChannel.getSoundId() != null) {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build();
        channel.setSound(getSoundUri(context, notificationChannel.getSoundId()), audioAttributes);
      }
      systemService.createNotificationChannel(channel);
    }
  }

  /**
   * Create notification channels ahead of time without creating notification.
   *
   * @param notificationChannels Channels to consider; only default channels are created.
   */
  public void createDefaultNotificationChannels(Context context, Channel[] notificationChannels) {
    NotificationManager systemService = (NotificationManager) context.getSystemService(
        Context.NOTIFICATION_SERVICE);
    // Channels without the default flag are skipped here and are registered later on first use by
    // getNotificationBuilder.
    for (Channel notificationChannel : notificationChannels) {
      if (notificationChannel.isDefaultChannel()) {
        // Registers each flagged channel without first checking whether one with the same ID
        // already exists.
        systemService.createNotificationChannel(
            new NotificationChannel(notificationChannel.getChannelId(),
                res.getString(notificationChannel.getNameResId()),
                notificationChannel.getImportance()));
      }
    }
  }

  private Uri getSoundUri(Context context, Integer soundId) {
    return Uri.parse("android.resource://" + context.getPackageName() + "/" + soundId);
  }

  /**
   * Only system channels whose IDs match a Channels constant are rebuilt; IDs from other Channel
   * implementations or unknown IDs are left as they are.
   */
  public void localizeChannelNames(Context context) {
    NotificationManager systemService = (NotificationManager) context.getSystemService(
        Context.NOTIFICATION_SERVICE);
    for (NotificationChannel notificationChannel : systemService.getNotificationChannels()) {
      Channels channel = Channels.getChannelById(notificationChannel.getId());
      if (channel != null) {
        // Keeps the registered ID and importance and swaps only the name, so re-registering under
        // the same ID updates that channel instead of adding a second one.
        NotificationChannel localizedChannel = new NotificationChannel(
            notificationChannel.getId(),
            res.getString(channel.getNameResId()),
            notificationChannel.getImportance());
        systemService.createNotificationChannel(
            localizedChannel);
      }
    }
  }
}

/*
 * Fixed set of notification channel definitions, each pairing a string ID with a name string
 * resource, a flag for whether it is registered up front, an Android importance level and an
 * optional raw sound resource. NotificationWrapper reads these through the Channel interface when
 * registering channels, and getChannelById maps an ID held by the system back to its constant when
 * names are re-localized.
 */
package com.squareup.notification;

import static android.app.NotificationManager.IMPORTANCE_DEFAULT;
import static android.app.NotificationManager.IMPORTANCE_HIGH;
import static android.app.NotificationManager.IMPORTANCE_LOW;
import static android.app.NotificationManager.IMPORTANCE_MAX;

import androidx.annotation.StringRes;

/**
 * A list of notification channels for the application.
 */
public enum Channels implements Channel {
  PAYMENTS(
      "channel-1",
      R.string.notification_channel_payments,
      true,
      IMPORTANCE_MAX),
  UPDATES(
      "channel-2",
      R.string.notification_channel_updates,
      true,
      IMPORTANCE_LOW),
  CUSTOMER_MESSAGES(
      "channel-3",
      R.string.notification_channel_messages,
      true,
      IMPORTANCE_DEFAULT),
  MERCHANT_PROFILE(
      "channel-4",
      R.string.notification_channel_profile_errors,
      false,
      IMPORTANCE_DEFAULT),
  APP_STORAGE_ERRORS(
      "channel-5",
      R.string.notification_channel_storage_errors,
      false,
      IMPORTANCE_DEFAULT),
  BACKGROUND_PROCESSING(
      "channel-6",
      R.string.notification_channel_background_processing,
      true,
      IMPORTANCE_LOW),
  SUPPORT_MESSAGE(
      "channel-7",
      R.string.notification_channel_support_messaging,
      false,
      IMPORTANCE_DEFAULT),
  ACCOUNT_ISSUE(
      "channel-8",
      R.string.notification_channel_account_issues,
      false,
      IMPORTANCE_MAX),
  /**
   * The only constant with a sound; the five-argument constructor stores this raw resource, which
   * NotificationWrapper turns into an android.resource URI.
   */
  NEW_ORDER_MESSAGES(
      "channel-9",
      R.string.notification_channel_new_order_messages,
      false,
      IMPORTANCE_MAX,
      R.raw.order_notification),
  SQUARE_MESSAGES(
      "channel-10",
      R.string.notification_channel_square_messages,
      false,
      IMPORTANCE_HIGH
  );

  /**
   * Must stay unique across constants, because getChannelById returns the first match and the
   * system stores each channel under this ID.
   */
  private final String channelId;

  @StringRes private final int nameResId;

  /**
   * True only for PAYMENTS, UPDATES, CUSTOMER_MESSAGES and BACKGROUND_PROCESSING, the channels
   * createDefaultNotificationChannels registers ahead of time.
   */
  private final boolean defaultChannel;

  private final int importance;

  /**
   * Boxed so it can be null; when null, NotificationWrapper sets no custom sound on the channel.
   */
  private final Integer soundId;

  /**
   * Four-argument form used by every constant except NEW_ORDER_MESSAGES; it delegates with a null
   * sound.
   */
  Channels(
      String channelId,
      @StringRes int nameResId,
      boolean defaultChannel,
      int importance
  ) {
    this(channelId, nameResId, defaultChannel, importance, null);
  }

  Channels(
      String channelId,
      @StringRes int nameResId,
      boolean defaultChannel,
      int importance,
      Integer soundId
  ) {
    this.channelId = channelId;
    this.nameResId = nameResId;
    this.defaultChannel = defaultChannel;
    this.importance = importance;
    this.soundId = soundId;
  }

  /**
   * Linear scan over values(): for example "channel-3" returns CUSTOMER_MESSAGES, while an unknown
   * ID or null matches nothing and returns null, so callers must check the result.
   */
  public static Channels getChannelById(String channelId) {
    for (Channels value : values()) {
      if (value.channelId.equals(channelId)) {
        return value;
      }
    }
    return null;
  }

  @Override public String getChannelId() {
    return channelId;
  }

  @Override @StringRes public int getNameResId() {
    return nameResId;
  }

  @Override public boolean isDefaultChannel() {
    return defaultChannel;
  }

  @Override public int getImportance() {
    return importance;
  }

  @Override public Integer getSoundId() {
    return soundId;
  }
}

package com.squareup.notification;

import androidx.annotation.StringRes;

/**
 * A notification channel the app posts on: its id, the string resource of its user-visible name,
 * its importance (a NotificationManager IMPORTANCE_ value) and an optional sound.
 */
public interface Channel {
  String getChannelId();

  @StringRes int getNameResId();

  /** Whether the channel is created up front, with the app's first notification of any kind. */
  boolean isDefaultChannel();

  int getImportance();

  /** The raw resource of the channel's sound, or null for the default sound. */
  Integer getSoundId();
}

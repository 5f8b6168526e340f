package com.squareup.ui;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Swallows media button broadcasts while registered.
 */
public class MediaButtonDisabler {

  private final Application context;

  /**
   * Holds the Application, so the registration is not tied to any single activity.
   */
  @Inject MediaButtonDisabler(Application context) {
    this.context = context;
  }

  /**
   * Register to aggressively take control of media button events.
   */
  public void onResume() {
    IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_BUTTON);
    // Top priority puts this receiver first for the ordered broadcast, so abortBroadcast keeps it
    // from every lower-priority receiver.
    filter.setPriority(Integer.MAX_VALUE);
    context.registerReceiver(receiver, filter);
  }

  public void onPause() {
    // Unregistering a receiver that isn't registered throws; catching it makes onPause harmless
    // when it is repeated or runs without onResume.
    try {
      context.unregisterReceiver(receiver);
    } catch (Exception e) {
      Timber.tag("MediaButtonDisabler").d("unregisterReceiver() failed, ignoring.");
    }
  }

  /**
   * Sent via {@link Context#sendOrderedBroadcast}.  In this implementation we
   * simply swallow the event.
   */
  private final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      Timber.tag("MediaButtonDisabler").d("Intercepted media button.");
      abortBroadcast();
    }
  };
}

package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.squareup.gson.SimpleGson;
import com.squareup.settings.AddTendersRequestServerIds;
import com.squareup.settings.DeviceSettings;
import com.squareup.settings.GsonPreferenceAdapter;
import com.squareup.settings.LastLocalPaymentServerId;
import com.squareup.settings.LoggedInSettings;

import dagger.Module;
import dagger.Provides;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** The per-user preferences that the task queue and the payment capture keep between runs. */
@Module
public final class QueuePreferencesModule {
  /** The id of the last captured payment. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface LastCaptureId {
  }

  /** Set once a payment has been captured. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface CompletedCapture {
  }

  /**
   * Whether the last task run by the logged-in queue must be retried. Kept in the device
   * preferences under the key the logged-out watcher reads.
   */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface LastTaskRequiresRetry {
  }

  @Provides @LastLocalPaymentServerId static Preference<String> provideLastLocalPaymentServerId(
      @LoggedInSettings RxSharedPreferences preferences) {
    return preferences.getString("last-local-payment-server-id");
  }

  /**
   * The server ids of the bill and tender that a queued local bill has added, kept until the bill
   * is completed so that a retry completes it without adding the tender again.
   */
  @Provides static Preference<AddTendersRequestServerIds> provideAddTendersRequestServerIds(
      @LoggedInSettings RxSharedPreferences preferences, @SimpleGson Gson gson) {
    return preferences.getObject("add-tenders-request-server-ids", AddTendersRequestServerIds.NULL,
        new GsonPreferenceAdapter<>(gson, AddTendersRequestServerIds.class,
            AddTendersRequestServerIds.NULL));
  }

  @Provides @LastCaptureId static Preference<String> provideLastCaptureId(
      @LoggedInSettings RxSharedPreferences preferences) {
    return preferences.getString("last-capture-id");
  }

  @Provides @CompletedCapture static Preference<Boolean> provideCompletedCapture(
      @LoggedInSettings RxSharedPreferences preferences) {
    return preferences.getBoolean("completed-capture", false);
  }

  @Provides @LastTaskRequiresRetry static Preference<Boolean> provideLastTaskRequiresRetry(
      @DeviceSettings RxSharedPreferences preferences) {
    return preferences.getBoolean("last-task-requires-retry", false);
  }
}

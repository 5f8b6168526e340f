/*
 * Queues one read of the device-initialized preference on the file-thread executor, so that first
 * read happens there rather than on the thread calling initialize().
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.thread.FileThread;

import java.util.concurrent.Executor;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Warms up the device settings by reading them on the file thread.
 */
public class DeviceSettingsSettingsInitializer {

  private final Preference<Boolean> deviceInitialized;
  private final Executor executor;

  @Inject DeviceSettingsSettingsInitializer(@DeviceSettingsModule.DeviceInitialized Preference<Boolean> deviceInitialized,
      @FileThread Executor executor) {
    this.deviceInitialized = deviceInitialized;
    this.executor = executor;
  }

  public void initialize() {
    // The method only submits the task and returns at once. Each call queues another read, and the
    // executor decides when it runs.
    executor.execute(() -> {
      Timber.tag("DeviceSettingsSettingsInitializer").d("[Settings] Warming up device settings");
      // The returned value is discarded; the read itself is the only purpose of the task.
      deviceInitialized.get();
      Timber.tag("DeviceSettingsSettingsInitializer").d("[Settings] Finished warming up device settings");
    });
  }
}

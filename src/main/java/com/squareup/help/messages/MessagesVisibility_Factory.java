/*
 * Supplies MessagesVisibility objects for Dagger. Each is built from the Features and Device
 * values fetched from the two providers at get() time and passed through newInstance to the
 * constructor; create() builds the factory from the same two providers.
 */
package com.squareup.help.messages;

import com.squareup.settings.server.Features;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesVisibility_Factory implements Factory<MessagesVisibility> {
  private final Provider<Features> featuresProvider;

  private final Provider<Device> deviceProvider;

  public MessagesVisibility_Factory(Provider<Features> featuresProvider,
      Provider<Device> deviceProvider) {
    this.featuresProvider = featuresProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public MessagesVisibility get() {
    return newInstance(featuresProvider.get(), deviceProvider.get());
  }

  public static MessagesVisibility_Factory create(Provider<Features> featuresProvider,
      Provider<Device> deviceProvider) {
    return new MessagesVisibility_Factory(featuresProvider, deviceProvider);
  }

  /**
   * Can be called directly to build a MessagesVisibility without going through providers.
   */
  public static MessagesVisibility newInstance(Features features, Device device) {
    return new MessagesVisibility(features, device);
  }
}

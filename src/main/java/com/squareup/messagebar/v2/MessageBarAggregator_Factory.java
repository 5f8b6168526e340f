/*
 * Builds MessageBarAggregator instances for Dagger from a PeripheralEventTable provider. The
 * provider is stored at construction and asked for a table on every get(), so each call yields a
 * new aggregator; newInstance builds one directly from a table the caller already holds.
 */
package com.squareup.messagebar.v2;

import com.squareup.features.connected.peripheral.monitoring.PeripheralEventTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageBarAggregator_Factory implements Factory<MessageBarAggregator> {
  private final Provider<PeripheralEventTable> eventTableProvider;

  public MessageBarAggregator_Factory(Provider<PeripheralEventTable> eventTableProvider) {
    this.eventTableProvider = eventTableProvider;
  }

  @Override
  public MessageBarAggregator get() {
    return newInstance(eventTableProvider.get());
  }

  public static MessageBarAggregator_Factory create(
      Provider<PeripheralEventTable> eventTableProvider) {
    return new MessageBarAggregator_Factory(eventTableProvider);
  }

  public static MessageBarAggregator newInstance(PeripheralEventTable eventTable) {
    return new MessageBarAggregator(eventTable);
  }
}

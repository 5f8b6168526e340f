/*
 * Fills the Device field that OrderEntryBadgeView reads in isWideTablet to choose between its wide
 * and normal badge backgrounds.
 */
package com.squareup.orderentry;

import com.squareup.util.Device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderEntryBadgeView_MembersInjector implements MembersInjector<OrderEntryBadgeView> {
  private final Provider<Device> deviceProvider;

  public OrderEntryBadgeView_MembersInjector(Provider<Device> deviceProvider) {
    this.deviceProvider = deviceProvider;
  }

  public static MembersInjector<OrderEntryBadgeView> create(Provider<Device> deviceProvider) {
    return new OrderEntryBadgeView_MembersInjector(deviceProvider);
  }

  @Override
  public void injectMembers(OrderEntryBadgeView instance) {
    // Calls deviceProvider.get() on every injection, so each view receives whatever instance the
    // provider returns at that moment.
    injectDevice(instance, deviceProvider.get());
  }

  /**
   * Injects the given {@code device} into the {@code device} property.
   */
  public static void injectDevice(OrderEntryBadgeView instance, Device device) {
    instance.device = device;
  }
}
